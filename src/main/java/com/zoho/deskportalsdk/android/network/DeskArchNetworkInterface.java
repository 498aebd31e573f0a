/*
 * Declares the portal's REST endpoints as Retrofit call signatures and builds their implementation
 * through Factory.create(). Each method names a relative path under the portal API base and takes
 * its query parameters as one map. All but two methods also take a caller-supplied Authorization
 * header value. Responses are parsed by Gson into the named model types, or handed back raw as
 * ResponseBody or as a JsonObject tree. create() builds an OkHttp client with logging, a disk
 * cache, two-minute timeouts and an interceptor that adds user-agent and referer headers, then
 * passes that client to Retrofit, whose proxy turns each method call into a Call that the caller
 * must execute or enqueue.
 */
package com.zoho.deskportalsdk.android.network;

import android.os.Build;

import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskCommunityPreference;
import com.zoho.deskportalsdk.android.model.DeskDepartmentsList;
import com.zoho.deskportalsdk.android.model.DeskUploadAttachmentResponse;
import com.zoho.deskportalsdk.android.model.DeskUserDetailsResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Every path is relative with no leading slash, so Retrofit resolves it under the base URL set in
 * create(); a leading slash would resolve from the host root and drop the portal/api segments.
 */
public interface DeskArchNetworkInterface {


    /**
     * Each options entry becomes one query parameter. Retrofit throws IllegalArgumentException for
     * a null map, key or value when the request is built, while a null Authorization value just
     * leaves that header off.
     */
    @POST("me")
    Call<DeskUserDetailsResponse> getProfileInfo(
            @QueryMap Map<String, String> options, @Header("Authorization") String authToken);

    /**
     * register and unregister share one path and differ only by verb, POST against DELETE; the
     * boolean header goes out as the text "true" or "false".
     */
    @POST("feed/register")
    Call<ResponseBody> register(@QueryMap Map<String, String> options, @Header("isRegister") boolean isRegister,
                                @Header("Authorization") String authKey);

    @DELETE("feed/register")
    Call<ResponseBody> unregister(@QueryMap Map<String, String> options, @Header("isRegister") boolean isRegister,
                                @Header("Authorization") String authKey);

    /**
     * A JsonObject result is Gson's untyped tree, so callers read its fields by name instead of
     * through a model class.
     */
    @GET("feed/installationId")
    Call<JsonObject> getInsId(@QueryMap Map<String, String> options, @Header("Authorization") String authKey);

    @GET("departments")
    Call<DeskDepartmentsList> getDepartments(@QueryMap Map<String, String> options,
                                         @Header("Authorization") String authKey);

    @GET("ticketsFields")
    Call<DeskTicketFieldList> getTicketFields(@QueryMap Map<String, String> options,
                                             @Header("Authorization") String authKey);

    @GET("products")
    Call<DeskProductsList> getProducts(@QueryMap Map<String, String> options,
                                              @Header("Authorization") String authKey);

    /**
     * Path values are URL-encoded before substitution: ticketId "42" gives tickets/42, and a null
     * value throws IllegalArgumentException when the request is built.
     */
    @GET("tickets/{ticketId}")
    Call<DeskTicketDetailResponse> getTicketDetails(@Path("ticketId") String ticketId, @QueryMap Map<String, String> options,
                                                    @Header("Authorization") String authKey);

    @GET("tickets/{ticketId}/threads")
    Call<DeskTicketThreadsResponse> getThreads(@Path("ticketId") String ticketId, @QueryMap Map<String, String> options,
                                                    @Header("Authorization") String authKey);

    /**
     * The raw ResponseBody is not converted, so the caller must read and close it;
     * skipPlainTextConversion is sent as "true" or "false".
     */
    @GET("tickets/{ticketId}/conversations")
    Call<ResponseBody> getConversations(@Path("ticketId") String ticketId, @QueryMap Map<String, String> options,
                                        @Header("Authorization") String authToken, @Header("skipPlainTextConversion") boolean skipPlainTextConversion);

