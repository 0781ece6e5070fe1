/*
 * Hosts the Flutter UI: reports pause and resume to the analytics SDK, registers generated plugins
 * plus two custom method channels on the engine, and passes the file chosen in a picker result to
 * FlutterNativeOpenFile.
 */
package com.brivirel.scan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class MainActivity extends FlutterActivity {

	private static final String MOB_APPKEY = "YOUR_MOB_APPKEY";
	private static final String MOB_APPSECRET = "YOUR_MOB_APPSECRET";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume so analytics sees each foreground period of this activity.
		MobclickAgent.onPause(this);
		Log.i("UMLog", "onPause@MainActivity");
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Log.i("UMLog", "onResume@MainActivity");
	}


	@Override
	public void configureFlutterEngine(FlutterEngine flutterEngine) {
		//这里开始加入的是系统需要的插件
		GeneratedPluginRegistrant.registerWith(flutterEngine);
		super.configureFlutterEngine(flutterEngine);
		//注册自定义插件
		registerCustomPlugin(flutterEngine);
	}

	private void registerCustomPlugin(FlutterEngine flutterEngine ){
		// Both custom channels share the engine's binary messenger; FlutterNativePlugin also
		// receives its channel so it can call back into Dart.
		MethodChannel channel=new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), FlutterNativePlugin.CHANNEL);
		channel.setMethodCallHandler(new FlutterNativePlugin(this,getContext(),flutterEngine,channel));
		new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), FlutterNativeOpenFile.CHANNEL)
				.setMethodCallHandler(new FlutterNativeOpenFile(this,getContext()));

	}
	private void submitPrivacyGrantResult(boolean granted) {
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();



	}
	private void initMobsms(FlutterEngine flutterEngine){
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result for request code 1, the file picker, is handled; FileUtils
		// turns its Uri into a path for FlutterNativeOpenFile.
		if (resultCode == Activity.RESULT_OK) {
			// 请求码1：选择文件
			if (requestCode == 1) {
				Uri uri = data.getData();
				String path = FileUtils.getRealFilePath(this, uri);
				FlutterNativeOpenFile.selectedFile(path);
			}
		}
	}

}
