/*
 * An activity whose whole screen is one RecyclerView, with a scroll listener that only calls the
 * default handlers. It also has a helper that changes TabLayout tab spacing through reflection.
 * setIndicator reads TabLayout's private slidingTabIndicator field to get the LinearLayout that
 * holds the tab views. It then gives each tab an equal weight and the requested left and right
 * margins.
 */
package com.admin.alaxiaoyoubtwob;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class TestAct extends AppCompatActivity{
     RecyclerView recyclerView;

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            recyclerView = new RecyclerView(this);
            setContentView(recyclerView);

            // Both overrides only call super, so scrolling behaves as it would with the default
            // listener.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });


        }

        /*
           1. 通过反射 获取tabLayout的TabStrip属性 (slidingTabIndicator in support 28)；
           2. 为每个Tab修改margin值


         * 设置tab Indicator宽
         *
         * @param tabs
         * @param leftDip
         * @param rightDip
         */
        public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
            Class<?> tabLayout = tabs.getClass();
            Field tabStrip = null;
            try {
                // The field name depends on the support library's TabLayout; when the field is
                // absent, the exception is only printed.
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            tabStrip.setAccessible(true);
            LinearLayout llTab = null;
            try {
                llTab = (LinearLayout) tabStrip.get(tabs);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // Converts dip to pixels using the system display metrics; for example, 10 dip at
            // density 2.0 gives 20 pixels, and the int cast drops any fraction.
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                // Padding is cleared so that only the margins set below control the space around
                // each tab.
                child.setPadding(0, 0, 0, 0);
                // A width of 0 with weight 1 makes the tabs share the strip's width equally, with
                // the given margins kept around each tab.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        }
}
