/*
 * Gives callers one entry point for the desk data calls: each public method of ZDRepository hands
 * its arguments, unchanged and in the same order, to one ZDRemoteDataHandler. No method returns a
 * value. Every result reaches the caller only through the ZDCallback passed as the first argument,
 * and that callback is typed with the model the handler is expected to deliver. The repository
 * keeps no state beyond the handler reference, so nothing here caches, merges or checks requests
 * or responses. Most calls are scoped by an orgId, and nullable HashMap parameters carry optional
 * fields that are passed through as given, null included.
 */
package com.zoho.desk.provider.respositorylayer

import com.google.gson.JsonObject
import com.zoho.desk.provider.accounts.ZDAccountDetail
import com.zoho.desk.provider.accounts.ZDAccountsList
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.agents.ZDAgentList
import com.zoho.desk.provider.agents.ZDMyPreferences
import com.zoho.desk.provider.agentsignature.ZDAgentSignature
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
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
import com.zoho.desk.provider.respositorylayer.remote.ZDRemoteDataHandler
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
import com.zoho.desk.provider.threads.ZDThreadAction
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
import com.zoho.desk.provider.uploads.ZDProgressRequestBody
import com.zoho.desk.provider.views.ZDViewsList
import com.zoho.desksdk.validationrules.ZDValidationRulesList
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import okhttp3.ResponseBody

/**
 * The class adds no validation of its own, so required ids such as orgId or ticketId are forwarded
 * even when empty, and any rejection comes from the handler.
 */
class ZDRepository{


	companion object {
		/**
		 * Built on first read by Kotlin's lazy delegate from the initializer object given to lazy,
		 * and every later read returns that same object; lazy's default mode synchronizes that
		 * first construction across threads.
		 */
		val instance: ZDRepository by lazy(ZDRepositoryCompanionInstanceClosure2)
	}


	/**
	 * Read from ZDRemoteDataHandler.instance when a repository is constructed and never reassigned
	 * in this class, so every method below routes through the object obtained at that moment.
	 */
	private var remoteDataHandler: ZDRemoteDataHandler=ZDRemoteDataHandler.instance

	/**
	 * Holder.INSTANCE is created by the JVM the first time Holder is accessed, through its own
	 * call to this constructor, so it reads ZDRemoteDataHandler.instance at that time.
	 */
	internal object Holder { val INSTANCE = ZDRepository() }




	fun resetDomain(){
		// This class holds no domain or address of its own, so the handler's reset is the whole
		// effect and nothing here needs clearing alongside it.
		remoteDataHandler.resetDomain()
	}

	fun getOrganizationsList(callback: ZDCallback<ZDOrganizationList>) {
		// Like resetDomain and the profile calls further down, this takes no orgId.
		remoteDataHandler.getOrganizationsList(callback)
	}

	fun getOrganization(callback: ZDCallback<ZDOrganization>, orgId: String) {
		remoteDataHandler.getOrganization(callback,orgId)
	}

	fun listAllDepartments(callback: ZDCallback<ZDDepartmentList>, orgId: String,optionalParam: HashMap<String, Any>?) {
		// optionalParam may be null; the reference is passed as is, so the handler decides whether
		// null and an empty map behave alike.
		remoteDataHandler.listAllDepartments(callback,orgId,optionalParam)
	}

	fun getDepartment(callback: ZDCallback<ZDDepartment>, orgId: String,departmentId:String) {
		remoteDataHandler.getDepartment(callback,orgId,departmentId)
	}

	fun listAllAgents(callback: ZDCallback<ZDAgentList>, orgId: String,optionalParam: HashMap<String, Any>?) {
		remoteDataHandler.listAllAgents(callback,orgId,optionalParam)
	}

	fun getAgent(callback: ZDCallback<ZDAgentDetail>, orgId: String,agentId:String, optionalParam: HashMap<String, Any>?) {
		// getAgent and getMyInfo both deliver ZDAgentDetail; only getAgent names the agent, while
		// getMyInfo leaves the choice to the handler.
		remoteDataHandler.getAgent(callback,orgId,agentId,optionalParam)
	}

