/*
 * Declares the desk REST API as a Retrofit interface and provides a factory that turns it into a
 * working client. Each method binds one HTTP verb and path under api/v1 to a Kotlin call. @Path
 * arguments fill the braces in the path, query strings and headers come from hash maps, and
 * request maps are written as JSON by Gson. Factory.create reads the SDK's base URL, builds an
 * OkHttp client and a Retrofit instance, and returns a generated proxy. Each Call it hands out
 * sends nothing until execute or enqueue runs it, and it can run only once.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.google.gson.JsonObject
import com.zoho.desk.core.ZDeskSdk
import com.zoho.desk.core.enableTls12OnPreLollipop
import com.zoho.desk.provider.accounts.ZDAccountDetail
import com.zoho.desk.provider.accounts.ZDAccountsList
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.agents.ZDAgentList
import com.zoho.desk.provider.agents.ZDMyPreferences
import com.zoho.desk.provider.agentsignature.ZDAgentSignature
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.comments.ZDTicketCommentsList
import com.zoho.desk.provider.contacts.ZDContactDetail
import com.zoho.desk.provider.contacts.ZDContactsList
import com.zoho.desk.provider.contracts.ZDContractDetail
import com.zoho.desk.provider.contracts.ZDContractList
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.departments.ZDDepartment
import com.zoho.desk.provider.departments.ZDDepartmentList
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.layouts.ZDLayoutList
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.mail.ZDMailReplyAddressList
import com.zoho.desk.provider.mail.ZDReplyHappiness
import com.zoho.desk.provider.organizations.ZDOrganization
import com.zoho.desk.provider.organizations.ZDOrganizationList
import com.zoho.desk.provider.profile.ZDIAMProfiles
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.profile.ZDProfileList
import com.zoho.desk.provider.roles.ZDRolesAgentIds
import com.zoho.desk.provider.roles.ZDRolesList
import com.zoho.desk.provider.search.ZDSearchAccountsList
import com.zoho.desk.provider.search.ZDSearchContactsList
import com.zoho.desk.provider.search.ZDSearchTasksList
import com.zoho.desk.provider.search.ZDSearchTicketsList
import com.zoho.desk.provider.statusmapping.ZDStatusMappingList
import com.zoho.desk.provider.tasks.ZDTaskList
import com.zoho.desk.provider.tasks.ZDTasksDetail
import com.zoho.desk.provider.teams.ZDTeamsList
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDThreadList
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.provider.ticketcount.ZDTicketCount
import com.zoho.desk.provider.tickets.ZDAttachmentsList
import com.zoho.desk.provider.tickets.ZDMarkedAsRead
import com.zoho.desk.provider.tickets.ZDResolution
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.tickets.ZDTicketTimeEntry
import com.zoho.desk.provider.tickets.ZDTicketTimeEntryList
import com.zoho.desk.provider.tickets.ZDTicketsList
import com.zoho.desk.provider.views.ZDViewsList
import com.zoho.desksdk.validationrules.ZDValidationRulesList

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ZDNetworkInterface {

    /**
     * Path values are percent-encoded before they are inserted. A profileId of 12/3 becomes
     * 12%2F3, stays one segment, and gives GET base + api/v1/profiles/12%2F3. A null profileId
     * fails the call with IllegalArgumentException, even though the Kotlin type allows null.
     */
    @GET("api/v1/profiles/{profileId}")
    fun getProfile(@Path("profileId") profileId: String?,
                   @HeaderMap header: HashMap<String, Any>
    ): Call<ZDProfile>

    /**
     * Each map entry becomes one query parameter holding the value's toString(). For example,
     * {limit=10} yields ?limit=10, and an empty map adds no query string. Retrofit percent-encodes
     * names and values here. A null value inside the map fails the call.
     */
    @GET("api/v1/profiles")
    fun getProfileList(@QueryMap  options: HashMap<String, Any>,
                   @HeaderMap header: HashMap<String, Any>): Call<ZDProfileList>

    /**
     * Decodes into the same ZDProfile model as getProfile, so the current user's profile and a
     * profile looked up by id share one parser.
     */
    @GET("api/v1/myProfile")
    fun getMyProfileDetail(@HeaderMap header: HashMap<String, Any>): Call<ZDProfile>

    /**
     * Returns ZDAgentDetail, the same model as getAgent, so the current agent and an agent fetched
     * by id decode identically.
     */
    @GET("api/v1/myinfo")
    fun getMyInfo(@QueryMap  options: HashMap<String, Any>,@HeaderMap header: HashMap<String, Any>): Call<ZDAgentDetail>

    @GET
    fun downloadProfilePicture(@Url url: String?, @QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>): Call<ResponseBody>

    @GET
    fun downloadAttachment(@Url url: String?, @QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>): Call<ResponseBody>

    /**
     * With encoded = true, names and values are sent without further encoding, so the caller must
     * encode them first. A value already holding %2C goes out as %2C rather than being turned into
     * %252C, which is what happens in the other query maps.
     */
    @GET("api/v1/tickets")
    fun getAllTickets(
        @QueryMap(encoded = true) options: HashMap<String, Any>,
        @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDTicketsList>

    /**
     * Takes the whole target from url with no fixed path. An absolute url can therefore point at a
     * host other than the base URL, and the reply is parsed into ZDIAMProfiles.
     */
    @GET
    fun getProfileInfo(
        @Url url: String?,
        @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDIAMProfiles>

    /**
     * GsonConverterFactory writes the map as a JSON object, one field per key, with nested maps
     * and lists becoming nested JSON. The reply decodes into ZDTicketDetail, the same model that
     * updateTicket, mergeTwoTickets and splitTicket return.
     */
    @POST("api/v1/tickets")
    fun createTicket(
        @Body data: HashMap<String, Any>,
        @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDTicketDetail>

    /**
     * java.util.HashMap is the class Kotlin's HashMap aliases, so callers pass the same map type
     * as elsewhere. Only keys present in the map reach the JSON body, and Gson's default settings
     * drop entries whose value is null.
     */
    @PATCH("api/v1/tickets/{ticket_id}")
    fun updateTicket(
        @Path("ticket_id") ticketId: String,
        @Body data: java.util.HashMap<String, Any>,
        @HeaderMap header: java.util.HashMap<String, Any>
    ): Call<ZDTicketDetail>

    /**
     * Call<Void> decodes no body, so success has to be read from the status, for example
     * Response.isSuccessful for any 2xx. The header map is nullable in the signature, but a null
     * map fails the call.
     */
    @DELETE("api/v1/tickets/{ticket_id}/attachments/{attachment_id}")
    fun deleteAttachment(@Path("ticket_id") ticketId:String?,@Path("attachment_id") attachmentId:String?,@HeaderMap headParams:HashMap<String, Any>?):Call<Void>

    /**
     * Retrofit binds arguments by annotation, not by position. Taking headers before the body here
     * changes nothing on the wire; callers only have to follow this signature's order.
     */
    @POST("api/v1/accounts")
    fun createAccount(@HeaderMap headerParams: HashMap<String, Any>,@Body body:HashMap<String,Any>):Call<ZDAccountDetail>

    /**
     * Returns ZDTicketTimeEntry, the model shared with getTicketTimeEntry and
     * updateTicketTimeEntry.
     */
    @POST("api/v1/tickets/{ticket_id}/timeEntry")
    fun addNewTicketTimeEntry(@Path("ticket_id") ticketId:String?,@Body data:HashMap<String, Any>,@HeaderMap header: HashMap<String, Any>):Call<ZDTicketTimeEntry>

    @Multipart
    @POST("api/v1/tickets/{ticket_id}/attachments")
    fun createAttachment(@Path("ticket_id") ticketId:String,@Part part: MultipartBody.Part,@QueryMap  options:HashMap<String, Any>,@HeaderMap headParams:HashMap<String, Any>):Call<ZDAttachment>

    /**
     * Same upload contract as createAttachment, but with no query options; the single file part
     * forms the whole body.
     */
    @Multipart
    @POST("api/v1/accounts/{account_id}/attachments")
    fun createAccountAttachment(
        @Path("account_id") accountId: String?,
        @Part part: MultipartBody.Part,
        @HeaderMap headParams: HashMap<String, Any>
    ): Call<ZDAttachment>

    /**
     * The path names no parent record, so the upload is not tied to any ticket, contact, task or
     * account through the URL. The reply uses the same ZDAttachment model as the per-record
     * uploads.
     */
    @Multipart
    @POST("api/v1/uploads")
    fun uploadFile(
        @Part part: MultipartBody.Part,
        @HeaderMap headParams: HashMap<String, Any>
    ): Call<ZDAttachment>

    @Multipart
    @POST("api/v1/contacts/{contact_id}/attachments")
    fun createContactAttachment(@Path("contact_id") contactId:String?,@Part part: MultipartBody.Part,@HeaderMap headParams:HashMap<String, Any>):Call<ZDAttachment>

    /**
     * Mirrors deleteAttachment for contacts: both ids fill path segments, and the header map is
     * nullable in the type but must be non-null at call time.
     */
    @DELETE("api/v1/contacts/{contact_id}/attachments/{attachment_id}")
    fun deleteContactAttachment(@Path("contact_id") contactId:String?,@Path("attachment_id") attachmentId:String?,@HeaderMap headParams:HashMap<String, Any>?):Call<Void>

    @PATCH("api/v1/tasks/{task_id}")
    fun updateTask(@Path("task_id") taskId:String?,@Body data:HashMap<String, Any>,@HeaderMap header: HashMap<String, Any>):Call<ZDTasksDetail>

    @PATCH("api/v1/agents/{agent_id}/signatures")
    fun updateSignaturesOfAgent(@Path("agent_id")agent_id:String?,@Body data: HashMap<String, Any>?,@HeaderMap header: HashMap<String, Any>):Call<ZDAgentSignature>

    /**
     * Uses POST to a separate action path rather than PATCH on signatures, with the same body and
     * response types as updateSignaturesOfAgent.
     */
    @POST("api/v1/agents/{agent_id}/updateCustomizedSignature")
    fun updateCustomizedSignaturesOfAgent(@Path("agent_id")agent_id:String?,@Body data: HashMap<String, Any>?,@HeaderMap header: HashMap<String, Any>):Call<ZDAgentSignature>

    @POST("api/v1/tasks")
    fun createTask(@Body data:HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>):Call<ZDTasksDetail>

    @Multipart
    @POST("api/v1/tasks/{task_id}/attachments")
    fun createTaskAttachment(
        @Path("task_id") taskId: String?,
        @Part part: MultipartBody.Part,
        @HeaderMap headParams: HashMap<String, Any>
    ): Call<ZDAttachment>

    @DELETE("api/v1/tasks/{task_id}/attachments/{attachment_id}")
    fun deleteTaskAttachment(
        @Path("task_id") taskId: String?,
        @Path("attachment_id") attachment_id: String?,
        @HeaderMap headParams: HashMap<String, Any>
    ): Call<Void>

    @DELETE("api/v1/tickets/{ticketId}/threads/{threadId}/attachments/{attachmentId}")
    fun deleteThreadAttachment(
        @Path("ticketId") ticketId: String?,
        @Path("threadId") threadId: String?,
        @Path("attachmentId") attachmentId: String?,
        @HeaderMap headParams:HashMap<String, Any>
    ):Call<Void>

    @DELETE("api/v1/accounts/{account_id}/attachments/{attachment_id}")
    fun deleteAccountAttachment(
        @Path("account_id") accountId: String?,
        @Path("attachment_id") attachmentId: String?,
        @HeaderMap headParams: HashMap<String, Any>
    ): Call<Void>

    /**
     * Retrofit routes by annotation, not by name. Here optionalParams is the query map and the
     * argument called options becomes request headers.
     */
    @GET("api/v1/layouts")
    fun getLayouts(    @QueryMap optionalParams: HashMap<String, Any>,
                   @HeaderMap options: HashMap<String, Any>
    ): Call<ZDLayoutList>

    /**
     * Takes no query map, so the layout id in the path is the only input besides headers.
     */
    @GET("api/v1/layouts/{layoutId}/ticketStatusMappings")
    fun getStatusMappings(@Path("layoutId")layoutId:String,@HeaderMap header: HashMap<String, Any>
    ): Call<ZDStatusMappingList>

    @GET("api/v1/customerHappinessLinkHolder")
    fun getReplyHappiness(  @QueryMap params: HashMap<String, Any>,
                     @HeaderMap header: HashMap<String, Any>):Call<ZDReplyHappiness>

    /**
     * As in getLayouts, the argument named options is the header map and params supplies the query
     * string.
     */
    @GET("api/v1/myForm")
    fun getMyForm(@QueryMap params:HashMap<String, Any>,@HeaderMap options: HashMap<String,Any>):Call<ZDLayoutDetails>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segments
     * in the base URL are dropped. closeTickets and listContactsByIds resolve the same way, while
     * every other path here builds on the base URL's path.
     */
    @GET("/api/v1/myPreferences")
    fun getMyPreferences(@HeaderMap header: HashMap<String, Any>):Call<ZDMyPreferences>

    @GET("api/v1/layouts/{layout_id}/validationRules")
    fun getLayoutValidationRules(@Path("layout_id") layoutId:String,
                                 @QueryMap options:HashMap<String, Any>,
                                 @HeaderMap header: HashMap<String, Any>
    ): Call<ZDValidationRulesList>

    @GET("api/v1/agents/{agent_id}/signatures")
    fun getSignaturesOfAgent(@Path("agent_id")agent_id:String?,@HeaderMap header: HashMap<String, Any>):Call<ZDAgentSignature>


    @DELETE("api/v1/tickets/{ticket_id}/comments/{comment_id}")
    fun deleteTicketComment(@Path("ticket_id") ticketId:String?,@Path("comment_id") commentId:String?,@HeaderMap header: HashMap<String, Any>):Call<Void>

    /**
     * Lists decode into ZDTicketCommentsList. Creating, updating and fetching a single comment all
     * decode into ZDTicketConversationComment instead.
     */
    @GET("api/v1/tickets/{ticket_id}/comments")
    fun getTicketCommentsList(@Path("ticket_id") ticketId:String,@QueryMap options:HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>):Call<ZDTicketCommentsList>

    @POST("api/v1/tickets/{ticket_id}/comments")
    fun createTicketComment(@Path("ticket_id") ticketId:String?,@Body data:HashMap<String, Any>,@HeaderMap header: HashMap<String, Any>):Call<ZDTicketConversationComment>

    @PATCH("api/v1/tickets/{ticket_id}/comments/{comment_id}")
    fun updateTicketComment(@Path("ticket_id") ticketId:String?,@Path("comment_id") commentId:String?,@Body data:HashMap<String, Any>,@HeaderMap header: HashMap<String, Any>):Call<ZDTicketConversationComment>

    /**
     * The query map is nullable in the type, but a null map fails the call, so pass an empty map
     * when there are no options.
     */
    @GET("api/v1/tickets/{ticket_id}/comments/{comment_id}")
    fun getTicketComment(@Path("ticket_id") ticketId:String?,@Path("comment_id") commentId:String?,@QueryMap options:HashMap<String,Any>?,@HeaderMap header: HashMap<String, Any>):Call<ZDTicketConversationComment>

    @PATCH("api/v1/tickets/{ticket_id}/attachments/{attachment_id}")
    fun updateAttachment(@Path("ticket_id") ticketId:String?,@Path("attachment_id") attachmentId:String?,@Body data:HashMap<String, Any>,@HeaderMap header: HashMap<String, Any>):Call<ZDAttachment>

    @GET("api/v1/tickets/{ticket_id}/timeEntry")
    fun getTicketTimeEntryList(@Path("ticket_id") ticketId:String,@QueryMap options:HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>):Call<ZDTicketTimeEntryList>

    @GET("api/v1/tickets/{ticket_id}/attachments")
    fun listAllAttachments(@Path("ticket_id") ticketId:String,@QueryMap options:HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>):Call<ZDAttachmentsList>

    /**
     * Both ids are nullable in the type, yet a null in either path slot fails the call.
     */
    @GET("api/v1/tickets/{ticket_id}/timeEntry/{timeEntry_id}")
    fun getTicketTimeEntry(@Path("ticket_id") ticketId:String?,@Path("timeEntry_id") timeEntryId:String?,@QueryMap options:HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>):Call<ZDTicketTimeEntry>

    @GET("api/v1/contacts")
    fun getAllContacts(@QueryMap options: HashMap<String, Any>,
                       @HeaderMap header: HashMap<String, Any>
    ): Call<ZDContactsList>

    /**
     * Sends only headers, with no path id or query string.
     */
    @GET("api/v1/dataSharingRules")
    fun getDataSharingRules(@HeaderMap header: HashMap<String, Any>):Call<ZDDataSharing>

    @GET("api/v1/contacts/{contact_id}")
    fun getContact(@Path("contact_id") contactId:String,@QueryMap options:HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>):Call<ZDContactDetail>

    @POST("api/v1/contacts")
    fun createContact(@Body data: HashMap<String, Any>,
                      @HeaderMap header: HashMap<String, Any>
    ): Call<ZDContactDetail>

    @GET("api/v1/views")
    fun listAllView(@QueryMap options: HashMap<String, Any>,
                    @HeaderMap header: HashMap<String, Any>
    ): Call<ZDViewsList>

    /**
     * The nullable body still has to be non-null at call time. The reply is Call<Void>, so only
     * the status code reports whether the move succeeded.
     */
    @POST("api/v1/tickets/{ticket_id}/move")
    fun moveTicket(@Path("ticket_id")ticketId:String?,@Body options: HashMap<String, Any>?,
                   @HeaderMap header: HashMap<String, Any>
    ): Call<Void>

    @POST("api/v1/tickets/{ticket_id}/merge")
    fun mergeTwoTickets(@Path("ticket_id")ticketId: String?, @Body data: HashMap<String, Any>?,
                   @HeaderMap header: HashMap<String, Any>
    ): Call<ZDTicketDetail>

    /**
     * Returns a Gson JsonObject instead of ZDTicketDetail, leaving the caller to read fields from
     * the raw tree. A null options map fails the call.
     */
    @GET("api/v1/tickets/{ticket_id}")
    fun getTicketDetail(    @Path("ticket_id") ticketId:String?,
                            @QueryMap options: HashMap<String, Any>?,
                            @HeaderMap headerParams: HashMap<String, Any>): Call<JsonObject>

    @POST("/api/v1/closeTickets")
    fun closeTickets(
        @Body body:HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>):Call<Void>

    /**
     * The literal segment search is a fixed path of its own. Retrofit never confuses it with
     * api/v1/tickets/{ticket_id}, because each method carries its own template.
     */
    @GET("api/v1/tickets/search")
    fun searchTickets(  @QueryMap queryParams: HashMap<String, Any>,
                        @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDSearchTicketsList>

    @GET("/api/v1/contacts/contactsByIds")
    fun listContactsByIds(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>
    ): Call<ZDContactsList>

    @GET("api/v1/accounts/search")
    fun searchAccounts( @QueryMap queryParams: HashMap<String, Any>,
                        @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDSearchAccountsList>

    /**
     * Returns a raw JsonObject, so the caller has to pick apart results that may span several
     * record types.
     */
    @GET("api/v1/search")
    fun searchAcrossEntities( @QueryMap queryParams: HashMap<String, Any>,
                              @HeaderMap headerParams: HashMap<String, Any>
    ): Call<JsonObject>

    @GET("api/v1/contacts/search")
    fun searchContacts(
        @QueryMap options: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>
    ): Call<ZDSearchContactsList>

    @GET("api/v1/agents")
    fun listAllAgents(  @QueryMap params: HashMap<String, Any>,
                        @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDAgentList>

    @GET("api/v1/tasks/search")
    fun searchTasks(@QueryMap options: HashMap<String, Any>,
                    @HeaderMap header: HashMap<String, Any>
    ): Call<ZDSearchTasksList>

    @GET("api/v1/accounts")
    fun listAllAccounts(@QueryMap options: HashMap<String, Any>,
                        @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDAccountsList>

    @GET("api/v1/contacts/{contact_Id}/tickets")
    fun getTicketsByContact(@Path("contact_Id") contactId:String?,@QueryMap params: HashMap<String, Any>,
                            @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDTicketsList>

    @GET("api/v1/accounts/{account_id}/tickets")
    fun getTicketsByAccount(@Path("account_id") accountId:String?,@QueryMap params: HashMap<String, Any>,
                            @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDTicketsList>

    @GET("api/v1/departments")
    fun listAllDepartments(@QueryMap data: HashMap<String, Any>, @HeaderMap headerParams:HashMap<String,Any>):Call<ZDDepartmentList>

    @GET("api/v1/contacts/{contact_id}/attachments")
    fun listAllContactAttachments(
        @Path("contact_id") contactId: String?,
        @QueryMap options: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>
    ): Call<ZDAttachmentsList>

    @GET("api/v1/tasks")
    fun listAllTasks(@QueryMap options: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>): Call<ZDTaskList>

    @GET("api/v1/organizations")
    fun getOrganizationsList(@HeaderMap  headerParams: HashMap<String, Any>):Call<ZDOrganizationList>

    /**
     * Returns a raw JsonObject rather than a model, unlike getTicketThreadsList, which decodes
     * into ZDThreadList.
     */
    @GET("api/v1/tickets/{ticketId}/conversations")
    fun getAllConversation(@Path("ticketId") ticketId: String,
                           @QueryMap options: HashMap<String, Any>,
                           @HeaderMap header: HashMap<String, Any>
    ): Call<JsonObject>

    @GET("api/v1/tickets/{ticketId}/threads")
    fun getTicketThreadsList(@Path("ticketId") ticketId: String,
                             @QueryMap params: HashMap<String, Any>,
@HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDThreadList>

    /**
     * Takes no query map, so only headers accompany the two path ids.
     */
    @GET("api/v1/tickets/{ticketId}/threads/{threadId}")
    fun getThread(@Path("ticketId") ticketId: String?,
                  @Path("threadId") threadId: String?,
                  @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDThreadDetail>

    @GET("api/v1/tickets/{ticketId}/latestThread")
    fun getLatestThread(@Path("ticketId") ticketId: String,
                        @QueryMap options: HashMap<String, Any>,
                        @HeaderMap header: HashMap<String, Any>
    ): Call<ZDThreadDetail>

    @GET("api/v1/ticketsCount")
    fun getTicketCount(@QueryMap options: HashMap<String, Any>,
                       @HeaderMap header: HashMap<String, Any>
    ): Call<ZDTicketCount>

    /**
     * Unlike getTicketCount, which decodes into ZDTicketCount, this result stays a raw JsonObject.
     */
    @GET("api/v1/ticketsCountByFieldValues")
    fun getTicketCountByField(@QueryMap options: HashMap<String, Any>,
                       @HeaderMap header: HashMap<String, Any>
    ): Call<JsonObject>

    @GET("api/v1/tickets/{ticket_id}/tasks")
    fun getTicketTasksList(@Path("ticket_id") ticketId:String,@QueryMap options:HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>):Call<ZDTaskList>

    @GET("api/v1/tasks/{task_id}/attachments")
    fun listAllTaskAttachments(
        @Path("task_id") taskId: String?,
        @QueryMap options: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>
    ): Call<ZDAttachmentsList>

    @GET("api/v1/agents/{agentId}")
    fun getAgent(
        @Path("agentId") agentId: String,
        @QueryMap  params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>
    ): Call<ZDAgentDetail>

    @GET("api/v1/accounts/{account_id}/attachments")
    fun listAllAccountAttachments(
        @Path("account_id") accountId: String?,
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDAttachmentsList>

    @GET("api/v1/organizations/{org_id}")
    fun getOrganization(@Path("org_id")organization_id:String,@HeaderMap headerParams: HashMap<String, Any>):Call<ZDOrganization>

    @GET("api/v1/departments/{department_id}")
    fun getDepartment(@Path("department_id") departmentId:String,@HeaderMap  headerParams: HashMap<String, Any>):Call<ZDDepartment>

    @GET("api/v1/mailReplyAddress")
    fun getMailReplyList(  @QueryMap options: HashMap<String, Any>,
                           @HeaderMap header:HashMap<String, Any>):Call<ZDMailReplyAddressList>

    @GET("api/v1/departments/{department_Id}/mailConfigurations")
    fun listDepartmentLevelMailConfiguration(@Path("department_Id")entityId:String,@HeaderMap header: HashMap<String, Any>):Call<ZDMailConfigurations>

    @GET("api/v1/mailConfigurations")
    fun listOrganizationLevelMailConfiguration(@HeaderMap header: HashMap<String, Any>):Call<ZDMailConfigurations>

    @GET("api/v1/contracts")
    fun listAllContracts(@QueryMap params: HashMap<String, Any>,
                         @HeaderMap header: HashMap<String, Any>
    ): Call<ZDContractList>

    @GET("api/v1/contracts/{contract_id}")
    fun getContract(@Path("contract_id") contractId:String,
                    @HeaderMap header: HashMap<String, Any>
    ): Call<ZDContractDetail>

    @PATCH("api/v1/contacts/{contact_id}")
    fun updateContact(@Path("contact_id") contactId: String,
                      @Body data: HashMap<String, Any>,
                      @HeaderMap header: HashMap<String, Any>): Call<ZDContactDetail>

    @GET("api/v1/roles")
    fun getRoles(@QueryMap options: HashMap<String, Any>,
                 @HeaderMap header: HashMap<String, Any>
    ): Call<ZDRolesList>

    @GET("api/v1/roles/{role_id}/agents")
    fun getAgentsOnRoles(@Path("role_id") role_id:String?,@HeaderMap header: HashMap<String, Any>):Call<ZDRolesAgentIds>

    /**
     * Uses the same verb, path, argument types and response type as sendForumReply. The two calls
     * differ only in what the caller puts into the body map.
     */
    @POST("api/v1/tickets/{ticketId}/sendReply")
    fun sendEmailReply(
        @Path("ticketId") ticketId: String,
        @HeaderMap  headerParams: HashMap<String, Any>,
        @Body body: HashMap<String, Any>
    ): Call<ZDThreadDetail>

    @POST("api/v1/tickets/{ticketId}/sendReply")
    fun sendForumReply(
        @Path("ticketId") ticketId: String,
        @HeaderMap  headerParams: HashMap<String, Any>,
        @Body body: HashMap<String, Any>
    ): Call<ZDThreadDetail>

    @POST("api/v1/tickets/{ticketId}/draftReply")
    fun draftEmailReply(
        @Path("ticketId") ticketId: String,
        @HeaderMap headerParams: HashMap<String, Any>,
        @Body body: HashMap<String, Any>
    ): Call<ZDThreadDetail>

    /**
     * Both ticketId and threadId are non-null Strings here, so the compiler rules out null path
     * values for this call.
     */
    @PATCH("api/v1/tickets/{ticketId}/draftReply/{threadId}")
    fun updateDraft(
        @Path("ticketId") ticketId: String,
        @Path("threadId") threadId: String,
        @HeaderMap headerParams: HashMap<String, Any>,
        @Body body: HashMap<String, Any>
    ): Call<ZDThreadDetail>

    @POST
    fun sendDraft(@Url url:String?,
                  @HeaderMap header: HashMap<String, Any>
    ): Call<ZDThreadDetail>

    /**
     * Like sendDraft, the full target is taken from url, and a relative url is resolved against
     * the base URL.
     */
    @DELETE
    fun deleteDraft(@Url url:String?,
                    @HeaderMap header: HashMap<String, Any>
    ): Call<Void>

    @POST("api/v1/tickets/{ticket_id}/threads/{thread_id}/sendForReview")
    fun sendForReview(@Path("ticket_id") ticketId:String?,
                      @Path("thread_id")threadId:String?,
                      @HeaderMap headerParams: HashMap<String, Any>
    ): Call<Void>

    @POST("api/v1/tickets/{ticket_id}/threads/{thread_id}/split")
    fun splitTicket(@Path("ticket_id") ticketId:String?,
                    @Path("thread_id")threadId:String?,
                    @HeaderMap header: HashMap<String, Any>
    ): Call<ZDTicketDetail>

    /**
     * Sends a POST with an empty body. The reply decodes into ZDMarkedAsRead, while the other
     * status actions here return Call<Void>.
     */
    @POST("api/v1/tickets/{ticketId}/markAsRead")
    fun markTicketAsRead(@Path("ticketId") ticketId:String?,
                         @HeaderMap header: HashMap<String, Any>
    ): Call<ZDMarkedAsRead>

    @POST("api/v1/tickets/markSpam")
    fun markTicketAsSpam(
        @Body body:HashMap<String,Any>,
        @HeaderMap header: HashMap<String, Any>
    ): Call<Void>

    /**
     * The path segment movetoTrash is sent exactly as written, lowercase t included.
     */
    @POST("api/v1/movetoTrash")
    fun moveTicketsToTrash(
        @Body body:HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>
    ): Call<Void>

    @DELETE("api/v1/tickets/{ticket_id}/timeEntry/{timeEntry_id}")
    fun deleteTicketTimeEntry(@Path("ticket_id") ticketId: String, @Path("timeEntry_id") timeEntryId:String,
                        @HeaderMap header: HashMap<String, Any>):Call<Void>

    /**
     * The only PUT in this interface. Adding and reading time entries use POST and GET on the same
     * resource.
     */
    @PUT("api/v1/tickets/{ticket_id}/timeEntry/{timeEntry_id}")
    fun updateTicketTimeEntry(@Path("ticket_id") ticketId: String, @Path("timeEntry_id") timeEntryId:String,
                              @Body data:HashMap<String, Any>,
                              @HeaderMap header: HashMap<String, Any>):Call<ZDTicketTimeEntry>

    /**
     * Resolution shares one path across PATCH, GET and DELETE, and the verb alone selects the
     * action.
     */
    @PATCH("api/v1/tickets/{ticket_id}/resolution")
    fun updateTicketResolution(@Path("ticket_id") ticketId: String,
                              @HeaderMap headerParams: HashMap<String, Any>,@Body body:HashMap<String, Any>):Call<ZDResolution>

    @GET("api/v1/tickets/{ticket_id}/resolution")
    fun getResolution(@Path("ticket_id") ticketId: String,
                      @HeaderMap headerParams: HashMap<String, Any>):Call<ZDResolution>

    @DELETE("api/v1/tickets/{ticket_id}/resolution")
    fun deleteTicketResolution(@Path("ticket_id") ticketId: String,
                          @HeaderMap headerParams: HashMap<String, Any>):Call<Void>

    @POST("api/v1/tickets/updateMany")
    fun updateManyTickets(@Body data: HashMap<String, Any>,
                      @HeaderMap header: HashMap<String, Any>):Call<Void>

    /**
     * The body is nullable in the type, but a null map fails the call, so pass an empty map to
     * send no changes.
     */
    @PATCH("api/v1/accounts/{accountId}")
    fun updateAccount(@Path("accountId") id: String,
                      @HeaderMap headerParams: HashMap<String, Any>,@Body body:HashMap<String, Any>?): Call<ZDAccountDetail>

    @GET("api/v1/accounts/{accountId}")
    fun getAccount(  @Path("accountId") id: String,
                     @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDAccountDetail>

    /**
     * Query options here cover teams in one department, and the department id in the path is
     * required.
     */
    @GET("api/v1/departments/{department_id}/teams")
    fun listTeamsInDepartment(
        @Path("department_id") departmentId:String,
        @QueryMap options:HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>):Call<ZDTeamsList>

    @GET("api/v1/tasks/{task_id}")
    fun getTask(@Path("task_id") taskId:String,@QueryMap params: HashMap<String, Any>,@HeaderMap header: HashMap<String, Any>):Call<ZDTasksDetail>

    /**
     * A Kotlin object nested in the interface, so callers reach it as
     * ZDNetworkInterface.Factory.create() with no instance.
     */
    object Factory {
        // Each call builds a new OkHttpClient and a new Retrofit, so two results do not share a
        // connection pool or thread pool.
        fun create(): ZDNetworkInterface {
            val instance = ZDeskSdk.getInstance()
            // The base URL is read once here. A later change to the SDK's baseUrl does not affect
            // a proxy already built, and create must run again to pick it up.
            var baseURL = instance.baseUrl
            // build() freezes the settings of the builder that enableTls12OnPreLollipop returns
            // into the client used by every request from this proxy.
            val okHttpClient: OkHttpClient = enableTls12OnPreLollipop().build()
            val retrofit = Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
            // Returns a dynamic proxy. No HTTP work happens until a method's Call is executed or
            // enqueued.
            return retrofit.create(ZDNetworkInterface::class.java)
        }
    }
}
