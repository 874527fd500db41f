/*
 * Creates Retrofit instances that all share one lenient Gson converter. The two fixed-host clients
 * are built on first use and cached in static fields, so later calls return the same instance.
 * Each call to the two methods that take a base URL builds a fresh instance instead.
 */
package com.meldadex.applopfeedapp.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients for ApiInterfacePost. getClient() serves the paths without an api/
 * prefix, getClientEvent() the host-root paths (event/api/v1/..., business/..., api/...); the
 * other two take a base URL from the caller.
 */
public class RestHttpApiClientPost {

    /**
     * Ends in a slash because Retrofit rejects base URLs that do not. Relative endpoint paths are
     * resolved against it.
     */
    private static final String BASE_URL = "https://api.example/api/";
    private static final String BASE_URL_EVENT = "https://backend.example/";
    public static final String BASE_MELDADEX = "https://api.example/";
    /**
     * Built from the root constant so both share one host. CheckAppStatus passes this constant as
     * its base URL.
     */
    public static final String BASE_MELDADEX_BOT = BASE_MELDADEX + "bot/";
    public static final String YOUTUBE_API_URL = "https://www.googleapis.com/youtube/v3/";

    private static Retrofit retrofit;
    private static Retrofit retrofitEvent;

    /**
     * Lenient, because several endpoints answer with loosely formed JSON.
     */
    private static final Gson gson = new GsonBuilder().setLenient().create();

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = build(BASE_URL);
        }
        return retrofit;
    }

    public static Retrofit getClientEvent() {
        if (retrofitEvent == null) {
            retrofitEvent = build(BASE_URL_EVENT);
        }
        return retrofitEvent;
    }

    /**
     * baseUrl must end in "/".
     */
    public static Retrofit getChangedBaseUrlClient(String baseUrl) {
        return build(baseUrl);
    }

    /**
     * Does the same as getChangedBaseUrlClient: a new Retrofit is built on every call and nothing
     * is cached.
     */
    public static Retrofit getChangedMeldadexBot(String baseUrl) {
        return build(baseUrl);
    }

    /**
     * Every client is built here, so all of them decode with the same lenient gson instance.
     */
    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