	fun getMyInfo(callback: ZDCallback<ZDAgentDetail>, orgId: String,optionalParam: HashMap<String, Any>?) {
		remoteDataHandler.getMyInfo(callback,orgId,optionalParam)
	}

	fun getAllTickets(callback: ZDCallback<ZDTicketsList>, orgId: String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.getAllTickets(callback,orgId,optionalParams)
	}

	fun getTicketDetail(callback: ZDCallback<JsonObject>, orgId: String,ticket_Id: String,params: HashMap<String, Any>?) {
		// Unlike the typed ticket calls, the detail arrives as a raw Gson JsonObject, so callers
		// read fields by key and must handle absent or JSON-null members themselves.
		remoteDataHandler.getTicketDetail(callback,orgId,ticket_Id,params)
	}

	fun createTicket(callback: ZDCallback<ZDTicketDetail>, orgId: String,departmentId: String,contactId: String,subject: String,optionalParams: HashMap<String, Any>?) {
		// departmentId, contactId and subject are required positional Strings and every other
		// field travels in optionalParams; swapping two of these Strings still compiles but sends
		// the wrong values.
		remoteDataHandler.createTicket(callback,orgId,departmentId,contactId,subject,optionalParams)
	}

	fun updateTicket(callback: ZDCallback<ZDTicketDetail>, orgId: String,ticketId: String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.updateTicket(callback,orgId,ticketId,optionalParams)
	}

	fun mergeTwoTickets(callback: ZDCallback<ZDTicketDetail>, orgId: String,ticketId: String,ticketIdsToBeMerged:ArrayList<String>,data: HashMap<String, Any>?) {
		// The ticketIdsToBeMerged list is neither copied nor deduplicated here, so a repeated id,
		// or one equal to ticketId, reaches the handler unchanged.
		remoteDataHandler.mergeTwoTickets(callback,orgId,ticketId,ticketIdsToBeMerged,data)
	}

	fun moveTicket(callback: ZDCallback<Void>, orgId: String,ticketId: String,optionalParams: HashMap<String, Any>?) {
		// The Void callback type means no response model is delivered; the caller learns only
		// whether the call succeeded or failed.
		remoteDataHandler.moveTicket(callback,orgId,ticketId,optionalParams)
	}

	fun splitTicket(callback: ZDCallback<ZDTicketDetail>, orgId: String,ticketId: String,threadId:String) {
		remoteDataHandler.splitTicket(callback,orgId,ticketId,threadId)
	}

	fun updateManyTickets(callback: ZDCallback<Void>, orgId: String,fieldName: String,fieldValue: String,data: HashMap<String, Any>?) {
		// There is no ticket-id argument, so one call names one field and one value, and
		// everything beyond that pair must travel in data.
		remoteDataHandler.updateManyTickets(callback,orgId,fieldName,fieldValue,data)
	}
	//----------comments-----------------------------
	fun createTicketComment(callback: ZDCallback<ZDTicketConversationComment>, orgId: String,ticketId: String,comment:String,attachmentIds:ArrayList<String>?,optionalParams: HashMap<String, Any>?) {
		// attachmentIds is nullable and kept apart from optionalParams, so a comment without
		// attachments is sent by passing null for the list.
		remoteDataHandler.createTicketComment(callback,orgId,ticketId,comment,attachmentIds,optionalParams)
	}

	fun updateTicketComment(callback: ZDCallback<ZDTicketConversationComment>, orgId: String,ticketId: String,commentId:String,comment:String,attachmentIds:ArrayList<String>?,optionalParams: HashMap<String, Any>?) {
		// The comment text is a required argument here as well, so an update must resend the text
		// even when only attachments or other fields change.
		remoteDataHandler.updateTicketComment(callback,orgId,ticketId,commentId,comment,attachmentIds,optionalParams)
	}

	fun deleteTicketComment(callback: ZDCallback<Void>, orgId: String,ticketId: String,commentId:String) {
		remoteDataHandler.deleteTicketComment(callback,orgId,ticketId,commentId)
	}

