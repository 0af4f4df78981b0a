package com.admin.alaxiaoyoubtwob.NormalUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 屏幕尺寸单位换算
 */
public class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * Converts sp to px with the density and font scale of the screen, rounded to the nearest
     * pixel. At a scaled density of 3, 5 sp gives 15 px. A null context falls back to the system
     * metrics.
     */
    public static int spTopx(Context context, float spValue) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, res.getDisplayMetrics()) + 0.5f);
    }
}
