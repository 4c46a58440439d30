/*
 * Game activity whose onCreate stores itself as the static context returned by getContext, then
 * initialises AppUpdate and the Platform185 SDK.
 */
package com.telrorex.pokemon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Pokemon extends Activity {

    private static Pokemon sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        AppUpdate.init();
        Platform185.initSDK(this);
    }
}
