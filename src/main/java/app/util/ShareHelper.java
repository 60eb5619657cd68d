/*
 * Each share method builds its own intent and aims it at one receiver. Most set a package; WeChat
 * sets an explicit activity component; SMS resolves its package at run time through getSmsPackage.
 * Facebook and Instagram send a fixed English sentence with no read grant. The other seven send a
 * text built from three string resources plus the running package name, and add
 * FLAG_GRANT_READ_URI_PERMISSION. Only ActivityNotFoundException is caught, so any other exception
 * from startActivity reaches the caller.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.provider.Telephony;
import android.widget.Toast;

import java.lang.reflect.Method;

import app.makeup.editor.StringIds;

/**
 * Static helpers that send one image, given as a path string, to a fixed app through an
 * ACTION_SEND intent. Every share method first relaxes file URI checks and shows a long toast
 * instead of throwing when the launch raises ActivityNotFoundException.
 */
public class ShareHelper {
	// Lets file:// URIs be passed to other apps on API 24 and above.
	public static void disableFileUriExposure() {
		// Below API 24 there is no such check, so nothing is done there.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			try {
				// The method is looked up by name and invoked as a static method with a null
				// receiver. It is looked up again on every call, and any exception, including a
				// failed lookup, is only printed, so the share still goes ahead.
				Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
				m.invoke(null);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static String getSmsPackage(Context context){
		// Before KitKat there is no default-SMS API, so the package is read from a secure setting
		// and then confirmed by resolving that package's launch intent.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
	        String defaultApplication = Settings.Secure.getString(context.getContentResolver(), "sms_default_application");
	        final PackageManager packageManager = context.getApplicationContext().getPackageManager();
	        Intent mIntent = packageManager.getLaunchIntentForPackage(defaultApplication);
	        // Returns the package of the activity that the launch intent resolves to, not the
	        // setting's raw text.
	        return packageManager.resolveActivity(mIntent, 0).activityInfo.packageName;
		}else{
			// On KitKat and above this returns the system's default SMS app package.
			return Telephony.Sms.getDefaultSmsPackage(context);
		}
    }
	
