// Stand-in for Google Mobile Ads (play-services-ads, not served): an ad load error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