	fun getTicketComment(callback: ZDCallback<ZDTicketConversationComment>, orgId: String,ticketId: String,commentId: String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.getTicketComment(callback,orgId,ticketId,commentId,optionalParams)
	}
	fun getTicketCommentsList(callback: ZDCallback<ZDTicketCommentsList>, orgId: String,ticketId: String,optionalParams: HashMap<String, Any>?) {
		// The list call delivers ZDTicketCommentsList, while the single-comment calls above
		// deliver ZDTicketConversationComment.
		remoteDataHandler.getTicketCommentsList(callback,orgId,ticketId,optionalParams)
	}
	//----------Attachment-----------------------------

	fun listAllAttachments(callback: ZDCallback<ZDAttachmentsList>, orgId: String,ticketId: String,optionalParams: HashMap<String, String>?) {
		// This is the only listing method whose optional map is typed HashMap<String, String>, so
		// numeric or boolean options must be turned into strings before the call.
		remoteDataHandler.listAllAttachments(callback,orgId,ticketId,optionalParams)
	}

	fun createAttachment(callback: ZDCallback<ZDAttachment>, orgId: String,ticketId: String,isPublic:Boolean,file: File) {
		// isPublic is required, and the File is forwarded without any check here that it exists or
		// is readable.
		remoteDataHandler.createAttachment(callback,orgId,ticketId,isPublic,file)
	}

	fun updateAttachment(callback: ZDCallback<ZDAttachment>, orgId: String,ticketId: String,attachmentId: String,optionalParams: HashMap<String, Any>?) {
		// No File argument is taken, so only the fields in optionalParams reach the handler for
		// this attachment.
		remoteDataHandler.updateAttachment(callback,orgId,ticketId,attachmentId,optionalParams)
	}

	fun deleteAttachment(callback: ZDCallback<Void>, orgId: String,ticketId: String,attachmentId: String) {
		remoteDataHandler.deleteAttachment(callback,orgId,ticketId,attachmentId)
	}


	//----------TimeEntry-----------------------
	fun getTicketTimeEntryList(callback: ZDCallback<ZDTicketTimeEntryList>, orgId: String,ticketId: String,optionalParam: HashMap<String, Any>?) {
		remoteDataHandler.getTicketTimeEntryList(callback,orgId,ticketId,optionalParam)
	}

	fun getTicketTimeEntry(callback: ZDCallback<ZDTicketTimeEntry>, orgId: String,ticketId: String,timeEntryId:String,optionalParam: HashMap<String, Any>?) {
		remoteDataHandler.getTicketTimeEntry(callback,orgId,ticketId,timeEntryId,optionalParam)
	}

	fun addNewTicketTimeEntry(callback: ZDCallback<ZDTicketTimeEntry>, orgId: String,ticketId: String, requestChargeType:String,optionalParams: HashMap<String, Any>?) {
		// requestChargeType is a required String placed between ticketId and optionalParams; it is
		// not checked against any set of values here.
		remoteDataHandler.addNewTicketTimeEntry(callback,orgId,ticketId,requestChargeType,optionalParams)
	}

	fun updateTicketTimeEntry(callback: ZDCallback<ZDTicketTimeEntry>, orgId: String,ticketId: String,timeEntryId: String,optionalParams: HashMap<String, Any>?) {
		// Needs both ticketId and timeEntryId, as do the get and delete calls beside it.
		remoteDataHandler.updateTicketTimeEntry(callback,orgId,ticketId,timeEntryId,optionalParams)
	}

	fun deleteTicketTimeEntry(callback: ZDCallback<Void>, orgId: String,ticketId: String,timeEntryId: String) {
		remoteDataHandler.deleteTicketTimeEntry(callback,orgId,ticketId,timeEntryId)
	}


	//----------Contact----------------------------
	fun getAllContacts(callback: ZDCallback<ZDContactsList>, orgId: String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.getAllContacts(callback,orgId,optionalParams)
	}

	fun getContact(callback: ZDCallback<ZDContactDetail>, orgId: String,contactId: String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.getContact(callback,orgId,contactId,optionalParams)
	}

