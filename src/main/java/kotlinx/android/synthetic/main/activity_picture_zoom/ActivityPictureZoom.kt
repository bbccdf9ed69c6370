// View accessors of layout activity_picture_zoom, as the Kotlin Android Extensions plugin gave them to
// `import kotlinx.android.synthetic.main.activity_picture_zoom.*` (the plugin is gone from Kotlin).
package kotlinx.android.synthetic.main.activity_picture_zoom

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.github.chrisbanes.photoview.PhotoView
import com.veldeto.country.at.R

val Activity.v_llBack: LinearLayout get() = findViewById(R.id.v_llBack)
val Activity.v_llWallPaper: LinearLayout get() = findViewById(R.id.v_llWallPaper)
val Activity.v_llDownload: LinearLayout get() = findViewById(R.id.v_llDownload)
val Activity.v_ivPictureContent: PhotoView get() = findViewById(R.id.v_ivPictureContent)
val Activity.v_tvNickName: TextView get() = findViewById(R.id.v_tvNickName)
val Activity.v_tvQnaDate: TextView get() = findViewById(R.id.v_tvQnaDate)
val Activity.v_llActionBar: LinearLayout get() = findViewById(R.id.v_llActionBar)
