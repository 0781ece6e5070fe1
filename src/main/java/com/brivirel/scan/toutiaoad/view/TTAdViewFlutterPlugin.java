/*
 * Platform-view factory for Dart's TTAdView widgets: each created view is an AdView that loads one
 * banner express ad for the "codeId" in its creation map, renders it and puts the rendered view
 * into a FrameLayout. The empty container is handed to Flutter at once and fills only on render
 * success; load and render failures are just logged.
 */
package com.brivirel.scan.toutiaoad.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.brivirel.scan.toutiaoad.advertlibrary.UIUtils;
import com.brivirel.scan.toutiaoad.config.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.List;
import java.util.Map;

/**
 * Each VIEW_TYPE view shows the banner express ad of its "codeId" once rendered.
 */
public class TTAdViewFlutterPlugin extends PlatformViewFactory {
    public static String VIEW_TYPE = "TTAdView";
    private Activity activity;

    public static void registerWith(FlutterEngine flutterEngine, Activity activity) {
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory(VIEW_TYPE, new TTAdViewFlutterPlugin(activity));
    }

    private TTAdViewFlutterPlugin(Activity activity) {
        this.activity = activity;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        // Null args, or a map without "codeId", give a null code id, so the load fails and the
        // view stays empty.
        return new AdView(args == null ? null : (String) ((Map<?, ?>) args).get("codeId"));
    }

    private class AdView implements PlatformView, TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {
        private final FrameLayout container = new FrameLayout(activity);
        private TTNativeExpressAd ad;

        AdView(String codeId) {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(activity), 0)
                    .build();
            // Loading starts in the constructor, so the ad may arrive before or after Flutter asks
            // for the view; the container never changes, so both work.
            TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot, this);
        }

        @Override
        public View getView() {
            return container;
        }

        @Override
        public void dispose() {
            // ad is still null when the load failed or returned nothing.
            if (ad != null) {
                ad.destroy();
            }
        }

        @Override
        public void onError(int code, String message) {
            Log.d("TTAdView", code + ",onError:" + message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // Only the first ad is used, matching setAdCount(1).
            if (ads != null && !ads.isEmpty()) {
                ad = ads.get(0);
                ad.setExpressInteractionListener(this);
                ad.render();
            }
        }

        @Override
        public void onAdClicked(View view, int type) {
        }

        @Override
        public void onAdShow(View view, int type) {
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            Log.d("TTAdView", code + ",onRenderFail:" + msg);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            // Clears an earlier render so the container holds exactly one ad view.
            container.removeAllViews();
            container.addView(view);
        }
    }
}
