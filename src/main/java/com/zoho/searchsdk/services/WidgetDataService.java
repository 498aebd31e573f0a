/*
 * Runs a widget data sync for the current user as two independent remote requests. One fetches the
 * per-service widget payload and stores it across many content provider tables; the other fetches
 * the People department list in pages on background tasks. Each side calls markPartDone when it
 * finishes, and the department side also does so on a request error, so the completion broadcast
 * goes out only after both have marked themselves. A failed widget data request instead clears the
 * progress flags and sends a failure broadcast. The mode from the start intent decides whether
 * stale rows are deleted first.
 */
package com.zoho.searchsdk.services;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.model.widgetdata.books.BooksWidgetData;
import com.zoho.search.android.client.model.widgetdata.campaigns.CampaignWidgetData;
import com.zoho.search.android.client.model.widgetdata.connect.ConnectWidgetData;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorWidgetData;
import com.zoho.search.android.client.model.widgetdata.crm.CRMWidgetData;
import com.zoho.search.android.client.model.widgetdata.desk.DeskWidgetData;
import com.zoho.search.android.client.model.widgetdata.helppage.HelpPageWidgetData;
import com.zoho.search.android.client.model.widgetdata.mail.MailWidgetData;
import com.zoho.search.android.client.model.widgetdata.people.PeopleDepartment;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWidgetData;
import com.zoho.search.android.client.model.widgetdata.wiki.WikiWidgetData;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveWidgetData;
import com.zoho.search.android.client.widgetdata.WidgetDataError;
import com.zoho.search.android.client.widgetdata.WidgetDataRequestCallBack;
import com.zoho.search.android.client.widgetdata.WidgetDataRequestParams;
import com.zoho.search.android.client.widgetdata.WidgetDataResponse;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.WidgetDataCache;
import com.zoho.searchsdk.data.WidgetDataUtil;
import com.zoho.searchsdk.data.ZOSDBContract;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.util.ZOSUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class WidgetDataService extends IntentService {
	private static final String LOG_TAG =  WidgetDataService.class.getSimpleName();

	/**
	 * Sync modes read from the widget_data_sync_mode extra; any other value makes onHandleIntent
	 * do nothing.
	 */
	public static final int FIRST_TIME_WIDGET_REQUEST = 0;
	public static final int BACKGROUND_WIDGET_REQUEST = 1;
	public static final int FORCE_WIDGET_REQUEST = 2;
	/**
	 * Set for each intent and copied into requestMode before the widget request, so the callback
	 * sees the mode that started it.
	 */
	private int mode = -1;
	private long userZohoOrgID = -1;

	/**
	 * Completion flags for the two halves, read and written under the instance lock, since the
	 * department half sets its flag from an AsyncTask background thread.
	 */
	boolean isPeopleDeptSuccess;
	boolean isWidgetDataSuccess;

	/**
	 * Page size for department requests and the ceiling on how far paging goes, both read from
	 * integer resources.
	 */
	int peopleDeptFetchSize;
	int peopleDeptTotalSize;

	public WidgetDataService() {
		super("WidgetDataService");
		// Clears the widget data cache whenever a service instance is created, before any sync
		// runs.
		WidgetDataCache.invalidateCache();
		peopleDeptFetchSize = ZohoOneSearchSDK.getApplicationContext().getResources().getInteger(R.integer.searchsdk_people_department_fetch_size);
		peopleDeptTotalSize = ZohoOneSearchSDK.getApplicationContext().getResources().getInteger(R.integer.searchsdk_people_department_size);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Resetting both flags before a new run keeps a half finished by an earlier intent from
		// triggering this run's completion broadcast early.
		synchronized (this) {
			isPeopleDeptSuccess = false;
			isWidgetDataSuccess = false;
		}
		mode = intent.getIntExtra("widget_data_sync_mode", -1);
		// Departments are stored under this intent value, which is -1 when the extra is absent.
		long zuid = intent.getLongExtra("zuid", -1);
		if (mode == FIRST_TIME_WIDGET_REQUEST || mode == FORCE_WIDGET_REQUEST || mode == BACKGROUND_WIDGET_REQUEST) {
			// The user's row first: the departments stored below refer to it, whichever answer comes first.
			fetchAndStoreUserAccounts();
			fetchAndStoreWidgetData(zuid);
			fetchAndStorePeopleDepartments(0,zuid);
		}
	}

	/**
	 * Requests one page of departments beginning at start. A completed response is handed to
	 * ParseAndStorePeopleDepartment, which calls back here with the next start until paging ends.
	 * A request error marks the department half done without storing anything.
	 */
	private void fetchAndStorePeopleDepartments(final int start, final long zuid) {
		WidgetDataRequestParams requestParams = new WidgetDataRequestParams.PeopleServiceDataRequestParamsBuilder().setPeopleDeptStart(start).setPeopleDeptLimit(peopleDeptFetchSize).setAction("fetchPeopleDept").build();
		ZSClientSDK.getWidgetDataAPI().fetchWidgetData(requestParams, new WidgetDataRequestCallBack() {
			@Override
			public void onWidgetDataRequestReady() {

			}

			@Override
			public void onWidgetDataRequestCompleted(WidgetDataResponse widgetData) {
				// Success is marked only when paging ends, after the last page is parsed and stored.
				WidgetDataService.ParseAndStorePeopleDepartment parseAndStorePeopleDepartment = new WidgetDataService.ParseAndStorePeopleDepartment(widgetData, start,zuid);
				parseAndStorePeopleDepartment.execute();
			}

			@Override
			public void onWidgetDataRequestError(WidgetDataError errorMessage) {
				markPartDone(false);
			}
		});
	}

	/**
	 * Marks one half done and broadcasts only if the other half was already marked. The read of
	 * the other flag and the write share one lock, so only the second of the two calls sees
	 * otherDone true. For example, if departments finish first, that call finds otherDone false;
	 * the later widget call then reads isPeopleDeptSuccess as true and broadcasts.
	 */
	private synchronized void markPartDone(boolean widgetDataPart) {
		boolean otherDone = widgetDataPart ? isPeopleDeptSuccess : isWidgetDataSuccess;
		if (widgetDataPart) {
			isWidgetDataSuccess = true;
		} else {
			isPeopleDeptSuccess = true;
		}
		if (otherDone) {
			Intent intent = new Intent();
			intent.setAction("widget_data_download_completed");
			sendBroadcast(intent);
		}
	}


	/**
	 * True when the stored service order holds more than one entry; an empty or single-entry order
	 * counts as unset.
	 */
	private boolean checkForServiceOrderInPreference()
	{
		ZOSPrefManager zosPrefManager = new ZOSPrefManager(getApplicationContext());
		List<String> serviceOrder = zosPrefManager.getServiceOrder();
		return serviceOrder.size() > 1;
	}

	/**
	 * Inserts a row for the current user with the SDK's user id, email and display name.
	 */
	private void fetchAndStoreUserAccounts()
	{
		ContentValues userAccountValues = new ContentValues();
		userAccountValues.put("zuid", ZohoOneSearchSDK.getCurrentUserZuid());
		userAccountValues.put("email", ZohoOneSearchSDK.getCurrentUser().getEmail());
		userAccountValues.put("display_name", ZohoOneSearchSDK.getCurrentUser().getDisplayName());
		getContentResolver().insert(ZOSDBContract.UserAccountsTable.CONTENT_URI, userAccountValues);
	}

	private void fetchAndStoreWidgetData(final long currentUserZuid) {
		final ZOSPrefManager zosPrefManager = new ZOSPrefManager(getApplicationContext());
		// Captured as a final local so the callback, which runs later, reads the mode of this
		// intent even if a following intent overwrites mode.
		final int requestMode = mode;

		WidgetDataRequestParams requestParams =
				new WidgetDataRequestParams.WidgetDataRequestParamsBuilder().setAction("widgetdata").addServices(ZohoOneSearchSDK.getSupportedServiceSet()).build();
		//get Widget Data
		ZSClientSDK.getWidgetDataAPI().fetchWidgetData(requestParams, new WidgetDataRequestCallBack() {
			@Override
			public void onWidgetDataRequestReady() {
				// Marks a sync in progress for the user; the success and error callbacks both
				// clear it.
				zosPrefManager.setWidgetDataInProgress(ZohoOneSearchSDK.getCurrentUserZuid(), true);
			}

			@Override
			public void onWidgetDataRequestCompleted(WidgetDataResponse widgetData) {
				Context serviceApplicationContext = ZohoOneSearchSDK.getApplicationContext();
				//store the user account details only when the mode is first_time_request
				//or lastWidgetSyncTime is -1.
				if ((requestMode == FIRST_TIME_WIDGET_REQUEST)||(new ZOSPrefManager().getLastWidgetSyncTime(ZohoOneSearchSDK.getCurrentUserZuid())==-1))
					WidgetDataUtil.storeUserAccountDetails(ZohoOneSearchSDK.getCurrentUser());

				// Services are stored before the order is chosen. With fewer than two stored
				// entries the default order is written; otherwise the order is taken from the
				// response's full service list.
				WidgetDataUtil.storeUserServices(widgetData.getServiceInfoMap(),widgetData.getEnabledServices(), ZohoOneSearchSDK.getCurrentUserZuid());

				if(!checkForServiceOrderInPreference())
				{
					ZOSUtil.setDefaultServiceOrderInPreference();
				}
				else
				{
					NetworkUtil.setServiceOrderInPreference(serviceApplicationContext,widgetData.getAllServices());
				}

				// On background and force syncs, each per-account table is emptied for the current
				// user before the new data is stored, so entries missing from the response do not
				// remain. A first-time sync skips the deletes and stores directly.
				if(requestMode != FIRST_TIME_WIDGET_REQUEST) {
					//init delete
					serviceApplicationContext.getContentResolver().delete(ZOSDBContract.MailAccountsTable.CONTENT_URI,"account_zuid = ?",new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
					serviceApplicationContext.getContentResolver().delete(ZOSDBContract.CRMModulesTable.CONTENT_URI,"account_zuid = ?",new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
					serviceApplicationContext.getContentResolver().delete(ZOSDBContract.DeskPortalsTable.CONTENT_URI,"account_zuid = ?",new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
					serviceApplicationContext.getContentResolver().delete(ZOSDBContract.DeskDepartmentsTable.CONTENT_URI,"account_zuid = ?",new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
					serviceApplicationContext.getContentResolver().delete(ZOSDBContract.DeskModulesTable.CONTENT_URI,"account_zuid = ?",new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
					serviceApplicationContext.getContentResolver().delete(ZOSDBContract.ConnectPortalsTable.CONTENT_URI,"account_zuid = ?",new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
					serviceApplicationContext.getContentResolver().delete(ZOSDBContract.UserWikisTable.CONTENT_URI,"account_zuid = ?",new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
					serviceApplicationContext.getContentResolver().delete(ZOSDBContract.ReportsWorkspacesTable.CONTENT_URI,"account_zuid = ?",new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
					serviceApplicationContext.getContentResolver().delete(ZOSDBContract.BooksOrganisationTable.CONTENT_URI,"account_zuid = ?",new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
					serviceApplicationContext.getContentResolver().delete(ZOSDBContract.InvoiceOrganisationTable.CONTENT_URI,"account_zuid = ?",new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
					serviceApplicationContext.getContentResolver().delete(ZOSDBContract.ConnectorOrganisationTable.CONTENT_URI,"account_zuid = ?",new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
					serviceApplicationContext.getContentResolver().delete(ZOSDBContract.CampaignModulesTable.CONTENT_URI,"account_zuid = ?",new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
					serviceApplicationContext.getContentResolver().delete(ZOSDBContract.WorkDriveTeamsTable.CONTENT_URI,"account_zuid = ?",new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
					serviceApplicationContext.getContentResolver().delete(ZOSDBContract.WorkDriveTeamsTable.CONTENT_URI,"account_zuid = ?",new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
				}

				//store in db
				MailWidgetData mailWidgetData = widgetData.getMailWidgetData();
				DeskWidgetData deskWidgetData = widgetData.getDeskWidgetData();
				ConnectWidgetData connectWidgetData = widgetData.getConnectWidgetData();
				CRMWidgetData crmWidgetData = widgetData.getCrmWidgetData();
				WikiWidgetData wikiWidgetData = widgetData.getWikiWidgetData();
				ReportsWidgetData reportsWidgetData = widgetData.getReportsWidgetData();
				HelpPageWidgetData helpPageWidgetData = widgetData.getHelpPageWidgetData();
				BooksWidgetData booksWidgetData = widgetData.getBooksWidgetData();
				BooksWidgetData invoiceWidgetData = widgetData.getInvoiceWidgetData();
				ConnectorWidgetData connectorWidgetData = widgetData.getConnectorWidgetData();
				CampaignWidgetData campaignWidgetData = widgetData.getCampaignWidgetData();
				WorkDriveWidgetData workDriveWidgetData = widgetData.getWorkDriveWidgetData();

				WidgetDataUtil.storeMailWidgetData(mailWidgetData);
				WidgetDataUtil.storeCRMWidgetData(crmWidgetData);
				WidgetDataUtil.storeDeskWidgetData(deskWidgetData);
				WidgetDataUtil.storeConnectWidgetData(connectWidgetData);
				WidgetDataUtil.storeWikiWidgetData(wikiWidgetData);
				WidgetDataUtil.storeReportsWidgetData(reportsWidgetData);
				WidgetDataUtil.storeHelpPagesWidgetData(helpPageWidgetData);
				WidgetDataUtil.storeBooksWidgetData(booksWidgetData);
				WidgetDataUtil.storeInvoiceWidgetData(invoiceWidgetData);
				WidgetDataUtil.storeConnectorWidgetData(connectorWidgetData);
				WidgetDataUtil.storeCampaignWidgetData(campaignWidgetData);
				WidgetDataUtil.storeWorkDriveWidgetData(workDriveWidgetData);

				// The widget half is marked done before the progress and force-sync flags are
				// cleared and the last sync time is recorded, so the completion broadcast can go
				// out before those preferences change.
				markPartDone(true);
				zosPrefManager.setWidgetDataInProgress(ZohoOneSearchSDK.getCurrentUserZuid(), false);
				zosPrefManager.setForceSyncOnUpdateStatus(ZohoOneSearchSDK.getCurrentUserZuid(), false);
				zosPrefManager.setLastWidgetSyncTime(ZohoOneSearchSDK.getCurrentUserZuid(), System.currentTimeMillis());
			}

			@Override
			public void onWidgetDataRequestError(WidgetDataError errorMessage) {
				ZOSLogger.d(LOG_TAG,"Widget Data Sync Error, Mode = "+requestMode+"Error Message = "+errorMessage);
				zosPrefManager.setWidgetDataInProgress(ZohoOneSearchSDK.getCurrentUserZuid(), false);
				zosPrefManager.setForceSyncOnUpdateStatus(ZohoOneSearchSDK.getCurrentUserZuid(), false);
				Intent intent = new Intent();
				intent.setAction("widget_data_download_failed");
				sendBroadcast(intent);
			}
		});
	}

	/**
	 * Runs on a first-time sync or when the given services differ as a set from the stored
	 * permission services. It writes one UserAppsTable row for each supported service the user
	 * has, in the order of the supported-services resource array, so duplicates in allServices do
	 * not produce duplicate rows.
	 */
	private void storeUserServices(List<String> allServices, String currentUserZuid) {
		if(mode == FIRST_TIME_WIDGET_REQUEST || (!(new HashSet(allServices).equals(new HashSet(DBQueryUtil.getUserPermissionService()))))){
			String[] userServices = getResources().getStringArray(R.array.searchsdk_supported_services);
			List<String> userservices =new ArrayList<>();
			for(String service : userServices){
				if(allServices.contains(service))
				{
					userservices.add(service);
				}
			}

			for (int i=0; i<userservices.size(); i++){
				ContentValues userServicesValues = new ContentValues();
				userServicesValues.put("service_name", userservices.get(i));
				userServicesValues.put("account_zuid", currentUserZuid);
				getContentResolver().insert(ZOSDBContract.UserAppsTable.CONTENT_URI, userServicesValues);
			}
		}
	}

	/**
	 * Parses and stores one page of departments off the intent thread, then either requests the
	 * next page or marks the department half done.
	 */
	public class ParseAndStorePeopleDepartment extends AsyncTask{

		WidgetDataResponse widgetDataResponse;
		int start;
		long zuid;
		ParseAndStorePeopleDepartment(WidgetDataResponse widgetDataResponse, int start, long zuid){
			this.widgetDataResponse = widgetDataResponse;
			this.start = start;
			this.zuid = zuid;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			// A null response or missing service data stores nothing, requests no further page and
			// marks no half done.
			if(widgetDataResponse!= null && widgetDataResponse.getServiceDataResponse()!=null){
				// Only the first page clears the stored departments for this zuid, so later pages
				// append to them.
				if(start == 0)
				{
					ZohoOneSearchSDK.getApplicationContext().getContentResolver().delete(ZOSDBContract.PeopleDepartmentsTable.CONTENT_URI, "account_zuid = ?", new String[]{String.valueOf(zuid)});
				}
				List<PeopleDepartment> peopleDepartmentList = widgetDataResponse.getServiceDataResponse().getPeopleDepartments();
				List<ContentValues> peopleDepartments = new ArrayList<>();
				for(PeopleDepartment pd: peopleDepartmentList){
					ContentValues contentValues = new ContentValues();
					contentValues.put("account_zuid", zuid);
					contentValues.put("department_id", pd.getId());
					contentValues.put("department_name", pd.getName());
					peopleDepartments.add(contentValues);
				}

				ContentValues[] valuesArray = peopleDepartments.toArray(new ContentValues[peopleDepartments.size()]);
				ZohoOneSearchSDK.getApplicationContext().getContentResolver().bulkInsert(ZOSDBContract.PeopleDepartmentsTable.CONTENT_URI, valuesArray);

				// Paging continues only while a page comes back full and the next start is still
				// under the total. With a fetch size of 50 and a total of 200, start 150 returning
				// 50 rows gives 200, which is not below 200, so the half is marked done.
				if(peopleDepartmentList.size()>=peopleDeptFetchSize && (start+peopleDeptFetchSize)<peopleDeptTotalSize)
				{
					// The next start advances by the number of rows actually returned.
					fetchAndStorePeopleDepartments(start + peopleDepartmentList.size(), zuid);
				}
				else
				{
					markPartDone(false);
				}
			}
			return null;
		}

	}

	@Override
	public int onStartCommand(Intent intent, int i, int i1) {
		return super.onStartCommand(intent, i, i1);
	}


	/**
	 * Copies every stored contact into the contacts search table under the same _id, joining
	 * first, last and nick names with single spaces into one names value. For example, first name
	 * Ann, no last name and nickname Annie give Ann Annie.
	 */
	private void indexContactsData(){
		Cursor contactsCursor = getContentResolver().query(ZOSDBContract.UserContactsTable.CONTENT_URI, new String[]{"_id", "first_name", "last_name", "nick_name", "email_address"}, null ,null ,null);
		if(contactsCursor!=null && contactsCursor.getCount()>=1){

			ContentValues[] cursorResults = new ContentValues[contactsCursor.getCount()];
			int iter = 0;
			//getting the column details from the cursor and forming the ContentValues object
			while(contactsCursor.moveToNext()){

				//getting the columns from the cursor
				long contactID = contactsCursor.getLong(contactsCursor.getColumnIndex("_id"));
				StringBuilder names = new StringBuilder();
				String firstName = contactsCursor.getString(contactsCursor.getColumnIndex("first_name"));
				String lastName = contactsCursor.getString(contactsCursor.getColumnIndex("last_name"));
				String nickName = contactsCursor.getString(contactsCursor.getColumnIndex("nick_name"));
				String emailAddress = contactsCursor.getString(contactsCursor.getColumnIndex("email_address"));

				//appending the columns that are not null
				if(firstName != null)
					names.append(firstName);
				if(lastName != null && !lastName.isEmpty()){
					names.append(" ").append(lastName);
				}
				if(nickName != null && !nickName.isEmpty()) {
					names.append(" ").append(nickName);
				}

				// creating the ContentValues object. The ContentValues object gets the rows from the Cursor.
				ContentValues contactValue = new ContentValues();
				contactValue.put("_id", contactID);
				contactValue.put("names", names.toString());
				// Email is put only when non-empty, so otherwise the search row leaves it unset.
				if(emailAddress != null && !emailAddress.isEmpty()) {
					contactValue.put("email", emailAddress);
				}

				//storing every content values object to an array
				cursorResults[iter] = contactValue;
				iter++;
			}
			//inserting the array of content values to the db
			getContentResolver().bulkInsert(ZOSDBContract.UserContactsSearchTable.CONTENT_URI, cursorResults);
		}
		else
			Log.d(LOG_TAG, "Could not fetch contacts details from the DB");
	}
}
