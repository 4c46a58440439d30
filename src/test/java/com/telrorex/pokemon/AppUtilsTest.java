/*
 * Robolectric tests for AppUtils static helpers. A Pokemon activity is set up before each test so
 * the helpers have a context. The tests check that openUrl starts a VIEW intent, that the version
 * name matches the manifest and that clipboard text reads back both on the main thread and from
 * another thread. They also check the order in which getDeviceInfo picks its device_id value.
 */
package com.telrorex.pokemon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private Pokemon activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(Pokemon.class);
    }

    @Test
    public void openUrlStartsView() {
        AppUtils.openUrl("https://example.com/news");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/news", intent.getDataString());
    }

    @Test
    public void versionNameIsManifests() {
        // Expects the versionName set in the test manifest.
        assertEquals("1.0", AppUtils.getAppVersionName());
    }

    @Test
    public void clipTextComesBack() throws Exception {
        ClipboardManager clipboard =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "GIFT-2026"));
        assertEquals("GIFT-2026", AppUtils.getClipText());

        // A new value, so a stale read from the first call would fail.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "GIFT-2027"));
        final String[] fromGame = new String[1];
        Thread game = new Thread(() -> fromGame[0] = AppUtils.getClipText());
        game.start();
        // Keeps idling the main looper while the other thread runs, so any work getClipText posts
        // to the main thread can finish; join(10) waits at most 10 ms per round.
        while (game.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            game.join(10);
        }
        assertEquals("GIFT-2027", fromGame[0]);
    }

    @Test
    public void deviceInfoPrefersDeviceIdThenMacThenAndroidId() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("02:11:22:33:44:55");
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("356938035643809");
        // Without the phone-state permission the device id can't be read, so device_id falls back
        // to the Wi-Fi MAC.
        shadowOf(tm).setReadPhoneStatePermission(false);
        JSONObject json = new JSONObject(AppUtils.getDeviceInfo(activity));
        assertEquals("02:11:22:33:44:55", json.getString("device_id"));

        // With permission granted, device_id is the telephony id and the MAC is reported
        // separately under mac.
        shadowOf(tm).setReadPhoneStatePermission(true);
        json = new JSONObject(AppUtils.getDeviceInfo(activity));
        assertEquals("02:11:22:33:44:55", json.getString("mac"));
        assertEquals("356938035643809", json.getString("device_id"));

        // With no telephony id, device_id falls back to the MAC.
        shadowOf(tm).setDeviceId(null);
        json = new JSONObject(AppUtils.getDeviceInfo(activity));
        assertEquals("02:11:22:33:44:55", json.getString("device_id"));

        // With neither a telephony id nor a MAC, device_id falls back to Settings.Secure
        // ANDROID_ID.
        shadowOf(info).setMacAddress(null);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        json = new JSONObject(AppUtils.getDeviceInfo(activity));
        assertEquals("a1b2", json.getString("device_id"));
    }
}
