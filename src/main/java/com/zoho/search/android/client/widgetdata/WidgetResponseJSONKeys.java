package com.zoho.search.android.client.widgetdata;

/**
 * Key names for the JSON returned by the widget data request. Each value must match the server's
 * spelling exactly, since lookups by a misspelt key find nothing.
 */
public class WidgetResponseJSONKeys {

	/**
	 * Top-level object that holds every other section. Both parsers call getJSONObject with it, so
	 * a response without it throws JSONException.
	 */
	public static final String WIDGET = "widget";

	public static final String ALL_SERVICE_LIST = "allserviceslist";

	public static final String ENABLED_SERVICE_LIST = "enabledserviceslist";

	public static final String SERVICE_INFO = "servicesinfo";

	/**
	 * Spelled in camel case, unlike the all-lowercase service list keys above, so the two
	 * spellings are not interchangeable.
	 */
	public static final String USER_SERVICE_LIST = "serviceList";

	/**
	 * Read when the request action is "fetchUserAvailability" rather than "widgetdata".
	 */
	public static final String IS_USER_AVAILABLE = "isUserAvailable";

	/**
	 * Keys for user services array list extracted from the user widget response.
	 */
	public static final class PortalInfoKeys {

		/**
		 * It provides portal name
		 */
		public static final String PORTAL_NAME = "n";

		/**
		 * It provides portal display name
		 */
		public static final String DISPLAY_NAME = "dN";

		/**
		 * It provides wheather a particular portal is enabled.
		 */
		public static final String IS_ENABLED = "e";

		/**
		 * It provides wheather a particular portal is added as portal.
		 */
		public static final String IS_DEFAULT = "d";
	}

	/**
	 * Camel case like USER_SERVICE_LIST, but a separate key; the two must not be confused.
	 */
	public static final String USER_SERVICES_ARRAY_LIST = "servicesArrayList";

	/**
	 * Keys for service info extracted from the user widget response.
	 */
	public static final class ServiceInfoKeys {

		/**
		 * It provides sorted array of ids for all portals in the ascending sorted order
		 */
		public static final String SORT_BY = "s";

		/**
		 * It provides wheather the service is enabled for current user.
		 */
		public static final String IS_ENABLED = "e";

		/**
		 * It provides the extra information about service.
		 */
		public static final String OTHER_INFO = "other_info";

		/**
		 * It provides list of all portals available for this service.
		 */
		public static final String ALL_PORTAL_LIST = "all";

		/**
		 * It provides list of enabled portal id in ordered
		 */
		public static final String ENABLED_PORTAL_ID_ORDER = "eO";
		
		/**
		 * It contains portalId, portalName, portalDisplayName
		 */
		public static final String PORTAL_DETAILS = "aD";

	}

	/**
	 * Keys for the logged-in user's profile, found under USER_INFO.
	 */
	public static final class CurrentUserInfoKeys {
		/**
		 * It provides the zoid of the logged in user.
		 */
		public static final String ACCOUNT_ZOID = "userZOID";

		/**
		 * It provides the zuid of the logged in user.
		 */
		public static final String ACCOUNT_ZUID = "userZUID";

		/**
		 * Holds a country code, as the constant name states; the JSON key itself is just
		 * "country".
		 */
		public static final String COUNTRY_CODE = "country";

		/**
		 * It provides the display name of the logged in user
		 */
		public static final String DISPLAY_NAME = "displayName";

		/**
		 * It provides the email of the logged in user.
		 */
		public static final String EMAIL = "email";

		/**
		 * It provides the firstName of the logged in user.
		 */
		public static final String FIRST_NAME = "firstName";

		/**
		 * It provides the Gender code of the logged in user.
		 */
		public static final String GENDER_CODE = "gender";

		/**
		 * It provides the Language code of the logged in user.
		 */
		public static final String LANGUAGE_CODE = "language";

		/**
		 * It provides the lastName of the logged in user.
		 */
		public static final String LAST_NAME = "lastName";

		/**
		 * It provides the timezone data of the logged in user.
		 */
		public static final String TIMEZONE = "timezone";
	}