    /**
     * Both placeholders are filled in order of name, not position: ticketId "12" and threadId "34"
     * give tickets/12/threads/34.
     */
    @GET("tickets/{ticketId}/threads/{threadId}")
    Call<DeskTicketThreadResponse> getThread(@Path("ticketId") String ticketId, @Path("threadId") String threadId,
                                             @QueryMap Map<String, String> options,
                                                    @Header("Authorization") String authKey);
    @POST("tickets/{ticketId}/threads")
    Call<DeskTicketThreadResponse> reply(@Body JsonObject replyData, @Path("ticketId") String ticketId,
                                         @QueryMap Map<String, String> options,
                                                   @Header("Authorization") String authKey);

    @PUT("tickets/{ticketId}/threads/{threadId}")
    Call<DeskTicketThreadResponse> updateThread(@Body JsonObject threadData, @Path("ticketId") String ticketId,
                                                @Path("threadId") String threadId,
                                             @QueryMap Map<String, String> options,
                                             @Header("Authorization") String authKey);

    /**
     * Same GET path as getTicketDetails; the method chosen decides only whether the reply fills
     * DeskTicketResponse or DeskTicketDetailResponse.
     */
    @GET("tickets/{ticketId}")
    Call<DeskTicketResponse> getTicketList(@Path("ticketId") String ticketId, @QueryMap Map<String, String> options,
                                           @Header("Authorization") String authKey);

    @GET("tickets")
    Call<DeskTicketsResponse> getTickets(@QueryMap Map<String, String> options, @Header("Authorization") String authKey);

    /**
     * Sends the JsonObject as a PUT body and returns the reply unparsed, so the caller must close
     * the ResponseBody.
     */
    @PUT("tickets/{ticketId}")
    Call<ResponseBody> updateTicket(@Body JsonObject ticketJson, @Path("ticketId") String ticketId,
                                    @QueryMap Map<String, String> options,
                                    @Header("Authorization") String authKey);

    /**
     * A RequestBody is sent as given, with no Gson conversion, so its content type comes from
     * whoever built it; upload() posts to the same path but parses into DeskAttachment.
     */
    @POST("uploads")
    Call<DeskUploadAttachmentResponse> uploadAttachment(@Body RequestBody requestBody, @QueryMap Map<String, String> options,
                                                        @Header("Authorization") String authKey);

    /**
     * newTicket() posts to the same path with the same parameter shape.
     */
    @POST("tickets")
    Call<DeskTicketResponse> createTicket(@Body JsonObject ticket, @QueryMap Map<String, String> options,
                                          @Header("Authorization") String authKey);

    /**
     * One of the only two endpoints without an Authorization parameter, posting to a separate path
     * from createTicket.
     */
    @POST("createTickets")
    Call<DeskTicketResponse> createGuestTicket(@Body JsonObject ticket, @QueryMap Map<String, String> options);


    /**
     * The other endpoint without an Authorization parameter; its request carries only the options
     * as query parameters.
     */
    @GET("web/mobileapp")
    Call<DeskConfigResponse> getConfig(@QueryMap Map<String, String> options);

    @GET("mostDiscussedCommunityTopics")
    Call<DeskTopicsList> getMostDiscussedTopics(@QueryMap Map<String, String> options,
                                    @Header("Authorization") String authorization);

    @GET("mostPopularCommunityTopics")
    Call<DeskTopicsList> getMostPopularTopics(@QueryMap Map<String, String> options,
                                                @Header("Authorization") String authorization);

    /**
     * getCommunityList and getCommunityCategoriesList request the same path and differ only in the
     * model that Gson fills.
     */
    @GET("communityCategory")
    Call<DeskCommunityListResponse> getCommunityList(@QueryMap Map<String, String> options,
                                                     @Header("Authorization") String authorization);

    @GET("communityCategory")
    Call<DeskCommunityCategoriesList> getCommunityCategoriesList(@QueryMap Map<String, String> options,
                                                     @Header("Authorization") String authorization);

    @GET("communityCategory/{categoryId}")
    Call<DeskCommunityResponse> getSingleCommunityCategory(@Path("categoryId") String categoryId, @QueryMap Map<String, String> options,
                                                     @Header("Authorization") String authorization);