	fun createContact(callback: ZDCallback<ZDContactDetail>, orgId: String,lastName: String,optionalParams: HashMap<String, Any>?) {
		// lastName is the only required contact field; every other field must come through
		// optionalParams.
		remoteDataHandler.createContact(callback,orgId,lastName,optionalParams)
	}

	fun updateContact(callback: ZDCallback<ZDContactDetail>, orgId: String,contactId: String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.updateContact(callback,orgId,contactId,optionalParams)
	}
	//----------Contact Attachments----------------------------
	fun listAllContactAttachments(callback: ZDCallback<ZDAttachmentsList>, orgId: String,contactId: String,optionalParam: HashMap<String, Any>?) {
		remoteDataHandler.listAllContactAttachments(callback,orgId,contactId,optionalParam)
	}

	fun createContactAttachment(callback: ZDCallback<ZDAttachment>, orgId: String,contactId: String,file: File) {
		// Contact attachments take only a File, with no isPublic flag, unlike createAttachment for
		// tickets.
		remoteDataHandler.createContactAttachment(callback,orgId,contactId,file)
	}

	fun deleteContactAttachment(callback: ZDCallback<Void>, orgId: String,contactId: String,attachmentId: String) {
		remoteDataHandler.deleteContactAttachment(callback,orgId,contactId,attachmentId)
	}
	//---------Tasks----------------------------------
	fun listAllTasks(callback: ZDCallback<ZDTaskList>, orgId: String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.listAllTasks(callback,orgId,optionalParams)
	}

	fun getTask(callback: ZDCallback<ZDTasksDetail>, orgId: String,taskId: String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.getTask(callback,orgId,taskId,optionalParams)
	}

	fun createTask(callback: ZDCallback<ZDTasksDetail>, orgId: String,departmentId: String,subject: String,optionalParams: HashMap<String, Any>?) {
		// Needs departmentId and subject but, unlike createTicket, no contactId.
		remoteDataHandler.createTask(callback,orgId,departmentId,subject,optionalParams)
	}

	fun updateTask(callback: ZDCallback<ZDTasksDetail>, orgId: String,taskId: String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.updateTask(callback,orgId,taskId,optionalParams)
	}

	fun getTicketTasksList(callback: ZDCallback<ZDTaskList>, orgId: String,ticketId: String,optionalParams: HashMap<String, Any>?) {
		// Delivers the same ZDTaskList type as listAllTasks, limited to the given ticketId.
		remoteDataHandler.getTicketTasksList(callback,orgId,ticketId,optionalParams)
	}

	fun listAllTaskAttachments(callback: ZDCallback<ZDAttachmentsList>, orgId: String,taskId:String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.listAllTaskAttachments(callback,orgId,taskId,optionalParams)
	}

	fun createTaskAttachment(callback: ZDCallback<ZDAttachment>, orgId: String,taskId:String,file:File) {
		// Same shape as the contact and account attachment creators: one File, no visibility flag.
		remoteDataHandler.createTaskAttachment(callback,orgId,taskId,file)
	}

	fun deleteTaskAttachment(callback: ZDCallback<Void>, orgId: String,taskId:String,attachmentId: String) {
		remoteDataHandler.deleteTaskAttachment(callback,orgId,taskId,attachmentId)
	}


	//---------------Other ------------------------------------
	fun uploadFile(callback: ZDCallback<ZDAttachment>,orgId: String,file : File, listener : ZDProgressRequestBody.UploadCallbacks ) {
		// Besides the result callback, the listener receives upload progress through
		// ZDProgressRequestBody.UploadCallbacks; the file is tied only to orgId here, not to any
		// ticket, task or contact.
		remoteDataHandler.uploadFile(callback,orgId,file,listener)
	}
	fun getMailReplyList(callback: ZDCallback<ZDMailReplyAddressList>,orgId: String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.getMailReplyList(callback,orgId,optionalParams)
	}

