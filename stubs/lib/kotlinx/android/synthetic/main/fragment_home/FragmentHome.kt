/* Stands in for the kotlin-android-extensions accessors of layout fragment_home (views of the fragment, and of the activity that shows it). */
package kotlinx.android.synthetic.main.fragment_home

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.widget.LinearLayout
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.R

val Activity.vp_banner: ViewPager? get() = findViewById(R.id.vp_banner)
val Fragment.vp_type: ViewPager get() = view!!.findViewById(R.id.vp_type)
val Fragment.ll_pointers: LinearLayout get() = view!!.findViewById(R.id.ll_pointers)
val Fragment.tv_unread: TextView get() = view!!.findViewById(R.id.tv_unread)
val Fragment.tv_area: TextView get() = view!!.findViewById(R.id.tv_area)
