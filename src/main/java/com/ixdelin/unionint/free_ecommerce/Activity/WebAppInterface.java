/*
 * Bridges page script to native code: showToast logs the text and passes it to the
 * DialougeDismissCall given at construction.
 */
package com.ixdelin.unionint.free_ecommerce.Activity;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.ixdelin.unionint.free_ecommerce.CallBackInterface.DialougeDismissCall;

public class WebAppInterface {
    private Context context;
    DialougeDismissCall dialougeDismissCall;
    public WebAppInterface(Context context, DialougeDismissCall dialougeDismissCall) {
        this.context=context;
        this.dialougeDismissCall=dialougeDismissCall;
    }

    /**
     * The annotation exposes this method to page script; WebView calls it off the UI thread.
     */
    @JavascriptInterface
    public void showToast(String toast) {
        Log.d("TAGweb", "showToast: "+toast);
        dialougeDismissCall.dialougedismiss(toast);
    }

}
