// Stand-in for Google Mobile Ads (play-services-ads, not served): an ad request carrying nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
