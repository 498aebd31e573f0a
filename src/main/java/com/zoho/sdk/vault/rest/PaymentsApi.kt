/*
 * Declares the Retrofit endpoints for fetching subscription plans and for creating and updating a
 * mobile-app subscription, all on one path. getPlans sends its JSON as a query parameter,
 * createSubscription sends it as a form field, and updateSubscription sends a raw body. The
 * companion builds one Retrofit instance and keeps it together with the generated proxy. It
 * rebuilds both only when the requested base URL changes.
 */
package com.zoho.sdk.vault.rest

import com.zoho.sdk.vault.model.IAPPlans
import com.zoho.sdk.vault.model.SubscriptionResponse
import com.zoho.sdk.vault.providers.VaultContext
import com.zoho.sdk.vault.util.AppUtil
import com.zoho.sdk.vault.util.LiveDataCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

public interface PaymentsApi {

    @GET("/restapi/private/v1/json/mobileappsubscription")
    public fun getPlans(@Query("JSONString") jsonStringifiedPlanRequestBody: String): Call<IAPPlans>

    @FormUrlEncoded
    @POST("/restapi/private/v1/json/mobileappsubscription")
    public fun createSubscription(@Field("JSONString") subscriptionJson: String): Call<SubscriptionResponse>

    @PUT("/restapi/private/v1/json/mobileappsubscription")
    public fun updateSubscription(@Body subscriptionBody: RequestBody): Call<SubscriptionResponse>

    public companion object {
        // Set together with paymentsApi in get, so the two always come from the same build.
        internal lateinit var retrofit: Retrofit

        private lateinit var paymentsApi: PaymentsApi

        private fun getRetrofit(serviceUrl: HttpUrl, vaultErrorHandler: VaultContext): Retrofit {
            val headerInterceptor = VaultApi.HeaderInterceptor(vaultErrorHandler.vaultManager)
            // The with block brings the companion extension into scope; that extension returns the
            // builder unchanged, so the effect here comes from the three 60-second timeouts.
            val httpClient: OkHttpClient.Builder = with(TLS1Point2SocketFactory) { OkHttpClient.Builder().enableTls2IfNeeded() }
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
            LoggingInterceptor.addLoggingIfNeeded(httpClient)
            // The check keeps the header interceptor from being registered twice on the same
            // builder.
            if (!httpClient.interceptors().contains(headerInterceptor)) {
                httpClient.addInterceptor(headerInterceptor)
            }
            val converterFactory = GsonConverterFactory.create(AppUtil.buildGson())
            // Retrofit tries converter factories in the order they are added, so the string
            // converter gets the first chance at each type and Gson handles the rest.
            return Retrofit.Builder().baseUrl(serviceUrl)
                    .addConverterFactory(VaultApi.Companion.GsonStringConverterFactory())
                    .addConverterFactory(converterFactory).client(httpClient.build())
                    .addCallAdapterFactory(LiveDataCallAdapterFactory(vaultErrorHandler))
                    .build()
        }

        public operator fun get(serviceUrl: HttpUrl, vaultErrorHandler: VaultContext): PaymentsApi {
            // Example: two calls with the same URL reuse the cached proxy, even if the second
            // passes a different VaultContext; a call with a new URL rebuilds both the Retrofit
            // instance and the proxy with the context it was given.
            if (!Companion::retrofit.isInitialized || retrofit.baseUrl() != serviceUrl) {
                PaymentsApi.retrofit = getRetrofit(serviceUrl, vaultErrorHandler)
                paymentsApi = PaymentsApi.retrofit.create(PaymentsApi::class.java)
            }
            return paymentsApi
        }
    }
}
