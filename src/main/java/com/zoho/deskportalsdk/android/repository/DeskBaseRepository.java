/*
 * Serves as the single data layer between callers and the portal REST API, answering each request
 * with a LiveData that is filled later. Most public methods build a live data and a
 * DeskModelWrapper, may emit cached rows from the local database at once, then pass a
 * DeskNetworkCall to sendAPI (signed-in, with a token) or to sendAPIWithoutAuthorisation. Inside
 * run(), super.run() comes first, then the inherited error model is checked, and only if it is
 * null is a Retrofit call built from the inherited options map and oAuthToken. Callbacks write
 * successful results to the database, often read them back so the emitted data matches the cache,
 * and attach an error model with code 102 (server text or throwable message) or 103 with "noData".
 * Shared state lives in static fields set once by getInstance and in a few memoised live data
 * fields for departments, community categories and followed category ids.
 */
package com.zoho.deskportalsdk.android.repository;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.entity.DeskSearchHistoryEntity;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskCommunityPreference;
import com.zoho.deskportalsdk.android.model.DeskDepartment;
import com.zoho.deskportalsdk.android.model.DeskDepartmentsList;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.model.DeskFollowedCategory;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskAPIBaseRepository;
import com.zoho.deskportalsdk.android.network.DeskArchNetworkInterface;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskCategoryListResponse;
import com.zoho.deskportalsdk.android.network.DeskCategoryResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityListResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityTopicDraftListResponse;
import com.zoho.deskportalsdk.android.network.DeskConfigResponse;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.network.DeskForumsList;
import com.zoho.deskportalsdk.android.network.DeskProductResponse;
import com.zoho.deskportalsdk.android.network.DeskProductsList;
import com.zoho.deskportalsdk.android.network.DeskSolutionAttachListResponse;
import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;
import com.zoho.deskportalsdk.android.network.DeskSolutionsResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationParser;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationsResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketDetailResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketFieldList;
import com.zoho.deskportalsdk.android.network.DeskTicketFieldResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketsResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The private constructor and static instance leave getInstance as the only way in. The unchecked
 * suppression covers the raw DeskModelWrapper, HashMap and MutableLiveData types used throughout
 * to carry untyped payloads such as the category map and the attachment path map.
 */
@SuppressWarnings("unchecked")
/**
 * This class is the mediator between the services and the network, responsible for executing the API request and providing data required by the particular model.
 *
 */
public class DeskBaseRepository extends DeskAPIBaseRepository {

    /**
     * Created lazily by the first getInstance call and never cleared, so every caller shares one
     * repository and the memoised live data fields declared further down.
     */
    private static DeskBaseRepository instance = null;

    private MutableLiveData<DeskModelWrapper<HashMap>> mDeskDepartmentsData = new MutableLiveData<>();

    /**
     * Reachable only through getInstance; it passes the context on to the base repository.
     */
    private DeskBaseRepository(Context context) {
        super(context);
    }


    /**
     * Only the first call does any setup; later calls return the existing instance and ignore the
     * context they pass. The context, file handler and network interface are static fields of the
     * base, so the file handler and network interface come from that first context and stay in
     * place for the life of the process.
     */
    public static DeskBaseRepository getInstance(Context mContext) {
        if (instance == null) {
            // The static context is assigned before the constructor runs, so it is already set
            // when construction starts; the file handler and network interface are assigned only
            // after the instance exists.
            DeskBaseRepository.mContext = mContext;
            instance = new DeskBaseRepository(mContext);
            fileHandler = DeskFileHandler.getInstance(mContext);
            mNetworkInterface = DeskArchNetworkInterface.Factory.create();
        }

        return instance;
    }

