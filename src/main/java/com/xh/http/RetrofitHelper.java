/*
 * Each newBuilder call starts a Retrofit.Builder preset with this helper's base URL and the static
 * client. Callers add converter factories, and then create builds a Retrofit and returns the
 * service proxy.
 */
package com.xh.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Makes Retrofit services for one server address over a shared OkHttp client.
 */
public class RetrofitHelper {
    /**
     * One client serves every helper and service: 30 seconds to connect and 60 seconds per read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final String baseUrl;

    public RetrofitHelper(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Builder newBuilder() {
        // Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end in
        // "/".
        return new Builder(new Retrofit.Builder().baseUrl(baseUrl).client(CLIENT));
    }

    public static class Builder {
        private final Retrofit.Builder builder;

        Builder(Retrofit.Builder builder) {
            this.builder = builder;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        public <T> T create(Class<T> service) {
            return builder.build().create(service);
        }
    }
}
