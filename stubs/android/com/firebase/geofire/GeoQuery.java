// Stand-in for GeoFire (geofire-android, not served): a query that never reports any key.
package com.firebase.geofire;

public class GeoQuery {
    public void addGeoQueryEventListener(GeoQueryEventListener listener) {
    }

    public void removeAllListeners() {
    }
}
