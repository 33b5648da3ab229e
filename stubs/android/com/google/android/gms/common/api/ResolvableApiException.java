// Stand-in for Play services base: a failure the user could resolve; no resolution is shown.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(int statusCode) {
        super(statusCode);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }

    /** The intent of the screen that would resolve the failure; the stand-in has none. */
    public PendingIntent getResolution() {
        return null;
    }
}
