/*
 * Robolectric tests of MainActivity's Flutter bridges, driven through the engine's DartExecutor:
 * send delivers a method call and returns its Reply, and callsToDart records what native code
 * pushed back. Analytics classes expose the values they received as static fields, which tests
 * clear first. Every send idles the main looper, because ad callbacks and picker results are
 * posted there.
 */
package com.brivirel.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivirel.scan.toutiaoad.advertlibrary.TestAdvertActivity;
import com.brivirel.scan.toutiaoad.view.TTAdViewFlutterPlugin;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.platform.PlatformViewsController;

import java.io.FileInputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.hwpf.extractor.WordExtractor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Registration arguments holding only an app id.
     */
    private static final Map<String, Object> APP = Map.of("appId", "5001");
    /**
     * Arguments for showVideo and openActivity; orientation is an Integer because TTAdVideoPlugin
     * unboxes it.
     */
    private static final Map<String, Object> VIDEO = Map.of("appId", "5001", "chanelId", "9001", "orientation", 1);
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private DartExecutor dart;

    @Before
    public void launch() {
        // A fresh activity and engine for every test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        dart = main.getFlutterEngine().getDartExecutor();
    }

    /**
     * Idles before returning so posted callbacks have run when the test asserts.
     */
    private DartExecutor.Reply send(String channel, String method, Object args) {
        DartExecutor.Reply reply = dart.send(channel, method, args);
        idle();
        return reply;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DartExecutor.Reply bridge(String method, Object args) {
        return send(FlutterNativePlugin.CHANNEL, method, args);
    }

    @Test
    public void startsWithBothChannelsAndReportsPauseAndResume() {
        // Reply.toString is status then value, e.g. "success official".
        assertEquals("success official", bridge("getAndroidChannel", null).toString());
        assertEquals("notImplemented", send("FlutterNativeOpenFile", "unknown", null).status);
        // Reset so only this pause and resume are checked.
        MobclickAgent.pausedPage = MobclickAgent.resumedPage = null;
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), MobclickAgent.pausedPage);
        assertEquals(MainActivity.class.getName(), MobclickAgent.resumedPage);
    }

    @Test
    public void createDocWritesTheContentIntoACopyOfTheTemplate() throws Exception {
        String path = (String) bridge("createDoc", Map.of("name", "report", "content", "Scanned text")).value;
        // Documents land under the external "scanKing" directory as name plus ".doc".
        assertEquals(main.getExternalFilesDir("scanKing") + "/report.doc", path);
        String text = new WordExtractor(new FileInputStream(path)).getText();
        // The extracted text is the failure message; "$content$" must be gone, showing it was
        // replaced rather than left beside the text.
        assertTrue(text, text.contains("Scanned text") && !text.contains("$content$"));
    }

    @Test
    public void bridgeJobsReachTheSystemAndTheAnalyticsSdk() {
        bridge("openQQServer", Map.of("qq", "12345"));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The number goes into the uin query parameter of a mqqwpa chat Uri.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345", chat.getDataString());

        // Cleared so the checks see only what initUmeng sets.
        UMConfigure.channel = null;
        MobclickAgent.pageMode = null;
        bridge("initUmeng", null);
        assertEquals("official", UMConfigure.channel);
        assertEquals(MobclickAgent.PageMode.AUTO, MobclickAgent.pageMode);

        // A fixed ANDROID_ID makes the pushed getOaid result predictable; it comes back as a call
        // to Dart, not as the reply.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        bridge("getOaid", null);
        assertEquals(List.of("AndroidBridgeChannel getOaidResult a1b2c3"), dart.callsToDart);

        bridge("clearApplicationUserData", null);
        assertTrue(shadowOf(main.getSystemService(ActivityManager.class)).isApplicationUserDataCleared());
    }

    @Test
    public void pickedFileComesBackToDartAsItsPath() {
        // The reply stays open until the picker result is delivered.
        DartExecutor.Reply reply = send("FlutterNativeOpenFile", "openFile", null);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A file Uri comes back as its path.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.pdf")));
        assertEquals("success /sdcard/a.pdf", reply.toString());

        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/7");
        RoboCursor cursor = new RoboCursor();
        // _data is the MediaStore DATA column that FileUtils reads for this content Uri.
        cursor.setColumnNames(List.of("_data"));
        cursor.setResults(new Object[][] {{"/sdcard/scan.jpg"}});
        shadowOf(main.getContentResolver()).setCursor(picked, cursor);
        assertEquals("/sdcard/scan.jpg", FileUtils.getRealFilePath(main, picked));
    }

    @Test
    public void videoAdOutcomesArePushedToDart() {
        // Registered first, because loads without an app id are refused.
        bridge("registerTTAdSdk", APP);
        assertEquals("success", send("TTAdVideoPlugin", "showVideo", VIDEO).status);
        // One shown video reports completion and then skip, in that order.
        assertEquals(List.of("TTAdVideoPlugin onPlayComplete null", "TTAdVideoPlugin onSkip null"), dart.callsToDart);

        dart.callsToDart.clear();
        // Without chanelId, and then with no app id registered, each showVideo ends in onSkip
        // alone.
        send("TTAdVideoPlugin", "showVideo", Map.of("appId", "5001", "orientation", 1));
        bridge("registerTTAdSdk", Map.of());
        send("TTAdVideoPlugin", "showVideo", VIDEO);
        assertEquals(List.of("TTAdVideoPlugin onSkip null", "TTAdVideoPlugin onSkip null"), dart.callsToDart);
    }

    @Test
    public void drawFeedScreenPlaysEveryAdAndQuits() {
        bridge("registerTTAdSdk", APP);
        send("TTAdActivityPlugin", "openActivity", VIDEO);
        Intent open = shadowOf(main).getNextStartedActivity();
        // The plugin's arguments become Intent extras under the same names.
        assertEquals("9001", open.getStringExtra("chanelId"));

        // Robolectric only records started activities, so the screen is built from the recorded
        // Intent.
        TestAdvertActivity screen = Robolectric.buildActivity(TestAdvertActivity.class, open).setup().get();
        idle();
        RecyclerView list = (RecyclerView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Three ads listed, the list scrolled to the last, and each ad's completion relayed to
        // Dart through TTAdEvent.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(3, dart.callsToDart.stream().filter("TTAdActivityPlugin onVideoAdComplete null"::equals).count());

        send("TTAdActivityPlugin", "quit", null);
        // quit finishes the open screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void drawFeedLoadErrorIsShownAsAToast() {
        bridge("registerTTAdSdk", Map.of());
        // quit succeeds even with no ad screen open.
        assertEquals("success", send("TTAdActivityPlugin", "quit", null).status);
        Robolectric.buildActivity(TestAdvertActivity.class, new Intent(main, TestAdvertActivity.class)).setup();
        // With no app id the draw-feed load is refused and its message shown as a toast.
        assertEquals("no app id", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adViewShowsTheRenderedAdOfItsCodeId() {
        bridge("registerTTAdSdk", APP);
        PlatformViewsController views = main.getFlutterEngine().getPlatformViewsController();
        ViewGroup withAd = (ViewGroup) views.createView(main, TTAdViewFlutterPlugin.VIEW_TYPE, 1, Map.of("codeId", "945")).getView();
        ViewGroup withoutCodeId = (ViewGroup) views.createView(main, TTAdViewFlutterPlugin.VIEW_TYPE, 2, Map.of()).getView();
        // Rendering is posted, so the children appear only after idling.
        idle();
        assertEquals(1, withAd.getChildCount());
        // No code id means a refused load and an empty container.
        assertEquals(0, withoutCodeId.getChildCount());
    }
}
