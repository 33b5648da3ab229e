package com.ixdelin.unionint.Networks.ApiUtil;

import android.os.Handler;
import android.os.Looper;

import com.ixdelin.unionint.Networks.Remote.APIService;
import com.ixdelin.unionint.Networks.Remote.AboutUsService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of {@link APIService} for a base URL. The system property
 * {@value #HOST_PROPERTY} (for example "http://127.0.0.1:8080") points every host the app names at
 * that one server, keeping each base URL's path; without it the hosts in the code stay.
 */
public class ApiUtils {
    public static final String HOST_PROPERTY = "unionint.api.host";

    private static final Map<String, Retrofit> clients = new HashMap<>();

    public static APIService getApiService(String baseUrl) {
        return getClient(baseUrl).create(APIService.class);
    }

    static synchronized Retrofit getClient(String baseUrl) {
        String host = System.getProperty(HOST_PROPERTY);
        if (host != null && !host.isEmpty() && baseUrl != null) {
            // keep the path after scheme://host
            baseUrl = host + baseUrl.replaceFirst("^[a-zA-Z]+://[^/]*", "");
        }
        Retrofit retrofit = clients.get(baseUrl);
        if (retrofit == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
            clients.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public static AboutUsService getAboutUsService() {
        return getClient("https://unionportal.example/private/").create(AboutUsService.class);
    }
}
