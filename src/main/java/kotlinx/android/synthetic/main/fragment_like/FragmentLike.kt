// View accessors of layout fragment_like, as the Kotlin Android Extensions plugin gave them to
// `import kotlinx.android.synthetic.main.fragment_like.*` (the plugin is gone from Kotlin).
package kotlinx.android.synthetic.main.fragment_like

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.veldeto.country.at.R

val Fragment.btnDragChange: Button get() = view!!.findViewById(R.id.btnDragChange)
val Fragment.v_recyclerView: RecyclerView get() = view!!.findViewById(R.id.v_recyclerView)
val Fragment.v_tvHelpText: TextView get() = view!!.findViewById(R.id.v_tvHelpText)
