/*
 * Builds Retrofit clients that serve the endpoint interface. retrofit() targets BASE_URL and
 * retrofit1() targets razorpayUrl, both taken from Constants. Each call creates a fresh
 * OkHttpClient and Retrofit, so nothing is cached between calls.
 */
package com.alvator.milcoscutomer.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alvator.milcoscutomer.interfaces.Constants;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implementing Constants lets BASE_URL and razorpayUrl be used unqualified.
 */
public class WebApiClient implements Constants {
    public Retrofit retrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Lenient parsing lets Gson accept loosely formed JSON that strict mode would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Requests carry passwords and tokens, so nothing is logged
        builder.addInterceptor(logging.setLevel(HttpLoggingInterceptor.Level.NONE));
        // Retrofit tries converters in order, so Scalars handles String and primitive bodies and
        // everything else falls through to Gson.
        return new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BASE_URL)
                .client(builder.build())
                .build();
    }

    /**
     * Same setup as retrofit(); only the base URL differs.
     */
    public Retrofit retrofit1() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Payment requests carry order ids and signatures, so nothing is logged
        builder.addInterceptor(logging.setLevel(HttpLoggingInterceptor.Level.NONE));
        return new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(razorpayUrl)
                .client(builder.build())
                .build();
    }

}
