/* Stand-in for ParfoisDecimalTextView (decimaltextviewlib), written for this project: a TextView that shows a price with two decimals. */
package com.parfoismeng.decimaltextviewlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ParfoisDecimalTextView extends TextView {

    public ParfoisDecimalTextView(Context context) {
        super(context);
    }

    public ParfoisDecimalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the value rounded half-up to two decimals, e.g. 12.5 shows "12.50". */
    public void setDecimalValue(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            setText(String.valueOf(value));
            return;
        }
        setText(BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }
}
