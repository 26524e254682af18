/*
 * Holds one OkHttpClient that every getClient caller shares, along with its connection pool.
 */
package com.qualafen.realestate;

import okhttp3.OkHttpClient;

public class ApiClient {

    private static final OkHttpClient client = new OkHttpClient();
    public static OkHttpClient getClient() {
        return client;
    }
}
