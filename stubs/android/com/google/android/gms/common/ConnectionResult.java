// Stand-in for Play services base: a connection result.
package com.google.android.gms.common;

public class ConnectionResult {
}
