// Stand-in for Google Mobile Ads (play-services-ads, not served): initialization status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