	/**
	 * Section that holds the CurrentUserInfoKeys fields.
	 */
	public static final String USER_INFO = "currentUserInfo";

	/**
	 * Keys for mail widget data extracted from the user widget response.
	 */
	public static final class MailWidgetDataKeys {

		/**
		 * Each nested class has its own WIDGET_DATA key naming that service's section. The other
		 * keys in the class are read inside that section only, so identical strings in different
		 * classes do not clash.
		 */
		public static final String WIDGET_DATA = "mailsWidgetData";

		/**
		 * Account Id of the portal.
		 */
		public static final String ACCOUNT_ID = "accountId";

		public static final String EMAIL_ADRS = "emailAddr";

		public static final String ACNT_TYPE = "accountType";

		/**
		 * Short keys such as "lArr" and "fArr" are the server's own field names and must stay as
		 * they are.
		 */
		public static final String TAG_ARRAY = "lArr";

		/**
		 * Tag fields use upper-case keys, unlike the camel case used elsewhere in this class.
		 */
		public static final String TAG_ID = "ID";

		public static final String TAG_COLOR = "COLOR";

		public static final String TAG_NAME = "NAME";

		public static final String FOLDER_ARRAY = "fArr";

		public static final String IS_DEFAULT = "isDefault";
	}

	/**
	 * Keys for desk widget data extracted from the user widget response.
	 */
	public static final class DeskWidgetDataKeys {
		/**
		 * Desk data sits under "supportWidgetData", not under a name that matches the class.
		 */
		public static final String WIDGET_DATA = "supportWidgetData";
		
		public static final String MODULE_DATA = "moduleData";

		public static final String LIST_DATA = "listData";

		public static final String PORTAL_LIST = "portalList";

		/**
		 * PORTAL_ID and DEPARTMENT_ID are both "id", and PORTAL_NAME and DEPARTMENT_NAME are both
		 * "name". They are told apart only by the object they are read from.
		 */
		public static final String PORTAL_ID = "id";

		public static final String PORTAL_NAME = "name";

		public static final String IS_DEFAULT_PORTAL = "isDefault";

		/**
		 * Names the default portal through the "warm" keys; it is separate from the per-portal
		 * IS_DEFAULT_PORTAL flag.
		 */
		public static final String DEFAULT_PORTAL_ID = "warmPortalID";

		public static final String DEFAULT_PORTAL_DATA = "warmIndexData";

		public static final String PERM_DATA = "permData";

		public static final String DEPARTMENT_DATA = "deptData";

		public static final String DEPARTMENT_ID = "id";

		public static final String DEPARTMENT_NAME = "name";
	}

	/**
	 * Keys for Connect widget data extracted from the user widget response.
	 */
	public static final class ConnectWidgetDataKeys {
		public static final String WIDGET_DATA = "connectWidgetData";

		public static final String PORTAL_SOID = "soid";

		public static final String IS_DEFAULT = "isDefault";

		public static final String PORTAL_NAME = "name";
	}

	/**
	 * Keys for CRM widget data extracted from the user widget response.
	 */
	public static final class CRMWidgetDataKeys {
		public static final String WIDGET_DATA = "crmWidgetData";

		public static final String MODULE_DATA = "moduleData";

		public static final String MODULE_ID = "id";

		public static final String MODULE_NAME = "modName";
		
		public static final String MODULE_DISP_NAME = "modDispName";

		public static final String MODULE_QUERY_NAME = "modQueryName";
	}

	/**
	 * Keys for Wiki widget data extracted from the user widget response.
	 */
	public static final class WikiWidgetDataKeys {
		public static final String WIDGET_DATA = "wikiWidgetData";

		public static final String WIKI_ID = "wikiid";
		
		public static final String WIKI_NAME = "wikiname";
		
		/**
		 * Wiki marks its default entry with "islanding", not "isDefault".
		 */
		public static final String IS_DEFAULT = "islanding";
		
		public static final String PERSONAL_WIKI = "mywiki_from_wiki";
		