	public static void shareToFacebook(Activity activity, String path) {
		disableFileUriExposure();
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/*");
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
			// setPackage limits the intent to this one package. If it is not installed,
			// startActivity throws ActivityNotFoundException and the catch shows the toast.
			shareIntent.setPackage("com.facebook.katana");
			activity.startActivity(shareIntent);
		}catch (ActivityNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Please install Facebook app to use this function!", Toast.LENGTH_LONG).show();
		}
    }
	
	public static void shareToInstagram(Activity activity, String path) {
		disableFileUriExposure();
		try{
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/*");
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
			shareIntent.setPackage("com.instagram.android");
			activity.startActivity(shareIntent);
		}catch (ActivityNotFoundException e){
			e.printStackTrace();
			Toast.makeText(activity, "Please install Instagram app to use this function!", Toast.LENGTH_LONG).show();
		}
    }
	
	public static void shareToLine(Activity activity, String path) {
		disableFileUriExposure();
		try{
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setPackage("jp.naver.line.android");
	
			// Joins three string resources, the running package name and a trailing " : " with no
			// separators added between them. The same recipe is repeated in each method below.
			String message = activity.getString(StringIds.powerads_create_by_googleplay) + 
					activity.getString(StringIds.makeupeditor_name) + 
					activity.getString(StringIds.powerads_link_googleplay) + 
					activity.getPackageName() + " : ";
			shareIntent.putExtra(Intent.EXTRA_TEXT, message);
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
			shareIntent.setType("image/*");
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivity(shareIntent);
		}catch (ActivityNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Please install Line to use this function!", Toast.LENGTH_LONG).show();
		}
	}
	
	public static void shareToMessenger(Activity activity, String path) {
		disableFileUriExposure();
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			// The target package differs from the one used by shareToFacebook, so each method
			// needs its own app installed.
			shareIntent.setPackage("com.facebook.orca");
	
			String message = activity.getString(StringIds.powerads_create_by_googleplay) + 
					activity.getString(StringIds.makeupeditor_name) + 
					activity.getString(StringIds.powerads_link_googleplay) + 
					activity.getPackageName() + " : ";
			shareIntent.putExtra(Intent.EXTRA_TEXT, message);
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
			shareIntent.setType("image/*");
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivity(shareIntent);
		} catch(ActivityNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Please install FB Messenger to use this function!", Toast.LENGTH_LONG).show();
		}
		
	}
	
	public static void shareToSms(Activity activity, String path) {
		disableFileUriExposure();
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			
			// A null package from getSmsPackage clears the restriction, so the system lists every
			// app that accepts images.
			shareIntent.setPackage(getSmsPackage(activity));
	
			// Builds the same text as the other methods, but through a StringBuilder.
			StringBuilder sb = new StringBuilder(activity.getString(StringIds.powerads_create_by_googleplay) + 
					activity.getString(StringIds.makeupeditor_name));
			sb.append(activity.getString(StringIds.powerads_link_googleplay)+activity.getPackageName());
			sb.append(" : ");
			
			// The same text goes under both sms_body and EXTRA_TEXT, so the receiving app finds it
			// whichever key it reads.
			shareIntent.putExtra("sms_body", sb.toString());
			shareIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
			shareIntent.setType("image/*");
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivity(shareIntent);
		} catch(ActivityNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Please install SMS app to use this function!", Toast.LENGTH_LONG).show();
		}
	}
	
	public static void shareToSnapchat(Activity activity, String path) {
		disableFileUriExposure();
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			
			// If this package is missing, only the toast below is shown and the share does not
			// fall back to another app.
			shareIntent.setPackage("com.snapchat.android");
	
			String message = activity.getString(StringIds.powerads_create_by_googleplay) + 
					activity.getString(StringIds.makeupeditor_name) + 
					activity.getString(StringIds.powerads_link_googleplay) + 
					activity.getPackageName() + " : ";
			
			shareIntent.putExtra(Intent.EXTRA_TEXT, message);
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
			shareIntent.setType("image/*");
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivity(shareIntent);
		} catch(ActivityNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Please install Snapchat to use this function!", Toast.LENGTH_LONG).show();
		}
	}
	
	public static void shareToTelegram(Activity activity, String path) {
		disableFileUriExposure();
		try{
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			// Same pattern as shareToLine, aimed at another package; only the package and the
			// toast text change.
			shareIntent.setPackage("org.telegram.messenger");
	
			String message = activity.getString(StringIds.powerads_create_by_googleplay) + 
					activity.getString(StringIds.makeupeditor_name) + 
					activity.getString(StringIds.powerads_link_googleplay) + 
					activity.getPackageName() + " : ";
			
			shareIntent.putExtra(Intent.EXTRA_TEXT, message);
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
			shareIntent.setType("image/*");
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivity(shareIntent);
		}catch (ActivityNotFoundException e){
			e.printStackTrace();
			Toast.makeText(activity, "Please install Telegram to use this function!", Toast.LENGTH_LONG).show();
		}
	}
	
	public static void shareToTwitter(Activity activity, String path) {
		disableFileUriExposure();
		try{
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			// As in the other message shares, setType is called after the extras are added; order
			// does not matter here, because setType changes only the MIME type.
			shareIntent.setPackage("com.twitter.android");
	
			String message = activity.getString(StringIds.powerads_create_by_googleplay) + 
					activity.getString(StringIds.makeupeditor_name) + 
					activity.getString(StringIds.powerads_link_googleplay) + 
					activity.getPackageName() + " : ";
			
			shareIntent.putExtra(Intent.EXTRA_TEXT, message);
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
			shareIntent.setType("image/*");
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivity(shareIntent);
		}catch (ActivityNotFoundException e){
			e.printStackTrace();
			Toast.makeText(activity, "Please install Twitter to use this function!", Toast.LENGTH_LONG).show();
		}
	}
	
	
	public static void shareToWechat(Activity activity, String path) {
		disableFileUriExposure();
		try {
			// An explicit component names one activity class, not just a package. If that class is
			// absent even though the package is installed, startActivity still throws
			// ActivityNotFoundException.
			ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setComponent(comp);
	
			String message = activity.getString(StringIds.powerads_create_by_googleplay) + 
					activity.getString(StringIds.makeupeditor_name) + 
					activity.getString(StringIds.powerads_link_googleplay) + 
					activity.getPackageName() + " : ";
			
			shareIntent.putExtra(Intent.EXTRA_TEXT, message);
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
			shareIntent.setType("image/*");
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivity(shareIntent);
		}catch (ActivityNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(activity, "Please install Wechat to use this function!", Toast.LENGTH_LONG).show();
		}
	}


	public static void shareToWhatsapp(Activity activity, String path) {
		disableFileUriExposure();
		try{
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			
			// The last package-scoped share follows the same steps as shareToTelegram, with a
			// different package and toast text.
			shareIntent.setPackage("com.whatsapp");
	
			String message = activity.getString(StringIds.powerads_create_by_googleplay) + 
					activity.getString(StringIds.makeupeditor_name) +
					activity.getString(StringIds.powerads_link_googleplay) +
					activity.getPackageName() + " : ";
			
			shareIntent.putExtra(Intent.EXTRA_TEXT, message);
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
			shareIntent.setType("image/*");
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivity(shareIntent);
		}catch (ActivityNotFoundException e){
			e.printStackTrace();
			Toast.makeText(activity, "Please install Whatshapp to use this function!", Toast.LENGTH_LONG).show();
		}
	}
}
