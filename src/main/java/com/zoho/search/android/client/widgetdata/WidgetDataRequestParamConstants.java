/*
 * String pieces for widget data and settings request URIs. Values ending in "=" are query keys to
 * which a value is appended directly, so ACTION followed by "fetchPeopleDept" gives
 * "action=fetchPeopleDept". The others are action or value names that a request's action is
 * compared against.
 */
package com.zoho.search.android.client.widgetdata;

/* Widget Data API request parameters, actions and values */
public class WidgetDataRequestParamConstants 
{
	public static final String ACTION = "action=";
	public static final String SERVICES_LIST = "services_list=";
	public static final String SERVICE_DATA = "servicedata";
	public static final String SEARCH_TYPE = "searchType=";

	/**
	 * These nested constants are compile-time strings, which lets WidgetDataRequestParams use them
	 * as switch case labels.
	 */
	public final class DeskWidgetDataAPIParams
	{
		public static final String PORTAL_ID = "portalId=";
		public static final String MODULE_FETCH_ACTION = "fetchDeskModuleDetails";
	}
	
	public final class PeopleWidgetDataAPIParams
	{
		public static final String ZUID = "zuid=";
		public static final String START = "start=";
		public static final String LIMIT = "limit=";
		public static final String DEPARTMENT_FETCH_ACTION = "fetchPeopleDept";
		public static final String USER_AVAILABILITY_ACTION = "fetchUserAvailability";
	}
	
	public final class MailWidgetDataAPIParams
	{
		public static final String MAIL_ID = "emailid=";
		public static final String MESSAGE_ID = "msgId=";
		public static final String ACCOUNT_ID = "accId=";
		public static final String ACCOUNT_TYPE = "accType=";
		public static final String OPERATION = "oper=";
		public static final String MARK_AS_READ = "markAsRead";
		public static final String MARK_AS_UNREAD = "markAsUnread";
		/**
		 * When a request's action equals this value, toRequestURI adds the emailid, msgId, accId,
		 * accType and oper keys.
		 */
		public static final String MARK_AS_READ_UNREAD = "markAsReadUnread";
		public static final String LABEL_FETCH_ACTION = "fetchMailLabelDetails";
		public static final String FOLDER_FETCH_ACTION = "fetchMailFolderDetails";
	}
	
	public final class ContactsDataParams
	{
		public static final String LIMIT = "limit=";
		public static final String START = "start=";
		public static final String QUERY = "query=";
		public static final String PERSONAL_CONTACTS_FETCH_ACTION = "fetchPersonalContacts";
		public static final String ORG_CONTACTS_FETCH_ACTION = "fetchOrgContacts";
	}
	
	public final class SettingsAPIParams
	{
		/**
		 * Unlike the top-level ACTION, this one has no trailing "=".
		 */
		public static final String ACTION = "action";
		public static final String SETTINGS_PAGE = "sp=";
		public static final String APPLICATION_DATA = "appsdata";
		public static final String SERVICE_DATA = "servicedata";
		public static final String WIDGET_DATA = "widgetdata";
	}
	
	public final class SettingsAPIParamValues
	{
		public static final String SETTINGS_PAGE = "sp=";
		/**
		 * WIDGET_DATA and UPDATE_CONFIG_DATA are the two actions toRequestURI treats specially:
		 * the first adds the services list and skips searchType, the second adds no action key and
		 * no searchType.
		 */
		public static final String WIDGET_DATA = "widgetdata";
		public static final String SERVICE_DATA = "servicedata";
		public static final String UPDATE_CONFIG_DATA = "updateconfigdata";
	}
}
