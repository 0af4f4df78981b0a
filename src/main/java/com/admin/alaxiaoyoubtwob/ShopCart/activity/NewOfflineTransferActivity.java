/*
 * Collects up to three images of a bank transfer and uploads them as the payment voucher for the
 * order in the "sn" extra. The paths list backs the grid and ends with an empty entry that acts as
 * the add slot. Tapping that slot opens the image picker, and onActivityResult copies the chosen
 * image into the cache and inserts it before the slot. The grid's adapter calls compress to shrink
 * each image once and show it. commit then sends every image as Base64 together with the sn. On
 * success it posts EventRefreshOrder and closes.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.Mine.entiBean.OrderDeal;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.ShopCart.adapter.ItemOfflineTransferAdapter;
import com.admin.alaxiaoyoubtwob.WidgetView.MyGrideview;
import com.admin.alaxiaoyoubtwob.event.EventRefreshOrder;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.ButterKnife;

/**
 * 公账转账: the order (extras "sn", "orderAmount") is paid by a transfer to the platform's account;
 * the user copies the account details, adds up to three photos of the transfer and submits them.
 */
public class NewOfflineTransferActivity extends BaseActivity {
    /**
     * Request code that onActivityResult uses to recognise the picker's answer.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * Picking stops once this many images are in the list.
     */
    private static final int MAX_IMAGES = 3;

    TextView orderMoneyTv;
    ImageView backIv;
    TextView orderCopyTv;
    TextView recipientCopyTv;
    TextView recipientAccountCopyTv;
    TextView titleTv;
    TextView orderNoTv;
    Button commitBtn;
    MyGrideview grideview;

    /** The voucher images picked; "" is the slot that adds one. */
    private final List<String> paths = new ArrayList<>();
    /**
     * Holds the paths already shrunk and saved, so compress writes each file only once, however
     * often its cell is bound again.
     */
    private final Set<String> compressed = new HashSet<>();
    private ItemOfflineTransferAdapter adapter;
    private String sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_offline_transfer);
        ButterKnife.bind(this);
        sn = getIntent().getStringExtra("sn");
        titleTv.setText(R.string.order_offline_title);
        orderNoTv.setText(sn);
        // Double.valueOf throws on a missing or non-numeric "orderAmount"; "1200.5" is shown as
        // 1200.50.
        orderMoneyTv.setText(getString(R.string.pay_num, new DecimalFormat("##0.00").format(Double.valueOf(getIntent().getStringExtra("orderAmount")))));
        backIv.setOnClickListener(v -> finish());
        orderCopyTv.setOnClickListener(v -> copy(sn));
        recipientCopyTv.setOnClickListener(v -> copy(getString(R.string.order_offline_recipient)));
        recipientAccountCopyTv.setOnClickListener(v -> copy(getString(R.string.order_offline_account)));

        // The list starts as the add slot alone.
        paths.add("");
        adapter = new ItemOfflineTransferAdapter(this, paths, 0);
        grideview.setAdapter(adapter);
        grideview.setOnItemClickListener((parent, view, position, id) -> {
            // Only a tap on the add slot opens the picker; taps on images do nothing here.
            if ("".equals(paths.get(position))) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
        commitBtn.setOnClickListener(v -> commit());
    }

    private void copy(String text) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
        MyUtils.ShowToast(this, getString(R.string.order_copied));
    }

    /** Keeps a copy of the picked image, which compress() shrinks and the delete button removes. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a result with no URI are ignored.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The timestamp in the name keeps copies apart, so picking the same picture twice gives
        // two files.
        File file = new File(getCacheDir(), "voucher_" + System.currentTimeMillis() + ".jpg");
        boolean copied;
        try {
            copied = FileIOUtils.writeFileFromIS(file, getContentResolver().openInputStream(data.getData()));
        } catch (FileNotFoundException e) {
            copied = false;
        }
        if (!copied) {
            MyUtils.ShowToast(this, getString(R.string.order_image_failed));
            return;
        }
        // Inserting at size - 1 keeps the add slot last: [""] becomes [a, ""], then [a, b, ""].
        paths.add(paths.size() - 1, file.getPath());
        // After a third image the list is [a, b, c, ""]; its size 4 is above 3, so the add slot is
        // removed and nothing more can be picked.
        if (paths.size() > MAX_IMAGES) {
            paths.remove("");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shrinks the image at path to at most 1280 px a side and saves it as JPEG (once per image), and
     * shows it in its grid cell with the delete button.
     */
    public void compress(String path, TextView filltxtTv, ProgressBar pb, RelativeLayout progressRl, ImageView deleteBtn, ImageView compressIv) {
        // Decoding is limited to 1280 by 1280; if the file cannot be decoded the bitmap is null,
        // nothing is saved and the cell shows no image.
        Bitmap bitmap = ImageUtils.getBitmap(path, 1280, 1280);
        // add returns false for a path seen before, so the file is rewritten only the first time.
        if (bitmap != null && compressed.add(path)) {
            ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
        }
        compressIv.setImageBitmap(bitmap);
        filltxtTv.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.VISIBLE);
    }

    private void commit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        int n = 0;
        for (String path : paths) {
            // The add slot is the empty entry and carries no file.
            if (path.isEmpty()) {
                continue;
            }
            // n counts only real images, so the keys are voucherImg1 to voucherImg3 in list order;
            // each whole file is sent as Base64 without line breaks.
            map.put("voucherImg" + (++n), Base64.encodeToString(FileIOUtils.readFile2BytesByStream(path), Base64.NO_WRAP));
        }
        // When only the add slot is left, n stays 0 and no request is sent.
        if (n == 0) {
            MyUtils.ShowToast(this, getString(R.string.order_voucher_empty));
            return;
        }
        getMProgressDialog().show();
        MyOkhtpUtil.getIstance().sendPost(this, getMToken(), map, Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/order/uploadVoucher", OrderDeal.class, new CallBack() {
            @Override
            public void onSuccess(Object bean, String json) {
                getMProgressDialog().dismiss();
                MyUtils.ShowToast(NewOfflineTransferActivity.this, getString(R.string.order_voucher_sent));
                // Lets any subscriber to EventRefreshOrder reload the order after the upload.
                EventBus.getDefault().post(new EventRefreshOrder(true));
                finish();
            }

            @Override
            public void onFailed(String code, String message) {
                getMProgressDialog().dismiss();
                MyUtils.ShowToast(NewOfflineTransferActivity.this, message);
            }

            @Override
            public void syntony() {
            }
        });
    }
}
