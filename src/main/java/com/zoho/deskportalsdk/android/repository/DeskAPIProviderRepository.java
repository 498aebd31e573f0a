/*
 * Wraps each portal request (ticket lists and details, threads, new and guest tickets,
 * departments, ticket fields, products, attachment uploads, community categories and topics) in a
 * DeskNetworkCall. That call is handed to the base repository's sendAPI or
 * sendAPIWithoutAuthorisation, and the outcome is reported to a DeskCallback listener. Inside
 * run(), each request builds a query map holding portalId from appSecretId plus its own paging or
 * filter values. It stops with an exception when the base repository reports an error model, and
 * otherwise enqueues an asynchronous Retrofit call through the shared network interface. A
 * non-null parsed body goes to the listener's success method, while a null body or a transport
 * failure becomes a DeskException. getInstance must run first, because it fills the static
 * context, file handler and network interface that the request methods read.
 */
package com.zoho.deskportalsdk.android.repository;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskDepartmentsList;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.model.DeskUploadAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskAPIBaseRepository;
import com.zoho.deskportalsdk.android.network.DeskArchNetworkInterface;
import com.zoho.deskportalsdk.android.network.DeskCallback;
import com.zoho.deskportalsdk.android.network.DeskCommunityCategoriesList;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskProductsList;
import com.zoho.deskportalsdk.android.network.DeskTicketDetailResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketFieldList;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadsResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketsResponse;
import com.zoho.deskportalsdk.android.network.DeskTopicsList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A singleton with a private constructor, so getInstance is the only way to obtain it. Besides the
 * instance it declares no fields of its own; the query values, token and network interface it uses
 * come from DeskAPIBaseRepository.
 */
public class DeskAPIProviderRepository extends DeskAPIBaseRepository {

    /**
     * Created lazily by the first getInstance call and never reassigned or cleared in this class.
     */
    private static DeskAPIProviderRepository instance;


    /**
     * Only the first call uses its context: it builds the instance, then stores the context, the
     * DeskFileHandler and the Retrofit network interface in base-class statics. Later calls return
     * the same instance and ignore the argument, so a different context passed afterwards has no
     * effect.
     */
    public static DeskAPIProviderRepository getInstance(Context context) {
        if (instance == null) {
            // The instance is constructed before the three statics below are assigned, so the base
            // constructor cannot rely on this call having set mContext, fileHandler or
            // mNetworkInterface yet.
            instance = new DeskAPIProviderRepository(context);
            DeskAPIBaseRepository.mContext = context;
            fileHandler = DeskFileHandler.getInstance(context);
            mNetworkInterface = DeskArchNetworkInterface.Factory.create();
        }

        return instance;
    }


    /**
     * Private so callers go through getInstance, which also sets up the shared statics the request
     * methods need.
     */
    private DeskAPIProviderRepository(Context mContext) {
        super(mContext);
    }


