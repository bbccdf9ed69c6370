// View accessors of layout activity_radio_play, as the Kotlin Android Extensions plugin gave them to
// `import kotlinx.android.synthetic.main.activity_radio_play.*` (the plugin is gone from Kotlin).
package kotlinx.android.synthetic.main.activity_radio_play

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.veldeto.country.at.R

/**
 * Each property calls findViewById again on every read, with no caching, so it finds whatever view
 * hierarchy the activity holds at that moment.
 */
val Activity.v_conPlayContainer: ConstraintLayout get() = findViewById(R.id.v_conPlayContainer)
/**
 * R.id values are per id name across the app, so this v_llBack and the one in the
 * activity_picture_zoom package look up the same id.
 */
val Activity.v_llBack: LinearLayout get() = findViewById(R.id.v_llBack)
val Activity.v_llShare: LinearLayout get() = findViewById(R.id.v_llShare)
val Activity.v_llAlarm: LinearLayout get() = findViewById(R.id.v_llAlarm)
val Activity.v_ivIcon: ImageView get() = findViewById(R.id.v_ivIcon)
val Activity.v_tvTitle: TextView get() = findViewById(R.id.v_tvTitle)
val Activity.v_tvRadioBoxSubTitle: TextView get() = findViewById(R.id.v_tvRadioBoxSubTitle)
val Activity.v_llFav: LinearLayout get() = findViewById(R.id.v_llFav)
val Activity.v_tvFav: TextView get() = findViewById(R.id.v_tvFav)
val Activity.v_llRadioBoxPrev: LinearLayout get() = findViewById(R.id.v_llRadioBoxPrev)
val Activity.v_llRadioBoxPlay: LinearLayout get() = findViewById(R.id.v_llRadioBoxPlay)
val Activity.v_ivRadioBoxPlay: ImageView get() = findViewById(R.id.v_ivRadioBoxPlay)
val Activity.v_llRadioBoxNext: LinearLayout get() = findViewById(R.id.v_llRadioBoxNext)
/**
 * The generic findViewById takes its type from the property, so a view with this id that is not a
 * SeekBar fails with a cast error when this is read.
 */
val Activity.sbPlay: SeekBar get() = findViewById(R.id.sbPlay)
val Activity.v_liAd: LinearLayout get() = findViewById(R.id.v_liAd)
