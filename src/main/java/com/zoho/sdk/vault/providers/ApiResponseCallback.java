/*
 * Turns the outcome of a vault request into LiveData values. A failure is wrapped by
 * ApiResponse.Companion.createError and a success by createSuccess, and either one is posted to
 * the liveData given at construction. Because postValue is used, the handler may finish on a
 * background thread while observers get the value on the main thread.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.rest.ApiErrorResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;

import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;

import errors.VaultError;
import vault.network.VaultRequestHandler;
import kotlin.jvm.internal.Intrinsics;
import app.secretview.ApiResultUtilsKt;

public final class ApiResponseCallback extends VaultRequestHandler {
  public final MutableLiveData liveData;

  public ApiResponseCallback(MutableLiveData liveData,
      VaultContext vaultContext) {
    super(vaultContext);
    this.liveData = liveData;
  }

  @Override
  public final void deliverError(VaultError error) {
    ApiErrorResponse errorResp =
        ApiResponse.Companion.createError(error);
    liveData.postValue(errorResp);
  }

  @Override
  public final void deliverResult(Object response) {
    // The message comes from the retrofit Response held by getSecondary(), not from the response
    // argument. A null message makes checkNotNull throw, so nothing is posted.
    String message =
        ApiResultUtilsKt.getResponseMessage((Response) getSecondary());
    Intrinsics.checkNotNull(message);
    ApiSuccessResponse msgResp =
        ApiResponse.Companion.createSuccess(message, message);
    liveData.postValue(msgResp);
  }
}
