/* Stands in for the kotlin-android-extensions accessors of layout item_charge (views of a row). */
package kotlinx.android.synthetic.main.item_charge.view

import android.view.View
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.R

val View.bankName: TextView get() = findViewById(R.id.bankName)
val View.bankNO: TextView get() = findViewById(R.id.bankNO)
