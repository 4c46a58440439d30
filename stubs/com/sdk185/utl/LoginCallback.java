/*
 * Stand-in for the com.sdk185 SDK's sign-in callback, which is not rebuilt here.
 */
package com.sdk185.utl;

public interface LoginCallback {

    void fail(String msg);

    void success(String token, String userName);
}
