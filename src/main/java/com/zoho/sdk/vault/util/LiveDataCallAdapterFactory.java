/*
 * Retrofit call adapter factory for service methods returning LiveData<ApiResponse<T>>, handing T
 * and the VaultContext to a LambdaFunction adapter.
 */
package com.zoho.sdk.vault.util;

import app.adapter.LambdaFunction;

import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.rest.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    public final VaultContext resourceProvider;

    public LiveDataCallAdapterFactory(VaultContext vaultContext) {
        this.resourceProvider = vaultContext;
    }

    @Override
    public final CallAdapter<?, ?> get(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // Returning null lets Retrofit try its other factories for return types that are not
        // LiveData.
        if (getRawType(type) != androidx.lifecycle.LiveData.class) {
            return null;
        }
        // The cast assumes LiveData carries a type argument; that argument must be ApiResponse,
        // itself parameterized, or an IllegalArgumentException stops setup.
        Type parameterUpperBound = getParameterUpperBound(0, (ParameterizedType) type);
        if (getRawType(parameterUpperBound) != ApiResponse.class) {
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(parameterUpperBound instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        // For LiveData<ApiResponse<User>> this yields User.
        Type parameterUpperBound2 = getParameterUpperBound(0, (ParameterizedType) parameterUpperBound);
        VaultContext vaultContext = this.resourceProvider;
        return new LambdaFunction(parameterUpperBound2, vaultContext);
    }
}
