/*
 * Static helpers the game calls for platform services: opening a URL in an outside viewer, reading
 * the version name, reading clipboard text, and building a JSON string of device identifiers. Most
 * of them reach Android through Pokemon.getContext(). getClipText moves the clipboard read onto
 * the UI thread and blocks the caller on a latch until the read is done. Share and LogPay have
 * empty bodies.
 */
package com.telrorex.pokemon;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class AppUtils {
	
    /**
     * If no installed app handles the URL, startActivity throws ActivityNotFoundException to the
     * caller.
     */
    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        Pokemon.getContext().startActivity(intent);
    }

		
	
	/**
	 * Returns "" when the version name is null or empty, or when the package lookup throws.
	 */
	public static String getAppVersionName()
	{
		String versionName = "";
    	try {
            PackageInfo pi=Pokemon.getContext().getPackageManager().getPackageInfo(Pokemon.getContext().getPackageName(), 0);

            versionName = pi.versionName;            
            if(versionName == null || versionName.length() <= 0) {
            	versionName = "";
            }
            
            
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
		
		return versionName;
	}	
	
	public static void Share(String shareText, String shareFile) {
	}		

	
	public static void LogPay(int dollarNum, int coinNum, int payNumber) {
	}
	
	
    /**
     * Never cleared, so when the clipboard has no text the result is the previous text, or "" if
     * none was ever read.
     */
    static String clipText = "";
    @SuppressLint("NewApi")
	public static String getClipText() {
		Pokemon activity = (Pokemon) Pokemon.getContext();
		final CountDownLatch read = new CountDownLatch(1);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ClipboardManager clipboard = (ClipboardManager) Pokemon
						.getContext().getSystemService(
								Context.CLIPBOARD_SERVICE);
				ClipData clip = clipboard.getPrimaryClip();
				if (clip != null) {
					ClipData.Item item = clip.getItemAt(0);
					if (item != null) {
						CharSequence text = item.getText();
						if (text != null) {
							clipText = text.toString();
						}
					}
				}
				// Counted down outside the null checks, so await always returns, even when the
				// clipboard is empty.
				read.countDown();
			}
		});
		try {
			// If interrupted, the current clipText is returned without waiting further.
			read.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return clipText;
	}
    /**
     * Builds {"mac", "device_id"}. device_id falls back from the telephony ID to the Wi-Fi MAC,
     * then to ANDROID_ID, each time the previous one is empty. Returns null if anything throws.
     */
    public static String getDeviceInfo(Context context) {  
        try{    
                     JSONObject json = new JSONObject();  
                     TelephonyManager tm = (TelephonyManager) context  
                                     .getSystemService(Context.TELEPHONY_SERVICE);  
                  String device_id = null;
                  // Guarded separately so that an exception from getDeviceId, such as a missing
                  // permission, still lets the fallbacks run.
                  try {
                      device_id = tm.getDeviceId();
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                  
                    
                  WifiManager wifi = (WifiManager) context  
                                             .getSystemService(Context.WIFI_SERVICE);  
                 
                
                    String mac = wifi.getConnectionInfo().getMacAddress();
                   json.put("mac", mac);  
                          
              
                    if( TextUtils.isEmpty(device_id) ){           
                             device_id = mac;           
                  }            
            
                   if( TextUtils.isEmpty(device_id) ){            
                             device_id = Settings.Secure.getString(context.getContentResolver(),   Settings.Secure.ANDROID_ID);           
               }           
            
                json.put("device_id", device_id);      
            
            
               return json.toString();    
           }catch(Exception e){  
           e.printStackTrace();
             }        
           return null;   
    }
}
