// Stand-in for GeoFire (geofire-android, not served): no location is stored or queried.
package com.firebase.geofire;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

public class GeoFire {
    public interface CompletionListener {
        void onComplete(String key, DatabaseError error);
    }

    public GeoFire(DatabaseReference reference) {
    }

    public GeoQuery queryAtLocation(GeoLocation center, double radius) {
        return new GeoQuery();
    }

    public void setLocation(String key, GeoLocation location, CompletionListener listener) {
    }
}
