/*
 * Runs every API request through one sequence: get the app key, attach an OAuth token when a user
 * is present, then run the request object. The key comes from the file handler's cache, or else
 * from a config call that is built here and enqueued by the sender methods. Each request is a
 * DeskNetworkCall subclass whose run method is invoked once, with an error model set if any
 * earlier step failed. The context, network interface and file handler are static and set only by
 * the first getInstance call, so that call must come before any request.
 */
package com.zoho.deskportalsdk.android.network;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zoho.accounts.clientframework.IAMErrorCodes;
import com.zoho.accounts.clientframework.IAMToken;
import com.zoho.accounts.clientframework.IAMTokenCallback;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.localdata.DeskPortalSDKDatabase;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.model.DeskUserDetailsResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeskAPIBaseRepository {

    /**
     * Set once by the first getInstance call. The inner request classes also use it for network
     * checks, and the sender methods use it for the application context.
     */
    protected static Context mContext;
    private static DeskAPIBaseRepository instance;
    /**
     * A per-instance in-memory database, wiped by clearDataOnInitError when the config step fails.
     */
    protected DeskPortalSDKDatabase mDeskPortalSDKDB;
    /**
     * Null until getInstance runs. After that, every request in this class is built from it.
     */
    protected static DeskArchNetworkInterface mNetworkInterface;

    protected static DeskFileHandler fileHandler;

    /**
     * Only the database is set here. The static fields are filled by getInstance, so a subclass
     * built directly still depends on that call.
     */
    protected DeskAPIBaseRepository(Context context) {
        mDeskPortalSDKDB = DeskPortalSDKDatabase.getInMemoryDatabase(context);
    }

    /**
     * The first call wins. Later calls return the same instance and ignore their context argument.
     */
    public static DeskAPIBaseRepository getInstance(Context context) {
        if (instance == null) {
            mContext = context;
            instance = new DeskAPIBaseRepository(mContext);
            fileHandler = DeskFileHandler.getInstance(mContext);
            mNetworkInterface = DeskArchNetworkInterface.Factory.create();
        }
        return instance;
    }

    // Returns the cached desk key, a config call to enqueue, or an error model when offline.
    public Object getConfigData() {

        // A non-empty cached key is returned at once, so no config request is built.
        if (!TextUtils.isEmpty(DeskFileHandler.getDeskKey())) {
            return DeskFileHandler.getDeskKey();
        }
        SharedPreferences appPreferences = fileHandler.getAppKeys();
        String appId = appPreferences.getString("deskAppKey", "");
        appPreferences.getString("deskAppPackageName", "");
        // A missing org id falls back to -1 and is sent as "-1". A missing app key is sent as an
        // empty string.
        long orgId = appPreferences.getLong("deskOrgId", -1);
        Map<String, String> options = new HashMap<>();
        options.put("appId", appId);
        options.put("orgId", orgId + "");
        options.put("ostype", "android");
        options.put("bundleName", mContext.getPackageName());
        // Returns the Call without enqueuing it. The sender methods enqueue it and handle its
        // reply.
        if (DeskUtil.isConnectedToNetwork(mContext)) {
            return mNetworkInterface.getConfig(options);
        } else {
            DeskUtil.checkAndLogMessage("noNetworkConnection");
            // Code 101 is paired with the no-network message everywhere in this class. Other
            // failures use 102.
            return new DeskErrorModel(101,
                    "noNetworkConnection");
        }
    }

    /**
     * Unlike sendAPI, the request still runs without an error when no user is present or the token
     * fetch fails. A config reply without a body carries the server's error text instead of a
     * fixed message.
     */
    protected void sendAPIWithoutAuthorisation(DeskNetworkCall runnable) {

        Object result = getConfigData();
        // A cached key skips the config request and goes straight to the token step.
        if (result instanceof String) {
            sendAPIWithOAuth((String) result, runnable, false);
        } else if (result instanceof Call) {
            if (DeskUtil.isConnectedToNetwork(mContext)) {
                ((Call<DeskConfigResponse>) result).enqueue(new Callback<DeskConfigResponse>() {
                    @Override
                    public void onResponse(Call<DeskConfigResponse> call, Response<DeskConfigResponse> response) {
                        if (response.body() != null) {
                            // The config reply is handed to the file handler before its app secret
                            // id becomes the portal id for the request.
                            fileHandler.setDeskKey(response.body());
                            sendAPIWithOAuth(response.body().getAppSecretId(), runnable,
                                    false);
                        } else {
                            // The error text defaults to empty and is replaced by the error body
                            // when that can be read.
                            DeskErrorModel error = new DeskErrorModel(102, "");
                            if (response.errorBody() != null) {
                                try {
                                    error = new DeskErrorModel(102, response.errorBody().string());
                                } catch (IOException ignored) {
                                }
                            }
                            // Clears the database and stored keys, then logs the error body.
                            checkAndLogInitAPIErrorMessage(response.errorBody());
                            runnable.setErrorModel(error);
                            runnable.run();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskConfigResponse> call, Throwable t) {
                        // A transport failure also clears the cached data and keys, so the next
                        // request starts over from the config call.
                        clearDataOnInitError();
                        DeskErrorModel error = new DeskErrorModel(102, t.getMessage());
                        runnable.setErrorModel(error);
                        runnable.run();
                        DeskUtil.checkAndLogMessage(t.getMessage());
                    }
                });
            } else {
                runnable.setErrorModel(new DeskErrorModel(101, "noNetworkConnection"));
                runnable.run();
            }
        } else if (result instanceof DeskErrorModel) {
            runnable.setErrorModel((DeskErrorModel) result);
            runnable.run();
        }
    }

    /**
     * Used for requests that need a signed-in user. Every config failure is reported as error 102
     * with a fixed message, and a failed token fetch sets an error before the request runs.
     */
    protected void sendAPI(DeskNetworkCall runnable) {

        Object result = getConfigData();
        if (result instanceof String) {
            sendAPIWithOAuth((String) result, runnable, true);
        } else if (result instanceof Call) {
            ((Call<DeskConfigResponse>) result).enqueue(new Callback<DeskConfigResponse>() {
                @Override
                public void onResponse(Call<DeskConfigResponse> call, Response<DeskConfigResponse> response) {
                    if (response.body() != null) {
                        fileHandler.setDeskKey(response.body());
                        sendAPIWithOAuth(response.body().getAppSecretId(), runnable,
                                true);
                    } else {
                        DeskErrorModel error = new DeskErrorModel(102, "Not a Valid Application");
                        checkAndLogInitAPIErrorMessage(response.errorBody());
                        runnable.setErrorModel(error);
                        runnable.run();
                    }
                }

                @Override
                public void onFailure(Call<DeskConfigResponse> call, Throwable t) {
                    clearDataOnInitError();
                    DeskErrorModel error = new DeskErrorModel(102, "Not a Valid Application");
                    DeskUtil.checkAndLogMessage(t.getMessage());
                    runnable.setErrorModel(error);
                    runnable.run();
                }
            });
        } else if (result instanceof DeskErrorModel) {
            runnable.setErrorModel((DeskErrorModel) result);
            runnable.run();
        }
    }

    /**
     * Starts an asynchronous token fetch only when a user is signed in or an accounts user is set.
     * Otherwise the request runs at once without a token. In both cases the app secret is passed
     * on as the portal id.
     */
    private void sendAPIWithOAuth(String appSecretKey, DeskNetworkCall runnable, boolean isAuthNeeded) {
        if (ZohoDeskPortalSDK.getInstance((Application) mContext.getApplicationContext()).isUserSignedIn() || DeskUtil.getInstance(mContext).isAccountsUserSet()) {
            IAMTokenCallback tokenCallback = new IAMTokenCallback() {
                @Override
                public void onTokenFetchComplete(IAMToken token) {
                    if (token != null && !TextUtils.isEmpty(token.getToken())) {
                        runnable.setPortalId(appSecretKey);
                        // The header value is the fixed prefix, a space and the raw token, and run
                        // methods pass it to the network interface.
                        runnable.setOAuthtoken("Zoho-oauthtoken " + token.getToken());
                        runnable.run();
                    }
                }

                @Override
                public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
                    // Only requests that need auth fail here. Others run without a token, so the
                    // server decides access.
                    if (isAuthNeeded) {
                        DeskErrorModel error = new DeskErrorModel(102, "Not a Valid User");
                        runnable.setErrorModel(error);
                    }
                    // The portal id is still set, so run can add the portalId option even on
                    // failure.
                    runnable.setPortalId(appSecretKey);
                    DeskUtil.checkAndLogMessage(iamErrorCodes.getDescription());
                    runnable.run();
                }

                @Override
                public void onTokenFetchInitiated() {

                }


            };
            ZohoDeskPortalSDK.getInstance((Application) mContext.getApplicationContext()).startOuthToken(tokenCallback);
        } else {
            if (isAuthNeeded) {
                runnable.setErrorModel(new DeskErrorModel(102, "Not a Valid User"));
            }
            runnable.setPortalId(appSecretKey);
            runnable.run();
        }
    }

    /**
     * Inner request object that carries options, token, portal id and any error to a subclass's
     * run. Overrides call super.run() first, then check getErrorModel before sending. For example,
     * if the token arrives but the device is offline at run time, the error becomes 101 and no
     * request is sent.
     */
    public abstract class DeskNetworkCall implements Runnable {
        protected HashMap<String, String> options;
        DeskErrorModel errorModel;
        protected String oAuthToken;
        protected String appSecretId;

        protected DeskNetworkCall() {
            options = new HashMap<>();
        }

        /**
         * The value is kept as appSecretId and sent as the "portalId" option.
         */
        public void setPortalId(String portalId) {
            this.appSecretId = portalId;

        }

        void setOAuthtoken(String oAuthToken) {
            this.oAuthToken = oAuthToken;
        }

        public void setErrorModel(DeskErrorModel errorModel) {
            this.errorModel = errorModel;
        }

        public DeskErrorModel getErrorModel() {
            return errorModel;
        }

        @Override
        public void run() {
            // On paths that only report a config error, no portal id was set, so this entry holds
            // null, which HashMap accepts.
            options.put("portalId", appSecretId);
            // The network check runs again at run time and replaces any earlier error with code
            // 101.
            if (!DeskUtil.isConnectedToNetwork(mContext)) {
                errorModel = new DeskErrorModel(101, "noNetworkConnection");
            }
        }
    }


    /**
     * A request that downloads an attachment into a file. The subclass must set the attachment,
     * the LiveData and its wrapper before a reply or run reaches them, because all three are read
     * without null checks.
     */
    public abstract class DeskAttachmentNetworkCall extends DeskNetworkCall {
        private DeskAttachmentResponse attachment;

        protected DeskAttachmentNetworkCall() {
            super();
        }

        public void setAttachment(DeskAttachmentResponse attachment) {
            this.attachment = attachment;
        }

        private MutableLiveData<DeskModelWrapper<HashMap>> attachmentResponse;
        private DeskModelWrapper<HashMap> attachmentResponseWrapper;
        /**
         * Maps each saved file path to its attachment id. One map belongs to the call object and
         * is reused as the wrapper's data.
         */
        private HashMap<String, String> hashMap = new HashMap<>();

        protected void setAttachmentResponse(MutableLiveData attachmentResponse) {
            this.attachmentResponse = attachmentResponse;
        }

        protected void setAttachmentResponseWrapper(DeskModelWrapper<HashMap> attachmentResponseWrapper) {
            this.attachmentResponseWrapper = attachmentResponseWrapper;
        }

        /**
         * A download reply goes to the LiveData through setValue, which LiveData only allows on
         * the main thread. Retrofit on Android delivers callbacks there.
         */
        public Callback callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An error body is reported as 102 with the body text, or an empty message if it
                // cannot be read.
                if (response.errorBody() != null) {
                    DeskErrorModel deskErrorModel = new DeskErrorModel(102, "");
                    try {
                        deskErrorModel.setErrorMsg(response.errorBody().string());
                    } catch (IOException e) {
                    }
                    attachmentResponseWrapper.setErrorModel(deskErrorModel);
                    attachmentResponse.setValue(attachmentResponseWrapper);
                    return;
                }

                // A body that could not be written in full is reported as error 102, as a failed call is.
                if (response.body() != null && !fileHandler.writeFile(fileHandler.getAttachmentFileName(attachment.getId(), attachment.getName()), response.body())) {
                    attachmentResponseWrapper.setErrorModel(new DeskErrorModel(102, ""));
                    attachmentResponse.setValue(attachmentResponseWrapper);
                    return;
                }
                // On success, the wrapper's data maps the local path to the attachment id, for
                // example one entry from the saved file's path to its id.
                String attachmentFilePath = fileHandler.getAttachmentPath(attachment.getId(), attachment.getName());
                hashMap.put(attachmentFilePath, attachment.getId());
                attachmentResponseWrapper.setData(hashMap);
                attachmentResponse.setValue(attachmentResponseWrapper);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure uses the throwable's message as the error text.
                DeskErrorModel error = new DeskErrorModel(102, t.getMessage());
                attachmentResponseWrapper.setErrorModel(error);
                attachmentResponse.setValue(attachmentResponseWrapper);
            }
        };

        @Override
        public void run() {
            // The base run sets the portal id and checks the network first. Any error is then
            // pushed with postValue, which works from any thread, unlike setValue.
            super.run();
            if (getErrorModel() != null) {
                attachmentResponseWrapper.setErrorModel(getErrorModel());
                attachmentResponse.postValue(attachmentResponseWrapper);
            }
        }
    }


    /**
     * Fetches the profile with auto-provisioning on. Every failure path calls onException; those
     * after the request then remove the signed-in user. On success the profile and chat user name are stored before
     * onUserSetSuccess.
     */
    public void getProfileInfo(DeskCallback.DeskSetUserCallback callback) {
        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();
                // Auto-provisioning is always requested, as a string option set to "true".
                options.put("isAutoProvision", String.valueOf(true));
                // An earlier error is logged and reported through onException.
                if (getErrorModel() != null) {
                    DeskUtil.checkAndLogMessage(getErrorModel().getErrorMsg());
                    callback.onException(new DeskCallback.DeskException(getErrorModel().getErrorMsg()));
                } else {
                    // The request is sent with the options, including portalId, and the token
                    // header built in sendAPIWithOAuth.
                    mNetworkInterface.getProfileInfo(options, oAuthToken).enqueue(new Callback<DeskUserDetailsResponse>() {
                        @Override
                        public void onResponse(Call<DeskUserDetailsResponse> call, Response<DeskUserDetailsResponse> response) {
                            // The error body is checked before the body. Its text becomes the
                            // exception message, and after reporting, the signed-in user is
                            // removed.
                            if (response.errorBody() != null) {
                                DeskCallback.DeskException exception = new DeskCallback.DeskException();
                                try {
                                    exception.setMessage(response.errorBody().string());
                                } catch (IOException ignored) {

                                }
                                DeskUtil.checkAndLogMessage("Invalid user");
                                callback.onException(exception);
                                ZohoDeskPortalSDK.getInstance((Application) mContext.getApplicationContext()).removeUserPrivate();
                            } else if (response.body() != null && response.body().getUserDetails() != null) {
                                DeskProfileResponse userProfileResponse = response.body().getUserDetails();
                                // The profile is stored through the file handler before the chat
                                // user name is set, so both are in place when onUserSetSuccess
                                // runs.
                                fileHandler.setUserPref(userProfileResponse);
                                ZohoDeskPortalSDK.getInstance((Application) mContext.getApplicationContext()).setChatUserName(userProfileResponse);
                                callback.onUserSetSuccess();
                            } else if (response.body() != null) {
                                DeskCallback.DeskException exception = new DeskCallback.DeskException(response.body().getMessage());
                                DeskUtil.checkAndLogMessage("Invalid user " + response.body().getMessage());
                                callback.onException(exception);
                                ZohoDeskPortalSDK.getInstance((Application) mContext.getApplicationContext()).removeUserPrivate();
                            }
                        }


                        @Override
                        public void onFailure(Call<DeskUserDetailsResponse> call, Throwable t) {
                            // A transport failure uses a fixed message instead of the throwable's
                            // text, and also removes the signed-in user.
                            DeskCallback.DeskException exception = new DeskCallback.DeskException("Not a Valid user");
                            DeskUtil.checkAndLogMessage("Invalid user");
                            callback.onException(exception);
                            ZohoDeskPortalSDK.getInstance((Application) mContext.getApplicationContext()).removeUserPrivate();
                        }
                    });
                }
            }
        });
    }

    /**
     * Cached data is cleared first, even when there is no error body to log. Reading the body
     * consumes it.
     */
    public void checkAndLogInitAPIErrorMessage(ResponseBody errorBody) {
        clearDataOnInitError();
        if (errorBody != null) {
            try {
                DeskUtil.checkAndLogMessage(errorBody.string());
            } catch (IOException ignore) {

            }
        }
    }

    /**
     * Wipes every table in the in-memory database and the stored keys, so the next getConfigData
     * call no longer returns a cached key from before.
     */
    public void clearDataOnInitError() {
        mDeskPortalSDKDB.deleteAllData();
        fileHandler.deleteKeys();
    }
}
