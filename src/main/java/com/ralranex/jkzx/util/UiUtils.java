/*
 * Provides screen metrics, unit conversion, toasts, resource lookups, main-thread scheduling and
 * window styling. Every call goes through the application context and the main Handler held by
 * JKZXApplaction. runOnUiThread, postToMainThread, postDelayed and removeCallbacks share that one
 * Handler, so a delayed task can be cancelled only with the same Runnable instance.
 */
package com.ralranex.jkzx.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralranex.jkzx.JKZXApplaction;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.widget.StatusBarTint;

public class UiUtils {

	public static Context getAppContext() {
		return JKZXApplaction.getContext();
	}

	/**
	 * 获取屏幕宽度 (像素)
	 * @return 显示设备屏幕宽度(像素)
	 */
	@SuppressLint("NewApi")
	public static int getScreenWidth() {
		WindowManager wm = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
		int width = 0;
		// On API 13 and later the size comes from Display.getSize. Older versions use the
		// deprecated getWidth.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			wm.getDefaultDisplay().getSize(size);
			width = size.x;
		} else {
			width = wm.getDefaultDisplay().getWidth();
		}
		
		return width;
	}

	/**
	 * 获取屏幕高度 (像素)
	 * @return 显示设备屏幕高度(像素)
	 */
	@SuppressLint("NewApi")
	public static int getScreenHeight() {
		WindowManager wm = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
		int height = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			wm.getDefaultDisplay().getSize(size);
			height = size.y;
		} else {
			height = wm.getDefaultDisplay().getHeight();
		}
		return height;
	}

	/**
	 * 依据屏幕密度将dp单位转化为px单位
	 * @param dp 以dp为单位的数据
	 * @return 以pix(像素)为单位的数据
	 */
	public static int dp2px(float dp) {
		final float scale = getAppContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel. 10 dp at a density of 2.75
		// gives 27.5 + 0.5 = 28.
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * 依据屏幕密度将px单位转化为dp单位
	 * @param px 以px为单位的数据
	 * @return 以dp为单位的数据
	 */
	public static int px2dp(float px) {
		final float scale = getAppContext().getResources().getDisplayMetrics().density;
		return (int) (px / scale + 0.5f);
	}
	
	/**
	 * 依据缩放密度将px单位转化为sp单位
	 * @param px 以px为单位的数据
	 * @return 以sp为单位的数据
	 */
	public static int px2sp(float px) {
		final float fontScale = getAppContext().getResources().getDisplayMetrics().scaledDensity;
		return (int) (px / fontScale + 0.5f);
	}
	
	/**
	 * 依据缩放密度将sp单位转化为px单位
	 * @param sp 以sp为单位的数据
	 * @return 以pix为单位的数据
	 */
	public static int sp2px(float sp) {
		final float fontScale = getAppContext().getResources().getDisplayMetrics().scaledDensity;
		return (int) (sp * fontScale + 0.5f);
	}

	public static void showToast(String content, int duration) {
		// Any duration other than LENGTH_LONG is shown as LENGTH_SHORT.
		if(Toast.LENGTH_LONG == duration) {
			Toast.makeText(getAppContext(), content, duration).show();
		} else {
			Toast.makeText(getAppContext(), content, Toast.LENGTH_SHORT).show();
		}
	}
	
	public static void showShortToastRes(int strRes){
		showToastRes(strRes, Toast.LENGTH_SHORT);
	}
	
	public static void showShortToast(String strRes){
		showToast(strRes, Toast.LENGTH_SHORT);
	}
	
	public static void showToastRes(int strRes, int duration) {
		if(Toast.LENGTH_LONG == duration) {
			Toast.makeText(getAppContext(), getString(strRes), duration).show();
		} else {
			Toast.makeText(getAppContext(), getString(strRes), Toast.LENGTH_SHORT).show();
		}
	}
	/** 得到Resources对象 */
	public static Resources getResources() {
		return getAppContext().getResources();
	}

	public static String[] getStringArray(int id) {
		return getResources().getStringArray(id);
	}

	public static int[] getIntArray(int id) {
		return getResources().getIntArray(id);
	}

	/** 获得字符串 */
	public static String getString(int id) {
		return getResources().getString(id);
	}
	
	/** 获得颜色 */
	public static int getColor(int id) {
		return getResources().getColor(id);
	}

	/** 获取drawable 资源文件 */
	public static Drawable getDrawable(int id) {
		return getResources().getDrawable(id);
	}

	public static void runOnUiThread(Runnable r) {
		// The main thread is identified by comparing thread IDs. On that thread the Runnable runs
		// synchronously. Elsewhere it is queued and runs later.
		if (isMainThread()) {
			r.run();
		} else {
			postToMainThread(r);
		}
	}

	private static Handler getMainHandler() {
		return JKZXApplaction.getMainHandler();
	}

	public static void postToMainThread(Runnable r) {
		getMainHandler().post(r);
	}

	/* 一定要传入非马上释放的对象 */
	public static void postDelayed(Runnable r, long delayMillis) {
		// Only the same Runnable instance passed to removeCallbacks cancels it.
		getMainHandler().postDelayed(r, delayMillis);
	}

	public static void removeCallbacks(Runnable r) {
		getMainHandler().removeCallbacks(r);
	}

	private static boolean isMainThread() {
		return JKZXApplaction.getMainThreadId() == android.os.Process.myTid();
	}

	public static ImageView captureViewAsImage(View keyView) {
		// Destroying the old cache first makes getDrawingCache render the view's current state.
		// The copy is made before the cache is disabled, because disabling releases the cached
		// bitmap.
		keyView.destroyDrawingCache();
		keyView.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(keyView.getDrawingCache());
		keyView.setDrawingCacheEnabled(false);
		ImageView imageView = new ImageView(getAppContext());
		imageView.setImageBitmap(bitmap);
		return imageView;
	}

	/**
	 * 隐藏虚拟按键
	 * @param activity 入参，默认是当前的Activity
	 */
	public static void hideNavigationBar(Activity activity) { 
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) { 
			int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			// setSystemUiVisibility replaces the decor view's visibility flags, so any other flags
			// set earlier are cleared.
			activity.getWindow().getDecorView().setSystemUiVisibility(flags); 
		} 
	}
	
	/**
	 * 沉浸状态栏
	 * @param activity 入参，默认是当前的Activity
	 */
	public static void setTranslucentStatusBar(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = activity.getWindow();
			WindowManager.LayoutParams winParams = window.getAttributes();
			int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			// The translucent-status flag is added on KitKat and later. The tint below is applied
			// on every version, using the theme_black color.
			winParams.flags |= bits;
			window.setAttributes(winParams);
		}
		StatusBarTint tintManager = new StatusBarTint(activity);
		tintManager.setTintEnabled(true);
		tintManager.setTintResource(R.color.theme_black);
	}
}
