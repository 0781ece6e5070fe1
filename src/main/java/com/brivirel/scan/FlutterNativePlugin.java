/*
 * Handles Dart calls on the bridge channel, choosing native work by method name: reading the
 * install channel name, opening a chat deep link, writing a Word document from a bundled template,
 * starting analytics, registering ad plugins on the engine, clearing app data and fetching the
 * OAID. The constructor supplies the activity, context, engine and channel once, and the branches
 * read them. Only getAndroidChannel and createDoc reply through result; the OAID goes back later
 * as a separate getOaidResult call on the stored channel.
 */
package com.brivirel.scan;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.brivirel.scan.toutiaoad.config.TTAdManagerHolder;
import com.brivirel.scan.toutiaoad.view.TTAdActivityPlugin;
import com.brivirel.scan.toutiaoad.view.TTAdVideoPlugin;
import com.brivirel.scan.toutiaoad.view.TTAdViewFlutterPlugin;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class FlutterNativePlugin implements MethodChannel.MethodCallHandler {
    private Context _context;//是Activity
    private FlutterActivity activity;
    public static String CHANNEL = "AndroidBridgeChannel";
    /**
     * Static, so the constructor's this.channel assignment overwrites one field shared by every
     * instance, and the OAID callback uses whichever channel was set last.
     */
    static MethodChannel channel;
    FlutterEngine engine;
    public FlutterNativePlugin(FlutterActivity activity, Context context, FlutterEngine engine,MethodChannel channel) {
        this.activity = activity;
        _context = context;
        this.engine=engine;
        this.channel=channel;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getAndroidChannel")) {
           // Replies at once with what PackageUtil.getChannelName yields for the UMENG_CHANNEL
           // key, the same key initUmeng passes to analytics.
           result.success(PackageUtil.getChannelName(_context, "UMENG_CHANNEL"));
        } else if (call.method.equals("getDeviceInfo")) {

        } else if (call.method.equals("openQQServer")) {
            openQQServer(call.argument("qq"));
        } else if (call.method.equals("createDoc")) {
          createDoc(result, call.arguments());
        } else if (call.method.equals("initUmeng")) {
            initUmeng();
        }else if (call.method.equals("registerTTAdSdk")) {
            String appId=call.argument("appId");
            registerTTAdSdk(engine, appId);
        }else if (call.method.equals("initMobsms")) {
            initMobsms(engine );
        } else if (call.method.equals("clearApplicationUserData")){
            // clearApplicationUserData wipes the app's data and kills its process, so no reply
            // follows.
            ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            manager.clearApplicationUserData();
        }else if (call.method.equals("getOaid")){
            UMConfigure.getOaid(_context, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    ((Activity)_context).runOnUiThread(()->{
                        channel.invokeMethod("getOaidResult", oaid);
                    });
                }
            });
        }

    }

    /**
     * 打开QQ聊天窗口
     *
     * @param qq QQ号
     */
    private void openQQServer(String qq) {
        // The number is appended as given, so a null argument yields uin=null; startActivity
        // throws ActivityNotFoundException when no app handles the scheme.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Expects name and content keys: copies the empty.doc asset, maps the $content$ marker to
     * content for PoiUtils and saves under the app's external scanKing folder, so name "report"
     * gives .../scanKing/report.doc, whose path is the reply; an IOException becomes a createDoc
     * error.
     */
    private void createDoc(MethodChannel.Result result,Map<String, String> params){
        try {

            InputStream fileInputStream = activity.getAssets().open("empty.doc");
            String path = activity.getExternalFilesDir("scanKing").getPath()+File.separator + params.get("name")+".doc";
            Map<String, String> datas = new HashMap<>();
            datas.put("$content$",params.get("content"));
            PoiUtils.writeToDoc(fileInputStream, path, datas);

            result.success(path);
        } catch (IOException e) {
            e.printStackTrace();
            result.error("createDoc", e.getMessage(), null);
        }

    }
    /**
     * Runs preInit and then init with the same key and channel name, and only then switches on
     * logging and page mode.
     */
    private void initUmeng() {


        //普通用户日志统计
        UMConfigure.preInit(this._context, "YOUR_UMENG_APPKEY", PackageUtil.getChannelName(_context, "UMENG_CHANNEL"));

        //初始化统计
        UMConfigure.init(this._context,
                "YOUR_UMENG_APPKEY",
                PackageUtil.getChannelName(_context, "UMENG_CHANNEL"),
                UMConfigure.DEVICE_TYPE_PHONE,
                null);

        UMConfigure.setLogEnabled(true);

        Log.i("UMLog", "UMConfigure.init@MainApplication");

        // AUTO mode lets the SDK collect activity pages itself, alongside the onResume and onPause
        // calls MainActivity makes.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        Log.i("UMLog", "onCreate@MainActivity");
    }
    private void initMobsms(FlutterEngine flutterEngine){
    }
    /**
     * TTAdManagerHolder.init runs first because code such as TTAdVideoHelper creates its ad loader
     * from TTAdManagerHolder.get(); then the view factory, the video channel and the activity
     * plugin are attached to the engine.
     */
    private void registerTTAdSdk(FlutterEngine flutterEngine, String appId) {
        TTAdManagerHolder.init(activity, appId);
        TTAdViewFlutterPlugin.registerWith(flutterEngine,activity);
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), TTAdVideoPlugin.CHANNEL).setMethodCallHandler(
                new TTAdVideoPlugin(activity,flutterEngine));
        TTAdActivityPlugin.registerWith(flutterEngine.getPlugins(), this.activity, this.activity);

    }
    private void submitPrivacyGrantResult(boolean granted) {
    }
}
