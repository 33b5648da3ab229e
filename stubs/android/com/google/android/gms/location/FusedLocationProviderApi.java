// Stand-in for Play services location: the old fused location API; no location is known.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
    }

    public Location getLastLocation(GoogleApiClient client) {
        return null;
    }
}