    @GET("communityTopics")
    Call<DeskForumsList> getForumsList(@QueryMap Map<String, String> options,
                                       @Header("Authorization") String authorization);

    @GET("communityPreferences")
    Call<DeskCommunityPreference> getCommunityPreferences(@QueryMap Map<String, String> options,
                                                          @Header("Authorization") String authKey);

    /**
     * As with uploads, the RequestBody goes out unconverted, so the caller builds any multipart
     * framing and content type.
     */
    @POST("communityAttachments")
    Call<DeskAttachment> uploadCommunityAttachment(@Body RequestBody file, @QueryMap Map<String, String> options,
                                                   @Header("Authorization") String authKey);

    @POST("communityTopics")
    Call<DeskForumResponse> addNewTopic(@Body JsonObject addForumObject,
                                        @QueryMap Map<String, String> options,
                                        @Header("Authorization") String authKey);

    @POST("communityCategory/{categoryId}/follow")
    Call<ResponseBody> followCategory(@Path("categoryId") String categoryId,
                                        @QueryMap Map<String, String> options,
                                        @Header("Authorization") String authKey);

    @POST("communityCategory/{categoryId}/unFollow")
    Call<ResponseBody> unFollowCategory(@Path("categoryId") String categoryId,
                                      @QueryMap Map<String, String> options,
                                      @Header("Authorization") String authKey);

    @POST("communityTopics/{topicId}/follow")
    Call<ResponseBody> followTopic(@Path("topicId") String topicId,
                                        @QueryMap Map<String, String> options,
                                        @Header("Authorization") String authKey);

    @POST("communityTopics/{topicId}/unFollow")
    Call<ResponseBody> unFollowTopic(@Path("topicId") String topicId,
                                      @QueryMap Map<String, String> options,
                                      @Header("Authorization") String authKey);

    @GET("communityMyDraftedTopics")
    Call<DeskCommunityTopicDraftListResponse> getDraftList(@QueryMap Map<String, String> options,
                                                           @Header("Authorization") String authorization);

    @POST("communityTopics/{topicId}/like")
    Call<ResponseBody> voteTopic(@Path("topicId") String topicId,
                                                 @QueryMap Map<String, String> options,
                                                 @Header("Authorization") String authorization);

    /**
     * The List result means Gson expects a top-level JSON array, and the long id is written as its
     * decimal text, for example 1001 gives communityTopics/1001/comments.
     */
    @GET("communityTopics/{forumId}/comments")
    Call<List<DeskForumCommentResponse>> getForumComments(@Path("forumId") long forumId,
                                                          @QueryMap Map<String, String> options,
                                                          @Header("Authorization") String authorization);

    @GET("communityTopics/search")
    Call<DeskForumsList> searchTopics(@QueryMap Map<String, String> options,
                                      @Header("Authorization") String authorization);

    @GET("communityTopics/{topicId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTopicAttachment(@Path("topicId") long topicId,
                                               @Path("attachId") String attachId,
                                               @QueryMap Map<String, String> options,
                                               @Header("Authorization") String authorization);

    @DELETE("communityTopics/{topicId}")
    Call<ResponseBody> deleteTopic(@Path("topicId") String topicId,
                                   @QueryMap Map<String, String> options,
                                   @Header("Authorization") String authorization);

    @GET("communityTopics/{topicId}")
    Call<DeskForumResponse> getSingleTopic(@Path("topicId") String topicId,
                                           @QueryMap Map<String, String> options,
                                           @Header("Authorization") String authorization);

    @GET("kbArticles")
    Call<DeskSolutionsResponse> getSolutions(@QueryMap Map<String, String> options,
                                             @Header("Authorization") String authKey);

    /**
     * isKeywordMetricsNeeded travels as a header, not a query parameter, sent as "true" or
     * "false".
     */
    @GET("kbArticles/search")
    Call<DeskSolutionsResponse> searchArticles(@QueryMap Map<String, String> options,
                                               @Header("isKeywordMetricsNeeded") boolean isKeywordMetricsNeeded,
                                               @Header("Authorization") String authKey);

