/*
 * Builds the Retrofit instance behind all remote services. It uses a disk-cached OkHttp client
 * whose interceptor rewrites each request's Cache-Control header according to network
 * connectivity.
 */
package com.dranoro.LearnWithVideos.spanish.Data.remote;

import android.content.Context;

import com.dranoro.LearnWithVideos.spanish.service.QText;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Created by the first getClient call and returned by every later one.
     */
    private static Retrofit retrofit = null;
    public static Retrofit getClient(final Context context, String baseUrl) {
        // Online: cache for 1 minute; offline: accept cached data up to 1 week old
        OkHttpClient client = new OkHttpClient.Builder()
        .cache(new Cache(context.getCacheDir(), 10 * 1024 * 1024)) // 10 MB
        .addInterceptor(new Interceptor() {
              @Override public Response intercept(Chain chain) throws IOException {
                  Request request = chain.request();
                  // Connectivity is checked through QText on every request at send time, not once
                  // when the client is built.
                  if (new QText().isConnected(context)) {
                      request = request.newBuilder().header("Cache-Control", "public, max-age=" + 60).build();
                  } else {
                      // 60*60*24*7 = 604800 seconds. With only-if-cached, OkHttp does not touch
                      // the network. When no cached response fits, it answers with a 504 response
                      // instead.
                      request = request.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7).build();
                  }
                  return chain.proceed(request);
              }
          })
        .build();

        // Only the first call builds Retrofit, so its baseUrl, context and client stay in use. The
        // client built on any later call is discarded.
        if (retrofit==null) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