		public static final String SUBSCRIBED_WIKI = "subscribed_from_wiki";
	}

	/**
	 * Keys for Reports widget data extracted from the user widget response.
	 */
	public static final class ReportsWidgetDataKeys {
		public static final String WIDGET_DATA = "reportsWidgetData";

		public static final String WORKSPACE_ID = "dbId";

		public static final String WORKSPACE_NAME = "dbN";

		/**
		 * Reports uses the short key "isD" for its default flag.
		 */
		public static final String IS_DEFAULT = "isD";
		
		/**
		 * These values are dotted, message-style strings, not short field keys. Keep them exactly
		 * as written.
		 */
		public static final String SHARED_WORKSPACES = "gs.search.result.reports.shared_databases";
		public static final String PERSONAL_WORKSPACES = "gs.search.result.reports.personal_databases";
	}

	/**
	 * Keys for HelpPage widget data extracted from the user widget response.
	 */
	public static final class HelpPageWidgetDataKeys {
		/**
		 * HelpPage data is read from the "websiteWidgetData" section.
		 */
		public static final String WIDGET_DATA = "websiteWidgetData";

		public static final String APPS_DATA = "appsData";

		public static final String PRODUCT_NAME = "pN";

		public static final String PRODUCT_DISPLAY_NAME = "dN";
	}
	
	/**
	 * Keys for Books widget data extracted from the user widget response.
	 */
	public static final class BooksWidgetDataKeys {
		public static final String WIDGET_DATA = "booksWidgetData";

		public static final String MODULE_DATA = "moduleData";

		/**
		 * Books, Invoice and Campaigns use the lower-case "isdefault"; Mail, Connect and Desk use
		 * "isDefault". JSON key lookup is case-sensitive.
		 */
		public static final String IS_DEFAULT = "isdefault";
		
		public static final String ORG_ID = "id";
		
		public static final String ORG_NAME = "n";
	}
	
	/**
	 * Keys for Invoice widget data extracted from the user widget response.
	 */
	public static final class InvoiceWidgetDataKeys {
		/**
		 * Invoice reuses the Books key layout. The API and util classes store invoice data in a
		 * BooksWidgetData.
		 */
		public static final String WIDGET_DATA = "invoiceWidgetData";

		public static final String ORG_NAME = "name";
		
		public static final String ORG_ID = "id";
		
		public static final String IS_DEFAULT = "isdefault";
		
	}

	/**
	 * Keys for Connector widget data extracted from the user widget response.
	 */
	public static final class ConnectorWidgetDataKeys {
		public static final String WIDGET_DATA = "connectorWidgetData";

		public static final String MODULE_DATA = "moduleData";

		/**
		 * Connector keys use snake case, unlike most of the other services.
		 */
		public static final String MODULE_ID = "connector_id";

		public static final String MODULE_NAME = "display_name";

		public static final String ORG_NAME = "org_name";
		
		public static final String CONNECTOR_INFO = "connector_info";
		
		public static final String ORG_ID = "org_id";
	}

	/**
	 * Keys for Campaigns widget data extracted from the user widget response.
	 */
	public static final class CampaignWidgetDataKeys {
		public static final String WIDGET_DATA = "campaignsWidgetData";

		public static final String ORG_NAME = "name";
		
		public static final String ORG_ID = "id";
		
		public static final String IS_DEFAULT = "isdefault";
		
	}

	/**
	 * Keys for WorkDrive widget data extracted from the user widget response.
	 */
	public static final class WorkDriveWidgetDataKeys {
		public static final String WIDGET_DATA = "workdriveWidgetData";

		public static final String MODULE_DATA = "moduleData";

		public static final String EDITION = "edition";
		
		public static final String ORG_FOLDERS = "orgws";
		
		public static final String FOLDER_LIST = "teamws";
		
		public static final String NAME = "n";
		
		public static final String ID = "id";

		/**
		 * TEAM_LIST and FOLDER_LIST are separate keys: "list" and "teamws".
		 */
		public static final String TEAM_LIST = "list";
		
		public static final String DEFAULT = "d";
	}
}