    @GET("kbArticles/{id}")
    Call<DeskSolutionResponse> getSolution(@Path("id") long solutionId,
                                           @QueryMap Map<String, String> options,
                                           @Header("Authorization") String authKey);

    /**
     * The path has no placeholder, so the permalink can only reach the server through the options
     * map.
     */
    @GET("kbArticles/articleByPermalink")
    Call<DeskSolutionResponse> getSolutionWithPermaLink(@QueryMap Map<String, String> options,
                                           @Header("Authorization") String authKey);

    @GET("kbArticles/{id}/attachments")
    Call<DeskSolutionAttachListResponse> getSolutionAttachments(@Path("id") long solutionId,
                                                        @QueryMap Map<String, String> options,
                                                        @Header("Authorization") String authKey);

    @GET("kbArticles/{solutionId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadSolutionAttachment(@Path("solutionId") long solutionId,
                                            @Path("attachId") String attachId,
                                            @QueryMap Map<String, String> options,
                                            @Header("Authorization") String authorization);

    @GET("kbArticles/relatedArticleSearch")
    Call<DeskSolutionsResponse> getRelatedArticles(@QueryMap Map<String, String> options,
                                             @Header("Authorization") String authKey);

    /**
     * Unlike likeArticle and dislikeArticle, this sends a JSON body along with the article id.
     */
    @POST("kbArticles/{solutionId}/feedbacks")
    Call<ResponseBody> articleFeedback(@Path("solutionId") long solutionId,
                                  @Body JsonObject feedbackObject,
                                  @QueryMap Map<String, String> options,
                                  @Header("Authorization") String authKey);

    @POST("kbArticles/{solutionId}/like")
    Call<ResponseBody> likeArticle(@Path("solutionId") long solutionId,
                                   @QueryMap Map<String, String> options,
                                   @Header("Authorization") String authorization);

    @POST("kbArticles/{solutionId}/dislike")
    Call<ResponseBody> dislikeArticle(@Path("solutionId") long solutionId,
                                   @QueryMap Map<String, String> options,
                                   @Header("Authorization") String authorization);

    /**
     * Same path as getSingleTopic; this one takes a long id, while getSingleTopic takes a String.
     */
    @GET("communityTopics/{forumId}")
    Call<DeskForumResponse> getForum(@Path("forumId") long forumId, @QueryMap Map<String, String> options,
                                     @Header("Authorization") String authKey);

    @GET("kbCategories")
    Call<DeskCategoryListResponse> getCategories(@QueryMap Map<String, String> options,
                                                 @Header("Authorization") String authKey);

    /**
     * The topic id comes before the body here, while the comment methods below take the body
     * first; Retrofit binds by annotation, so only callers have to follow each order.
     */
    @PUT("communityTopics/{topicId}")
    Call<DeskForumResponse> updateTopic(@Path("topicId") String topicId, @Body JsonObject jsonObject,
                                        @QueryMap Map<String, String> options,
                                        @Header("Authorization") String authKey);

    @POST("communityTopics/{topicId}/comments")
    Call<DeskForumCommentResponse> addCommunityComment(@Body JsonObject jsonObject,
                                                       @Path("topicId") String topicId,
                                                       @QueryMap Map<String, String> options,
                                                       @Header("Authorization") String authorization);

    @PUT("communityTopics/{topicId}/comments/{commentId}")
    Call<DeskForumCommentResponse> editCommunityComment(@Body JsonObject jsonObject,
                             @Path("topicId") String topicId,
                             @Path("commentId") String commentId,
                             @QueryMap Map<String, String> options,
                             @Header("Authorization") String authorization);

    @POST("communityTopics/{topicId}/comments/{commentId}/replies")
    Call<DeskForumCommentResponse> addCommunityCommentReply(@Body JsonObject jsonObject,
                                                       @Path("topicId") String topicId,
                                                       @Path("commentId") String commentId,
                                                       @QueryMap Map<String, String> options,
                                                       @Header("Authorization") String authorization);