    /**
     * This method is invoked when the SDK is booted up for the first time. It initiates the API to fetch the JSON keys for validating the server responses.
     *
     * @param orgId  - The organisation id associated with the Desk Portal.
     * @param appKey - The unique app key of the Desk Portal.
     */
    public void saveAppKeys(long orgId, String appKey) {


        // Runs before the init check, so a changed app key or org id has already wiped the
        // database and stored keys, and saved the new pair, before the config request is
        // considered.
        checkAppKeys(fileHandler.getAppKeys(), orgId, appKey);

        // The config request is sent only while the file handler does not report the init fetch as
        // done; once it does, saveAppKeys only checks the keys.
        if (!fileHandler.isInitFetchDone()) {
            // getConfigData returns a plain Object, and the request is enqueued only when that
            // object is a Retrofit Call; any other value means no request is sent and no callback
            // runs.
            Object mCall = getConfigData();

            if (mCall instanceof Call) {
                ((Call) mCall).enqueue(new Callback<DeskConfigResponse>() {
                    @Override
                    public void onResponse(Call<DeskConfigResponse> call, Response<DeskConfigResponse> response) {
                        // A successful body is stored through setDeskKey. A non-2xx response has a
                        // null body, so its raw error body goes to checkAndLogInitAPIErrorMessage
                        // instead.
                        if (response.body() != null) {
                            fileHandler.setDeskKey(response.body());
                        } else {
                            checkAndLogInitAPIErrorMessage(response.errorBody());
                        }

                    }

                    @Override
                    public void onFailure(Call<DeskConfigResponse> call, Throwable t) {
                        // A transport failure first clears the init-related data, then prints the
                        // stack trace and logs the message, so nothing from the failed attempt is
                        // left stored.
                        clearDataOnInitError();
                        t.printStackTrace();
                        DeskUtil.checkAndLogMessage(t.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Compares the stored app key and org id with the ones passed in. An empty stored key and an
     * org id of -1 stand for "nothing saved yet". Example: stored key "A" and org 5, call with key
     * "B" and org 5: the old key is non-empty and differs, so the database and keys are cleared
     * and B with org 5 is saved. Same key and same org: nothing happens.
     */
    private void checkAppKeys(SharedPreferences sharedPreferences, long orgId, String appKey) {
        String oldAppKey = sharedPreferences.getString("deskAppKey", "");
        long prevOrgId = sharedPreferences.getLong("deskOrgId", -1L);
        // Either a different non-empty key or a different known org id triggers the wipe. If only
        // the org changes (key "A", org 5 to key "A", org 7), the second part of the condition is
        // true, so the stored data is cleared as well.
        if (((!oldAppKey.equals("") && !oldAppKey.equals(appKey)) || (prevOrgId != -1L && prevOrgId != orgId))) {
            mDeskPortalSDKDB.deleteAllData();

            fileHandler.deleteKeys();
            fileHandler.saveAppData(orgId, appKey);
        }

        // First launch: the stored key is empty and the wipe condition is false, so only this
        // branch saves the pair. If the key was empty but an older org id was stored and differs,
        // both branches run and the same pair is saved twice.
        if (oldAppKey.equals("")) {
            fileHandler.saveAppData(orgId, appKey);
        }
    }

    /**
     * This method is invoked to fetch data from API based on the conditions of Help Center's public or anonymous user.
     */

    private void getData() {

        if (fileHandler.isLiveChatInitiated() && DeskUtil.getInstance(mContext).isChatAllowed()) {
            getDepartmentsList();
        }

        // The application context is cast to Application because ZohoDeskPortalSDK.getInstance
        // takes one; isUserSignedIn then decides whether private content can be fetched.
        if (fileHandler.isHelpCenterPublic() || ZohoDeskPortalSDK.getInstance((Application) (mContext.getApplicationContext())).isUserSignedIn()) {
            if (fileHandler.isKBVisisble()) {
                // -1 asks for the top-level categories. With returnCachedOnly true, a non-empty
                // cache skips the request, and an empty cache still triggers one.
                getCategoryAndSolution(-1L, false, true);
            }

            if (fileHandler.isForumVisible()) {
                if (DeskUtil.getInstance(mContext).isShowCommunity()) {
                    getCommunityList(true);
                }
            }
        }

    }

    /**
     * This method is invoked to fetch the list of topics of a community category. It initiates an API call to fetch the list.
     *
     * @param subCategoryId - The unique id of the community category.
     * @param fromIndex     - The starting index from which the list should be provided.
     * @param limit         - The maximum number of topics to fetch.
     * @param type          - The topic type to filter by; not sent when empty.
     * @param data          - The live data to update, or null to create a new one.
     * @return - The list of topics, provided as a Response Wrapper.
     */
    public MutableLiveData<DeskModelWrapper<List<DeskForumResponse>>> getTopicsList(final long subCategoryId, final int fromIndex, final int limit, final String type, MutableLiveData<DeskModelWrapper<List<DeskForumResponse>>> data) {
        // The live data and wrapper are declared final so the anonymous network call and its
        // Retrofit callback can capture them.
        final MutableLiveData<DeskModelWrapper<List<DeskForumResponse>>> topicsList;
        final DeskModelWrapper responseWrapper;

        // With no live data passed in, fresh ones are made. Otherwise the caller's live data and
        // its current wrapper are reused, so later pages are merged into the object the observer
        // already holds.
        if (data == null) {
            topicsList = new MutableLiveData<>();
            responseWrapper = new DeskModelWrapper();
        } else {
            responseWrapper = data.getValue() != null ? data.getValue() : new DeskModelWrapper();
            topicsList = data;
        }

        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                // An error model that is already set after super.run() stops the request.
                // postValue is used here because it may be called from any thread, while setValue
                // is kept for the Retrofit callbacks, which Android delivers on the main thread by
                // default.
                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    topicsList.postValue(responseWrapper);
                    return;
                }

                // options is the inherited query map that the request uses. categoryId, limit and
                // from are always added as strings, and type is added only when it is non-empty,
                // so a null or "" type means no type filter.
                options.put("categoryId", String.valueOf(subCategoryId));
                options.put("limit", String.valueOf(limit));
                options.put("from", String.valueOf(fromIndex));
                if (!TextUtils.isEmpty(type)) {
                    options.put("type", type);
                }

                mNetworkInterface.getForumsList(options, oAuthToken).enqueue(new Callback<DeskForumsList>() {
                    @Override
                    public void onResponse(Call<DeskForumsList> call, Response<DeskForumsList> response) {
                        // Retrofit sets errorBody only for non-2xx responses. Its text becomes the
                        // error message, and if reading it throws an IOException the message stays
                        // empty, keeping code 102.
                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                            topicsList.setValue(responseWrapper);
                            return;
                        }

                        // Paging merges into the list the live data already holds. A fromIndex of
                        // 0 always starts a new list, so a refresh drops earlier pages. Example:
                        // page one with from 0 returns 10 topics, giving 10. A call with from 10
                        // returning 5 then adds them to that same list, giving 15.
                        List topics = null;
                        if (topicsList.getValue() != null) {
                            topics = topicsList.getValue().getData();
                        }
                        if (topics == null || fromIndex == 0) {
                            topics = new ArrayList<>();
                        }

                        // An empty page still goes through addAll and then marks the wrapper with
                        // 103 "noData". The data is set anyway, so a later empty page keeps the
                        // topics gathered so far alongside that error.
                        if (response.body() != null && response.body().getData() != null) {
                            topics.addAll(response.body().getData());
                            if (response.body().getData().size() == 0) {
                                DeskErrorModel errorModel = new DeskErrorModel(103, "noData");
                                responseWrapper.setErrorModel(errorModel);
                            }
                        }

                        responseWrapper.setData(topics);
                        topicsList.setValue(responseWrapper);
                    }

                    @Override
                    public void onFailure(Call<DeskForumsList> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        topicsList.setValue(responseWrapper);
                    }
                });
            }
        });

        return topicsList;
    }

    /**
     * This method is invoked to fetch the details of a community topic along with its attachments.
     *
     * @param topicId - The unique id of the topic.
     * @return - The topic details, provided as a Response Wrapper.
     */
    public MutableLiveData<DeskModelWrapper<DeskForumResponse>> getTopicDetails(final long topicId) {
        // A fresh live data and wrapper per call, so each topic detail request has its own
        // observable result.
        final MutableLiveData<DeskModelWrapper<DeskForumResponse>> mDeskForumDetailsResponse = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    mDeskForumDetailsResponse.postValue(responseWrapper);
                    return;
                }

                // include=attachments is added to the query so the attachments come back in the
                // same topic response.
                options.put("include", "attachments");

                mNetworkInterface.getForum(topicId, options, oAuthToken).enqueue(new Callback<DeskForumResponse>() {
                    @Override
                    public void onResponse(Call<DeskForumResponse> call, Response<DeskForumResponse> response) {
                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                            mDeskForumDetailsResponse.setValue(responseWrapper);
                        } else {
                            if (response.body() != null) {
                                responseWrapper.setData(response.body());
                            }
                            mDeskForumDetailsResponse.setValue(responseWrapper);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskForumResponse> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        mDeskForumDetailsResponse.setValue(responseWrapper);
                    }
                });
            }
        });

        return mDeskForumDetailsResponse;
    }

    /**
     * This method is invoked to fetch the comments of a community topic, newest first. Fetched comments are appended to the existing list.
     *
     * @param topicId   - The unique id of the topic.
     * @param fromIndex - The starting index from which the list should be provided.
     * @param limit     - The maximum number of comments to fetch.
     * @param data      - The live data to update, or null to create a new one.
     * @return - The list of comments of the topic.
     */
    public MutableLiveData<List<DeskForumCommentResponse>> getTopicComments(final long topicId, final int fromIndex, final int limit, MutableLiveData<List<DeskForumCommentResponse>> data) {
        // Accepts an existing live data so that several pages can be gathered into one list; null
        // starts a new one.
        if (data == null) {
            data = new MutableLiveData<>();
        }

        final MutableLiveData<List<DeskForumCommentResponse>> commentsResponse = data;

        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                // These parameters go in right after super.run(), and no error model check comes
                // before them. isDescending=true requests newest first, so each later page with a
                // larger fromIndex appends older comments.
                options.put("from", String.valueOf(fromIndex));
                options.put("limit", String.valueOf(limit));
                options.put("isDescending", String.valueOf(true));

                mNetworkInterface.getForumComments(topicId, options, oAuthToken).enqueue(new Callback<List<DeskForumCommentResponse>>() {
                    @Override
                    public void onResponse(Call<List<DeskForumCommentResponse>> call, Response<List<DeskForumCommentResponse>> response) {
                        // Appends to the list already held by the live data, so repeated calls
                        // with the same live data and growing fromIndex build one combined list. A
                        // null body leaves the value untouched.
                        if (response.body() != null) {
                            List<DeskForumCommentResponse> comments = commentsResponse.getValue();
                            if (comments == null) {
                                comments = new ArrayList<>();
                            }
                            comments.addAll(response.body());
                            commentsResponse.setValue(comments);
                        }
                    }

                    // A failure sets nothing, so the observer keeps whatever list it had.
                    @Override
                    public void onFailure(Call<List<DeskForumCommentResponse>> call, Throwable t) {
                    }
                });
            }
        });

        return data;
    }

    /**
     * This method is invoked to fetch the details of an article. The cached article is returned if its content is available, otherwise an API call is initiated.
     *
     * @param articleId - The unique id of the article.
     * @return - The article details, provided as a Response Wrapper.
     */
    public MutableLiveData<DeskModelWrapper<DeskSolutionResponse>> getSolutionDetails(final long articleId) {
        final MutableLiveData<DeskModelWrapper<DeskSolutionResponse>> mDeskSolutionDetails = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        // Looks in the local database first. A cached row counts as a hit only when its answer
        // text is non-empty. A row with null or empty content is treated as a miss and fetched.
        DeskSolutionResponse cachedArticle = mDeskPortalSDKDB.deskKBArticleDAO().getKBArticle(articleId);
        if (cachedArticle != null && !TextUtils.isEmpty(cachedArticle.getAnswer())) {
            responseWrapper.setData(cachedArticle);
            mDeskSolutionDetails.setValue(responseWrapper);
            // On a hit the value is set before returning, so an observer sees it straight away and
            // no request is made.
            return mDeskSolutionDetails;
        }

        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    mDeskSolutionDetails.postValue(responseWrapper);
                    return;
                }

                mNetworkInterface.getSolution(articleId, options, oAuthToken).enqueue(new Callback<DeskSolutionResponse>() {
                    @Override
                    public void onResponse(Call<DeskSolutionResponse> call, Response<DeskSolutionResponse> response) {
                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                            mDeskSolutionDetails.setValue(responseWrapper);
                            return;
                        }

                        boolean isLargeArticle = false;
                        if (response.body() != null) {
                            // getBytes uses the platform default charset, UTF-8 on Android, so the
                            // size is in encoded bytes. The cut-off is 1.8 × 1,024,000 = 1,843,200
                            // bytes. Example: a 2,000,000-byte answer gives about 1.95 and is
                            // marked large; 1,500,000 gives about 1.46 and is stored. A null
                            // answer counts as 0 and is stored.
                            long answerSize = response.body().getAnswer() != null ? response.body().getAnswer().getBytes().length : 0L;
                            // articles larger than about 1.8 MB are not cached in the local database
                            if (answerSize / 1024000.0 > 1.8) {
                                isLargeArticle = true;
                            }
                            if (!isLargeArticle) {
                                mDeskPortalSDKDB.updateKBArticle(response.body());
                            }
                        }

                        // A stored article is re-read from the database, so the emitted object
                        // reflects what updateKBArticle saved. A large article skips the database
                        // and is returned straight from the response body. With a null body the
                        // wrapper carries whatever row the database already had, possibly null.
                        DeskSolutionResponse storedArticle = mDeskPortalSDKDB.deskKBArticleDAO().getKBArticle(articleId);
                        responseWrapper.setData(isLargeArticle ? response.body() : storedArticle);
                        mDeskSolutionDetails.setValue(responseWrapper);
                    }

                    @Override
                    public void onFailure(Call<DeskSolutionResponse> call, Throwable t) {
                        responseWrapper.setErrorModel(new DeskErrorModel(102, t.getMessage()));
                        mDeskSolutionDetails.setValue(responseWrapper);
                    }
                });
            }
        });

        return mDeskSolutionDetails;
    }

    /**
     * This method is invoked when clicking the sub-category. It initiates an API call to fetch the category and its children information.
     *
     * @param categoryId       - The unique id of the category, clicked by the user.
     * @param refresh          - Not used.
     * @param returnCachedOnly - It's a boolean value, indicating whether to fetch the category list only from cache or not.
     * @return - The list of subcategories and articles in a hashmap referenced from the category id, clicked by the user, provided as a Response Wrapper.
     */
    public MutableLiveData<DeskModelWrapper<HashMap>> getCategoryAndSolution(final long categoryId, final boolean refresh, boolean returnCachedOnly) {
        // Always returns a new live data. It may get a cached value now, then a fresh value once
        // the request finishes.
        MutableLiveData<DeskModelWrapper<HashMap>> mDeskSubCategoryAndSolution = new MutableLiveData<>();
        // The returned map comes from the database and is keyed by category id. An empty map means
        // nothing is cached for that category.
        HashMap categorizedSolutionsList = mDeskPortalSDKDB.getCategoryAndSolutionList(categoryId);
        DeskModelWrapper resultResponse = new DeskModelWrapper();

        if (!categorizedSolutionsList.isEmpty()) {
            resultResponse.setData(categorizedSolutionsList);
            // The flag is put after setData, but the wrapper holds the same map object, so the
            // emitted value includes isBgRunning true. That tells observers a background refresh
            // is still running.
            categorizedSolutionsList.put("isBgRunning", true);
            mDeskSubCategoryAndSolution.setValue(resultResponse);

            // returnCachedOnly only short-circuits when the cache has data. With an empty cache
            // the request is still sent.
            if (returnCachedOnly) {
                return mDeskSubCategoryAndSolution;
            }
        }

        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                // A pre-request error keeps any cached map but sets isBgRunning to false, so the
                // emitted value no longer claims a refresh is running. The error model is then
                // attached.
                if (getErrorModel() != null) {
                    if (resultResponse.getData() != null) {
                        HashMap data = (HashMap) resultResponse.getData();
                        data.put("isBgRunning", false);
                        resultResponse.setData(data);
                    }

                    resultResponse.setErrorModel(getErrorModel());
                    mDeskSubCategoryAndSolution.postValue(resultResponse);
                    return;
                }

                if (categoryId == -1) {// for top level categories
                    mNetworkInterface.getCategories(options, oAuthToken).enqueue(new Callback<DeskCategoryListResponse>() {

                        @Override
                        public void onResponse(Call<DeskCategoryListResponse> call, Response<DeskCategoryListResponse> response) {

                            if (response.errorBody() != null) {
                                // clear categ
                                DeskErrorModel errorModel = new DeskErrorModel(102, "");
                                try {
                                    errorModel.setErrorMsg(response.errorBody().string());
                                } catch (IOException e) {
                                }
                                // On a server error the cached top-level categories are deleted
                                // first. The map emitted with the error is what the database holds
                                // after that deletion, not the earlier cache.
                                mDeskPortalSDKDB.deskKBDAO().deleteKBCategories();
                                resultResponse.setData(mDeskPortalSDKDB.getCategoryAndSolutionList(categoryId));
                                resultResponse.setErrorModel(errorModel);
                                mDeskSubCategoryAndSolution.setValue(resultResponse);
                            } else {
                                // A non-empty category list is filtered by the configured
                                // department and KB category and then synced. A missing or empty
                                // list clears the cached categories instead.
                                if (response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                                    ArrayList<DeskCategoryResponse> filteredKBList = new ArrayList<>();
                                    // Three cases, checked in order. First, a positive department
                                    // id with no KB category id leaves the filtered list empty, so
                                    // an empty list is synced. Second, a KB category id keeps only
                                    // the matching category. Third, with neither set, all
                                    // categories are kept. Long.valueOf would throw on a
                                    // non-numeric department id.
                                    if (!TextUtils.isEmpty(fileHandler.getDepartmentId()) && Long.valueOf(fileHandler.getDepartmentId()) > 0 && TextUtils.isEmpty(fileHandler.getKbCategoryId())) {
                                        // a department without a KB category syncs an empty list
                                    } else if (!TextUtils.isEmpty(fileHandler.getKbCategoryId())) {
                                        // Matching compares the configured id string with each
                                        // category id turned into a string. The loop stops at the
                                        // first hit. Example: configured "42" with response ids
                                        // 10, 42 and 77 keeps only 42. With no match the list
                                        // stays empty.
                                        for (DeskCategoryResponse categoryResponse : response.body().getData()) {
                                            if (fileHandler.getKbCategoryId().equals(String.valueOf(categoryResponse.getCategoryId()))) {
                                                filteredKBList.add(categoryResponse);
                                                break;
                                            }
                                        }

                                    } else {
                                        filteredKBList = response.body().getData();
                                    }

                                    mDeskPortalSDKDB.syncKBCategories(filteredKBList);
                                } else {
                                    mDeskPortalSDKDB.deskKBDAO().deleteKBCategories();
                                }

                                // The result map is rebuilt from the database, not from the
                                // response, so the filtering and sync decide what is shown. A new
                                // map has no isBgRunning key, which observers see as absent rather
                                // than true.
                                HashMap categorizedSolutionsList = mDeskPortalSDKDB.getCategoryAndSolutionList(categoryId);

                                if (categorizedSolutionsList.isEmpty()) {
                                    DeskErrorModel errorModel = new DeskErrorModel(103, "noData");
                                    resultResponse.setErrorModel(errorModel);
                                }

                                resultResponse.setData(categorizedSolutionsList);
                                mDeskSubCategoryAndSolution.setValue(resultResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<DeskCategoryListResponse> call, Throwable t) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                            // On a transport failure the map read before the request is sent again
                            // with the error. If it was non-empty its isBgRunning is still true,
                            // as set earlier; if it was empty it has no flag.
                            resultResponse.setData(categorizedSolutionsList);
                            resultResponse.setErrorModel(errorModel);
                            mDeskSubCategoryAndSolution.setValue(resultResponse);

                        }

                    });
                }

                // Any category other than -1 loads its articles through getSolutions from the
                // first page, and that call updates this same live data. A top-level request does
                // not call it.
                if (categoryId != -1) {
                    getSolutions(categoryId, 1, mDeskSubCategoryAndSolution);
                }

            }
        });

        return mDeskSubCategoryAndSolution;
    }

    /**
     * This method is used to fetch the list of solutions based on the category Id clicked by the user. It initiates an API call to fetch the list.
     *
     * @param categoryId  - The unique id of the category, clicked by the user.
     * @param from   - The starting index from which the list should be provided.
     * @param result - The live data updated with the solutions list and the subcategories of the category, in a hash map.
     */
    public void getSolutions(final long categoryId, final int from, final MutableLiveData<DeskModelWrapper<HashMap>> result) {
        // Runs its own network call, even when called from inside another call's run() by
        // getCategoryAndSolution. The result live data may already hold that method's cached map.
        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();
                DeskModelWrapper resultResponse = null;

                // Reuses the wrapper already held by result, such as the cached category map, so
                // the error or fresh data is applied to the object observers already have.
                // Otherwise it starts a new wrapper.
                if (result != null && result.getValue() != null) {
                    resultResponse = result.getValue();
                } else {
                    resultResponse = new DeskModelWrapper();
                }

                // As in the sibling methods, this branch returns after posting the error, so no
                // request is sent.
                if (getErrorModel() != null) {
                    if (resultResponse.getData() != null) {
                        HashMap data = (HashMap) resultResponse.getData();
                        data.put("isBgRunning", false);
                        resultResponse.setData(data);
                    }

                    resultResponse.setErrorModel(getErrorModel());
                    result.postValue(resultResponse);
                    return;
                }

                // from starts at 1 for the first page here, unlike the 0-based topic list, and the
                // page size is fixed at 50.
                options.put("categoryId", String.valueOf(categoryId));
                options.put("from", String.valueOf(from));
                options.put("limit", String.valueOf(50));

                final DeskModelWrapper finalResultResponse = resultResponse;
                mNetworkInterface.getSolutions(options, oAuthToken).enqueue(new Callback<DeskSolutionsResponse>() {
                    @Override
                    public void onResponse(Call<DeskSolutionsResponse> call, Response<DeskSolutionsResponse> response) {

                        if (response.errorBody() != null) {
                            // Only a failure on the first page clears that category's cached
                            // articles. A failure on a later page keeps what earlier pages stored
                            // and sets isBgRunning false.
                            if (from == 1) {
                                mDeskPortalSDKDB.deskKBArticleDAO().deleteKBArticles(categoryId);
                            }

                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }

                            if (finalResultResponse.getData() != null) {
                                HashMap data = (HashMap) finalResultResponse.getData();
                                data.put("isBgRunning", false);
                                finalResultResponse.setData(data);
                            }

                            finalResultResponse.setErrorModel(errorModel);
                            result.setValue(finalResultResponse);

                        } else {
                            if (response.body() != null && response.body().getData() != null) {

                                // The first page goes through articlesSync, which replaces the
                                // category's stored articles with this page. Later pages are
                                // inserted, so the database builds up the full list page by page.
                                if (from == 1) {
                                    mDeskPortalSDKDB.deskKBArticleDAO().articlesSync(categoryId, response.body().getData());
                                } else {
                                    mDeskPortalSDKDB.deskKBArticleDAO().insertKBArticles(response.body().getData());
                                }

                                HashMap categorizedSolutionsList = mDeskPortalSDKDB.getCategoryAndSolutionList(categoryId);

                                if (categorizedSolutionsList.isEmpty()) {
                                    DeskErrorModel errorModel = new DeskErrorModel(103, "noData");
                                    finalResultResponse.setErrorModel(errorModel);
                                }

                                // isLoadMoreAvail is true only when a full page of 50 came back.
                                // Example: 50 articles gives true, 37 gives false. A total that is
                                // an exact multiple of 50 shows one more load that returns
                                // nothing.
                                categorizedSolutionsList.put("isLoadMoreAvail", (response.body().getData() != null && response.body().getData().size() == 50));
                                categorizedSolutionsList.put("isBgRunning", false);
                                finalResultResponse.setData(categorizedSolutionsList);
                                result.setValue(finalResultResponse);

                            } else {
                                // With no body, the first page clears the category's articles but
                                // nothing is emitted, so the observer keeps its last value.
                                if (from == 1) {
                                    mDeskPortalSDKDB.deskKBArticleDAO().deleteKBArticles(categoryId);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskSolutionsResponse> call, Throwable t) {
                        // The reused wrapper keeps its earlier data, including any isBgRunning
                        // flag, and only gains the error model.
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        finalResultResponse.setErrorModel(errorModel);
                        result.setValue(finalResultResponse);
                    }
                });
            }
        });

    }

    /**
     * This method is invoked while recording user vote on the article.It initiates an API call for the same.
     *
     * @param articleId - The unique id of the article.
     * @param isUpVote  - It's a boolean value, indicating whether it is a upvote or not.
     * @return - The voting status of the article after upvoting or down voting, provided as a Response Wrapper.
     */
    public MutableLiveData<DeskModelWrapper> updateArticleVote(final long articleId, final boolean isUpVote) {
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();
        // A raw MutableLiveData, so the wrapper can be set without matching a generic type; the
        // caller sees it as MutableLiveData of DeskModelWrapper.
        final MutableLiveData responseLiveData = new MutableLiveData<DeskModelWrapper>();
        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    responseLiveData.postValue(responseWrapper);
                    return;
                }

                Call<ResponseBody> call;
                // isUpVote picks between the like and dislike endpoints. Both get the same article
                // id, options and token.
                if (isUpVote) {
                    call = mNetworkInterface.likeArticle(articleId, options, oAuthToken);
                } else {
                    call = mNetworkInterface.dislikeArticle(articleId, options, oAuthToken);
                }
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }

                            responseWrapper.setErrorModel(errorModel);
                            responseLiveData.setValue(responseWrapper);
                        } else {
                            // Success is signalled by a wrapper with no data and no error model.
                            // It is emitted before the local vote count is updated, so an observer
                            // that reads the database at once may still see the old count.
                            responseLiveData.setValue(responseWrapper);

                            mDeskPortalSDKDB.updateArticleVoteCount(articleId, isUpVote);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        responseLiveData.setValue(responseWrapper);
                    }
                });
            }
        });

        return responseLiveData;
    }

    /**
     * This method is invoked to fetch the list of attachments of article while rendering article details.It initiates an API call to fetch the list.
     *
     * @param articleId - The unique id of the article.
     * @return - The list of attachments of the article while viewing article details.
     */
    public LiveData<List<DeskAttachmentResponse>> getSolutionAttachments(final long articleId) {
        // Raw type, so both the cached list and the response list can be set without generic
        // checks.
        MutableLiveData mSolutionAttachmentResponse = new MutableLiveData<List<DeskAttachmentResponse>>();

        // The cached attachment list is set at once, before any request, so the observer sees it
        // even offline.
        mSolutionAttachmentResponse.setValue(mDeskPortalSDKDB.deskArticleAttachmentsDAO().getArticleAttchments(articleId));

        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                // The request goes out right after super.run(), and the inherited error model is
                // not consulted here.
                mNetworkInterface.getSolutionAttachments(articleId, options, oAuthToken).enqueue(new Callback<DeskSolutionAttachListResponse>() {
                    @Override
                    public void onResponse(Call<DeskSolutionAttachListResponse> call, Response<DeskSolutionAttachListResponse> response) {
                        // A body replaces the cache through syncArticleAttachments and is emitted.
                        // With no body the cached attachments are deleted, but the live data keeps
                        // the cached list set earlier.
                        if (response.body() != null) {
                            mDeskPortalSDKDB.syncArticleAttachments(response.body().getData(), articleId);
                            mSolutionAttachmentResponse.setValue(response.body().getData());
                        } else {
                            mDeskPortalSDKDB.deskArticleAttachmentsDAO().deleteArticleAttachments(articleId);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskSolutionAttachListResponse> call, Throwable t) {
                        /* No handling here */
                    }
                });
            }
        });

        return mSolutionAttachmentResponse;

    }

    /**
     * This method is invoked while fetching the list of related articles from a category at the bottom sheet of article details.It initiates an API call to fetch the list.
     *
     * @param searchString - The keywords which matches any of the tags of the related articles.
     * @param categoryId   - The unique id of the category from which the list is fetched.
     * @return - The list of related articles.
     */
    public MutableLiveData<HashMap> getRelatedArticles(String[] searchString, long articleId, long categoryId) {
        // Raw type holding a HashMap. Its keys come either from the database helper or from
        // "solutionList" below.
        MutableLiveData mRelateArticles;
        mRelateArticles = new MutableLiveData<HashMap>();

        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();
                // When the request cannot be made, the result falls back to local matching of the
                // search strings against stored articles, excluding or keyed on articleId as the
                // database helper decides.
                if (getErrorModel() != null) {
                    mRelateArticles.setValue(mDeskPortalSDKDB.getRelatedArticles(searchString, articleId));
                    return;
                }

                options.put("solutionId", String.valueOf(articleId));
                // The related-articles query uses the parent of the given category, looked up in
                // the database, rather than the category itself.
                options.put("categoryId", String.valueOf(mDeskPortalSDKDB.getParentCategId(categoryId)));
                mNetworkInterface.getRelatedArticles(options, oAuthToken).enqueue(new Callback<DeskSolutionsResponse>() {
                    @Override
                    public void onResponse(Call<DeskSolutionsResponse> call, Response<DeskSolutionsResponse> response) {
                        // Any response, including an error, replaces the value. A non-empty list
                        // is placed under "solutionList", and anything else yields an empty map,
                        // so the local fallback is used only for pre-request errors and transport
                        // failures.
                        HashMap relatedArticles = new HashMap();
                        if (response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                            relatedArticles = new HashMap();
                            relatedArticles.put("solutionList", response.body().getData());
                        }
                        mRelateArticles.setValue(relatedArticles);
                    }

                    @Override
                    public void onFailure(Call<DeskSolutionsResponse> call, Throwable t) {
                        // A transport failure falls back to the same local matching as the
                        // pre-request error path.
                        mRelateArticles.setValue(mDeskPortalSDKDB.getRelatedArticles(searchString, articleId));
                    }
                });
            }
        });
        return mRelateArticles;
    }

    /**
     * This method is used to fetch the ticket fields from the server.
     *
     * @param departmentId - The unique id of the department(which the ticket will be associated) which is used to fetch the ticket module related information.
     *                     It is required to render the ticket details form.
     * @param refresh      - Not used.
     * @return - The sections or fields list associated with tickets as provided in the Desk application.
     */
    public MutableLiveData<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>> getTicketFields(long departmentId, boolean refresh) {

        // Each call builds a new live data, so ticket fields are never memoised between calls.
        final MutableLiveData<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>> ticketFielsResponse;
        ticketFielsResponse = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();
                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    ticketFielsResponse.postValue(responseWrapper);
                    return;
                }

                // The fields are requested per department, since the ticket form depends on it.
                options.put("departmentId", String.valueOf(departmentId));
                mNetworkInterface.getTicketFields(options, oAuthToken).enqueue(new Callback<DeskTicketFieldList>() {
                    @Override
                    public void onResponse(Call<DeskTicketFieldList> call, Response<DeskTicketFieldList> response) {

                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                            ticketFielsResponse.setValue(responseWrapper);
                        } else {
                            if (response.body() != null) {
                                responseWrapper.setData(response.body().getData());
                            }
                            ticketFielsResponse.setValue(responseWrapper);
                        }

                    }

                    @Override
                    public void onFailure(Call<DeskTicketFieldList> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        ticketFielsResponse.setValue(responseWrapper);
                    }
                });
            }
        });

        return ticketFielsResponse;

    }


    /**
     * This method is invoked to create a new ticket by a guest/new user. It initiates an API call to create the ticket.
     *
     * @param jsonObject  - The json body created from the selected fields or inputs by the user.
     * @param isSignedIn - It's a boolean value which holds whether the user is signed in or not.
     * @return - The created ticket details.
     */
    public MutableLiveData<DeskModelWrapper<DeskTicketResponse>> createNewTicket(final JsonObject jsonObject, final boolean isSignedIn) {
        // Raw live data, so the response body can be set inside the wrapper without generic
        // checks.
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();
        final MutableLiveData newTicketResponse = new MutableLiveData<DeskModelWrapper<DeskTicketResponse>>();
        DeskNetworkCall networkCall = new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();
                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    newTicketResponse.postValue(responseWrapper);
                    return;
                }

                Call<DeskTicketResponse> call;
                // A signed-in user creates the ticket with the token. A guest uses the guest
                // endpoint, which gets no token argument.
                if (isSignedIn) {
                    call = mNetworkInterface.createTicket(jsonObject, options, oAuthToken);
                } else {
                    call = mNetworkInterface.createGuestTicket(jsonObject, options);
                }
                call.enqueue(new Callback<DeskTicketResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketResponse> call, Response<DeskTicketResponse> response) {

                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }

                            responseWrapper.setErrorModel(errorModel);
                            newTicketResponse.setValue(responseWrapper);
                        } else {

                            if (response.body() != null) {
                                responseWrapper.setData(response.body());
                            }

                            newTicketResponse.setValue(responseWrapper);

                        }
                    }

                    @Override
                    public void onFailure(Call<DeskTicketResponse> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        newTicketResponse.setValue(responseWrapper);
                    }
                });
            }
        };
        // The same network call goes through sendAPI when signed in and through
        // sendAPIWithoutAuthorisation otherwise, matching the endpoint chosen in run().
        if(isSignedIn){
            sendAPI(networkCall);
        }else {
            sendAPIWithoutAuthorisation(networkCall);
        }

        return newTicketResponse;
    }


    //Ticket Section

    /**
     * This method is invoked to fetch the list of tickets added by the signed-in user. It initiates an API call to fetch the list.
     *
     * @param from - The starting index from which the list should be provided.
     * @param result - The live data to update, or null to create a new one.
     * @return - The ticket list added by the signed-in user.
     */
    public MutableLiveData<DeskModelWrapper<DeskTicketsResponse>> getTickets(final int from, MutableLiveData<DeskModelWrapper<DeskTicketsResponse>> result) {
        // A caller may pass its live data to keep paging into one observable; null makes a new
        // one.
        if (result == null) {
            result = new MutableLiveData<>();
        }

        final MutableLiveData<DeskModelWrapper<DeskTicketsResponse>> ticketsList = result;

        DeskTicketsResponse deskTicketsResponse = new DeskTicketsResponse();
        // Cached tickets are read synchronously every time, but they are shown only for the first
        // page.
        deskTicketsResponse.setData(mDeskPortalSDKDB.deskTicketDAO().getTickets());

        // Only a first-page call with cached tickets emits them now, with background fetching on
        // and load-more off so the list does not page while refreshing. Example: 12 cached tickets
        // and from 1 shows all 12. The same cache with from 21 shows nothing yet.
        if (deskTicketsResponse.getData().size() > 0 && from == 1) {
            DeskModelWrapper<DeskTicketsResponse> ticketWraper = new DeskModelWrapper<>();
            deskTicketsResponse.setBackgroundFetching(true);
            deskTicketsResponse.hasLoadMoreData(false);
            ticketWraper.setData(deskTicketsResponse);

            ticketsList.setValue(ticketWraper);
        }

        // Tickets belong to the signed-in user, so the authorised path is used.
        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                final DeskModelWrapper ticketsWraper = new DeskModelWrapper();
                // On a pre-request error, clearTickets gets the page index, as in the other
                // failure branches, and the emitted list is whatever the database holds
                // afterwards, with background fetching off.
                if (getErrorModel() != null) {
                    mDeskPortalSDKDB.clearTickets(from);

                    DeskTicketsResponse ticketsTable = mDeskPortalSDKDB.getTicketsList();
                    ticketsTable.setBackgroundFetching(false);

                    ticketsWraper.setErrorModel(getErrorModel());
                    ticketsWraper.setData(ticketsTable);
                    ticketsList.postValue(ticketsWraper);
                    return;
                }

                // Page size is 20. A configured department limits the list; an empty department id
                // leaves that parameter out.
                options.put("from", String.valueOf(from));
                options.put("limit", String.valueOf(20));
                if (!TextUtils.isEmpty(fileHandler.getDepartmentId())) {
                    options.put("departmentId", fileHandler.getDepartmentId());
                }
                mNetworkInterface.getTickets(options, oAuthToken).enqueue(new Callback<DeskTicketsResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketsResponse> call, Response<DeskTicketsResponse> response) {
                        boolean hasLoadMore = false;
                        if (response.errorBody() != null) {
                            mDeskPortalSDKDB.clearTickets(from);
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            ticketsWraper.setErrorModel(errorModel);
                        } else {
                            if (response.body() != null) {

                                // The first page goes through ticketsSync to replace the stored
                                // list. Later pages are inserted, so the database builds up all
                                // loaded pages.
                                if (from == 1) {
                                    mDeskPortalSDKDB.deskTicketDAO().ticketsSync(response.body().getData());
                                } else {
                                    mDeskPortalSDKDB.deskTicketDAO().insertTicketsList(response.body().getData());
                                }

                                // More is available only when a full page of 20 came back.
                                // Example: 20 gives true, 8 gives false.
                                hasLoadMore = (response.body().getData() != null && response.body().getData().size() == 20);
                            } else {
                                mDeskPortalSDKDB.clearTickets(from);
                            }
                        }

                        // The result is always read back from the database, so the emitted list
                        // holds every page stored so far, not just this response. An empty table
                        // adds 103 "noData", even after a server error had set 102.
                        DeskTicketsResponse ticketsTable = mDeskPortalSDKDB.getTicketsList();
                        ticketsTable.setBackgroundFetching(false);
                        if (ticketsTable.getData().isEmpty()) {
                            DeskErrorModel errorModel = new DeskErrorModel(103, "noData");
                            ticketsWraper.setErrorModel(errorModel);
                        }
                        ticketsTable.hasLoadMoreData(hasLoadMore);

                        ticketsWraper.setData(ticketsTable);
                        ticketsList.setValue(ticketsWraper);
                    }

                    @Override
                    public void onFailure(Call<DeskTicketsResponse> call, Throwable t) {
                        // A transport failure emits a new wrapper with no data, which replaces any
                        // cached list the observer was showing.
                        ticketsWraper.setErrorModel(new DeskErrorModel(102, t.getMessage()));
                        ticketsList.setValue(ticketsWraper);
                    }
                });

            }
        });

        // Returns the same object as ticketsList: either the caller's live data or the one created
        // above.
        return result;

    }

    /**
     * Memoised department list shared by all callers. Once it holds data, getDepartmentsList
     * returns it without a request until the process ends.
     */
    private MutableLiveData<DeskModelWrapper<ArrayList<DeskDepartment>>> mDeskDepartmentsList = new MutableLiveData<>();

    public MutableLiveData<DeskModelWrapper<ArrayList<DeskDepartment>>> getDepartmentsList() {
        // The memo counts only when the wrapper has data. An error-only wrapper leaves data null,
        // so the next call retries.
        if (mDeskDepartmentsList != null && mDeskDepartmentsList.getValue() != null && mDeskDepartmentsList.getValue().getData() != null) {
            return mDeskDepartmentsList;
        } else {
            final DeskModelWrapper responseWrapper = new DeskModelWrapper();
            sendAPIWithoutAuthorisation(new DeskNetworkCall() {
                @Override
                public void run() {
                    super.run();

                    // A pre-request error is posted into the shared field, so every observer of
                    // the departments gets it.
                    if (getErrorModel() != null) {
                        responseWrapper.setErrorModel(getErrorModel());
                        mDeskDepartmentsList.postValue(responseWrapper);
                        return;
                    }

                    mNetworkInterface.getDepartments(options, oAuthToken).enqueue(new Callback<DeskDepartmentsList>() {
                        @Override
                        public void onResponse(Call<DeskDepartmentsList> call, Response<DeskDepartmentsList> response) {

                            ArrayList<DeskDepartment> filteredDepartments = new ArrayList<>();
                            // A server error clears the cached departments and returns before the
                            // live chat update, so chat keeps whatever departments it had.
                            if (response.errorBody() != null) {
                                mDeskPortalSDKDB.deskDepartmentDAO().deleteDepartments();
                                DeskErrorModel errorModel = new DeskErrorModel(102, "");
                                try {
                                    errorModel.setErrorMsg(response.errorBody().string());
                                } catch (IOException e) {
                                }
                                responseWrapper.setErrorModel(errorModel);
                                mDeskDepartmentsList.setValue(responseWrapper);
                                return;
                            } else if (response.body() != null) {

                                // A configured department id keeps just the matching department,
                                // found by comparing string ids and stopping at the first hit.
                                // With no configured id, every department is kept.
                                if (!TextUtils.isEmpty(fileHandler.getDepartmentId())) {
                                    for (DeskDepartment department : response.body().getData()) {
                                        if (fileHandler.getDepartmentId().equals(String.valueOf(department.getId()))) {
                                            filteredDepartments.add(department);
                                            break;
                                        }
                                    }

                                } else {
                                    filteredDepartments.addAll(response.body().getData());
                                }

                                // The filtered list, not the raw response, is synced, so the
                                // database holds only departments the SDK is set up to show.
                                mDeskPortalSDKDB.deskDepartmentDAO().departmentsSync(filteredDepartments);

                            } else {
                                mDeskPortalSDKDB.deskDepartmentDAO().deleteDepartments();
                            }
                            responseWrapper.setData(filteredDepartments);
                            // Live chat gets the same filtered list, even when it is empty because
                            // the body was null or nothing matched.
                            DeskUtil.getInstance(mContext).setDepartmentsToLiveChat(filteredDepartments);
                            mDeskDepartmentsList.setValue(responseWrapper);

                        }

                        @Override
                        public void onFailure(Call<DeskDepartmentsList> call, Throwable t) {
                            // A transport failure sets an error-only wrapper, so a later call will
                            // fetch again.
                            DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                            responseWrapper.setErrorModel(errorModel);
                            mDeskDepartmentsList.setValue(responseWrapper);
                        }
                    });
                }
            });

            return mDeskDepartmentsList;
        }

    }

    /**
     * Shared community category live data. Each getCommunityList(boolean) call writes to it and
     * returns it, so all observers see the latest load.
     */
    private MutableLiveData<DeskModelWrapper<DeskCommunityListResponse>> mCommunityList = new MutableLiveData<>();

    /**
     * This method returns the cached community categories under the given parent.
     *
     * @param parentId - The unique id of the parent community category.
     * @return - The list of community categories.
     */
    public MutableLiveData<List<DeskCommunityResponse>> getCommunityList(long parentId) {
        // Reads the cached child categories of parentId synchronously; no request is made.
        MutableLiveData<List<DeskCommunityResponse>> communityList = new MutableLiveData<>();
        communityList.setValue(mDeskPortalSDKDB.deskCommunityCategoryDAO().getCommunityCategories(parentId));
        return communityList;
    }

    /**
     * This method returns the cached community category with the given id.
     *
     * @param categoryId - The unique id of the community category.
     * @return - The community category.
     */
    public MutableLiveData<DeskCommunityResponse> getParentId(long categoryId) {
        // Synchronous read of the cached community category whose id is categoryId; it returns
        // null data when it is not cached.
        MutableLiveData<DeskCommunityResponse> communityCategory = new MutableLiveData<>();
        communityCategory.setValue(mDeskPortalSDKDB.deskCommunityCategoryDAO().getCommunityCategory(categoryId));
        return communityCategory;
    }

    /**
     * This method is invoked to fetch the list of community categories for listing the same in side drawer. It initiates an API call to fetch the list.
     *
     * @param returnCachedOnly - It's a boolean value, indicating whether to fetch the community list only from cache or not.
     * @return - The list of community categories.
     */
    public MutableLiveData<DeskModelWrapper<DeskCommunityListResponse>> getCommunityList(boolean returnCachedOnly) {
        // Root categories are read with parent id -1, the same value used for the top-level KB
        // categories above.
        final List<DeskCommunityResponse> communityList = mDeskPortalSDKDB.deskCommunityCategoryDAO().getCommunityCategories(-1);
        DeskModelWrapper responseWrapper = new DeskModelWrapper();

        if (communityList != null && !communityList.isEmpty()) {
            DeskCommunityListResponse deskCommunityListResponse = new DeskCommunityListResponse();
            // The refreshing flag tells observers the cached list is shown while a request runs.
            deskCommunityListResponse.isBGRefreshing(true);
            deskCommunityListResponse.setData(communityList);
            responseWrapper.setData(deskCommunityListResponse);
            mCommunityList.setValue(responseWrapper);

            // As with KB categories, cached-only returns early only when the cache has rows. An
            // empty cache still fetches.
            if (returnCachedOnly) {
                return mCommunityList;
            }
        }

        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                // responseWrapper still holds the cached list if one was shown, so the posted
                // error comes with that data.
                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    mCommunityList.postValue(responseWrapper);
                    return;
                }

                mNetworkInterface.getCommunityList(options, oAuthToken).enqueue(new Callback<DeskCommunityListResponse>() {
                    @Override
                    public void onResponse(Call<DeskCommunityListResponse> call, Response<DeskCommunityListResponse> response) {
                        if (response.errorBody() != null) {
                            // A server error deletes the cached categories, then emits the list
                            // read afterwards, which is normally empty, together with the error.
                            mDeskPortalSDKDB.deskCommunityCategoryDAO().deleteCommunityCategories();

                            DeskErrorModel errorModel = new DeskErrorModel(102, "");

                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            List<DeskCommunityResponse> responseList = mDeskPortalSDKDB.deskCommunityCategoryDAO().getCommunityCategories(-1);
                            DeskCommunityListResponse deskCommunityListResponse = new DeskCommunityListResponse();
                            deskCommunityListResponse.setData(responseList);
                            responseWrapper.setData(deskCommunityListResponse);
                            responseWrapper.setErrorModel(errorModel);
                            mCommunityList.setValue(responseWrapper);
                        } else {
                            if (response.body() != null) {
                                // The sync is given the configured forum category id and
                                // department id so that it can filter what it stores. The list
                                // then read back decides what is emitted.
                                mDeskPortalSDKDB.syncCommunityCategories(response.body().getData(), fileHandler.getForumCategoryId(), fileHandler.getDepartmentId());
                            } else {
                                mDeskPortalSDKDB.deskCommunityCategoryDAO().deleteCommunityCategories();
                            }

                            List<DeskCommunityResponse> responseList = mDeskPortalSDKDB.deskCommunityCategoryDAO().getCommunityCategories(-1);

                            // An empty result after sync adds 103 "noData" while still emitting
                            // the empty list.
                            if (responseList.isEmpty()) {
                                DeskErrorModel errorModel = new DeskErrorModel(103, "noData");
                                responseWrapper.setErrorModel(errorModel);
                            }

                            DeskCommunityListResponse deskCommunityListResponse = new DeskCommunityListResponse();
                            deskCommunityListResponse.setData(responseList);
                            responseWrapper.setData(deskCommunityListResponse);
                            mCommunityList.setValue(responseWrapper);

                        }
                    }

                    @Override
                    public void onFailure(Call<DeskCommunityListResponse> call, Throwable t) {

                        // The wrapper keeps any cached list from before the request and only gains
                        // the error.
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        mCommunityList.setValue(responseWrapper);
                    }
                });
            }
        });

        return mCommunityList;
    }


    /**
     * This method is invoked to fetch the details of the ticket via Ticket ID by the user. It initiates an API call to fetch the ticket details.
     *
     * @param ticketId - The unique id of the added ticket.
     * @return - The ticket details added by the user.
     */
    public MutableLiveData<DeskTicketDetailResponse> getTicketDetails(final String ticketId) {
        final MutableLiveData<DeskTicketDetailResponse> mTicketDetails = new MutableLiveData<>();

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();
                // There is no error model check before this request.
                mNetworkInterface.getTicketDetails(ticketId, options, oAuthToken).enqueue(new Callback<DeskTicketDetailResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketDetailResponse> call, Response<DeskTicketDetailResponse> response) {
                        // The body is emitted as is, so an error response sets null.
                        DeskTicketDetailResponse deskTicketDetailResponse = response.body();
                        mTicketDetails.setValue(deskTicketDetailResponse);
                    }

                    @Override
                    public void onFailure(Call<DeskTicketDetailResponse> call, Throwable t) {
                        // A transport failure only prints the stack trace, so the live data never
                        // gets a value.
                        t.printStackTrace();
                    }
                });
            }
        });
        return mTicketDetails;
    }

    /**
     * This method is invoked to fetch the details of a ticket by the user. It initiates an API call to fetch the ticket details.
     *
     * @param ticketNumber - The ticket number of the added ticket.
     * @return - The ticket details added by the user.
     */
    public MutableLiveData<DeskModelWrapper<DeskTicketResponse>> getTicketList(final String ticketNumber) {
        // Looks up one ticket by its ticket number, even though the method name says list.
        final MutableLiveData<DeskModelWrapper<DeskTicketResponse>> mTicketDetails = new MutableLiveData<>();
        final DeskModelWrapper responseWraper = new DeskModelWrapper();

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWraper.setErrorModel(getErrorModel());
                    mTicketDetails.postValue(responseWraper);
                    return;
                }

                mNetworkInterface.getTicketList(ticketNumber, options, oAuthToken).enqueue(new Callback<DeskTicketResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketResponse> call, Response<DeskTicketResponse> response) {
                        // A body sets the data. Otherwise the error body's text becomes a 102
                        // error. A 2xx response with no body emits a wrapper that has neither data
                        // nor error.
                        DeskTicketResponse deskTicketDetailResponse = response.body();
                        if (deskTicketDetailResponse != null) {
                            responseWraper.setData(deskTicketDetailResponse);
                        } else {
                            if (response.errorBody() != null) {
                                DeskErrorModel errorModel = new DeskErrorModel(102, "");
                                try {
                                    errorModel.setErrorMsg(response.errorBody().string());
                                } catch (IOException e) {
                                }
                                responseWraper.setErrorModel(errorModel);

                            }
                        }
                        mTicketDetails.setValue(responseWraper);
                    }

                    @Override
                    public void onFailure(Call<DeskTicketResponse> call, Throwable t) {
                        responseWraper.setErrorModel(new DeskErrorModel(102, t.getMessage()));
                        mTicketDetails.setValue(responseWraper);
                    }
                });
            }
        });

        return mTicketDetails;
    }

    /**
     * This method is invoked to fetch a page of conversations of a ticket. Cached conversations are shown first when fetching the first page.
     *
     * @param ticketId - The unique id of the ticket.
     * @param from     - The starting index from which the list should be provided.
     * @return - The conversations of the ticket, provided as a Response Wrapper.
     */
    public MutableLiveData<DeskModelWrapper<DeskTicketConversationsResponse>> getConversations(final String ticketId, final int from) {
        final MutableLiveData<DeskModelWrapper<DeskTicketConversationsResponse>> mConversationList = new MutableLiveData<>();
        final DeskModelWrapper responseWraper = new DeskModelWrapper();

        // Only the first page shows cached conversations, flagged as fetching. Later pages wait
        // for the response.
        if (from == 1) {
            // Long.valueOf throws NumberFormatException on a non-numeric ticket id, before any
            // request is made.
            DeskTicketConversationsResponse conversationTable = mDeskPortalSDKDB.getTicketConversations(Long.valueOf(ticketId));
            if (!conversationTable.getData().isEmpty()) {
                conversationTable.isFetching(true);
                responseWraper.setData(conversationTable);
                mConversationList.setValue(responseWraper);
            }
        }

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();
                if (getErrorModel() != null) {
                    responseWraper.setErrorModel(getErrorModel());
                    // Reuses the cached data already emitted, clears its fetching flag and sends
                    // it with the error. With no cache, the data is null.
                    if(mConversationList.getValue() != null && mConversationList.getValue().getData() != null) {
                        ((DeskTicketConversationsResponse)(mConversationList.getValue().getData())).isFetching(false);
                    }
                    responseWraper.setData(mConversationList.getValue() != null ? mConversationList.getValue().getData() : null);
                    mConversationList.postValue(responseWraper);
                    return;
                }

                options.put("from", String.valueOf(from));
                options.put("limit", String.valueOf(20));
                // Page size 20. The response comes as a raw ResponseBody because the conversations
                // are parsed by DeskTicketConversationParser instead of a converter.
                mNetworkInterface.getConversations(ticketId, options, oAuthToken, true).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if(response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWraper.setErrorModel(errorModel);
                            mConversationList.setValue(responseWraper);
                        } else {
                            if (response.body() != null ) {
                                DeskTicketConversationParser conversationParser = new DeskTicketConversationParser();
                                try {
                                    // string() reads the whole body into memory; a read failure
                                    // goes to the IOException branch below as a 102 error.
                                    DeskTicketConversationsResponse _conversationList = conversationParser.parse(response.body().string());
                                    // Stores this page under the ticket, with from telling the
                                    // database which page it is. The emitted table is then read
                                    // back, so it holds every stored page.
                                    mDeskPortalSDKDB.insertTicketConversations(Long.valueOf(ticketId), from, _conversationList.getData());
                                    DeskTicketConversationsResponse conversationTable = mDeskPortalSDKDB.getTicketConversations(Long.valueOf(ticketId));
                                    conversationTable.isFetching(false);
                                    // More is available only when a full page of 20 came back.
                                    // Example: 20 gives true, 13 gives false.
                                    conversationTable.hasLoadMore(_conversationList.getData().size() == 20);

                                    responseWraper.setData(conversationTable);
                                    mConversationList.setValue(responseWraper);
                                } catch (IOException e) {
                                    responseWraper.setErrorModel(new DeskErrorModel(102, e.getMessage()));
                                    mConversationList.setValue(responseWraper);
                                }
                            } else {
                                // A 2xx response with no body is reported as a 102 error with the
                                // fixed "Server Error" text.
                                responseWraper.setErrorModel(new DeskErrorModel(102, "Server Error"));
                                mConversationList.setValue(responseWraper);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        responseWraper.setErrorModel(new DeskErrorModel(102, t.getMessage()));
                        mConversationList.setValue(responseWraper);
                    }


                });
            }
        });

        return mConversationList;
    }

    /**
     * This method is invoked to fetch details of the thread added to a ticket.
     *
     * @param ticketId  - THe unique id of the ticket to which a thread is added.
     * @param threadId - The unique id of the thread added to the ticket.
     * @return - The details of the thread.
     */
    public MutableLiveData<DeskModelWrapper<DeskTicketThreadResponse>> getThreadDetails(final String ticketId, final String threadId) {

        final MutableLiveData<DeskModelWrapper<DeskTicketThreadResponse>> mThreadData = new MutableLiveData<>();

        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        // Long.valueOf throws on a non-numeric thread id. The cache lookup runs before any
        // request.
        DeskTicketThreadResponse threadTable = mDeskPortalSDKDB.deskTicketThreadDAO().getTicketThread(Long.valueOf(threadId));


        // A cached thread counts only when its content is non-empty. A thread stored without
        // content, for example from a conversation list, is fetched in full.
        if (threadTable != null && !TextUtils.isEmpty(threadTable.getContent())) {
            responseWrapper.setData(threadTable);
            mThreadData.setValue(responseWrapper);
            return mThreadData;
        }

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();
                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    mThreadData.postValue(responseWrapper);
                    return;
                }

                mNetworkInterface.getThread(ticketId, threadId, options, oAuthToken).enqueue(new Callback<DeskTicketThreadResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketThreadResponse> call, Response<DeskTicketThreadResponse> response) {
                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                            mThreadData.setValue(responseWrapper);
                        } else {
                            // A body is stored through updateTicketThread and re-read, so the
                            // emitted thread is the merged database row. A 2xx response with no
                            // body emits nothing.
                            if (response.body() != null) {
                                mDeskPortalSDKDB.updateTicketThread(response.body());
                                responseWrapper.setData(mDeskPortalSDKDB.deskTicketThreadDAO().getTicketThread(Long.valueOf(threadId)));
                                mThreadData.setValue(responseWrapper);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskTicketThreadResponse> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        mThreadData.setValue(responseWrapper);
                    }
                });
            }
        });

        return mThreadData;
    }

    /**
     * This method is invoked to fetch the details of the attachment associated with the thread. The method initially checks whether the attachment is already loaded or not and if available, the same instance is returned.
     *
     *
     * @param ticketId - The unique id of the ticket.
     * @param threadId - The id of the thread from which the attachment is to be fetched.
     * @param attachment - The details provided in the thread id created by the user.
     * @return - The attachment details of the thread.
     *
     */
    public MutableLiveData<DeskModelWrapper<HashMap>> getTicketThreadAttachment(final long ticketId, final long threadId, final DeskAttachmentResponse attachment) {
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();
        final MutableLiveData attachmentResponse = new MutableLiveData<DeskModelWrapper<HashMap>>();

        // The local path is built from the attachment id and name. A file already at that path is
        // taken as downloaded, so a partial file would be served as if complete.
        String attachmentPath = fileHandler.getAttachmentPath(attachment.getId(), attachment.getName());
        File file = new File(attachmentPath);
        String attachId = attachment.getId();
        HashMap attachmentMap = new HashMap();

        if (file.exists()) {
            // The result map has one entry: local path to attachment id. Observers read the path
            // from the key.
            attachmentMap.put(attachmentPath, attachId);
            responseWrapper.setData(attachmentMap);
            attachmentResponse.setValue(responseWrapper);
        } else {
            // DeskAttachmentNetworkCall carries the download callback, so this path fills in the
            // attachment, wrapper and live data and enqueues that callback rather than a local
            // one.
            sendAPI(new DeskAttachmentNetworkCall() {
                @Override
                public void run() {
                    // These setters run before super.run(), so the attachment, wrapper and live
                    // data are in place before the base call does its work or reports an error.
                    super.setAttachment(attachment);
                    super.setAttachmentResponseWrapper(responseWrapper);
                    super.setAttachmentResponse(attachmentResponse);
                    super.run();
                    // On an error model this code returns without setting anything itself; any
                    // error reporting is left to the base call it configured.
                    if (getErrorModel() != null) {
                        return;
                    }
                    // The inherited callback receives the downloaded body for this ticket, thread
                    // and attachment id.
                    mNetworkInterface.downloadTicketThreadAttachment(ticketId, threadId, attachId, options, oAuthToken).enqueue(callback);
                }
            });
        }
        return attachmentResponse;
    }

    /**
     * This method is invoked to fetch the details of the attachment associated with the Comment. The method initially checks whether the attachment is already loaded or not and if available, the same instance is returned.
     *
     *
     * @param ticketId - The unique id of the ticket.
     * @param commentId - The id of the comment from which the attachment is to be fetched.
     * @param attachment - The details provided in the comment created by the user.
     * @return - The attachment details of the comment.
     *
     */
    public MutableLiveData<DeskModelWrapper<HashMap>> getTicketCommentAttachment(final long ticketId, final long commentId, final DeskAttachmentResponse attachment) {
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();
        final MutableLiveData attachmentResponse = new MutableLiveData<DeskModelWrapper<HashMap>>();

        // Same path rule as thread attachments: a file at the id-and-name path is returned without
        // downloading.
        String attachmentPath = fileHandler.getAttachmentPath(attachment.getId(), attachment.getName());
        File file = new File(attachmentPath);
        String attachId = attachment.getId();
        HashMap attachmentMap = new HashMap();

        if (file.exists()) {
            attachmentMap.put(attachmentPath, attachId);
            responseWrapper.setData(attachmentMap);
            attachmentResponse.setValue(responseWrapper);
        } else {
            // Uses the authorised path; the comment attachment download needs the signed-in token.
            sendAPI(new DeskAttachmentNetworkCall() {
                @Override
                public void run() {
                    super.setAttachment(attachment);
                    super.setAttachmentResponseWrapper(responseWrapper);
                    super.setAttachmentResponse(attachmentResponse);
                    super.run();
                    if (getErrorModel() != null) {
                       return;
                    }
                    // Same inherited callback as for thread attachments, only with the comment
                    // endpoint.
                    mNetworkInterface.downloadTicketCommentAttachment(ticketId, commentId, attachId, options, oAuthToken).enqueue(callback);
                }
            });
        }
        return attachmentResponse;
    }

    /**
     * This method is invoked to fetch the products list from the server.
     *
     * @param departmentId - The unique id of the department for which the product list has to be provided.
     * @return - The list object contains an array of products associated with the departmentId provided.
     */
    public MutableLiveData<ArrayList<DeskProductResponse>> getProducts(final long departmentId) {

        // Raw type; the value is the product list or null, with no wrapper, so observers cannot
        // tell an empty list from a failure other than by null.
        final MutableLiveData responseLiveData = new MutableLiveData<ArrayList<DeskProductResponse>>();
        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                // Any pre-request error is turned into null.
                if(getErrorModel() != null){
                    responseLiveData.postValue(null);
                    return;
                }

                // Products are requested for the given department.
                options.put("departmentId",String.valueOf(departmentId));

                mNetworkInterface.getProducts(options,oAuthToken).enqueue(new Callback<DeskProductsList>() {
                    @Override
                    public void onResponse(Call<DeskProductsList> call, Response<DeskProductsList> response) {
                       // A body gives its data list. An error response, a missing body and a
                       // transport failure all give null.
                       if(response.body() != null){
                           responseLiveData.setValue(response.body().getData());
                       }else {
                           responseLiveData.setValue(null);
                       }
                    }

                    @Override
                    public void onFailure(Call<DeskProductsList> call, Throwable t) {
                        responseLiveData.setValue(null);
                    }
                });

            }
        });
        return responseLiveData;

    }

    /**
     * This method is invoked to reply to a ticket added by the user. It initiates an API call to save the replied thread details.
     *
     * @param ticketId  - The unique id of the ticket added by the user to which a thread is added.
     * @param jsonObject - The json body containing the content of the thread which is created from the fields entered by the user and sent in the form of json.
     * @return - The details of the created thread.
     */
    public MutableLiveData<DeskModelWrapper<DeskTicketThreadResponse>> reply(final String ticketId, final JsonObject jsonObject) {
        final MutableLiveData<DeskModelWrapper<DeskTicketThreadResponse>> mReplyResponse = new MutableLiveData<>();

        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    mReplyResponse.postValue(responseWrapper);
                    return;
                }

                mNetworkInterface.reply(jsonObject, ticketId, options, oAuthToken).enqueue(new Callback<DeskTicketThreadResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketThreadResponse> call, Response<DeskTicketThreadResponse> response) {
                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                        } else {
                            if (response.body() != null) {
                                // The reply is stored locally marked as a thread and tied to the
                                // ticket, so it shows in the cached conversation without a
                                // refetch. Long.valueOf throws on a non-numeric ticket id.
                                DeskTicketThreadResponse threadTable = response.body();
                                threadTable.setType("thread");
                                threadTable.setTicketId(Long.valueOf(ticketId));
                                mDeskPortalSDKDB.deskTicketThreadDAO().insertTicketThread(threadTable);
                                responseWrapper.setData(response.body());

                            }
                        }

                        // Emitted on every response. A 2xx with no body leaves both data and error
                        // empty.
                        mReplyResponse.setValue(responseWrapper);

                    }

                    @Override
                    public void onFailure(Call<DeskTicketThreadResponse> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        mReplyResponse.setValue(responseWrapper);
                    }
                });
            }
        });

        return mReplyResponse;
    }

    /**
     * This method is invoked to add a new comment to a ticket added by the user.
     * It initiates an API call to add the comment in the server and stores the added comment in the DB.
     *
     * @param ticketId - The unique id of the ticket added by the user to which a comment is added.
     * @param jsonObject - The json body containing the content of the comment which is created from the fields entered by the user.
     * @return -  The details of the added comment.
     */
    public MutableLiveData<DeskModelWrapper<DeskTicketCommentResponse>> addComment(final String ticketId, final JsonObject jsonObject) {
        final MutableLiveData<DeskModelWrapper<DeskTicketCommentResponse>> mAddCommentResponse = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    mAddCommentResponse.postValue(responseWrapper);
                    return;
                }

                // The extra true argument is passed straight to the interface method, as in
                // updateComment.
                mNetworkInterface.addComment(jsonObject, ticketId, options, oAuthToken, true).enqueue(new Callback<DeskTicketCommentResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketCommentResponse> call, Response<DeskTicketCommentResponse> response) {
                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                        } else {
                            if (response.body() != null) {
                                // The new comment is stored marked as a comment and tied to the
                                // ticket, so cached conversations include it.
                                DeskTicketCommentResponse commentTable = response.body();
                                commentTable.setTicketId(Long.valueOf(ticketId));
                                commentTable.setType("comment");
                                mDeskPortalSDKDB.deskTicketCommentDAO().insertTicketComment(commentTable);
                                responseWrapper.setData(response.body());
                            }
                        }

                        mAddCommentResponse.setValue(responseWrapper);
                    }

                    @Override
                    public void onFailure(Call<DeskTicketCommentResponse> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        mAddCommentResponse.setValue(responseWrapper);
                    }
                });
            }
        });


        return mAddCommentResponse;
    }

    /**
     * This method is invoked to update a comment to a ticket added by the user.
     * It initiates an API call to update the comment and syncs the DB.
     *
     * @param ticketId - The unique id of the ticket added by the user to which a comment is added.
     * @param commentId - The unique comment id to be updated.
     * @param jsonObject - The json body containing the content of the comment being updated.
     * @return -  The details of the updated comment.
     */
    public MutableLiveData<DeskModelWrapper<DeskTicketCommentResponse>> updateComment(final String ticketId, final String commentId, final JsonObject jsonObject) {
        final MutableLiveData<DeskModelWrapper<DeskTicketCommentResponse>> mEditCommentResponse = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    mEditCommentResponse.postValue(responseWrapper);
                    return;
                }

                mNetworkInterface.updateComment(jsonObject,ticketId,commentId, options, oAuthToken, true).enqueue(new Callback<DeskTicketCommentResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketCommentResponse> call, Response<DeskTicketCommentResponse> response) {

                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                        } else {
                            if (response.body() != null) {
                                DeskTicketCommentResponse commentTable = response.body();
                                commentTable.setTicketId(Long.valueOf(ticketId));
                                commentTable.setType("comment");
                                // Goes through updateTicketComment rather than an insert, so the
                                // stored row for this comment is updated.
                                mDeskPortalSDKDB.updateTicketComment(commentTable);
                                responseWrapper.setData(response.body());
                            }
                        }

                        mEditCommentResponse.setValue(responseWrapper);
                    }

                    @Override
                    public void onFailure(Call<DeskTicketCommentResponse> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        mEditCommentResponse.setValue(responseWrapper);
                    }
                });
            }
        });


        return mEditCommentResponse;
    }

    /**
     * This method is invoked to delete a comment from a ticket added by the user. It initiates an API call to delete the comment available in the server.
     *
     * @param ticketId  - The unique id of the ticket added by the user.
     * @param commentId - The unique comment id to be deleted.
     * @return - It returns the status of the comment deletion i.e;whether successfully deleted or not.
     */
    public MutableLiveData<DeskModelWrapper<Boolean>> deleteComment(final String ticketId, final String commentId) {
        final MutableLiveData<DeskModelWrapper<Boolean>> status = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();
        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    status.postValue(responseWrapper);
                    return;
                }

                mNetworkInterface.deleteComment(ticketId, commentId, options, oAuthToken).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                        } else {
                            // Data is true only for a 2xx response with a body, and only then is
                            // the local comment deleted. A 2xx with no body emits a wrapper with
                            // no data and no error.
                            if (response.body() != null) {
                                responseWrapper.setData(true);
                                mDeskPortalSDKDB.deskTicketCommentDAO().deleteTicketComment(Long.valueOf(commentId));
                            }
                        }
                        status.setValue(responseWrapper);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        // A transport failure emits data false rather than an error model, unlike
                        // the other methods.
                        responseWrapper.setData(false);
                        status.setValue(responseWrapper);
                    }
                });
            }
        });

        return status;
    }

    /**
     * This method is invoked to update the ticket status from open to close by the user. It initiates an API call to update the status.
     *
     * @param ticketId  - The unique id of the ticket added by the user.
     * @param closedStatus - The value of the ticket status associated with Closed value from Desk.
     * @return - It returns the status of the ticket updation i.e;whether successfully updated or not.
     */
    public MutableLiveData<DeskModelWrapper<Boolean>> closeTicket(final String ticketId, final String closedStatus) {
        final MutableLiveData<DeskModelWrapper<Boolean>> status = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        // The connection is checked first. Offline, a toast is shown, no request is made, and the
        // returned live data never gets a value.
        if (DeskUtil.isConnectedToNetwork(mContext)) {
            sendAPI(new DeskNetworkCall() {
                @Override
                public void run() {
                    super.run();
                    JsonObject jsonObject = new JsonObject();
                    // The server is always sent the literal status "Closed". The caller's
                    // closedStatus is used only for the local database update, so the two can
                    // differ.
                    jsonObject.addProperty("status", "Closed");
                    mNetworkInterface.updateTicket(jsonObject, ticketId, options, oAuthToken).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            if (response.errorBody() != null) {
                                DeskErrorModel errorModel = new DeskErrorModel(102, "");
                                try {
                                    errorModel.setErrorMsg(response.errorBody().string());
                                } catch (IOException e) {
                                }
                                responseWrapper.setErrorModel(errorModel);
                            } else {
                                if (response.body() != null) {
                                    // The local ticket status changes only after a 2xx response
                                    // with a body.
                                    mDeskPortalSDKDB.updateTicketStatus(ticketId, closedStatus);
                                    responseWrapper.setData(true);
                                }
                            }

                            status.setValue(responseWrapper);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                            responseWrapper.setErrorModel(errorModel);
                            status.setValue(responseWrapper);
                        }
                    });
                }
            });

        } else {
            alertNetworkDisconnectivity();
        }

        return status;
    }

    /**
     * This method is invoked to update the ticket's priority status by the user. It initiates an API call to update the priority status with the new priority value.
     *
     * @param ticketId    - The unique id of the ticket added by the user for which the priority is changed.
     * @param newPriority - The updated status of priority associated with Normal/Low/High priority values from Desk.
     * @return - It returns the status of the ticket priority updation i.e;whether successfully updated or not and is provided as a Response Wrapper.
     */
    public MutableLiveData<DeskModelWrapper<Boolean>> updatePriority(final String ticketId, final String newPriority) {
        final MutableLiveData<DeskModelWrapper<Boolean>> status = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();
        sendAPI(new DeskNetworkCall() {

            @Override
            public void run() {
                super.run();
                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    status.postValue(responseWrapper);
                    return;
                }

                // Only the priority field is sent, so the update touches nothing else on the
                // ticket.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("priority", newPriority);

                mNetworkInterface.updateTicket(jsonObject, ticketId, options, oAuthToken).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                        } else {
                            if (response.body() != null) {
                                // The local priority is updated only after a 2xx response with a
                                // body. data true marks success.
                                mDeskPortalSDKDB.updateTicketPriority(ticketId, newPriority);
                                responseWrapper.setData(true);
                            }
                        }
                        status.setValue(responseWrapper);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        status.setValue(responseWrapper);
                    }
                });
            }
        });
        return status;
    }


    /**
     * This method is invoked to upload a file selected by the user as a ticket attachment. It initiates an API call to upload the file.
     *
     * @param mime  - The MIME type of the selected file used for content-type header on the server.
     * @param name - The original file name of the selected file.
     * @param dataFile - The file resource object of the selected file.
     * @param indexValue - The index of the selected file.
     * @return - It returns the attachment details such as ID of the uploaded file and file name, along with the index of the file(helps to identify the file upload source),is provided as a Response Wrapper.
     */
    //Create Ticket
    public MutableLiveData<DeskModelWrapper<DeskAttachment>> uploadAttachment(final String mime, final String name, final Uri dataFile, final int indexValue) {
        final MutableLiveData<DeskModelWrapper<DeskAttachment>> attachmentResponse = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                // Gets a filesystem path for the URI when one is available. Content URIs without a
                // path are handled below by copying the stream into the SDK's upload folder.
                String path = DeskUtil.getFilePath(mContext, dataFile);

                File file = null;

                if (path != null) {
                    file = new File(path);
                }

                try {
                    // canOpenStream opens the stream once to check it, and the copy opens it
                    // again. A missing URI throws FileNotFoundException, which is caught, so file
                    // stays null and the error branch at the end runs.
                    if (file == null && canOpenStream(dataFile)) {
                        //write file
                        fileHandler.writeFile(name, mContext.getContentResolver().openInputStream(dataFile));
                        // The copied file is found by name, so two uploads with the same name
                        // share one local file.
                        file = new File(fileHandler.getUploadAttachmentPath(name));

                    }
                } catch (FileNotFoundException e) {
                }

                if (file != null && file.exists()) {
                    // The file is sent as a multipart form part named "file", with the caller's
                    // MIME type and the original name as the filename.
                    RequestBody rbody = RequestBody.create(MediaType.parse(mime), file);

                    MultipartBody body = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", name, rbody).build();


                    // super.run() is called only once the file is ready. When no file is found it
                    // is never called, and the error is posted straight away.
                    super.run();
                    if (getErrorModel() != null) {
                        responseWrapper.setErrorModel(getErrorModel());
                        attachmentResponse.postValue(responseWrapper);
                        return;
                    }

                    mNetworkInterface.upload(body, options, oAuthToken).enqueue(new Callback<DeskAttachment>() {
                        @Override
                        public void onResponse(Call<DeskAttachment> call, Response<DeskAttachment> response) {

                            if (response.errorBody() != null) {
                                DeskErrorModel errorModel = new DeskErrorModel(102, "");
                                try {
                                    errorModel.setErrorMsg(response.errorBody().string());
                                } catch (IOException e) {
                                }

                                responseWrapper.setErrorModel(errorModel);

                            } else if (response.body() != null) {
                                // The uploaded attachment gets the caller's index so the caller
                                // can match the result to the file it picked.
                                response.body().setIndex(indexValue);
                                responseWrapper.setData(response.body());
                            }
                            attachmentResponse.setValue(responseWrapper);
                        }

                        @Override
                        public void onFailure(Call<DeskAttachment> call, Throwable t) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                            responseWrapper.setErrorModel(errorModel);
                            attachmentResponse.setValue(responseWrapper);
                        }
                    });
                } else {
                    // No readable file gives 102 with an empty message, posted since this runs
                    // inside run().
                    DeskErrorModel errorModel = new DeskErrorModel(102, "");
                    responseWrapper.setErrorModel(errorModel);
                    attachmentResponse.postValue(responseWrapper);
                }
            }
        });

        return attachmentResponse;

    }


    /**
     * This method is invoked to update a draft thread of a ticket added by the user. It initiates an API call to update the thread.
     *
     * @param ticketId  - The unique id of the ticket added by the user for which the draft message has to be added.
     * @param jsonObject - The json body containing the draft message which is created from the fields entered by the user and sent in the form of json.
     * @return - It returns the updated thread details and is provided as a Response Wrapper.
     */
    public MutableLiveData<DeskModelWrapper<DeskTicketThreadResponse>> updateDraft(final String ticketId, final String threadId, final JsonObject jsonObject) {
        final MutableLiveData<DeskModelWrapper<DeskTicketThreadResponse>> mReplyResponse = new MutableLiveData<>();

        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();
                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    mReplyResponse.postValue(responseWrapper);
                    return;
                }

                mNetworkInterface.updateThread(jsonObject, ticketId, threadId, options, oAuthToken).enqueue(new Callback<DeskTicketThreadResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketThreadResponse> call, Response<DeskTicketThreadResponse> response) {

                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);

                        } else {
                            if (response.body() != null) {
                                // The updated draft is merged into the stored thread, so a cached
                                // conversation shows the new content.
                                mDeskPortalSDKDB.updateTicketThread(response.body());
                                responseWrapper.setData(response.body());
                            }
                        }

                        mReplyResponse.setValue(responseWrapper);
                    }

                    @Override
                    public void onFailure(Call<DeskTicketThreadResponse> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        mReplyResponse.setValue(responseWrapper);
                    }
                });

            }
        });
        return mReplyResponse;
    }

    /**
     * This method returns the local search suggestions for the search text and refreshes them with the articles fetched from the server.
     *
     * @param searchStr  - The search text used for fetching the list of articles having same search text.
     * @return - It returns the list of articles having the matched search string.
     */
    public MutableLiveData<HashMap> search(final String searchStr, final boolean isArticlesSearched, final boolean isKeywordMetricRequired) {
        MutableLiveData<HashMap> searchFilterList;
        searchFilterList = new MutableLiveData<HashMap>();
        // Local suggestions are set at once, so the observer gets results even before, or without,
        // the network.
        searchFilterList.setValue(mDeskPortalSDKDB.searchSuggestion(searchStr, isArticlesSearched));

        if (DeskUtil.isConnectedToNetwork(mContext)) {
            sendAPIWithoutAuthorisation(new DeskNetworkCall() {
                @Override
                public void run() {
                    super.run();
                    // A pre-request error returns silently and leaves the local suggestions in
                    // place.
                    if (getErrorModel() != null) {
                        return;
                    }
                    options.put("searchStr", searchStr);
                    // A configured KB category limits the server search to that category.
                    if (!TextUtils.isEmpty(fileHandler.getKbCategoryId())) {
                        options.put("categoryId", fileHandler.getKbCategoryId());
                    }
                    // isKeywordMetricRequired is passed to the interface call unchanged.
                    mNetworkInterface.searchArticles(options, isKeywordMetricRequired, oAuthToken).enqueue(new Callback<DeskSolutionsResponse>() {
                        @Override
                        public void onResponse(Call<DeskSolutionsResponse> call, Response<DeskSolutionsResponse> response) {

                            if (response.errorBody() != null) {
                                return;
                            } else {
                                if(response.body() != null) {
                                    // Found articles are stored first, then the suggestions are
                                    // worked out again from the database, so server results appear
                                    // through the same local query.
                                    mDeskPortalSDKDB.deskKBArticleDAO().insertKBArticles(response.body().getData());
                                    searchFilterList.setValue(mDeskPortalSDKDB.searchSuggestion(searchStr, isArticlesSearched));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DeskSolutionsResponse> call, Throwable t) {
                        }
                    });
                }
            });
        } else {
            // Offline, only the toast is shown; the local suggestions set above are still
            // returned.
            alertNetworkDisconnectivity();
        }


        return searchFilterList;
    }

    public void addSearchSuggestion(String search) {
        DeskSearchHistoryEntity searchHistoryTable = new DeskSearchHistoryEntity();
        searchHistoryTable.setValue(search);
        // The time is stored as a string of epoch milliseconds.
        searchHistoryTable.setTime(String.valueOf(System.currentTimeMillis()));
        mDeskPortalSDKDB.deskSearchHistoryDAO().insertSearchHistory(searchHistoryTable);
    }


    /**
     * This method is invoked to fetch an article attachment. If the file is already downloaded its path is returned, otherwise it is downloaded.
     *
     * @param solutionId  - The unique id of the article from which the attachment details have to fetched.
     * @param attachment - The attachment details provided in the article created by agent.
     * @return - It returns the local path and id of the attachment in a hash map, provided as a Response Wrapper.
     */
    public MutableLiveData<DeskModelWrapper<HashMap>> getSolutionAttachment(final long solutionId, final DeskAttachmentResponse attachment) {
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();
        final MutableLiveData attachmentResponse = new MutableLiveData<DeskModelWrapper<HashMap>>();

        // Same cache-by-path rule as the ticket attachments: a file at the id-and-name path is
        // returned with no request.
        String attachmentPath = fileHandler.getAttachmentPath(attachment.getId(), attachment.getName());
        File file = new File(attachmentPath);
        String attachId = attachment.getId();
        HashMap attachmentMap = new HashMap();

        if (file.exists()) {
            attachmentMap.put(attachmentPath, attachId);
            responseWrapper.setData(attachmentMap);
            attachmentResponse.setValue(responseWrapper);
        } else {
            // Article attachments use the path without authorisation, so they also work for a
            // public help center.
            sendAPIWithoutAuthorisation(new DeskAttachmentNetworkCall() {
                @Override
                public void run() {
                    super.setAttachment(attachment);
                    super.setAttachmentResponseWrapper(responseWrapper);
                    super.setAttachmentResponse(attachmentResponse);
                    super.run();
                    if (getErrorModel() != null) {
                        return;
                    }
                    mNetworkInterface.downloadSolutionAttachment(solutionId, attachId, options, oAuthToken).enqueue(callback);
                }
            });
        }
        return attachmentResponse;
    }


    /**
     * This method is invoked to fetch a topic attachment. If the file is already downloaded its path is returned, otherwise it is downloaded.
     *
     * @param topicId  - The unique id of the topic from which the attachment details have to fetched.
     * @param attachment - The attachment details provided in the topic created by user.
     * @return - It returns the attachments of the topic.
     */
    public MutableLiveData<DeskModelWrapper<HashMap>> getTopicAttachment(final long topicId, final DeskAttachmentResponse attachment) {
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();
        final MutableLiveData attachmentResponse = new MutableLiveData<DeskModelWrapper<HashMap>>();

        // Topic attachments follow the same path rule and also skip authorisation.
        String attachmentPath = fileHandler.getAttachmentPath(attachment.getId(), attachment.getName());
        File file = new File(attachmentPath);
        String attachId = attachment.getId();
        HashMap attachmentMap = new HashMap();

        if (file.exists()) {
            attachmentMap.put(attachmentPath, attachId);
            responseWrapper.setData(attachmentMap);
            attachmentResponse.setValue(responseWrapper);
        } else {
            sendAPIWithoutAuthorisation(new DeskAttachmentNetworkCall() {
                @Override
                public void run() {
                    super.setAttachment(attachment);
                    super.setAttachmentResponseWrapper(responseWrapper);
                    super.setAttachmentResponse(attachmentResponse);
                    super.run();
                    if (getErrorModel() != null) {
                        return;
                    }
                    mNetworkInterface.downloadTopicAttachment(topicId, attachId, options, oAuthToken).enqueue(callback);
                }
            });
        }
        return attachmentResponse;
    }

    /**
     * This method is invoked to fetch a topic comment attachment. If the file is already downloaded its path is returned, otherwise it is downloaded.
     *
     * @param topicId  - The unique id of the topic from which the attachment details have to fetched.
     * @param attachment - The attachment details provided in the comment created by user.
     * @return - It returns the attachments of the topic comment.
     */
    public MutableLiveData<DeskModelWrapper<HashMap>> getTopicCommentAttachment(final long topicId, final long commentId, final DeskAttachmentResponse attachment) {
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();
        final MutableLiveData attachmentResponse = new MutableLiveData<DeskModelWrapper<HashMap>>();

        // Same cache-by-path rule; the download also needs the comment id.
        String attachmentPath = fileHandler.getAttachmentPath(attachment.getId(), attachment.getName());
        File file = new File(attachmentPath);
        String attachId = attachment.getId();
        HashMap attachmentMap = new HashMap();

        if (file.exists()) {
            attachmentMap.put(attachmentPath, attachId);
            responseWrapper.setData(attachmentMap);
            attachmentResponse.setValue(responseWrapper);
        } else {
            sendAPIWithoutAuthorisation(new DeskAttachmentNetworkCall() {
                @Override
                public void run() {
                    super.setAttachment(attachment);
                    super.setAttachmentResponseWrapper(responseWrapper);
                    super.setAttachmentResponse(attachmentResponse);
                    super.run();
                    if (getErrorModel() != null) {
                        return;
                    }
                    mNetworkInterface.downloadTopicCommentAttachment(topicId, commentId, attachId, options, oAuthToken).enqueue(callback);
                }
            });
        }
        return attachmentResponse;
    }


    private void alertNetworkDisconnectivity() {
        // Toast needs a thread with a Looper. It is called only from the synchronous parts of
        // closeTicket, search and getSingleTopic.
        Toast.makeText(mContext, mContext.getString(R.string.DeskPortal_Error_message_noInternet), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the content stream of the given uri only to test that it exists, and closes it again.
     */
    private boolean canOpenStream(Uri uri) throws FileNotFoundException {
        // The ContentResolver may return null for a provider that cannot supply a stream; that is
        // reported as false. A missing URI throws FileNotFoundException to the caller instead.
        InputStream stream = mContext.getContentResolver().openInputStream(uri);
        if (stream == null) {
            return false;
        }
        try {
            stream.close();
        } catch (IOException e) {
        }
        return true;
    }

    /**
     * Same file resolution and multipart build as uploadAttachment, but sent through the
     * authorised path to the community upload endpoint. A 2xx with no body is reported as a 102
     * error here.
     */
    public MutableLiveData<DeskModelWrapper<DeskAttachment>> uploadCommunityAttachment(final String mime, final String name, final Uri dataFile, final int indexValue) {
        final MutableLiveData<DeskModelWrapper<DeskAttachment>> attachmentResponse = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                String path = DeskUtil.getFilePath(mContext, dataFile);

                File file = null;

                if (path != null) {
                    file = new File(path);
                }

                try {
                    if (file == null && canOpenStream(dataFile)) {
                        //write file
                        fileHandler.writeFile(name, mContext.getContentResolver().openInputStream(dataFile));
                        file = new File(fileHandler.getUploadAttachmentPath(name));

                    }
                } catch (FileNotFoundException e) {
                }

                if (file != null && file.exists()) {
                    RequestBody rbody = RequestBody.create(MediaType.parse(mime), file);

                    MultipartBody body = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", name, rbody).build();


                    super.run();
                    if (getErrorModel() != null) {
                        responseWrapper.setErrorModel(getErrorModel());
                        attachmentResponse.postValue(responseWrapper);
                        return;
                    }

                    mNetworkInterface.uploadCommunityAttachment(body, options, oAuthToken).enqueue(new Callback<DeskAttachment>() {
                        @Override
                        public void onResponse(Call<DeskAttachment> call, Response<DeskAttachment> response) {

                            if (response.errorBody() != null) {
                                DeskErrorModel errorModel = new DeskErrorModel(102, "");
                                try {
                                    errorModel.setErrorMsg(response.errorBody().string());
                                } catch (IOException e) {
                                }

                                responseWrapper.setErrorModel(errorModel);

                            } else if (response.body() != null) {
                                DeskAttachment attachment = response.body();
                                attachment.setIndex(indexValue);
                                responseWrapper.setData(attachment);
                            } else {
                                DeskErrorModel errorModel = new DeskErrorModel(102, "");
                                responseWrapper.setErrorModel(errorModel);
                            }
                            attachmentResponse.setValue(responseWrapper);
                        }

                        @Override
                        public void onFailure(Call<DeskAttachment> call, Throwable t) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                            responseWrapper.setErrorModel(errorModel);
                            attachmentResponse.setValue(responseWrapper);
                        }
                    });
                } else {
                    DeskErrorModel errorModel = new DeskErrorModel(102, "");
                    responseWrapper.setErrorModel(errorModel);
                    attachmentResponse.postValue(responseWrapper);
                }
            }
        });

        return attachmentResponse;
    }


    public MutableLiveData<DeskModelWrapper<DeskForumCommentResponse>> addEditCommunityComment(final long topicId, final long commentId, final long replyId, final JsonObject jsonObject, final int editType) {
        final MutableLiveData<DeskModelWrapper<DeskForumCommentResponse>> mAddCommentResponse = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    mAddCommentResponse.postValue(responseWrapper);
                    return;
                }

                // editType 1 edits an existing reply, editType 0 adds a reply to the comment
                Call<DeskForumCommentResponse> commentResponseCall;
                // Checked in order. Example: replyId 7 and editType 1 edits reply 7. commentId 3
                // and editType 0 adds a reply to comment 3. commentId 3 with any other editType
                // edits comment 3. commentId 0 adds a new comment to the topic. A positive replyId
                // with editType 0 and commentId 3 adds a reply, not an edit.
                if (replyId > 0 && editType == 1) {
                    commentResponseCall = mNetworkInterface.editCommunityCommentReply(jsonObject, String.valueOf(topicId), String.valueOf(commentId), String.valueOf(replyId), options, oAuthToken);
                } else if (commentId > 0 && editType == 0) {
                    commentResponseCall = mNetworkInterface.addCommunityCommentReply(jsonObject, String.valueOf(topicId), String.valueOf(commentId), options, oAuthToken);
                } else if (commentId > 0) {
                    commentResponseCall = mNetworkInterface.editCommunityComment(jsonObject, String.valueOf(topicId), String.valueOf(commentId), options, oAuthToken);
                } else {
                    commentResponseCall = mNetworkInterface.addCommunityComment(jsonObject, String.valueOf(topicId), options, oAuthToken);
                }

                commentResponseCall.enqueue(new Callback<DeskForumCommentResponse>() {
                    @Override
                    public void onResponse(Call<DeskForumCommentResponse> call, Response<DeskForumCommentResponse> response) {
                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                        } else {
                            if (response.body() != null) {
                                responseWrapper.setData(response.body());
                            } else {
                                DeskErrorModel errorModel = new DeskErrorModel(102, "");
                                responseWrapper.setErrorModel(errorModel);
                            }
                        }

                        // postValue is used in the callbacks here too, so the value arrives on a
                        // later main-thread pass rather than straight away.
                        mAddCommentResponse.postValue(responseWrapper);
                    }


                    @Override
                    public void onFailure(Call<DeskForumCommentResponse> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        mAddCommentResponse.postValue(responseWrapper);
                    }
                });


            }
        });
        return mAddCommentResponse;
    }

    //Add New Topic
    public MutableLiveData<DeskModelWrapper<DeskForumResponse>> addNewTopic(final JsonObject jsonObject) {
        final MutableLiveData<DeskModelWrapper<DeskForumResponse>> mAddTopoicResponse = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    mAddTopoicResponse.postValue(responseWrapper);
                    return;
                }

                // include=attachments is added so the created topic comes back with its
                // attachments.
                options.put("include", "attachments");

                mNetworkInterface.addNewTopic(jsonObject, options, oAuthToken).enqueue(new Callback<DeskForumResponse>() {
                    @Override
                    public void onResponse(Call<DeskForumResponse> call, Response<DeskForumResponse> response) {

                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                        } else {
                            if (response.body() != null) {
                                responseWrapper.setData(response.body());
                            }
                        }

                        mAddTopoicResponse.setValue(responseWrapper);

                    }

                    @Override
                    public void onFailure(Call<DeskForumResponse> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        mAddTopoicResponse.setValue(responseWrapper);
                    }
                });

            }
        });

        return mAddTopoicResponse;

    }

    /**
     * Memoised ids of the followed community categories. followCategory edits this list in place,
     * so every observer shares it.
     */
    private MutableLiveData<DeskModelWrapper<List<Long>>> followingCategoryIdsList = new MutableLiveData<>();

    public MutableLiveData<DeskModelWrapper<List<Long>>> getFollowingCategoriesList() {
        // Once loaded, the list is returned as is, so later follows or unfollows made only in the
        // database do not show until the process restarts.
        if (followingCategoryIdsList.getValue() != null && followingCategoryIdsList.getValue().getData() != null) {
            return followingCategoryIdsList;
        }

        DeskModelWrapper<List<Long>> wrapper = new DeskModelWrapper<>();
        // Read synchronously from the cached categories marked as followed.
        List<Long> followingCategoryList = mDeskPortalSDKDB.deskCommunityCategoryDAO().getFollowingCommunityCategories();
        wrapper.setData(followingCategoryList);

        followingCategoryIdsList.setValue(wrapper);

        return followingCategoryIdsList;
    }

    /**
     * Keeps the input order. An empty list gives an empty list.
     */
    private ArrayList<String> formFollowedCategoryIds(ArrayList<DeskFollowedCategory> followedCategories) {
        ArrayList<String> followedCategoryIds = new ArrayList<>();

        for (DeskFollowedCategory category : followedCategories) {
            followedCategoryIds.add(category.getId());
        }

        return followedCategoryIds;
    }

    //Follow Category
    public MutableLiveData<DeskModelWrapper<Boolean>> followCategory(final long categoryId, final boolean toUnfollow) {
        final MutableLiveData<DeskModelWrapper<Boolean>> followResponse = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    // handleFailure undoes the requested change in the cached list before the
                    // error is posted.
                    handleFailure();

                    responseWrapper.setErrorModel(getErrorModel());
                    followResponse.postValue(responseWrapper);
                    return;
                }

                Call<ResponseBody> responseCall;
                if (toUnfollow) {
                    responseCall = mNetworkInterface.unFollowCategory(String.valueOf(categoryId), options, oAuthToken);
                } else {
                    responseCall = mNetworkInterface.followCategory(String.valueOf(categoryId), options, oAuthToken);
                }

                responseCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        if (response.errorBody() != null) {
                            handleFailure();
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                            followResponse.setValue(responseWrapper);
                        } else {
                            // Success changes the shared list in place and sets it again, so
                            // observers are notified. No change is made when the list was never
                            // loaded.
                            DeskModelWrapper<List<Long>> followingCategoriesWrapper = followingCategoryIdsList.getValue();

                            if (followingCategoriesWrapper != null && followingCategoriesWrapper.getData() != null) {
                                List<Long> followingCategories = followingCategoriesWrapper.getData();

                                if (!toUnfollow) {
                                    // categoryId is a long and List.remove has no long overload,
                                    // so it is boxed to Long and removes by value, not by index.
                                    // add can put in a second copy if the id is already present.
                                    followingCategories.add(categoryId);
                                } else {
                                    followingCategories.remove(categoryId);
                                }

                                followingCategoriesWrapper.setData(followingCategories);
                                followingCategoryIdsList.setValue(followingCategoriesWrapper);

                            }

                            // The database flag is updated whether or not the in-memory list was
                            // loaded.
                            mDeskPortalSDKDB.updateCommunityCategoryIsFollowing(categoryId, !toUnfollow);
                            responseWrapper.setData(true);
                            followResponse.setValue(responseWrapper);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        handleFailure();
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        followResponse.setValue(responseWrapper);
                    }
                });


            }

            // Reverses the requested change: a failed follow removes the id and a failed unfollow
            // adds it back. It does nothing when the list was never loaded.
            private void handleFailure() {
                DeskModelWrapper<List<Long>> followingCategoriesWrapper = followingCategoryIdsList.getValue();

                if (followingCategoriesWrapper != null && followingCategoriesWrapper.getData() != null) {
                    List<Long> followingCategories = followingCategoriesWrapper.getData();

                    if (!toUnfollow) {
                        followingCategories.remove(categoryId);
                    } else {
                        followingCategories.add(categoryId);
                    }

                    followingCategoriesWrapper.setData(followingCategories);
                    followingCategoryIdsList.setValue(followingCategoriesWrapper);

                }
            }
        });

        return followResponse;
    }

    //Follow Topic
    public MutableLiveData<DeskModelWrapper<Boolean>> followTopic(final long topicId, final boolean toUnfollow) {
        final MutableLiveData<DeskModelWrapper<Boolean>> followResponse = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    followResponse.postValue(responseWrapper);
                    return;
                }

                Call<ResponseBody> responseCall;
                if (toUnfollow) {
                    // toUnfollow picks the endpoint. Only the server changes; no local topic row
                    // or list is updated.
                    responseCall = mNetworkInterface.unFollowTopic(String.valueOf(topicId), options, oAuthToken);
                } else {
                    responseCall = mNetworkInterface.followTopic(String.valueOf(topicId), options, oAuthToken);
                }

                responseCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                            followResponse.setValue(responseWrapper);
                        } else {
                            responseWrapper.setData(true);
                            followResponse.setValue(responseWrapper);
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        followResponse.setValue(responseWrapper);
                    }
                });


            }
        });
        return followResponse;

    }


    public MutableLiveData<DeskModelWrapper<Boolean>> voteTopic(final long topicId) {
        final MutableLiveData<DeskModelWrapper<Boolean>> followResponse = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    followResponse.postValue(responseWrapper);
                    return;
                }

                Call<ResponseBody> responseCall;
                // One vote endpoint, with no undo. Success gives data true and nothing is stored
                // locally.
                responseCall = mNetworkInterface.voteTopic(String.valueOf(topicId), options, oAuthToken);

                responseCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                            followResponse.setValue(responseWrapper);
                        } else {
                            responseWrapper.setData(true);
                            followResponse.setValue(responseWrapper);
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        followResponse.setValue(responseWrapper);
                    }
                });


            }
        });
        return followResponse;

    }

    //Update Topic
    public MutableLiveData<DeskModelWrapper<DeskForumResponse>> updateTopic(final long topicId, final JsonObject jsonObject) {
        final MutableLiveData<DeskModelWrapper<DeskForumResponse>> mAddTopoicResponse = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    mAddTopoicResponse.postValue(responseWrapper);
                    return;
                }

                // include=attachments is added so the updated topic comes back with its
                // attachments.
                options.put("include", "attachments");

                mNetworkInterface.updateTopic(String.valueOf(topicId), jsonObject, options, oAuthToken).enqueue(new Callback<DeskForumResponse>() {
                    @Override
                    public void onResponse(Call<DeskForumResponse> call, Response<DeskForumResponse> response) {

                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                        } else {
                            if (response.body() != null) {
                                responseWrapper.setData(response.body());
                            }
                        }

                        mAddTopoicResponse.setValue(responseWrapper);

                    }

                    @Override
                    public void onFailure(Call<DeskForumResponse> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        mAddTopoicResponse.setValue(responseWrapper);
                    }
                });

            }
        });

        return mAddTopoicResponse;

    }


    public MutableLiveData<DeskCommunityTopicDraftListResponse> getDraftList(final int from, final int limit) {
        final MutableLiveData<DeskCommunityTopicDraftListResponse> mDraftList = new MutableLiveData<DeskCommunityTopicDraftListResponse>();

        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                // Paging values are passed straight through. Nothing is cached.
                options.put("from", String.valueOf(from));
                options.put("limit", String.valueOf(limit));

                mNetworkInterface.getDraftList(options, oAuthToken).enqueue(new Callback<DeskCommunityTopicDraftListResponse>() {
                    @Override
                    public void onResponse(Call<DeskCommunityTopicDraftListResponse> call, Response<DeskCommunityTopicDraftListResponse> response) {
                        DeskCommunityTopicDraftListResponse deskCommunityTopicDraftListResponse = response.body();
                        // Only a non-null body is emitted. Error responses and transport failures
                        // leave the live data without a value.
                        if (deskCommunityTopicDraftListResponse != null) {
                            mDraftList.setValue(deskCommunityTopicDraftListResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskCommunityTopicDraftListResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }
        });

        return mDraftList;
    }


    public MutableLiveData<DeskForumResponse> getSingleTopic(final String topicId) {
        final MutableLiveData<DeskForumResponse> mGetSingleTopic = new MutableLiveData<DeskForumResponse>();
        // Offline, a toast is shown and the live data never gets a value.
        if (DeskUtil.isConnectedToNetwork(mContext)) {
            sendAPI(new DeskNetworkCall() {
                @Override
                public void run() {
                    super.run();

                    options.put("include", "attachments");

                    mNetworkInterface.getSingleTopic(topicId, options, oAuthToken).enqueue(new Callback<DeskForumResponse>() {
                        @Override
                        public void onResponse(Call<DeskForumResponse> call, Response<DeskForumResponse> response) {
                            // The body is emitted as is, so an error response sets null. A
                            // transport failure sets nothing.
                            mGetSingleTopic.setValue(response.body());
                        }

                        @Override
                        public void onFailure(Call<DeskForumResponse> call, Throwable t) {
                        }
                    });
                }
            });
        } else {
            alertNetworkDisconnectivity();
        }
        return mGetSingleTopic;
    }


    public MutableLiveData<DeskModelWrapper<Boolean>> articleFeedback(final long articleId, final JsonObject feedbackData) {
        final MutableLiveData<DeskModelWrapper<Boolean>> feedbackResponse;
        feedbackResponse = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();
        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    feedbackResponse.postValue(responseWrapper);
                    return;
                }

                // The feedback body is sent as given. Success gives data true and nothing is
                // stored locally.
                mNetworkInterface.articleFeedback(articleId, feedbackData, options, oAuthToken).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                            feedbackResponse.setValue(responseWrapper);
                        } else {
                            responseWrapper.setData(true);
                            feedbackResponse.setValue(responseWrapper);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        feedbackResponse.setValue(responseWrapper);
                    }
                });


            }
        });

        return feedbackResponse;
    }

    public MutableLiveData<DeskModelWrapper<Boolean>> deleteTopic(final String topicId) {
        final MutableLiveData<DeskModelWrapper<Boolean>> status = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();
        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();


                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    status.postValue(responseWrapper);
                    return;
                }

                mNetworkInterface.deleteTopic(topicId, options, oAuthToken).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                        } else {
                            // data true only for a 2xx response with a body. The local cache is
                            // not touched.
                            if (response.body() != null) {
                                responseWrapper.setData(true);
                            }
                        }
                        status.setValue(responseWrapper);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        status.setValue(responseWrapper);
                    }
                });
            }
        });

        return status;
    }

    public MutableLiveData<DeskModelWrapper<ArrayList<DeskCommunityResponse>>> getCreateTopicCommunityList() {

        MutableLiveData<DeskModelWrapper<ArrayList<DeskCommunityResponse>>> mGetCreateTopicCategoryList = new MutableLiveData<>();
        // Synchronous read built from the cached categories starting at root -1; no request.
        ArrayList<DeskCommunityResponse> categoryList = mDeskPortalSDKDB.getCreateTopicCommunityList(-1);
        DeskModelWrapper<ArrayList<DeskCommunityResponse>> deskModelWrapper = new DeskModelWrapper<>();
        deskModelWrapper.setData(categoryList);
        mGetCreateTopicCategoryList.setValue(deskModelWrapper);
        return mGetCreateTopicCategoryList;
    }


    public MutableLiveData<Boolean> moveTopic(final long topicId, final JsonObject jsonObject) {
        final MutableLiveData<Boolean> moveTopicResponse = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();
        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    moveTopicResponse.postValue(false);
                    return;
                }

                mNetworkInterface.moveTopic(String.valueOf(topicId), jsonObject, options, oAuthToken).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // true only for a 2xx response with a body. Everything else, including a
                        // pre-request error, gives false.
                        if (response.body() != null) {
                            moveTopicResponse.setValue(true);
                        } else {
                            moveTopicResponse.setValue(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        moveTopicResponse.setValue(false);
                    }
                });
            }
        });
        return moveTopicResponse;
    }

    public MutableLiveData<DeskModelWrapper<DeskSolutionResponse>> getSolutionDetails(final String permalink) {
        final MutableLiveData<DeskModelWrapper<DeskSolutionResponse>> mDeskSolutionDetails = new MutableLiveData<>();
        final DeskModelWrapper<DeskSolutionResponse> responseWrapper = new DeskModelWrapper<>();

        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    mDeskSolutionDetails.postValue(responseWrapper);
                    return;
                }

                // The article is looked up by permalink instead of id, so the database cannot be
                // checked first.
                options.put("permalink", permalink);

                mNetworkInterface.getSolutionWithPermaLink(options, oAuthToken).enqueue(new Callback<DeskSolutionResponse>() {
                    @Override
                    public void onResponse(Call<DeskSolutionResponse> call, Response<DeskSolutionResponse> deskSolutionResponse) {
                        if (deskSolutionResponse.body() != null) {
                            // The fetched article is cached and then re-read by its id, so the
                            // emitted object matches the stored row, as in the id-based overload.
                            mDeskPortalSDKDB.updateKBArticle(deskSolutionResponse.body());
                            DeskSolutionResponse solutionDetails = mDeskPortalSDKDB.deskKBArticleDAO().getKBArticle(deskSolutionResponse.body().getId());
                            responseWrapper.setData(solutionDetails);

                            mDeskSolutionDetails.setValue(responseWrapper);
                        } else {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            if (deskSolutionResponse.errorBody() != null) {
                                try {
                                    errorModel.setErrorMsg(deskSolutionResponse.errorBody().string());
                                } catch (IOException e) {
                                }
                            }
                            responseWrapper.setErrorModel(errorModel);
                            mDeskSolutionDetails.setValue(responseWrapper);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskSolutionResponse> call, Throwable t) {
                        responseWrapper.setErrorModel(new DeskErrorModel(102, t.getMessage()));
                        mDeskSolutionDetails.setValue(responseWrapper);
                    }
                });
            }
        });
        return mDeskSolutionDetails;
    }

    public void getInsIdAndRegister(final String fcmId) {
        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                mNetworkInterface.getInsId(options, oAuthToken).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        if (response.body() != null) {
                            // The returned insId is stored and then used right away to register
                            // the push id, with no callback.
                            fileHandler.setInsId(response.body().get("insId").getAsString());

                            registerForPush(fcmId, response.body().get("insId").getAsString(), true, null);
                        } else {
                            // A missing body is only logged; nothing is stored and no registration
                            // is tried.
                            DeskUtil.checkAndLogMessage("INSID Fetch failed ");
                        }

                    }


                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        DeskUtil.checkAndLogMessage("INSID Fetch failed " + t.getMessage());
                    }
                });


            }
        });

    }

    public void registerForPush(final String fcmId, final String insId, final boolean isRegister, final Runnable callBack) {
        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                // With no token the method returns before any request, so callBack never runs.
                if (TextUtils.isEmpty(oAuthToken)) {
                    return;
                }

                // The token scheme prefix and its space are removed, so the bare token can be sent
                // as the authtoken parameter, while the full header value is still passed as
                // oAuthToken.
                String authToken = oAuthToken.replace("Zoho-oauthtoken ", "");

                // Registration identifies the app, the package, the push id, the OS release, the
                // device details and the insId; osCode and nfChannel are fixed strings.
                options.put("appId", fileHandler.getAppId());
                options.put("nfChannel", "CNS");
                options.put("bundleId", mContext.getPackageName());
                options.put("nfId", fcmId);
                options.put("sInfo", Build.VERSION.RELEASE);
                options.put("dInfo", DeskUtil.getInstance(mContext).getDeviceDetails());
                options.put("insId", insId);
                options.put("osCode", "android");
                options.put("authtoken", authToken);

                Call<ResponseBody> mCall;

                if (isRegister) {
                    mCall = mNetworkInterface.register(options, true, oAuthToken);
                } else {
                    mCall = mNetworkInterface.unregister(options, false, oAuthToken);
                }

                mCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        // Any HTTP response, even a non-2xx one, records the push state as
                        // isRegister, so after unregistering it is recorded false.
                        fileHandler.isPushRegistered(isRegister);

                        if (callBack != null) {
                            callBack.run();
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        // callBack runs on both response and failure, so a caller waiting for it
                        // always continues once a request was sent.
                        if (callBack != null) {
                            callBack.run();
                        }
                    }
                });
            }
        });
    }

    public MutableLiveData<DeskCommunityPreference> getCommunityPreference() {
        MutableLiveData<DeskCommunityPreference> communityPreferenceMutableLiveData = new MutableLiveData<>();
        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                mNetworkInterface.getCommunityPreferences(options, oAuthToken).enqueue(new Callback<DeskCommunityPreference>() {
                    @Override
                    public void onResponse(Call<DeskCommunityPreference> call, Response<DeskCommunityPreference> response) {
                        // Only a non-null body is emitted. Failures only print the stack trace.
                        DeskCommunityPreference communityPreference = response.body();
                        if (communityPreference != null) {
                            communityPreferenceMutableLiveData.setValue(communityPreference);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskCommunityPreference> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }
        });
        return communityPreferenceMutableLiveData;
    }

    public MutableLiveData<DeskModelWrapper<HashMap>> searchTopics(final String searchStr, final int from, final int limit) {
        final MutableLiveData<DeskModelWrapper<HashMap>> searchList = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();

        //fetch from SearchHistoryTable
        HashMap searchFilterParams = new HashMap();
        // The search string is wrapped in SQL LIKE wildcards, so history entries that contain it
        // match. Example: "wifi" becomes "%wifi%", which matches "home wifi setup". A % or _ typed
        // by the user also works as a wildcard.
        List<DeskSearchHistoryEntity> searchHistoryList = mDeskPortalSDKDB.deskSearchHistoryDAO().searchSearchHistory("%" + searchStr + "%");
        if (searchHistoryList != null && searchHistoryList.size() > 0) {
            searchFilterParams.put("searchHistory", searchHistoryList);
        }
        // The history map is set before the request, so the pre-request error path emits it with
        // the error.
        responseWrapper.setData(searchFilterParams);

        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    // error code 101 is reported as no data (103)
                    DeskErrorModel errorModel = getErrorModel();

                    if (getErrorModel().getErrorCode() == 101) {
                        errorModel.setErrorCode(103);
                    }

                    responseWrapper.setErrorModel(errorModel);
                    searchList.postValue(responseWrapper);
                    return;
                }

                options.put("searchStr", searchStr);
                options.put("from", String.valueOf(from));
                options.put("limit", String.valueOf(limit));
                // A configured forum category limits topic search to that category.
                if (!TextUtils.isEmpty(fileHandler.getForumCategoryId())) {
                    options.put("categoryId", fileHandler.getForumCategoryId());
                }
                mNetworkInterface.searchTopics(options, oAuthToken).enqueue(new Callback<DeskForumsList>() {
                    @Override
                    public void onResponse(Call<DeskForumsList> call, Response<DeskForumsList> response) {

                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                        } else {
                            if (response.body() != null) {
                                // Reuses the map already holding searchHistory, so one map carries
                                // both searchHistory and topicsList.
                                HashMap searchMap = new HashMap();
                                if (responseWrapper.getData() != null) { // for search history fetching previously
                                    searchMap = (HashMap) responseWrapper.getData();
                                }
                                searchMap.put("topicsList", response.body().getData());
                                responseWrapper.setData(searchMap);

                                // An empty topic list still gets stored under topicsList, and the
                                // wrapper is also marked 103 "noData".
                                if (response.body().getData().size() == 0) {
                                    DeskErrorModel errorModel = new DeskErrorModel(103, "noData");
                                    responseWrapper.setErrorModel(errorModel);
                                }

                            } else {
                                DeskErrorModel errorModel = new DeskErrorModel(103, "noData");
                                responseWrapper.setErrorModel(errorModel);
                            }
                        }
                        searchList.setValue(responseWrapper);
                    }

                    @Override
                    public void onFailure(Call<DeskForumsList> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        searchList.setValue(responseWrapper);
                    }
                });
            }
        });


        return searchList;
    }

    public MutableLiveData<DeskModelWrapper<DeskCommunityResponse>> getCommunityCategoryDetails(long categId) {

        MutableLiveData<DeskModelWrapper<DeskCommunityResponse>> communityCategorySingle;
        communityCategorySingle = new MutableLiveData<>();
        DeskModelWrapper<DeskCommunityResponse> communityCategoryResponse = new DeskModelWrapper<>();
        // No cache is used; each call fetches the category fresh.
        sendAPIWithoutAuthorisation(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();

                if (getErrorModel() != null) {
                    communityCategoryResponse.setErrorModel(getErrorModel());
                    communityCategorySingle.postValue(communityCategoryResponse);
                    return;
                }

                mNetworkInterface.getSingleCommunityCategory(String.valueOf(categId), options, oAuthToken).enqueue(new Callback<DeskCommunityResponse>() {
                    @Override
                    public void onResponse(Call<DeskCommunityResponse> call, Response<DeskCommunityResponse> response) {
                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            communityCategoryResponse.setErrorModel(errorModel);
                        } else if (response.body() != null) {
                            // A 2xx response with no body emits a wrapper with neither data nor
                            // error.
                            communityCategoryResponse.setData(response.body());
                        }
                        communityCategorySingle.setValue(communityCategoryResponse);
                    }

                    @Override
                    public void onFailure(Call<DeskCommunityResponse> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        communityCategoryResponse.setErrorModel(errorModel);
                        communityCategorySingle.setValue(communityCategoryResponse);
                    }
                });

            }
        });
        return communityCategorySingle;
    }


    public MutableLiveData<DeskModelWrapper<Boolean>> deleteTopicComment(final long topicId, final long commentId, final long replyId) {
        final MutableLiveData<DeskModelWrapper<Boolean>> status = new MutableLiveData<>();
        final DeskModelWrapper responseWrapper = new DeskModelWrapper();
        sendAPI(new DeskNetworkCall() {
            @Override
            public void run() {
                super.run();


                if (getErrorModel() != null) {
                    responseWrapper.setErrorModel(getErrorModel());
                    status.postValue(responseWrapper);
                    return;
                }

                Call<ResponseBody> commentResponseCall;
                // A positive replyId deletes that reply under the comment. Otherwise the comment
                // itself is deleted.
                if (replyId > 0) {
                    commentResponseCall = mNetworkInterface.deleteTopicCommentReply(String.valueOf(topicId), String.valueOf(commentId), String.valueOf(replyId), options, oAuthToken);
                } else {
                    commentResponseCall = mNetworkInterface.deleteTopicComment(String.valueOf(topicId), String.valueOf(commentId), options, oAuthToken);
                }
                commentResponseCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.errorBody() != null) {
                            DeskErrorModel errorModel = new DeskErrorModel(102, "");
                            try {
                                errorModel.setErrorMsg(response.errorBody().string());
                            } catch (IOException e) {
                            }
                            responseWrapper.setErrorModel(errorModel);
                        } else {
                            if (response.body() != null) {
                                // data true only for a 2xx response with a body. Nothing is
                                // removed from a local cache.
                                responseWrapper.setData(true);
                            }
                        }
                        status.setValue(responseWrapper);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, t.getMessage());
                        responseWrapper.setErrorModel(errorModel);
                        status.setValue(responseWrapper);
                    }
                });
            }
        });
        return status;
    }


}
