/*
 * Stand-in for the com.sdk185 sign-in and payment SDK, which is not rebuilt here. It signs
 * nobody in by itself: login fails unless a test's own call to signIn has named an account.
 * buy never takes money: it logs the order and keeps it, with every field, unpaid.
 */
package com.sdk185.main;

import android.app.Activity;
import android.util.Log;

import com.sdk185.utl.LoginCallback;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SDK185Utl {

    private static SDK185Utl intence;

    public Activity activity;
    public final Map<String, String[]> unpaidOrders = new LinkedHashMap<String, String[]>();
    private String account;

    public static synchronized SDK185Utl getIntence() {
        if (intence == null) {
            intence = new SDK185Utl();
        }
        return intence;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void signIn(String account) {
        this.account = account;
    }

    public void login(Activity activity, LoginCallback callback) {
        if (account == null) {
            callback.fail("no account signed in");
        } else {
            callback.success(UUID.randomUUID().toString(), account);
        }
    }

    public void buy(Activity activity, String userName, String sid, String rmb, String role,
            String roleID, String productid, String orderId, String extra, String extra2) {
        String[] order = {userName, sid, rmb, role, roleID, productid, orderId, extra, extra2};
        Log.i("SDK185Utl", "order kept unpaid: " + Arrays.toString(order));
        unpaidOrders.put(orderId, order);
    }
}