    /**
     * Three placeholders are filled from three String ids, for example topic 5, comment 6 and
     * reply 7 give communityTopics/5/comments/6/replies/7.
     */
    @PUT("communityTopics/{topicId}/comments/{commentId}/replies/{replyId}")
    Call<DeskForumCommentResponse> editCommunityCommentReply(@Body JsonObject jsonObject,
                                                             @Path("topicId") String topicId,
                                                             @Path("commentId") String commentId,
                                                             @Path("replyId") String replyId,
                                                             @QueryMap Map<String, String> options,
                                                             @Header("Authorization") String authorization);

    @DELETE("communityTopics/{topicId}/comments/{commentId}")
    Call<ResponseBody> deleteTopicComment(@Path("topicId") String topicId,
                                   @Path("commentId") String commentId,
                                   @QueryMap Map<String, String> options,
                                   @Header("Authorization") String authorization);

    @DELETE("communityTopics/{topicId}/comments/{commentId}/replies/{replyId}")
    Call<ResponseBody> deleteTopicCommentReply(@Path("topicId") String topicId,
                                               @Path("commentId") String commentId,
                                               @Path("replyId") String replyId,
                                               @QueryMap Map<String, String> options,
                                               @Header("Authorization") String authorization);

    /**
     * Ticket and comment ids are longs but attachId is a String, so the caller passes it exactly
     * as the server issued it.
     */
    @GET("tickets/{ticketId}/comments/{commentId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTicketCommentAttachment(@Path("ticketId") long ticketId,
                                                   @Path("commentId") long commentId,
                                                   @Path("attachId") String attachId,
                                                 @QueryMap Map<String, String> options,
                                                 @Header("Authorization") String authorization);

    @GET("communityTopics/{topicId}/comments/{commentId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTopicCommentAttachment(@Path("topicId") long topicId,
                                                       @Path("commentId") long commentId,
                                                       @Path("attachId") String attachId,
                                                       @QueryMap Map<String, String> options,
                                                       @Header("Authorization") String authorization);
    @GET("tickets/{ticketId}/threads/{threadId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTicketThreadAttachment(@Path("ticketId") long ticketId,
                                                      @Path("threadId") long threadId,
                                                       @Path("attachId") String attachId,
                                                       @QueryMap Map<String, String> options,
                                                       @Header("Authorization") String authorization);

    /**
     * The skipPlainTextConversion header is passed after Authorization and sent as "true" or
     * "false"; updateComment takes it in the same way.
     */
    @POST("tickets/{ticketId}/comments")
    Call<DeskTicketCommentResponse> addComment(@Body JsonObject commentObject, @Path("ticketId") String ticketId,
                                               @QueryMap Map<String, String> options,
                                               @Header("Authorization") String authorization,
                                               @Header("skipPlainTextConversion") boolean skipPlainTextConversion);

    @PUT("tickets/{ticketId}/comments/{commentId}")
    Call<DeskTicketCommentResponse> updateComment(@Body JsonObject commentObject, @Path("ticketId") String ticketId, @Path("commentId") String commentId,
                                            @QueryMap Map<String, String> options, @Header("Authorization") String authorization,
                                                  @Header("skipPlainTextConversion") boolean skipPlainTextConversion);

    @POST("uploads")
    Call<DeskAttachment> upload(@Body RequestBody filePart,
                                @QueryMap Map<String, String> options,
                                @Header("Authorization") String authorization);

    /**
     * A PUT with a JSON body under the drafted-topics path; the result is unparsed and must be
     * closed by the caller.
     */
    @PUT("communityMyDraftedTopics/{topicId}/move")
    Call<ResponseBody> moveTopic(@Path("topicId") String topicId,
                                 @Body JsonObject jsonObject,
                                 @QueryMap Map<String, String> options,
                                 @Header("Authorization") String authorization);

    @DELETE("tickets/{ticketId}/comments/{commentId}")
    Call<ResponseBody> deleteComment(@Path("ticketId") String ticketId, @Path("commentId") String commentId,
                               @QueryMap Map<String, String> options, @Header("Authorization") String authorization);

    /**
     * Same verb, path and parameters as createTicket, with the same result type.
     */
    @POST("tickets")
    Call<DeskTicketResponse> newTicket(@Body JsonObject jsonObject,
                                 @QueryMap Map<String, String> options,
                                 @Header("Authorization") String authorization);

