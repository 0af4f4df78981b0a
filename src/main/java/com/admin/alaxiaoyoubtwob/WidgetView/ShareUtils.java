/*
 * Shares a web link or an image to one chosen social platform through the Umeng ShareAction
 * builder and reports the outcome to the user with short toasts. Each call builds a new
 * ShareAction bound to the given activity, sets the platform and the media, attaches an anonymous
 * listener, and starts the share. The listener logs the start and any error, and moves back to the
 * activity's UI thread before each toast. The two shareWeb overloads differ only in the media type
 * passed to withMedia.
 */
package com.admin.alaxiaoyoubtwob.WidgetView;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享
 */
public class ShareUtils {

    /**
     * The listener captures the activity and uses its runOnUiThread in the result, error and
     * cancel callbacks.
     */
    public static void shareWeb(final Activity activity, UMWeb web, SHARE_MEDIA share_media){
        new ShareAction(activity).setPlatform(share_media)//传入平台
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e("tag", "onStart");
                    }
                    @Override
                    public void onResult(final SHARE_MEDIA share_media) {
                        // Posting to the activity's UI thread lets the toast be shown from the
                        // main thread, whichever thread delivers the callback.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Compares the enum constant's name(), so only WEIXIN_FAVORITE
                                // gets the 收藏成功 text. Any other platform, say WEIXIN, shows its
                                // string form followed by 分享成功.
                                if (share_media.name().equals("WEIXIN_FAVORITE")) {
                                    ToastUtils.showShort(share_media + " 收藏成功");
                                } else {
                                    ToastUtils.showShort(share_media + " 分享成功");
                                }
                            }
                        });
                    }
                    @Override
                    public void onError(final SHARE_MEDIA share_media, Throwable throwable) {
                        // The throwable can be null here, so its message is logged only when one
                        // is supplied. The failure toast is shown either way.
                        if(throwable!=null){
                            Log.d("throw", "throw:" + throwable.getMessage());
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(share_media + " 分享失败");
                            }
                        });
                    }
                    @Override
                    public void onCancel(final SHARE_MEDIA share_media) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(share_media + " 分享取消");
                            }
                        });

                    }
                }).share();
    }
    /**
     * Follows the same flow as the web overload, with a UMImage as the shared media. Both
     * overloads are named shareWeb, and the media argument's type picks between them.
     */
    public static void shareWeb(final Activity activity, UMImage image, SHARE_MEDIA share_media){
        new ShareAction(activity).setPlatform(share_media)//传入平台
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e("tag", "onStart");
                    }
                    @Override
                    public void onResult(final SHARE_MEDIA share_media) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (share_media.name().equals("WEIXIN_FAVORITE")) {
                                    ToastUtils.showShort(share_media + " 收藏成功");
                                } else {
                                    ToastUtils.showShort(share_media + " 分享成功");
                                }
                            }
                        });
                    }
                    @Override
                    public void onError(final SHARE_MEDIA share_media, Throwable throwable) {
                        if(throwable!=null){
                            Log.d("throw", "throw:" + throwable.getMessage());
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(share_media + " 分享失败");
                            }
                        });
                    }
                    @Override
                    public void onCancel(final SHARE_MEDIA share_media) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(share_media + " 分享取消");
                            }
                        });

                    }
                }).share();
    }
}
