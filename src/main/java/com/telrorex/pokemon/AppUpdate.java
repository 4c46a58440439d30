/*
 * Offers the user an app update, downloads the package and hands it to the system installer.
 * callUpdate stores the Lua callback and force flag, then on the UI thread goUpdateUrl reads the
 * file size, adds a network-type note and shows a two-button dialog. The positive button resumes
 * Lua (finishing the activity first when forced). The negative button builds pBar and calls
 * downFile, which streams the file on a background thread and ends in down (install) or downFailed
 * (resume Lua). Every piece of state is a static field, so goUpdateUrl must set sAppActivity and
 * pBar must exist before downFile runs.
 */
package com.telrorex.pokemon;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AppUpdate {

    /**
     * Opened only to read the size for the dialog; both dialog buttons disconnect it before
     * anything else happens.
     */
    private static HttpURLConnection httpConnection;
    /**
     * Byte count reported by the server; HttpURLConnection gives -1 when the size is unknown.
     */
    public static int fileLengthBytes;
    private static Handler handler = new Handler();
    /**
     * Created by the negative button, shown by downFile, and cancelled by down, downFailed or
     * update.
     */
    public static ProgressDialog pBar;
    public static String wifitype;
    public static AppUpdate appUpdate;
    /**
     * Set by downFile to the files-directory path plus apkFileName, and read by update to install
     * that same file.
     */
    static String sFilePath;
    static Pokemon sAppActivity;
    public static String apkFileName="/guaji.apk" ;
    
    /**
     * Entry point from Lua. luaCallback is a Lua function handle that receives an empty string
     * when the game should carry on without updating. iForceUpdate above 0 makes declining close
     * the activity.
     */
    public static void callUpdate(final String url,int iForceUpdate,int luaCallback)
    {
	    sLuaFuncContinue = luaCallback;
	    forceUpdate = iForceUpdate;
		// The cast requires Pokemon.getContext() to return the Pokemon activity itself.
		final Pokemon activity = (Pokemon)Pokemon.getContext();
    	activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
           		 goUpdateUrl(activity, url);
                }
            });
    }
    
    /**
     * Only values above 0 count as forced.
     */
    private static int forceUpdate = 0;//是否强制更新
    /**
     * A value of 0 means no pending handle; each call site resets it after release so one handle
     * is never called twice.
     */
    private static int sLuaFuncContinue;
  
    /**
     * Called from the download thread on success; it moves to the UI thread because update starts
     * an activity and closes dialogs.
     */
    static void down() {  
        sAppActivity.runOnUiThread(new Runnable() {
            public void run() {
                update();    
                pBar.cancel();
                
            }
        });
    }
    /**
     * Called from the download thread on any failure; it dismisses the progress dialog and resumes
     * Lua as if the update had been declined.
     */
    static void downFailed() {
        sAppActivity.runOnUiThread(new Runnable() {
            public void run() {
                pBar.cancel();
                if(sLuaFuncContinue > 0)
                {
                	Cocos2dxLuaJavaBridge.callLuaFunctionWithString(sLuaFuncContinue, "");
                	Cocos2dxLuaJavaBridge.releaseLuaFunction(sLuaFuncContinue);
                	sLuaFuncContinue = 0;
                }
            }
        });
    }
    /**
     * Needs pBar to be built and sAppActivity to be set (both done through goUpdateUrl); it shows
     * the dialog on the caller's thread and does all network and file work on a new thread.
     */
    private static void downFile(final String url) {
    	
        pBar.show();
        new Thread() {
            public void run() {
                DefaultHttpClient client = new DefaultHttpClient();
                HttpGet get = new HttpGet(url);
                HttpResponse response;
                try {
                    response = client.execute(get);
                    HttpEntity entity = response.getEntity();
                    // When the server sends no Content-Length this is -1, so later count < length
                    // is false and any complete read is treated as success.
                    long length = entity.getContentLength();
                    InputStream is = entity.getContent();
                    FileOutputStream fileOutputStream = null;
                   
                    int count = 0;
                    byte[] buf = new byte[2048];
                    
                    
                    if (is != null) {
                    	sFilePath=sAppActivity.getFilesDir().getAbsolutePath() + apkFileName ;
                        // The same path is used every time, and FileOutputStream truncates it, so
                        // an earlier download is overwritten.
                        fileOutputStream = new FileOutputStream(new File(sFilePath));
                        // Progress is measured in bytes, so the bar's maximum is the declared
                        // length cast to int.
                        pBar.setMax((int) length);
                        pBar.setCancelable(false);
                    }
                      
                      // Keeps reading only while a network connection is available
                      while (isConn(sAppActivity) != 0) {
                        int ch = is.read(buf);
                        if (ch == -1) {
                            break;
                        }
                        fileOutputStream.write(buf, 0, ch);
                        
                        count += ch;
                        pBar.incrementProgressBy(ch);
                        
                    }
                    fileOutputStream.flush();
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }        
                    
                    // Comparing bytes written with the declared length is the only completeness
                    // check before installing.
                    if (count < length ) {
                        downFailed();
                        
                    } else {
                        down();
                    }
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    downFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    downFailed();
                }
            }
        }.start();
    }

       /**
        * Runs on the UI thread. getContentLength makes the network request here, which StrictMode
        * allows only if init's permit-all thread policy is in force on this thread.
        */
       private static void goUpdateUrl(final Pokemon activity,final String url) {
    	
            sAppActivity = activity;
            try {
                httpConnection = (HttpURLConnection) new URL(url).openConnection();
                fileLengthBytes = httpConnection.getContentLength();
             
            String lengthStr = "";
            // Size text examples: 512 gives "512B", 2048 gives "2.00KB", 5,242,880 gives "5.00MB",
            // and -1 gives "-1B". Sizes of 1 GiB or more leave the string empty.
            if(fileLengthBytes >= 1024)
            {
                      if (fileLengthBytes < 1048576) 
                      {
                          lengthStr = String.format("%.2fKB", fileLengthBytes / 1024.0);
                      } 
                      else if(fileLengthBytes < 1073741824)
                      { 
                          lengthStr = String.format("%.2fMB", fileLengthBytes / 1048576.0);
                      }
            	
            }
            else{
            	lengthStr = String.valueOf(fileLengthBytes)+"B";
            }
            
                
             // isConn returns only 0, 1 or 2, so one of the three branches below always sets
             // wifitype.
             int wifistatus = isConn(Pokemon.getContext());
             
       	     
             if (wifistatus == 1) {
            	 wifitype=",\u951f\u65a4\u62f7\u524d\u4e3awifi\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7!" ;
            }
            if (wifistatus == 2) {
            	wifitype=",\u951f\u65a4\u62f7\u524d\u4e3a2G/3G\u951f\u65a4\u62f7\u951f\u754c\uff0c\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7wifi\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u94f0\u9769\u62f7\u951f\u65a4\u62f7!" ;
            }
            if (wifistatus == 0) {
            	wifitype=",\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u82a5\uff09\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7" ;
            }
                new AlertDialog.Builder(activity)
                        .setTitle("\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u94f0\u7248\u672c")
                        .setMessage("\u951f\u94f0\u7248\u672c\u951f\u65a4\u62f7\u5c0f"+lengthStr+wifitype)
                       .setPositiveButton("\u53d6\u951f\u65a4\u62f7", new DialogInterface.OnClickListener() {
                            // Whether or not the update is forced, the pending Lua callback is
                            // still called once after the optional finish.
                            public void onClick(DialogInterface dialog, int which) {
                                httpConnection.disconnect();
                                if(forceUpdate > 0)
                            {
                            	
                            	sAppActivity.finish();
                            }
                            
                            if(sLuaFuncContinue > 0)
                            {
                            	Cocos2dxLuaJavaBridge.callLuaFunctionWithString(sLuaFuncContinue, "");
                            	Cocos2dxLuaJavaBridge.releaseLuaFunction(sLuaFuncContinue);
                            	sLuaFuncContinue = 0;
                            }

                            }
                        })
                        .setNegativeButton("\u786e\u951f\u65a4\u62f7", new DialogInterface.OnClickListener() {
                            // Each press builds a fresh progress dialog before downFile, which
                            // needs pBar to exist.
                            public void onClick(DialogInterface dialog, int which) {
                            	
                            	httpConnection.disconnect();
                            	// The dialog is tied to Pokemon.getContext(), the same activity
                            	// held in sAppActivity.
                            	pBar = new ProgressDialog(Pokemon.getContext());
                            	pBar.setTitle("\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7");
                            	
                               pBar.setMessage("\u951f\u65a4\u62f7\u951f\u7686\u7334\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u52aa\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7..."); 
                               
                                pBar.setIndeterminate(false);
                                pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                downFile(url);
                                
                            }
                        }).create().show();
            } catch (ClientProtocolException e) {          
                e.printStackTrace();
            } catch (IOException e){
            	 e.printStackTrace();
            }
        }
  
    /**
     * Any active non-Wi-Fi network, such as mobile or ethernet, gives 2; only the absence of an
     * active network gives 0.
     */
    public static int isConn(Context context) { 
        int conn = 0; // Default:0 2:2G/3G 1:WIFI
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) { 
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                conn = 1;
            } 
            else conn = 2; 
        } else { 
            conn = 0;
        } 
        
        return conn;
    } 
    /**
     * Applies a permit-all thread policy on API levels above GINGERBREAD so network calls on the
     * calling thread are not blocked; it affects only the thread that calls it.
     */
    @SuppressLint("NewApi")
    public static void init() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
             StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build(); 
             StrictMode.setThreadPolicy(policy);
        } 
}
    /**
     * chmod 644 makes the file in the private files directory readable so the installer can open
     * it through a file URI. Finishing the activity then leaves the installer in front. Failures
     * are only logged.
     */
    private static void update() {
        try {
            Runtime.getRuntime().exec("chmod 644 " + sFilePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(sFilePath)), "application/vnd.android.package-archive");
            Pokemon.getContext().startActivity(intent);
            pBar.cancel();
            sAppActivity.finish();
            }catch (Exception e){
                e.printStackTrace();
            }
    }   
}