	//-------------Thread---------------------------
	fun getTicketThreadsList(callback: ZDCallback<ZDThreadList>,orgId: String,tickedId:String,optionalParams: HashMap<String, Any>?) {
		// tickedId is passed in the ticket-id position of the handler call.
		remoteDataHandler.getTicketThreadsList(callback,orgId,tickedId,optionalParams)
	}

	fun getThread(callback: ZDCallback<ZDThreadDetail>,orgId: String,ticketId:String,threadId:String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.getThread(callback,orgId,ticketId,threadId,optionalParams)
	}

	fun sendEmailReply(callback: ZDCallback<ZDThreadDetail>,orgId: String,ticketId:String, from:String,to:String,content:String, optionalParams: HashMap<String, Any>?) {
		// from, to and content are three required Strings in that order; an empty address or body
		// is not caught here.
		remoteDataHandler.sendEmailReply(callback,orgId,ticketId,from,to,content,optionalParams)
	}

	fun draftEmailReply(callback: ZDCallback<ZDThreadDetail>,orgId: String,ticketId:String, optionalParams: HashMap<String, Any>?) {
		// Unlike updateDraft, no threadId is taken, so the thread of a new draft is known to the
		// caller only from the ZDThreadDetail delivered to the callback.
		remoteDataHandler.draftEmailReply(callback,orgId,ticketId,optionalParams)
	}

	fun updateDraft(callback: ZDCallback<ZDThreadDetail>,orgId: String,ticketId:String,threadId:String, optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.updateDraft(callback,orgId,ticketId,threadId,optionalParams)
	}

	fun deleteThreadAttachment(callback: ZDCallback<Void>,orgId: String,ticketId:String,threadId:String,attachmentId:String) {
		remoteDataHandler.deleteThreadAttachment(callback,orgId,ticketId,threadId,attachmentId)
	}


	fun getAllConversation(callback: ZDCallback<JsonObject>,orgId: String,ticketId:String, optionalParams: HashMap<String, Any>?) {
		// Like getTicketDetail, the conversation arrives as a raw JsonObject rather than a typed
		// model.
		remoteDataHandler.getAllConversation(callback,orgId,ticketId,optionalParams)
	}

	fun getLatestThread(callback: ZDCallback<ZDThreadDetail>,orgId: String,ticketId:String, optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.getLatestThread(callback,orgId,ticketId,optionalParams)
	}

	fun sendForumReply(callback: ZDCallback<ZDThreadDetail>,orgId: String,ticketId:String,channel:String, content:String, optionalParams: HashMap<String, Any>?) {
		// channel is a required String forwarded before content; which channels are accepted is
		// left to the handler.
		remoteDataHandler.sendForumReply(callback,orgId,ticketId,channel,content,optionalParams)
	}

	fun deleteDraft(callback: ZDCallback<Void>,orgId: String,action:ZDThreadAction) {
		// deleteDraft and sendDraft take a ZDThreadAction in place of ticket and thread ids, so
		// the target is whatever that object carries.
		remoteDataHandler.deleteDraft(callback,orgId,action)
	}

	fun sendDraft(callback: ZDCallback<ZDThreadDetail>,orgId: String,action: ZDThreadAction) {
		remoteDataHandler.sendDraft(callback,orgId,action)
	}

	fun sendForReview(callback: ZDCallback<Void>,orgId: String,ticketId: String,threadId: String) {
		// Delivers Void, so nothing about the reviewed thread comes back to the caller.
		remoteDataHandler.sendForReview(callback,orgId,ticketId,threadId)
	}
	//accounts
	fun listAllAccounts(callback: ZDCallback<ZDAccountsList>,orgId: String,optionalParam: HashMap<String, Any>?) {
		remoteDataHandler.listAllAccounts(callback,orgId,optionalParam)
	}

	fun getAccount(callback: ZDCallback<ZDAccountDetail>,orgId: String,accountId: String) {
		remoteDataHandler.getAccount(callback,orgId,accountId)
	}

	fun createAccount(callback: ZDCallback<ZDAccountDetail>,orgId: String,accountName: String, optionalParam: HashMap<String, Any>?) {
		remoteDataHandler.createAccount(callback,orgId,accountName,optionalParam)
	}

