// Stand-in for Play services base: an API handle (e.g. LocationServices.API).
package com.google.android.gms.common.api;

public class Api<O extends Api.ApiOptions> {
    public interface ApiOptions {
        final class NoOptions implements ApiOptions {
        }
    }
}