    /**
     * Pages through tickets: from and limit are sent as decimal strings, so from 0 and limit 10
     * become "0" and "10". No range check is made, and negative or zero values are sent as given.
     */
    public void getTickets(DeskCallback.DeskTicketsListCallback callback, int from, int limit) {
        sendAPI(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {
                Map<String, String> ticketRequest = new HashMap<>();
                ticketRequest.put("portalId", appSecretId);
                ticketRequest.put("from", String.valueOf(from));
                ticketRequest.put("limit", String.valueOf(limit));

                // The error model is checked after the query map is built but before anything is
                // enqueued. When it is present, only its message reaches the listener and no
                // request goes out.
                if (getErrorModel() != null) {
                    callback.onException(convertErrorModelToException(getErrorModel()));
                    return;
                }

                // enqueue sends the request asynchronously and returns at once, so run() finishes
                // before either Retrofit callback fires.
                mNetworkInterface.getTickets(ticketRequest, oAuthToken).enqueue(new Callback<DeskTicketsResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketsResponse> call, Response<DeskTicketsResponse> response) {
                        // Retrofit leaves the body null for non-2xx statuses and for 204/205, so
                        // an HTTP error status ends up as the generic exception below without the
                        // server's error body being read.
                        DeskTicketsResponse responseModel = response.body();
                        if (responseModel != null) {
                            callback.onTicketsListCompleted(responseModel);
                        } else {
                            // This method alone uses the text "Server Error"; every other request
                            // here says "Server Exception", so code that matches on message text
                            // must allow both.
                            callback.onException(new DeskCallback.DeskException("Server Error"));
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskTicketsResponse> call, Throwable t) {
                        // Transport failures, and bodies the converter cannot parse, arrive here;
                        // the Throwable is kept as the cause.
                        callback.onException(new DeskCallback.DeskException("Server Error", t));
                    }
                });
            }
        });
    }

    /**
     * Fetches one ticket. ticketId is passed to the interface separately from the query map, which
     * carries only portalId.
     */
    public void getTicketDetails(final String ticketId, DeskCallback.DeskTicketDetailsCallback callback) {

        sendAPI(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {
                Map<String, String> ticketRequest = new HashMap<>();
                ticketRequest.put("portalId", appSecretId);

                if (getErrorModel() != null) {
                    callback.onException(convertErrorModelToException(getErrorModel()));
                    return;
                }

                mNetworkInterface.getTicketDetails(ticketId, ticketRequest, oAuthToken).enqueue(new Callback<DeskTicketDetailResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketDetailResponse> call, Response<DeskTicketDetailResponse> response) {
                        // body() returns the already-parsed object each time it is called, so the
                        // check and the hand-off see the same value.
                        if (response.body() != null) {
                            callback.onTicketDetailsCompleted(response.body());
                        } else {
                            callback.onException(new DeskCallback.DeskException("Server Exception"));
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskTicketDetailResponse> call, Throwable t) {
                        callback.onException(new DeskCallback.DeskException("Server Exception", t));
                    }
                });
            }
        });
    }

    /**
     * Same paging scheme as getTickets, scoped to one ticket's threads; for example, from 20 and
     * limit 10 are sent as "20" and "10" alongside portalId.
     */
    public void getThreads(final String ticketId, final DeskCallback.DeskTicketThreadsCallback callback, final int from, final int limit) {

        sendAPI(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {
                Map<String, String> ticketThreadsRequest = new HashMap<>();
                ticketThreadsRequest.put("portalId", appSecretId);
                ticketThreadsRequest.put("from", String.valueOf(from));
                ticketThreadsRequest.put("limit", String.valueOf(limit));

                if (getErrorModel() != null) {
                    callback.onException(convertErrorModelToException(getErrorModel()));
                    return;
                }

                mNetworkInterface.getThreads(ticketId, ticketThreadsRequest, oAuthToken).enqueue(new Callback<DeskTicketThreadsResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketThreadsResponse> call, Response<DeskTicketThreadsResponse> response) {
                        DeskTicketThreadsResponse responseModel = response.body();
                        if (responseModel != null) {
                            callback.onTicketThreadsCompleted(responseModel);
                        } else {
                            callback.onException(new DeskCallback.DeskException("Server Exception"));
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskTicketThreadsResponse> call, Throwable t) {
                        callback.onException(new DeskCallback.DeskException("Server Exception", t));
                    }
                });
            }
        });
    }

    /**
     * Fetches a single thread. Both ids go to the interface as separate arguments, and the query
     * map holds only portalId.
     */
    public void getThread(final String ticketId, final String threadId, final DeskCallback.DeskTicketThreadCallback callback) {

        sendAPI(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {
                Map<String, String> ticketThreadRequest = new HashMap<>();
                ticketThreadRequest.put("portalId", appSecretId);

                if (getErrorModel() != null) {
                    callback.onException(convertErrorModelToException(getErrorModel()));
                    return;
                }

                mNetworkInterface.getThread(ticketId, threadId, ticketThreadRequest, oAuthToken).enqueue(new Callback<DeskTicketThreadResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketThreadResponse> call, Response<DeskTicketThreadResponse> response) {
                        DeskTicketThreadResponse responseModel = response.body();
                        if (responseModel != null) {
                            callback.onTicketThreadCompleted(responseModel);
                        } else {
                            callback.onException(new DeskCallback.DeskException("Server Exception"));
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskTicketThreadResponse> call, Throwable t) {
                        callback.onException(new DeskCallback.DeskException("Server Exception", t));
                    }
                });
            }
        });
    }

    /**
     * Creates a ticket from a JsonObject the caller builds; it is sent as given, with no field
     * checks here. It goes through sendAPI and passes oAuthToken, whereas addGuestTicket uses
     * sendAPIWithoutAuthorisation and passes no token.
     */
    public void addTicket(final JsonObject addTicketRequest, final DeskCallback.DeskAddTicketCallback callback) {

        sendAPI(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {
                Map<String, String> addTicketParams = new HashMap<>();
                addTicketParams.put("portalId", appSecretId);

                if (getErrorModel() != null) {
                    callback.onException(convertErrorModelToException(getErrorModel()));
                    return;
                }

                mNetworkInterface.newTicket(addTicketRequest, addTicketParams, oAuthToken).enqueue(new Callback<DeskTicketResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketResponse> call, Response<DeskTicketResponse> response) {
                        // The parsed DeskTicketResponse is handed on, unlike the guest variant,
                        // which keeps nothing from its body.
                        DeskTicketResponse ticketResponse = response.body();
                        if (ticketResponse != null) {
                            callback.onTicketAdded(ticketResponse);
                        }else {
                            callback.onException(new DeskCallback.DeskException("Server Exception"));
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskTicketResponse> call, Throwable t) {
                        callback.onException(new DeskCallback.DeskException("Server Exception", t));
                    }
                });
            }
        });
    }

    /**
     * Loads departments through sendAPIWithoutAuthorisation, yet still passes oAuthToken to the
     * interface, so whatever that field holds when run() executes is sent.
     */
    public void getDepartments(final DeskCallback.DeskDepartmentsCallback callback) {

        sendAPIWithoutAuthorisation(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {
                Map<String, String> postQuery = new HashMap<>();
                postQuery.put("portalId", appSecretId);

                if (getErrorModel() != null) {
                    callback.onException(convertErrorModelToException(getErrorModel()));
                    return;
                }

                mNetworkInterface.getDepartments(postQuery, oAuthToken).enqueue(new Callback<DeskDepartmentsList>() {
                    @Override
                    public void onResponse(Call<DeskDepartmentsList> call, Response<DeskDepartmentsList> response) {
                        // A null body, as for a non-2xx status, is reported as a generic exception
                        // with no cause.
                        if (response != null && response.body() != null) {
                            callback.onDepartmentsLoaded(response.body());
                        } else {
                            callback.onException(new DeskCallback.DeskException("Server Exception"));
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskDepartmentsList> call, Throwable t) {
                        callback.onException(new DeskCallback.DeskException("Server Exception", t));
                    }
                });
            }
        });


    }

    /**
     * Only the error model's message survives and no cause is attached, so this exception differs
     * from the null-body case only in its text.
     */
    private DeskCallback.DeskException convertErrorModelToException(DeskErrorModel errorModel) {
        return new DeskCallback.DeskException(errorModel.getErrorMsg());
    }

    /**
     * Loads ticket fields for one department. deptId is sent as its decimal string, so 5 becomes
     * "5"; zero or negative ids are not rejected here.
     */
    public void getTicketsFields(final DeskCallback.DeskTicketsFieldsCallback callback, final long deptId) {

        sendAPIWithoutAuthorisation(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {
                Map<String, String> ticketFieldRequest = new HashMap<>();
                ticketFieldRequest.put("portalId", appSecretId);
                ticketFieldRequest.put("departmentId", String.valueOf(deptId));

                if (getErrorModel() != null) {
                    callback.onException(convertErrorModelToException(getErrorModel()));
                    return;
                }

                mNetworkInterface.getTicketFields(ticketFieldRequest, oAuthToken).enqueue(new Callback<DeskTicketFieldList>() {
                    @Override
                    public void onResponse(Call<DeskTicketFieldList> call, Response<DeskTicketFieldList> response) {
                        if (response != null && response.body() != null) {
                            callback.onTicketsFieldsLoaded(response.body());
                        } else {
                            callback.onException(new DeskCallback.DeskException("Server Exception"));
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskTicketFieldList> call, Throwable t) {
                        callback.onException(new DeskCallback.DeskException("Server Exception", t));
                    }
                });
            }
        });
    }

    /**
     * Submits a ticket with no oAuthToken argument. Success is judged only by a non-null body,
     * which is then dropped because onTicketAdded takes no arguments.
     */
    public void addGuestTicket(final JsonObject addTicketRequest, final DeskCallback.DeskAddGuestTicketCallback callback) {

        sendAPIWithoutAuthorisation(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {
                Map<String, String> addTicketParams = new HashMap<>();
                addTicketParams.put("portalId", appSecretId);

                if (getErrorModel() != null) {
                    callback.onException(convertErrorModelToException(getErrorModel()));
                    return;
                }

                mNetworkInterface.createGuestTicket(addTicketRequest, addTicketParams).enqueue(new Callback<DeskTicketResponse>() {
                    @Override
                    public void onResponse(Call<DeskTicketResponse> call, Response<DeskTicketResponse> response) {
                        if (response.body() != null) {
                            callback.onTicketAdded();
                        } else {
                            callback.onException(new DeskCallback.DeskException("Server Exception"));
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskTicketResponse> call, Throwable t) {
                        callback.onException(new DeskCallback.DeskException("Server Exception", t));
                    }
                });
            }
        });
    }

    /**
     * Uploads one file as a multipart form part named "file", carrying the file's own name and a
     * content type looked up from its extension.
     */
    public void uploadAttachment(final DeskCallback.DeskUploadAttachmentCallback callback, final File fileToUpload) {

        sendAPIWithoutAuthorisation(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {
                Map<String, String> uploadAttachmentRequest = new HashMap<>();
                uploadAttachmentRequest.put("portalId", appSecretId);

                // Android's MimeTypeMap maps lower-case extensions to MIME types from the
                // platform's built-in table.
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

                // text after the last '.' of the file name, or the whole name if there is none
                String extension = fileToUpload.getName().substring(fileToUpload.getName().lastIndexOf('.') + 1).toLowerCase();
                // Trace: "photo.JPG" gives extension "jpg", which the platform table maps to
                // "image/jpeg".
                String mimeType = "";
                if (extension != null) {
                    mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
                }
                // unknown extensions have no mime type
                if (mimeType == null) {
                    // An empty string makes OkHttp's MediaType.parse return null, so the part is
                    // then built without a content type instead of failing.
                    mimeType = "";
                }

                // The body is built before the error-model check, so the file is wrapped even when
                // the request is then abandoned. RequestBody.create on a File reads the file only
                // when the body is written, so an unreadable file shows up later through
                // onFailure.
                MultipartBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", fileToUpload.getName(),
                                RequestBody.create(MediaType.parse(mimeType), fileToUpload))
                        .build();

                if (getErrorModel() != null) {
                    callback.onException(convertErrorModelToException(getErrorModel()));
                    return;
                }

                // The upload is sent with oAuthToken even though it runs under
                // sendAPIWithoutAuthorisation; the query map holds only portalId.
                mNetworkInterface.uploadAttachment(requestBody, uploadAttachmentRequest, oAuthToken).enqueue(new Callback<DeskUploadAttachmentResponse>() {
                    @Override
                    public void onResponse(Call<DeskUploadAttachmentResponse> call, Response<DeskUploadAttachmentResponse> response) {
                        if (response.body() != null) {
                            callback.onUploadSuccess(response.body());
                        } else {
                            callback.onException(new DeskCallback.DeskException("Server Exception"));
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskUploadAttachmentResponse> call, Throwable t) {
                        callback.onException(new DeskCallback.DeskException("Server Exception", t));
                    }
                });
            }
        });
    }

    /**
     * Pages through one department's products. deptId, from and limit all become decimal strings,
     * so deptId 7, from 0 and limit 25 give "7", "0" and "25".
     */
    public void getProducts(final DeskCallback.DeskProductsCallback callback, final long deptId, final int from, final int limit) {

        sendAPIWithoutAuthorisation(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {

                Map<String, String> productRequest = new HashMap<>();
                productRequest.put("portalId", appSecretId);
                productRequest.put("departmentId", String.valueOf(deptId));
                productRequest.put("from", String.valueOf(from));
                productRequest.put("limit", String.valueOf(limit));

                if (getErrorModel() != null) {
                    callback.onException(convertErrorModelToException(getErrorModel()));
                    return;
                }

                mNetworkInterface.getProducts(productRequest, oAuthToken).enqueue(new Callback<DeskProductsList>() {
                    @Override
                    public void onResponse(Call<DeskProductsList> call, Response<DeskProductsList> response) {

                        if (response != null && response.body() != null) {
                            callback.onProductsCompleted(response.body());
                        } else {
                            callback.onException(new DeskCallback.DeskException("Server Exception"));
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskProductsList> call, Throwable t) {
                        callback.onException(new DeskCallback.DeskException("Server Exception", t));
                    }
                });
            }
        });
    }

    /**
     * Delivers community categories in one shape either way: when a forum category id is stored,
     * only that category is fetched; otherwise the full list is fetched.
     */
    public void getCommunityCategories(final DeskCallback.DeskCommunityCategoriesCallback callback) {

        sendAPIWithoutAuthorisation(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {
                Map<String, String> portalMap = new HashMap<>();
                portalMap.put("portalId", appSecretId);

                if (getErrorModel() != null) {
                    callback.onException(convertErrorModelToException(getErrorModel()));
                    return;
                }

                // TextUtils.isEmpty treats null and "" alike, so an unset stored id and a blank
                // one both take the full-list branch.
                if (!TextUtils.isEmpty(fileHandler.getForumCategoryId())) {
                    mNetworkInterface.getSingleCommunityCategory(fileHandler.getForumCategoryId(), portalMap, oAuthToken).enqueue(new Callback<DeskCommunityResponse>() {
                        @Override
                        public void onResponse(Call<DeskCommunityResponse> call, Response<DeskCommunityResponse> response) {
                            if (response != null && response.body() != null) {
                                // The single category is wrapped in a one-element list so the
                                // listener receives a DeskCommunityCategoriesList whichever branch
                                // ran.
                                DeskCommunityCategoriesList categoriesResponse = new DeskCommunityCategoriesList();
                                ArrayList<DeskCommunityResponse> dataList = new ArrayList<>();
                                dataList.add(response.body());
                                categoriesResponse.setData(dataList);
                                callback.onCommunityCategoriesCompleted(categoriesResponse);
                            } else {
                                callback.onException(new DeskCallback.DeskException("Server Exception"));
                            }
                        }

                        @Override
                        public void onFailure(Call<DeskCommunityResponse> call, Throwable t) {
                            callback.onException(new DeskCallback.DeskException("Server Exception", t));
                        }
                    });
                } else {
                    mNetworkInterface.getCommunityCategoriesList(portalMap, oAuthToken).enqueue(new Callback<DeskCommunityCategoriesList>() {
                        @Override
                        public void onResponse(Call<DeskCommunityCategoriesList> call, Response<DeskCommunityCategoriesList> response) {
                            if (response != null && response.body() != null) {
                                callback.onCommunityCategoriesCompleted(response.body());
                            } else {
                                callback.onException(new DeskCallback.DeskException("Server Exception"));
                            }
                        }

                        @Override
                        public void onFailure(Call<DeskCommunityCategoriesList> call, Throwable t) {
                            callback.onException(new DeskCallback.DeskException("Server Exception", t));
                        }
                    });
                }
            }
        });
    }

    /**
     * Decides which categoryId, if any, filters the most popular topics, checking the requested id
     * against the stored forum category id. The query always holds appSecretId as portalId, plus
     * from, limit and includeCount as strings; for example, true becomes "true".
     */
    public void getMostPopularTopics(final DeskCallback.DeskCommunityTopicsListCallback callback, final long categoryId, final String portalId, final int from, final int limit, final boolean includeCount) {

        sendAPIWithoutAuthorisation(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {

                // Final because the category lookup's callback below adds categoryId to this same
                // map later, before passing it on.
                final Map<String, String> data = new HashMap<>();
                data.put("portalId", appSecretId);
                data.put("from", String.valueOf(from));
                data.put("limit", String.valueOf(limit));
                data.put("includeCount", String.valueOf(includeCount));

                if (getErrorModel() != null) {
                    callback.onException(convertErrorModelToException(getErrorModel()));
                    return;
                }

                // Four cases, with stored id S and requested id C. If C <= 0 and S is set, S is
                // sent. If S is unset, C is sent when C > 0 and no categoryId otherwise. If S is
                // set and C differs from it (so C > 0), C is looked up and accepted only when its
                // parent is S. If C equals S, C is sent directly.
                if (categoryId <= 0 && !TextUtils.isEmpty(fileHandler.getForumCategoryId())) {
                    data.put("categoryId", fileHandler.getForumCategoryId());
                    getMostPopularTopics(data, callback);
                } else if (TextUtils.isEmpty(fileHandler.getForumCategoryId())) {
                    if (categoryId > 0) {
                        data.put("categoryId", String.valueOf(categoryId));
                    }
                    getMostPopularTopics(data, callback);
                } else if (!(!TextUtils.isEmpty(fileHandler.getForumCategoryId()) && Long.valueOf(fileHandler.getForumCategoryId()) == categoryId)) {
                    Map<String, String> getCategoryData = new HashMap<>();
                    getCategoryData.put("portalId", appSecretId);
                    // Trace with S = "12": a C of 30 whose parent category id is 12 sends
                    // categoryId "30". A C whose parent is 7 ends in the "not configured"
                    // exception, and no topics request is made.
                    mNetworkInterface.getSingleCommunityCategory(String.valueOf(categoryId), getCategoryData, oAuthToken).enqueue(new Callback<DeskCommunityResponse>() {
                        @Override
                        public void onResponse(Call<DeskCommunityResponse> call, Response<DeskCommunityResponse> response) {
                            if (response != null && response.body() != null) {
                                // Only the direct parent is compared, so a category two levels
                                // below S is rejected even though it sits under S.
                                if (Long.valueOf(fileHandler.getForumCategoryId()) == response.body().getParentCategoryId()) {
                                    data.put("categoryId", String.valueOf(categoryId));
                                    getMostPopularTopics(data, callback);
                                } else {
                                    callback.onException(new DeskCallback.DeskException("Server Exception. Trying to access the category which is not configured"));
                                }
                            } else {
                                callback.onException(new DeskCallback.DeskException("Server Exception"));
                            }
                        }

                        @Override
                        public void onFailure(Call<DeskCommunityResponse> call, Throwable t) {
                            callback.onException(new DeskCallback.DeskException("Server Exception", t));
                        }
                    });
                } else {
                    // C equals S, so it is already the configured category and needs no lookup.
                    data.put("categoryId", String.valueOf(categoryId));
                    getMostPopularTopics(data,callback);
                }
            }
        });
    }

    /**
     * Applies the same category selection as getMostPopularTopics, but the final request goes to
     * the most-discussed interface method. The two bodies repeat the same branches, so a change to
     * one needs the same change in the other to keep the rules alike.
     */
    public void getMostDiscussedTopics(final DeskCallback.DeskCommunityTopicsListCallback callback, final long categoryId, final String portalId, final int from, final int limit, final boolean includeCount) {

        sendAPIWithoutAuthorisation(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {

                final Map<String, String> data = new HashMap<>();
                data.put("portalId", appSecretId);
                data.put("from", String.valueOf(from));
                data.put("limit", String.valueOf(limit));
                data.put("includeCount", String.valueOf(includeCount));

                if (getErrorModel() != null) {
                    callback.onException(convertErrorModelToException(getErrorModel()));
                    return;
                }

                // With stored S = "12" and C = 0, this branch sends categoryId "12".
                if (categoryId <= 0 && !TextUtils.isEmpty(fileHandler.getForumCategoryId())) {
                    data.put("categoryId", fileHandler.getForumCategoryId());
                    getMostDiscussedTopics(data, callback);
                } else if (TextUtils.isEmpty(fileHandler.getForumCategoryId())) {
                    if (categoryId > 0) {
                        data.put("categoryId", String.valueOf(categoryId));
                    }
                    getMostDiscussedTopics(data, callback);
                } else if (!(!TextUtils.isEmpty(fileHandler.getForumCategoryId()) && Long.valueOf(fileHandler.getForumCategoryId()) == categoryId)) {
                    Map<String, String> getCategoryData = new HashMap<>();
                    getCategoryData.put("portalId", appSecretId);
                    // Checks that C is a direct child of S before any topics are requested,
                    // exactly as the popular-topics variant does.
                    mNetworkInterface.getSingleCommunityCategory(String.valueOf(categoryId), getCategoryData, oAuthToken).enqueue(new Callback<DeskCommunityResponse>() {
                        @Override
                        public void onResponse(Call<DeskCommunityResponse> call, Response<DeskCommunityResponse> response) {
                            if (response != null && response.body() != null) {
                                if (Long.valueOf(fileHandler.getForumCategoryId()) == response.body().getParentCategoryId()) {
                                    data.put("categoryId", String.valueOf(categoryId));
                                    getMostDiscussedTopics(data, callback);
                                } else {
                                    callback.onException(new DeskCallback.DeskException("Server Exception. Trying to access the category which is not configured"));
                                }
                            } else {
                                callback.onException(new DeskCallback.DeskException("Server Exception"));
                            }
                        }

                        @Override
                        public void onFailure(Call<DeskCommunityResponse> call, Throwable t) {
                            callback.onException(new DeskCallback.DeskException("Server Exception", t));
                        }
                    });
                } else {
                    data.put("categoryId", String.valueOf(categoryId));
                    getMostDiscussedTopics(data,callback);
                }
            }
        });
    }

    /**
     * Sends the prepared query unchanged as a second DeskNetworkCall. No error-model check is made
     * here because the public overload checked it before choosing a branch.
     */
    private void getMostPopularTopics(final Map<String, String> data, final DeskCallback.DeskCommunityTopicsListCallback callback) {
        sendAPIWithoutAuthorisation(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {
                // Reports to the same listener the public overload received, so the caller sees
                // the topics list or an exception through one callback object.
                mNetworkInterface.getMostPopularTopics(data, oAuthToken).enqueue(new Callback<DeskTopicsList>() {
                    @Override
                    public void onResponse(Call<DeskTopicsList> call, Response<DeskTopicsList> response) {
                        if (response != null && response.body() != null) {
                            callback.onTopicsListCompleted(response.body());
                        } else {
                            callback.onException(new DeskCallback.DeskException("Server Exception"));
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskTopicsList> call, Throwable t) {
                        callback.onException(new DeskCallback.DeskException("Server Exception", t));
                    }
                });
            }
        });
    }

    /**
     * Counterpart of the private getMostPopularTopics for the most-discussed interface method. It
     * sends the map exactly as the public overload left it, including categoryId when one was
     * chosen.
     */
    private void getMostDiscussedTopics(final Map<String, String> data, final DeskCallback.DeskCommunityTopicsListCallback callback) {
        sendAPIWithoutAuthorisation(new DeskAPIBaseRepository.DeskNetworkCall() {
            @Override
            public void run() {
                // A null body or a failed call becomes a "Server Exception", matching the
                // popular-topics path.
                mNetworkInterface.getMostDiscussedTopics(data, oAuthToken).enqueue(new Callback<DeskTopicsList>() {
                    @Override
                    public void onResponse(Call<DeskTopicsList> call, Response<DeskTopicsList> response) {
                        if (response != null && response.body() != null) {
                            callback.onTopicsListCompleted(response.body());
                        } else {
                            callback.onException(new DeskCallback.DeskException("Server Exception"));
                        }
                    }

                    @Override
                    public void onFailure(Call<DeskTopicsList> call, Throwable t) {
                        callback.onException(new DeskCallback.DeskException("Server Exception", t));
                    }
                });
            }
        });
    }
}
