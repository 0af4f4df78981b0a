/*
 * Supplies the pages of a looping RollPagerView image banner: setImgs stores a list of image URLs
 * and refreshes, getRealCount reports its size as the number of real pages, and getView builds one
 * full-size, center-cropped ImageView per position and has Glide load that URL into it.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class Adapter_banner_product_detail extends LoopPagerAdapter {
    private Context mContext;

    public Adapter_banner_product_detail(Context mContext, RollPagerView view) {
        super(view);
        this.mContext = mContext;
    }

    //修改适配器图片
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
        this.notifyDataSetChanged();
    }

    /**
     * Only setImgs assigns this list, and getRealCount and getView read it directly, so it must be
     * set before the pager binds.
     */
    private List<String> imgs;

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks only write a log line; the NBSEventTraceEngine enter and exit calls wrap
                // the handler body.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Log.i("RollViewPager", "onClick");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(mContext.getApplicationContext()).load(imgs.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public int getRealCount() {
        return imgs.size();
    }

}