	fun updateAccount(callback: ZDCallback<ZDAccountDetail>,orgId: String,accountId: String, optionalParam: HashMap<String, Any>) {
		// optionalParam is non-null here, unlike in createAccount, so callers must pass a map,
		// even an empty one.
		remoteDataHandler.updateAccount(callback,orgId,accountId,optionalParam)
	}

	fun getTicketsByAccount(callback: ZDCallback<ZDTicketsList>,orgId: String,accountId: String, optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.getTicketsByAccount(callback,orgId,accountId,optionalParams)
	}

	//---------Accounts Attachments----------------------------
	fun listAllAccountAttachments(callback: ZDCallback<ZDAttachmentsList>,orgId: String,accountId: String, optionalParam: HashMap<String, Any>?) {
		// Account attachments follow the same list, create and delete pattern as contacts and
		// tasks.
		remoteDataHandler.listAllAccountAttachments(callback,orgId,accountId,optionalParam)
	}
	fun createAccountAttachment(callback: ZDCallback<ZDAttachment>,orgId: String,accountId: String, file: File) {
		remoteDataHandler.createAccountAttachment(callback,orgId,accountId,file)
	}
	fun deleteAccountAttachment(callback: ZDCallback<Void>,orgId: String,accountId: String, attachmentId : String) {
		remoteDataHandler.deleteAccountAttachment(callback,orgId,accountId,attachmentId)
	}

	fun searchAcrossEntities(callback: ZDCallback<JsonObject>,orgId: String,searchString: String,module: String?, optionalParams: HashMap<String, Any>?) {
		// searchString is required while module is nullable; a null module is forwarded as is.
		remoteDataHandler.searchAcrossEntities(callback,orgId,searchString,module,optionalParams)
	}

	fun searchTickets(callback: ZDCallback<ZDSearchTicketsList>,orgId: String, optionalParams: HashMap<String, Any>?) {
		// The four typed search methods take no search string; every criterion must go in
		// optionalParams.
		remoteDataHandler.searchTickets(callback,orgId,optionalParams)
	}
	fun searchAccounts(callback: ZDCallback<ZDSearchAccountsList>,orgId: String, optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.searchAccounts(callback,orgId,optionalParams)
	}
	fun searchContacts(callback: ZDCallback<ZDSearchContactsList>,orgId: String, optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.searchContacts(callback,orgId,optionalParams)
	}
	fun searchTasks(callback: ZDCallback<ZDSearchTasksList>,orgId: String, optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.searchTasks(callback,orgId,optionalParams)
	}
	fun markTicketAsSpam(callback: ZDCallback<Void>,orgId: String, isSpam:Boolean,ticketIds:List<String>, optionalParams: HashMap<String, Any>?) {
		// The single isSpam flag applies to every id in ticketIds; an empty list is forwarded
		// without a check.
		remoteDataHandler.markTicketAsSpam(callback,orgId,isSpam,ticketIds,optionalParams)
	}
	fun getTicketsByContact(callback: ZDCallback<ZDTicketsList>,orgId: String, contactId:String, optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.getTicketsByContact(callback,orgId,contactId,optionalParams)
	}
	fun listContactsByIds(callback: ZDCallback<ZDContactsList>,orgId: String, ids:ArrayList<String>, optionalParams: HashMap<String, Any>?) {
		// ids must be an ArrayList, whereas markTicketAsSpam, moveTicketsToTrash and closeTickets
		// accept any read-only List.
		remoteDataHandler.listContactsByIds(callback,orgId,ids,optionalParams)
	}

	fun getContract(callback: ZDCallback<ZDContractDetail>, orgId: String, contractId:String) {
		// Takes no optional map, unlike listAllContracts.
		remoteDataHandler.getContract(callback,orgId,contractId)
	}

	fun listAllContracts(callback: ZDCallback<ZDContractList>, orgId : String, optionalParam: HashMap<String, Any>?) {
		remoteDataHandler.listAllContracts(callback,orgId,optionalParam)
	}

