/*
 * Shows up to three express draw-feed video ads as full-screen pages in a vertical RecyclerView,
 * each page a black container that receives the ad's rendered view. openActivity passes the app
 * id, code id and app name through the intent, onCreate reads them and starts the load, and the
 * adapter is attached only once ads arrive. When a page's video finishes, a TTAdEvent is posted on
 * the default EventBus and the list moves to the next page. A static reference to the newest
 * instance lets quit() close it from outside.
 */
package com.brivirel.scan.toutiaoad.advertlibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivirel.scan.toutiaoad.config.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.brivirel.scan.toutiaoad.view.TTAdEvent;

import io.flutter.app.FlutterActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestAdvertActivity extends FlutterActivity {
    private RecyclerView mRecyclerView;
    private static final String TAG="TestAdvertActivity";
    String appId;
    String chanelId;
    String appName;
    /**
     * Set in each onCreate and never cleared, so quit finishes whichever instance started last.
     */
    private static TestAdvertActivity activity;

    private TTAdNative mTTAdNative;
    TTAdManager ttAdManager;

    /**
     * 启动自身的Activity
     *
     * @param context
     */
    public static void openActivity(Context context, String appId, String chanelId, String appName) {
        Intent intent = new Intent(context, TestAdvertActivity.class);
        intent.putExtra("appId", appId);
        intent.putExtra("chanelId", chanelId);
        intent.putExtra("appName", appName);
        // Adds FLAG_ACTIVITY_NEW_TASK except on API 24 to 27, where the flag is left off; for
        // example API 26 starts without it and API 29 with it. Outside that range the flag is what
        // lets a non-Activity context start the activity.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {

        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    public static void quit(){
        // Does nothing if no instance was ever created.
        if (activity != null) activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        appId = getIntent().getStringExtra("appId");
        chanelId = getIntent().getStringExtra("chanelId");
        appName = getIntent().getStringExtra("appName");
        // Needs the ad SDK to be initialized already, because createAdNative comes from
        // TTAdManagerHolder.get().
        ttAdManager = TTAdManagerHolder.get();
        mTTAdNative = ttAdManager.createAdNative(this);
        mRecyclerView = new RecyclerView(this);
        // The RecyclerView replaces the Flutter content as this activity's whole layout.
        setContentView(mRecyclerView);
        loadExpressDrawNativeAd();
    }


    private void loadExpressDrawNativeAd() {
        // Screen width and height from UIUtils set the accepted express size, so each ad fills one
        // page.
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = UIUtils.getHeight(this);


        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TextUtils.isEmpty(chanelId)?"945240596":chanelId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdCount(3)
                .build();
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG,message);
                // Load errors only log and toast; the list stays empty.
                Toast.makeText(TestAdvertActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result toasts and leaves no adapter set.
                if (ads == null || ads.isEmpty()) {
                    Toast.makeText(TestAdvertActivity.this, " ad is null!", Toast.LENGTH_SHORT).show();
                    return;
                }

                AdvertAdapter adapter = new AdvertAdapter(ads, TestAdvertActivity.this);
                // Layout manager and adapter are set only after ads arrive, so the list has
                // nothing to lay out before then.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(TestAdvertActivity.this));
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

        });

    }
    public class AdvertAdapter extends RecyclerView.Adapter<AdvertAdapter.ViewHolder> {

        List<TTNativeExpressAd> datas;
        Context mContext;

        public AdvertAdapter(List<TTNativeExpressAd> ads, Context mContext) {
            this.datas = ads;
            this.mContext = mContext;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each item is a black RelativeLayout matching the parent, giving one ad per screen
            // page.
            RelativeLayout layout = new RelativeLayout(mContext);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(params);
            layout.setBackgroundColor(Color.BLACK);
            return new ViewHolder(layout);

        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TTNativeExpressAd ad = datas.get(position);
            // Listeners are replaced on every bind, so position refers to the item last bound to
            // this ad.
            ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {

                @Override
                public void onVideoLoad() {
                    Log.d("===========", "onVideoLoad");
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    Log.d("===========", "onVideoError" + errorCode);
                }

                @Override
                public void onVideoAdStartPlay() {
                    Log.d("===========", "onVideoAdStartPlay");
                }

                @Override
                public void onVideoAdPaused() {
                    Log.d("===========", "onVideoAdPaused");
                }

                @Override
                public void onVideoAdContinuePlay() {
                    Log.d("===========", "onVideoAdContinuePlay");
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    Log.d("===========", "onProgressUpdate:" + current);
                }

                @Override
                public void onVideoAdComplete() {
                    Log.d("===========", "onVideoAdComplete:");
                    EventBus.getDefault().post(new TTAdEvent("onVideoAdComplete"));
                    // Advances only while a later item exists: with three ads, completing position
                    // 0 scrolls to 1, and completing position 2 stays put.
                    if (position<getItemCount()-1){
                        mRecyclerView.scrollToPosition(position+1);
                    }
                }

                @Override
                public void onClickRetry() {
                    Log.d("drawss", "onClickRetry!");

                }
            });
            ad.setCanInterruptVideoPlay(true);
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    Log.d("===========","onAdClicked:");

                }

                @Override
                public void onAdShow(View view, int type) {
                    Log.d("===========","onAdShow:");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Toast.makeText(mContext, "onRenderFail：", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    // Holders are recycled, so the previous ad's view is removed before the new
                    // rendered view is added.
                    holder.rl_content.removeAllViews();
                    holder.rl_content.addView(view);
                }
            });
            // Rendering is asynchronous; the view only appears once onRenderSuccess fires, and a
            // failure just shows a toast.
            ad.render();
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            RelativeLayout rl_content;

            public ViewHolder(View itemView) {
                super(itemView);
                // The cast holds because onCreateViewHolder always builds a RelativeLayout.
                rl_content = (RelativeLayout) itemView;


            }
        }
    }

}
