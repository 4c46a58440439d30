/*
 * Tests Platform185 login and payment against the SDK185Utl singleton and the Lua bridge records.
 * Setup creates the activity first, then clears the records, so each test sees only its own
 * callbacks.
 */
package com.telrorex.pokemon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sdk185.main.SDK185Utl;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Platform185Test {

    @Before
    public void start() {
        Robolectric.setupActivity(Pokemon.class);
        Cocos2dxLuaJavaBridge.handed.clear();
        Cocos2dxLuaJavaBridge.released.clear();
    }

    @Test
    public void loginHandsUserNameToLua() {
        // With no account signed in, login fails and id 3 is handed nothing.
        SDK185Utl.getIntence().signIn(null);
        Platform185.doLogin(3);
        assertFalse(Cocos2dxLuaJavaBridge.handed.containsKey(3));

        // After a sign-in, id 4 receives "success|" plus the user name and is then released.
        SDK185Utl.getIntence().signIn("ash");
        Platform185.doLogin(4);
        assertEquals("success|ash", Cocos2dxLuaJavaBridge.handed.get(4));
        assertTrue(Cocos2dxLuaJavaBridge.released.contains(4));
    }

    @Test
    public void payHandsEveryFieldToSdk() {
        // The order is kept under its order id; the SDK also gets roleID "r9" again and an empty
        // string as its last two fields.
        Platform185.doPay("ash", "s1", "6", "red", "r9", "p2", "o42");
        assertArrayEquals(new String[] {"ash", "s1", "6", "red", "r9", "p2", "o42", "r9", ""},
                SDK185Utl.getIntence().unpaidOrders.get("o42"));
    }
}
