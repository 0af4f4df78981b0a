/*
 * Builds a three-level region picker dialog whose province, city and county wheels are filled from
 * an AreaBean tree. Picking a higher level reloads the lower wheels with that entry's children,
 * starting at their first item. The chosen Areas object at each level is kept in a field and
 * handed to OnClickCallback.onSure when the confirm view is tapped; tapping cancel calls onCancel.
 * The Dialog and mContext come from BaseDialog, and the constructor builds and positions the
 * dialog.
 */
package com.admin.alaxiaoyoubtwob.WidgetView.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Mine.entiBean.AreaBean;
import com.admin.alaxiaoyoubtwob.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CityPickerDialog extends BaseDialog {

    private OnClickCallback callback;

    private TextView tv_cancel;
    private TextView tv_sure;
    private TextView tv_title;

    private WheelView province_wheel;
    private WheelView city_wheel;
    private WheelView county_wheel;

    private String province;
    private String city;
    private String county;

    /**
     * Selected index for each wheel. As int fields they start at 0, which the constructor relies
     * on when it reads the initial names.
     */
    private int p, c, x;

    public CityPickerDialog(Context context, AreaBean data) {
        super(context);
        dialog = new Dialog(mContext, R.style.BaseDialogTheme);
        dialog.setContentView(R.layout.dialog_city_picker);

        tv_cancel = dialog.findViewById(R.id.cancel);
        tv_sure = dialog.findViewById(R.id.ok);
        tv_title = dialog.findViewById(R.id.title);

        tv_title.setText("请选择经营区域");

        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_title.setOnClickListener(this);

        province_wheel = dialog.findViewById(R.id.wheel_p);
        city_wheel = dialog.findViewById(R.id.wheel_c);
        county_wheel = dialog.findViewById(R.id.wheel_x);

        // With p, c and x all 0, this reads the first province, its first city and that city's
        // first county. Every level of the tree therefore needs at least one entry, or get(0)
        // throws IndexOutOfBoundsException.
        province = data.getAreas().get(p).getName();
        city = data.getAreas().get(p).getSub().get(c).getName();
        county = data.getAreas().get(p).getSub().get(c).getSub().get(x).getName();

        province_wheel.setData(data.getAreas());
        city_wheel.setData(data.getAreas().get(0).getSub());
        // The initial selected objects are the first entry at each level, so confirming without
        // scrolling returns those three.
        proviceArea = data.getAreas().get(0);

        county_wheel.setData(data.getAreas().get(0).getSub().get(0).getSub());
        cityArea = data.getAreas().get(0).getSub().get(0);
        countryArea = data.getAreas().get(0).getSub().get(0).getSub().get(0);

        // A province change resets both lower levels. The city wheel gets the province's cities,
        // the county wheel gets the first city's counties, and each selection falls back to index
        // 0 of its list. A province with no cities makes get(0) throw.
        province_wheel.setOnSelectListener(new WheelView.SelectListener() {
            @Override
            public void onSelect(int i, Object object) {
                p = i;
                AreaBean.Areas area = (AreaBean.Areas) object;
                province = area.getName();
                proviceArea = area;
                city_wheel.setWheelItemList(area.getSub());
                cityArea = area.getSub().get(0);
                countryArea = cityArea.getSub().get(0);
                county_wheel.setWheelItemList(area.getSub().get(0).getSub());
                city = area.getSub().get(0).getName();
                county = area.getSub().get(0).getSub().get(0).getName();
            }
        });
        // A city change reloads only the county wheel and resets the selection to that city's
        // first county.
        city_wheel.setOnSelectListener(new WheelView.SelectListener() {
            @Override
            public void onSelect(int i, Object object) {
                c = i;
                AreaBean.Areas area = (AreaBean.Areas) object;
                cityArea = area;
                countryArea = cityArea.getSub().get(0);
                city = cityArea.getName();
                county_wheel.setWheelItemList(area.getSub());
                county = area.getSub().get(0).getName();
            }
        });
        // Choosing a county updates only the county selection; no other wheel depends on it.
        county_wheel.setOnSelectListener(new WheelView.SelectListener() {
            @Override
            public void onSelect(int i, Object object) {
                x = i;
                AreaBean.Areas area = (AreaBean.Areas) object;
                county = area.getName();
                countryArea = area;
            }
        });

        setDialogLocation(mContext, dialog);
    }

    /**
     * These are the Areas objects returned by onSure, kept in step with the three wheels by the
     * listeners above.
     */
    private AreaBean.Areas proviceArea;
    private AreaBean.Areas cityArea;
    private AreaBean.Areas countryArea;

    public interface OnClickCallback {

        void onSure(AreaBean.Areas province, AreaBean.Areas city, AreaBean.Areas county);

        void onCancel();
    }

    public void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // super.onClick runs first for every click, including the title, which has no case of its
        // own. Each callback call is skipped when no callback was set.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cancel:
                if (callback != null)
                    callback.onCancel();
                break;
            case R.id.ok:
                if (callback != null)
                    callback.onSure(proviceArea, cityArea, countryArea);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
