/*
 * Loads a full-screen video ad for a code id and shows it as soon as it loads, reporting through
 * TTAdVideoListener: onPlayComplete when the video finishes, and onSkip for missing ids, load
 * errors, skips and close. A viewer who watches to the end and then closes gets onPlayComplete
 * followed by onSkip. The ad SDK must already be initialized, since the constructor asks
 * TTAdManagerHolder.get() for its loader.
 */
package com.brivirel.scan.toutiaoad.advertlibrary;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.brivirel.scan.toutiaoad.config.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class TTAdVideoHelper {
   String appId;
    String chanelId;

    String appName;
    Activity activity;
    TTAdNative mTTAdNative;
    TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Keeps the active-download message to one log entry until the download returns to idle.
     */
    boolean mHasShowDownloadActive;

    public TTAdVideoHelper(Activity activity, String appId, String chanelId, String appName) {
        this.activity = activity;
        this.appId = appId;
        this.chanelId = chanelId;
        this.appName = appName;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    public void showAdvertModel(TTAdVideoListener listener, int orientation) {
        // Both ids must be non-empty, though only chanelId reaches the request, as the code id;
        // otherwise the caller is released through onSkip at once.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(chanelId)) {
            showVideo(listener, orientation);
        } else {
            listener.onSkip();
        }
    }

    private void showVideo(TTAdVideoListener listener,  int orientation) {
        // Requests images at 1080x1920 and express views at 500x500, with the orientation passed
        // in by the caller.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(chanelId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500, 500)
                .setOrientation(orientation)
                .build();
        // Loading is asynchronous; a load error is treated like a skip so the caller can go on.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("==========",code+",onError:"+message);
                listener.onSkip();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                mttFullVideoAd = ttFullScreenVideoAd;

                // The interaction listener is attached before the ad is shown so no close or
                // complete event is missed.
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        listener.onSkip();
                    }

                    @Override
                    public void onVideoComplete() {
                        listener.onPlayComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        listener.onSkip();
                    }
                });

                mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.d("==========", "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("==========", "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("==========", "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("==========", "下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("==========", "安装完成，点击下载区域打开");
                    }
                });
                // Shown on this activity straight from the load callback rather than waiting for
                // the cached callbacks below.
                mttFullVideoAd.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Only keeps the latest ad reference; showing has already been started from the
                // load callback.
                mttFullVideoAd = ttFullScreenVideoAd;
            }
        });
    }

    /**
     * onSkip covers every way the ad ends or fails except a finished video, which calls
     * onPlayComplete.
     */
    public interface TTAdVideoListener {
        void onSkip();
        void onPlayComplete();
    }

}
