// Stand-in for Play services base (not served): a connection result.
package com.google.android.gms.common;

public class ConnectionResult {
}
