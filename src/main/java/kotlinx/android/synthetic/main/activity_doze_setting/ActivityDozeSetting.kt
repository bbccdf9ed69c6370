// View accessors of layout activity_doze_setting, as the Kotlin Android Extensions plugin gave them to
// `import kotlinx.android.synthetic.main.activity_doze_setting.*` (the plugin is gone from Kotlin).
package kotlinx.android.synthetic.main.activity_doze_setting

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.veldeto.country.at.R

val Activity.v_conBar: ConstraintLayout get() = findViewById(R.id.v_conBar)
val Activity.v_llGoBackContainer: LinearLayout get() = findViewById(R.id.v_llGoBackContainer)
val Activity.v_llSettBettery: LinearLayout get() = findViewById(R.id.v_llSettBettery)
val Activity.v_llSettBackGround: LinearLayout get() = findViewById(R.id.v_llSettBackGround)
val Activity.v_llSettDoz: LinearLayout get() = findViewById(R.id.v_llSettDoz)
val Activity.v_line1: View get() = findViewById(R.id.v_line1)
val Activity.v_line2: View get() = findViewById(R.id.v_line2)
val Activity.v_line3: View get() = findViewById(R.id.v_line3)
