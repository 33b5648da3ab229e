// Stand-in for Google Mobile Ads (play-services-ads, not served): an empty request configuration.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
