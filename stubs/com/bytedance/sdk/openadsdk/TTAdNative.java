package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Pangle's TTAdNative: a load needs an app id and a code id. */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) { this.context = context; }

    private static String refusal(AdSlot slot) {
        return TextUtils.isEmpty(TTAdSdk.config.appId) ? "no app id" : TextUtils.isEmpty(slot.codeId) ? "no code id" : null;
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        String refusal = refusal(slot);
        if (refusal != null) {
            listener.onError(40001, refusal);
            return;
        }
        // The load and both cached callbacks run synchronously, before this method returns, unlike
        // Pangle's asynchronous network load.
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        String refusal = refusal(slot);
        if (refusal != null) {
            listener.onError(40001, refusal);
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new TTNativeExpressAd(context, slot));
        }
        listener.onNativeExpressAdLoad(ads);
    }

    /**
     * Banners reuse the draw-feed path here, so a banner load yields adCount ads.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) { loadExpressDrawFeedAd(slot, listener); }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
