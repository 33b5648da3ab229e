// Stand-in for the Facebook SDK: only the application context, which the real SDK takes when it
// initialises itself at app start (through a provider of its own manifest, which this build does not merge).
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
