/*
 * Handles the Retrofit result of the configuration request. A response with a body is stored
 * through the file handler and reported as success; anything else is logged and reported as
 * failure. onInitSuccess and onInitFailure are empty hooks that subclasses override to learn the
 * outcome.
 */
package com.zoho.deskportalsdk.android.util;

import android.content.Context;

import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.network.DeskConfigResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeskInitCallback implements Callback<DeskConfigResponse> {

    private DeskFileHandler fileHandler;
    private DeskBaseRepository baseRepository;

    public DeskInitCallback(Context context){
        this.fileHandler = DeskFileHandler.getInstance(context);
        this.baseRepository = DeskBaseRepository.getInstance(context);
    }

    @Override
    public void onResponse(Call<DeskConfigResponse> call, Response<DeskConfigResponse> response) {
        // Retrofit leaves the body null for non-2xx codes, so HTTP errors land in the else branch.
        // Unlike onFailure, that branch logs the error body but does not clear stored data.
        if(response.body() != null){
            fileHandler.setDeskKey(response.body());
            onInitSuccess();
        }else {
            baseRepository.checkAndLogInitAPIErrorMessage(response.errorBody());
            onInitFailure();
        }
    }

    @Override
    public void onFailure(Call<DeskConfigResponse> call, Throwable t) {
        // Runs when no HTTP response arrived at all. Stored data is cleared before the failure
        // hook is called.
        baseRepository.clearDataOnInitError();
        t.printStackTrace();
        DeskUtil.checkAndLogMessage(t.getMessage());
        onInitFailure();
    }

    public void onInitSuccess(){

    }

    public void onInitFailure(){

    }
}