	fun listAllView(callback: ZDCallback<ZDViewsList>, orgId : String,module:String,
					optionalParams: HashMap<String, Any>?) {
		// module is a required String; the handler decides which module names are valid.
		remoteDataHandler.listAllView(callback,orgId,module,optionalParams)
	}
	fun getProfileInfo(callback: ZDCallback<ZDIAMProfiles>){
		// Like downloadProfilePicture, this takes no orgId.
		remoteDataHandler.getProfileInfo(callback)
	}

	fun downloadProfilePicture(callback: ZDCallback<ResponseBody>, emailId: String){
		// An OkHttp ResponseBody holds an open stream, so whoever receives it must read and close
		// it or the connection is not released.
		remoteDataHandler.downloadProfilePicture(callback, emailId)
	}

	fun getMyForm(callback: ZDCallback<ZDLayoutDetails>,orgId: String, layoutId: String?, module: String?, optionalParam: HashMap<String, Any>?) {
		// layoutId and module are both nullable and forwarded as given, so either or both may be
		// null.
		remoteDataHandler.getMyForm(callback,orgId,layoutId,module,optionalParam)
	}


	fun getLayouts(callback: ZDCallback<ZDLayoutList>,orgId: String, moduleName: String, optionalParams: HashMap<String, Any>?) {
		// moduleName is required here, while getMyForm lets module be null.
		remoteDataHandler.getLayouts(callback,orgId,moduleName,optionalParams)
	}


	fun getSignaturesOfAgent(callback: ZDCallback<ZDAgentSignature>, orgId : String, agentId: String) {
		remoteDataHandler.getSignaturesOfAgent(callback,orgId,agentId)
	}


	fun updateSignaturesOfAgent(callback: ZDCallback<ZDAgentSignature>, orgId : String, agentId: String, data : HashMap<String, Any>) {
		// data is non-null for both signature updates, so a map must always be supplied.
		remoteDataHandler.updateSignaturesOfAgent(callback,orgId,agentId,data)
	}

	fun updateCustomizedSignaturesOfAgent(callback: ZDCallback<ZDAgentSignature>, orgId : String, agentId: String, data : HashMap<String, Any>) {
		remoteDataHandler.updateCustomizedSignaturesOfAgent(callback,orgId,agentId,data)
	}

	fun downloadAttachment(callback: ZDCallback<ResponseBody>,orgId: String,attachmentUrl:String, optionalParams: HashMap<String, Any>?) {
		// The attachment comes back as a ResponseBody, so the rule from downloadProfilePicture
		// applies: the receiver must close it.
		remoteDataHandler.downloadAttachment(callback,orgId,attachmentUrl,optionalParams)
	}


	fun getTicketCount(callback: ZDCallback<ZDTicketCount>,orgId: String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.getTicketCount(callback,orgId,optionalParams)
	}

	fun getTicketCountByField(callback: ZDCallback<JsonObject>,orgId: String,field:String, optionalParams: HashMap<String, Any>?) {
		// Delivers a raw JsonObject keyed by the response, unlike the typed ZDTicketCount from
		// getTicketCount.
		remoteDataHandler.getTicketCountByField(callback,orgId,field,optionalParams)
	}


	fun getProfileList(callback: ZDCallback<ZDProfileList>,orgId: String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.getProfileList(callback,orgId,optionalParams)
	}
	fun getProfile(callback: ZDCallback<ZDProfile>,orgId: String,profileId:String) {
		remoteDataHandler.getProfile(callback,orgId,profileId)
	}
	fun getMyProfileDetail(callback: ZDCallback<ZDProfile>,orgId: String) {
		// Takes neither a profile id nor an optional map, so the profile is chosen entirely by the
		// handler.
		remoteDataHandler.getMyProfileDetail(callback,orgId)

	}

	fun getResolution(callback: ZDCallback<ZDResolution>,orgId: String,ticketId:String) {
		// Reading a resolution takes no optional map, while updateTicketResolution below does.
		remoteDataHandler.getResolution(callback,orgId,ticketId)

	}

