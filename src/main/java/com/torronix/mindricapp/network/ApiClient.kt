/*
 * Builds a Retrofit whose OkHttp interceptor adds a Bearer header carrying the token passed in. It
 * uses the same base URL, timeouts, Gson converter and RxJava2 adapter as ApplicationModule's
 * ApiService.
 */
package com.torronix.mindricapp.network

import com.torronix.mindricapp.utils.Constants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit for the background sync, which signs each request with the user's ID token.
 */
object ApiClient {

    fun getClient(token: String): Retrofit? {
        // The token is fixed when this is called, and each call builds a new client and Retrofit,
        // so a changed token needs another getClient call.
        val client = OkHttpClient.Builder()
            .connectTimeout(Constants.REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(Constants.REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
