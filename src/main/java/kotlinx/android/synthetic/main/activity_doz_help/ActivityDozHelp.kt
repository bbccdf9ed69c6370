// View accessors of layout activity_doz_help, as the Kotlin Android Extensions plugin gave them to
// `import kotlinx.android.synthetic.main.activity_doz_help.*` (the plugin is gone from Kotlin).
package kotlinx.android.synthetic.main.activity_doz_help

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.veldeto.country.at.R

val Activity.v_conBar: LinearLayout get() = findViewById(R.id.v_conBar)
val Activity.v_btnSetting: Button get() = findViewById(R.id.v_btnSetting)
val Activity.v_llGoBackContainer: LinearLayout get() = findViewById(R.id.v_llGoBackContainer)
val Activity.v_tvSettingTitle: TextView get() = findViewById(R.id.v_tvSettingTitle)
val Activity.v_viewPager: ViewPager get() = findViewById(R.id.v_viewPager)
val Activity.v_tabLayout: TabLayout get() = findViewById(R.id.v_tabLayout)
val Activity.v_tvWebWarnMessage: TextView get() = findViewById(R.id.v_tvWebWarnMessage)
