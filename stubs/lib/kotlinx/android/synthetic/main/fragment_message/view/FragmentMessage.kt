/* Stands in for the kotlin-android-extensions accessors of layout fragment_message (views of the fragment's view). */
package kotlinx.android.synthetic.main.fragment_message.view

import android.view.View
import android.widget.ListView
import com.admin.alaxiaoyoubtwob.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val View.lv_mess: ListView get() = findViewById(R.id.lv_mess)
val View.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
