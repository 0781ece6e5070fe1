/*
 * Runs the app headlessly from system properties: channel, method and args hold
 * semicolon-separated calls, sent in turn to MainActivity's engine and printed with their replies.
 * Started activities are printed, an ad screen is launched and summarized, and with pick set a
 * file picker gets that file back. Replies naming an existing file are copied into target/; view
 * and viewArgs create one platform view, and calls pushed to Dart plus the ad screen's state are
 * printed last.
 */
package com.brivirel.scan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivirel.scan.toutiaoad.advertlibrary.TestAdvertActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.platform.PlatformView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, run by name (see README): launches MainActivity under Robolectric and plays the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A random ANDROID_ID per run, so getOaid returns a new value each time.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong()));
        FlutterEngine engine = main.getFlutterEngine();
        String[] channels = property("channel"), methods = property("method"), args = property("args");
        Activity screen = null;
        for (int i = 0; i < methods.length; i++) {
            // Short channel and args lists reuse their last entry, e.g. channel=TTAdVideoPlugin
            // with method=showVideo;showVideo sends both there.
            DartExecutor.Reply reply = engine.getDartExecutor().send(channels[Math.min(i, channels.length - 1)], methods[i],
                    arguments(args[Math.min(i, args.length - 1)]));
            idle();
            // Drains every start since the last call; any Intent with a component is taken as the
            // ad screen, and the picker's implicit Intent is answered only if pick is set.
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                System.out.println("started: " + started.toUri(0));
                if (started.getComponent() != null) {
                    screen = Robolectric.buildActivity(TestAdvertActivity.class, started).setup().get();
                    idle();
                    RecyclerView list = (RecyclerView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
                    System.out.println("it lists " + list.getAdapter().getItemCount() + " ads, shows ad "
                            + ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
                } else if (Intent.ACTION_GET_CONTENT.equals(started.getAction()) && System.getProperty("pick") != null) {
                    // Answering here completes the pending openFile reply before it is printed.
                    shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(System.getProperty("pick")))));
                }
            }
            System.out.println(methods[i] + " -> " + reply);
            // String.valueOf makes a null value "null", which names no file, so replies without a
            // path are skipped.
            File written = new File(String.valueOf(reply.value));
            if (written.isFile()) {
                Files.copy(written.toPath(), Paths.get("target", written.getName()), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("copied to target/" + written.getName());
            }
        }
        if (System.getProperty("view") != null) {
            PlatformView view = engine.getPlatformViewsController().createView(main, System.getProperty("view"), 1, arguments(System.getProperty("viewArgs", "")));
            idle();
            System.out.println("view shows " + (view == null ? "nothing: no such type" : ((ViewGroup) view.getView()).getChildCount() + " ad"));
        }
        engine.getDartExecutor().callsToDart.forEach(call -> System.out.println("pushed to Dart: " + call));
        if (screen != null) {
            System.out.println("ad screen " + (screen.isFinishing() ? "closed" : "still open"));
        }
    }

    private static String[] property(String name) {
        // The -1 limit keeps empty entries, so "a;;b" gives three and an unset property gives one
        // empty entry.
        return System.getProperty(name, "").split(";", -1);
    }

    /**
     * Parses "k=v,k2=v2" into call arguments: whole numbers, negative ones included, become
     * Integer, other values lose every double quote, a key without "=" maps to "", and empty text
     * means no arguments, e.g. "orientation=1,appName="Scan"" gives orientation 1 and appName
     * Scan.
     */
    private static Map<String, Object> arguments(String text) {
        if (text.isEmpty()) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (String pair : text.split(",")) {
            String[] entry = pair.split("=", 2);
            String value = entry.length > 1 ? entry[1] : "";
            map.put(entry[0], value.matches("-?\\d+") ? (Object) Integer.valueOf(value) : value.replace("\"", ""));
        }
        return map;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
