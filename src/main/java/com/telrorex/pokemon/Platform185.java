/*
 * Links Lua calls to the SDK185Utl login and payment flows. initSDK must run first, because
 * doLogin and doPay use the stored m_activity and post their work to its UI thread.
 */
package com.telrorex.pokemon;

import android.app.Activity;
import android.util.Log;

import com.sdk185.main.SDK185Utl;
import com.sdk185.utl.LoginCallback;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class Platform185 {
	static Activity m_activity = null;
	static String TAG = "185SDK";
	
	public static int luaLoginCallback = 0;

	public static void initSDK(Activity a)
	{
		m_activity = a;
		SDK185Utl.getIntence().init(m_activity);
		Log.e(TAG, "---------------------InitSDK success!");
	}

	public static void doLogin(int callback)
	{
		// Only a successful login calls this handle. A failed login is only logged, so Lua is not
		// called back.
		luaLoginCallback = callback;
		m_activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				SDK185Utl.getIntence().login(m_activity, new LoginCallback() {
					@Override
					public void fail(String msg) {
						Log.e(TAG, "---------------------login Faile!    "+msg);
					}
					@Override
					public void success(String token, String userName) {
						Log.e(TAG, "---------------------login success!    "+userName);
						// Lua receives, for example, "success|alice", with the user name after the
						// bar.
						String res = "success|" + userName;
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaLoginCallback, res);
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaLoginCallback);
					}
				});
			}
		});
	}

	public static void doPay(
		final String userName, 
		final String sid, 
		final String rmb,
		final String role, 
		final String roleID, 
		final String productid,
		final String orderId
	)
	{
		m_activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, userName+"  "+sid+"  "+rmb+"  "+role+"  "+roleID+"  "+productid+"   "+orderId);
				// roleID is passed twice, and the last argument is always an empty string.
				SDK185Utl.getIntence().buy(m_activity, userName, sid, rmb, role, roleID, productid,orderId, roleID, "");
			}
		});
	}
}
