package com.admin.alaxiaoyoubtwob.WidgetView.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items shown by their text (toString). Turning it to an item reports the item and its
 * position to the SelectListener.
 */
public class WheelView extends NumberPicker {

    public interface SelectListener {
        void onSelect(int i, Object object);
    }

    private List<?> items = new ArrayList<>();
    private SelectListener selectListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (selectListener != null) {
                    selectListener.onSelect(newVal, items.get(newVal));
                }
            }
        });
    }

    /** Shows these items, the first one selected. */
    public void setData(List<?> list) {
        items = list;
        String[] texts = new String[list.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(list.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(texts.length - 1, 0));
        setDisplayedValues(texts.length == 0 ? null : texts);
        setValue(0);
        setWrapSelectorWheel(false);
    }

    /** Replaces the items, as when the wheel before this one turns. */
    public void setWheelItemList(List<?> list) {
        setData(list);
    }

    public void setOnSelectListener(SelectListener listener) {
        selectListener = listener;
    }
}
