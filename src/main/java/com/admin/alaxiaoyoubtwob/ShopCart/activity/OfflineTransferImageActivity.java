/*
 * Shows one transfer voucher image from the URL in the "url" extra across the whole screen.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.R;
import com.bumptech.glide.Glide;

/**
 * One transfer voucher image (extra "url") full size; a tap closes it.
 */
public class OfflineTransferImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_transfer_image);
        ImageView image = findViewById(R.id.iv_voucher_image);
        // Glide fetches the image in the background and sets it on the view when it arrives.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(image);
        image.setOnClickListener(new FinishClickListener(this));
    }
}