    /**
     * Holds only the static builder; a class nested in an interface is implicitly public and
     * static, so callers use DeskArchNetworkInterface.Factory.create() with no instance.
     */
    class Factory {

        /**
         * Each call builds a new logging interceptor, cache, OkHttp client and Retrofit instance;
         * nothing is shared between calls, so callers that want a single client must keep the
         * returned proxy.
         */
        public static DeskArchNetworkInterface create() {
            // At BASIC level OkHttp logs one line per request and per response (method, URL,
            // status, size and timing) but no headers or bodies, and each line is passed to
            // DeskUtil.checkAndLogMessage.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    DeskUtil.checkAndLogMessage(message);
                }
            }).setLevel(HttpLoggingInterceptor.Level.BASIC);
            // The limit is 5 * 1024 * 1024 = 5,242,880 bytes; once it is exceeded OkHttp evicts
            // the least recently used entries, and only responses allowed by HTTP caching rules
            // are stored.
            Cache cache = new Cache(DeskFileHandler.getNetworkCacheDir(), 5 * 1024 * 1024);
            // All three timeouts are two minutes: connect bounds the connection setup, while read
            // and write bound each wait between bytes, not the whole call.
            final OkHttpClient.Builder clientBuilder =
                    new OkHttpClient.Builder().readTimeout(2, TimeUnit.MINUTES).
                            connectTimeout(2, TimeUnit.MINUTES).writeTimeout(2, TimeUnit.MINUTES).cache(cache);


            // Application interceptors run in the order they are added, so the logger sees each
            // request before the next interceptor adds user-agent and referer.
            clientBuilder.addInterceptor(logging);
            // Requests are immutable, so the interceptor copies the request into a builder, adds
            // headers and sends on the rebuilt request.
            clientBuilder.addInterceptor(new Interceptor() {                               // USER AGENT HEADER IS ADDED HERE
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    okhttp3.Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    // Application interceptors run before OkHttp's own bridge step, which sets a
                    // default User-Agent only when none is present, so this value takes the
                    // default's place; addHeader appends, so an existing header of the same name
                    // would be sent twice.
                    try {                                           // ADD USER AGENT AND REFERER TO REQUESTS
                        builder.addHeader("user-agent", DeskUtil.getUserAgentToSend());
                        builder.addHeader("referer", DeskUtil.getReferer());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }

                    okhttp3.Request modifiedRequest = builder.build();
                    // proceed hands the rebuilt request to the next link in the chain, and the
                    // response is returned unchanged.
                    okhttp3.Response response = chain.proceed(modifiedRequest);
                    return response;
                }
            });
            // SDK_INT below 22 means Android 5.0 and earlier; newer devices keep OkHttp's default
            // socket factory.
            if (Build.VERSION.SDK_INT < 22) {
                try {
                    // If either this line or the next throws one of the three caught exceptions,
                    // the builder keeps OkHttp's default socket factory and the client is still
                    // built.
                    ZohoDeskSSLSocketFactory sslSocketFactory = new ZohoDeskSSLSocketFactory();
                    clientBuilder.sslSocketFactory(sslSocketFactory, sslSocketFactory.getTrustManagerFactory());
                } catch (KeyManagementException e) {
                    //No ops
                } catch (NoSuchAlgorithmException e) {
                    //No ops
                } catch (KeyStoreException e) {
                    //No ops
                }
            }
            // Building fixes the configuration, so any interceptor or setting must be added to
            // clientBuilder before this point.
            OkHttpClient client = clientBuilder.build();

            // The domain is concatenated directly, so it must end with "/" for "portal/api/" to
            // form its own path segments; GsonConverterFactory.create() uses a default Gson, which
            // does not enforce @Expose and maps every non-transient field.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ZohoDeskPortalSDK.getDomain() + "portal/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();


            // The proxy parses each method's annotations on that method's first use, so a
            // malformed declaration fails only when it is first called; every invocation returns a
            // new Call that can be executed or enqueued only once.
            return retrofit.create(DeskArchNetworkInterface.class);

        }
    }
}
