/*
 * Robolectric tests for AppUpdate's download, cancel and network checks. Before each test a
 * Pokemon activity and a local HTTP server are set up. askUpdate fills the served body, calls
 * callUpdate with Lua function id 7 and returns the dialog that appears. The negative button
 * starts the download and the positive button cancels it. Because results arrive later, tests poll
 * with short sleeps and main-looper idles, then read what Cocos2dxLuaJavaBridge recorded for id 7.
 */
package com.telrorex.pokemon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private Pokemon activity;
    private HttpServer server;
    private byte[] body;
    private int sent;

    @Before
    public void start() throws Exception {
        activity = Robolectric.setupActivity(Pokemon.class);
        // Port 0 lets the system pick a free port, which askUpdate reads back, and backlog 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Declares the full body length but writes only the first sent bytes, so setting sent
        // below body.length makes the client receive a short download.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, 0, sent);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Each body byte is its index cast to byte, wrapping every 256, so a saved file can be
     * compared byte for byte. Id 7 is the Lua function id the tests check for callbacks.
     */
    private AlertDialog askUpdate(int size, int forceUpdate) {
        body = new byte[size];
        for (int i = 0; i < size; i++) {
            body[i] = (byte) i;
        }
        // Resets sent to the full size, so a test that wants a cut transfer must lower it after
        // this returns.
        sent = size;
        AppUpdate.callUpdate("http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk",
                forceUpdate, 7);
        // Runs the main-thread work that callUpdate queued, so the dialog exists before
        // getLatestAlertDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void downloadsAndInstalls() throws Exception {
        AlertDialog dialog = askUpdate(4096, 0);
        // 4096 bytes are shown as 4096 / 1024 = 4.00KB.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("4.00KB"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits at most 200 × 25 ms = 5 s for the activity to finish, idling the looper each round
        // so posted work runs.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        File apk = new File(activity.getFilesDir(), "guaji.apk");
        assertArrayEquals(body, Files.readAllBytes(apk.toPath()));
        // The install step must be a VIEW intent with the package-archive type that points at the
        // saved file.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(apk.getAbsolutePath(), intent.getData().getPath());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedDownloadClosesProgressAndHandsBackToLua() throws Exception {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Round 0 cuts the transfer at 1000 of 4096 bytes; round 1 removes the active network.
        for (int cut = 0; cut < 2; cut++) {
            Cocos2dxLuaJavaBridge.handed.clear();
            AlertDialog dialog = askUpdate(4096, 0);
            if (cut == 0) {
                sent = 1000;
            } else {
                shadowOf(cm).setActiveNetworkInfo(null);
            }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Stops polling once id 7 has been handed a value.
            for (int i = 0; i < 200 && !Cocos2dxLuaJavaBridge.handed.containsKey(7); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A failure hands an empty string to Lua, closes the progress bar and leaves the
            // activity running.
            assertEquals("", Cocos2dxLuaJavaBridge.handed.get(7));
            assertFalse(AppUpdate.pBar.isShowing());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void cancelHandsBackToLuaAndQuitsOnlyWhenForced() {
        AlertDialog dialog = askUpdate(100, 0);
        assertTrue(shadowOf(dialog).getMessage().toString().contains("100B"));
        // With forceUpdate 0, cancelling leaves the activity open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(activity.isFinishing());

        // Clears earlier records, so the checks below see only the forced round.
        Cocos2dxLuaJavaBridge.handed.clear();
        Cocos2dxLuaJavaBridge.released.clear();
        // With forceUpdate 1, cancelling finishes the activity, hands an empty string to id 7 and
        // releases that id.
        askUpdate(100, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("", Cocos2dxLuaJavaBridge.handed.get(7));
        assertTrue(Cocos2dxLuaJavaBridge.released.contains(7));
    }

    @Test
    public void isConnTellsNetworkKind() {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        // isConn gives 1 for Wi-Fi, 2 for mobile and 0 when there is no active network.
        assertEquals(1, AppUpdate.isConn(activity));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED));
        assertEquals(2, AppUpdate.isConn(activity));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(0, AppUpdate.isConn(activity));
    }
}
