/*
 * Stand-in for the autoimageslider library (not served): only the members the app calls.
 */
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    FILL
}
