/*
 * Checks that creating the Pokemon activity makes it the static context and, through onCreate's
 * Platform185.initSDK call, the activity held by the SDK185Utl singleton.
 */
package com.telrorex.pokemon;

import static org.junit.Assert.assertSame;

import com.sdk185.main.SDK185Utl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PokemonTest {

    @Test
    public void startBecomesContextAndInitialisesSdk() {
        Pokemon activity = Robolectric.setupActivity(Pokemon.class);
        assertSame(activity, Pokemon.getContext());
        assertSame(activity, SDK185Utl.getIntence().activity);
    }
}
