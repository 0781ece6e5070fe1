package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Stand-in for Pangle's TTNativeExpressAd: renders a plain view, then plays out. */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressVideoAdListener videoAdListener;
    private ExpressAdInteractionListener interactionListener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) { videoAdListener = listener; }
    public void setCanInterruptVideoPlay(boolean canInterrupt) { }
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { interactionListener = listener; }
    public void destroy() { handler.removeCallbacksAndMessages(null); }

    /**
     * Renders no real ad: a dark gray View of the slot's dp size, times density, is posted as
     * rendered and shown with type 1, then video start and completion fire at once if a video
     * listener is set.
     */
    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
        view.setMinimumWidth((int) (slot.width * density));
        view.setMinimumHeight((int) (slot.height * density));
        handler.post(() -> {
            interactionListener.onRenderSuccess(view, slot.width, slot.height);
            interactionListener.onAdShow(view, 1);
            if (videoAdListener != null) {
                videoAdListener.onVideoAdStartPlay();
                videoAdListener.onVideoAdComplete();
            }
        });
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay();
        void onVideoAdPaused();
        void onVideoAdContinuePlay();
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete();
        void onClickRetry();
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }
}