	fun updateTicketResolution(callback: ZDCallback<ZDResolution>,orgId: String,ticketId:String,optionalParams: HashMap<String, Any>?) {
		remoteDataHandler.updateTicketResolution(callback,orgId,ticketId,optionalParams)
	}

	fun deleteTicketResolution(callback: ZDCallback<Void>,orgId: String,ticketId:String) {
		// Delivers Void, so the caller gets no copy of the removed resolution.
		remoteDataHandler.deleteTicketResolution(callback,orgId,ticketId)
	}



 fun listTeamsInDepartment(callback: ZDCallback<ZDTeamsList>, orgId: String, departmentId : String,
						   optionalParams: HashMap<String, Any>?) {
	 // departmentId is required, and optionalParams may be null.
	 remoteDataHandler.listTeamsInDepartment(callback,orgId,departmentId,optionalParams)
 }

	fun listDepartmentLevelMailConfiguration(callback: ZDCallback<ZDMailConfigurations>, orgId: String, departmentId : String) {
		remoteDataHandler.listDepartmentLevelMailConfiguration(callback,orgId,departmentId)
	}

	fun listOrganizationLevelMailConfiguration(callback: ZDCallback<ZDMailConfigurations>,orgId: String) {
		// The organization-level variant takes no departmentId, but delivers the same
		// ZDMailConfigurations type as the department-level call.
		remoteDataHandler.listOrganizationLevelMailConfiguration(callback,orgId)
	}

	fun getReplyHappiness(callback: ZDCallback<ZDReplyHappiness>, orgId: String, departmentId : String) {
		remoteDataHandler.getReplyHappiness(callback,orgId,departmentId)
	}

	fun getDataSharingRules(callback: ZDCallback<ZDDataSharing>, orgId : String) {
		remoteDataHandler.getDataSharingRules(callback,orgId)
	}
	fun getRoles(callback: ZDCallback<ZDRolesList>, orgId: String,optionalParam: HashMap<String, Any>?) {
		remoteDataHandler.getRoles(callback,orgId,optionalParam)
	}
	fun getAgentsOnRoles(callback: ZDCallback<ZDRolesAgentIds>, orgId: String,roleId: String) {
		// roleId is required; the result is ZDRolesAgentIds, not full agent details.
		remoteDataHandler.getAgentsOnRoles(callback,orgId,roleId)

	}
	fun getStatusMappings(callback: ZDCallback<ZDStatusMappingList>, orgId: String,layoutId: String) {
		// layoutId is required; there is no optional map.
		remoteDataHandler.getStatusMappings(callback,orgId,layoutId)

	}

	fun markTicketAsRead(callback: ZDCallback<ZDMarkedAsRead>, orgId: String, ticketId : String) {
		// Delivers ZDMarkedAsRead, unlike the bulk ticket actions below, which deliver Void.
		remoteDataHandler.markTicketAsRead(callback,orgId,ticketId)
	}

	fun moveTicketsToTrash(callback: ZDCallback<Void>,orgId: String,ticketIds:List<String>){
		// ticketIds is forwarded as given; an empty or repeated id list is not checked here.
		remoteDataHandler.moveTicketsToTrash(callback,orgId,ticketIds)
	}

	fun closeTickets(callback: ZDCallback<Void>, orgId: String, ticketIds: List<String>){
		// Has the same shape as moveTicketsToTrash: a plain List of ids and no optional map.
		remoteDataHandler.closeTickets(callback,orgId,ticketIds)
	}

	fun getMyPreferences(callback: ZDCallback<ZDMyPreferences>, orgId: String){
		remoteDataHandler.getMyPreferences(callback,orgId)
	}

	fun getLayoutValidationRules(callback: ZDCallback<ZDValidationRulesList>, orgId: String, layoutId: String, optionalParams: HashMap<String, Any>?){
		// layoutId is required, and optionalParams may be null; the rules arrive as
		// ZDValidationRulesList.
		remoteDataHandler.getLayoutValidationRules(callback, orgId, layoutId, optionalParams)
	}


}
