/*
 * Builds the query string for widget data, service data and settings update requests. A builder
 * subclass picks the API path and, for desk, mail and people, the service name. Callers then set
 * the action and service-specific values, and build() copies them into a params object.
 * toRequestURI starts from the superclass's base URI and appends "&key=value" pairs chosen by the
 * action: the action itself, a services list, the searchType, then the fields for the matching
 * action. Values the chosen action does not use are left out.
 */
package com.zoho.search.android.client.widgetdata;

import com.zoho.search.android.client.APIRequestParams;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

/**
 * Widget Data request parameters.
 *
 */
public class WidgetDataRequestParams extends APIRequestParams
{
	private final String serviceName;
	private String action;
	private String mailID; 
	private String mailMsgId;
	private String mailAccId;
	private String mailAccType;
	private String deskPortalID;
	private String peopleZuid;
	private String mailReadUnreadOper;
	/**
	 * Stays 0 when never set, and is then sent as "start=0" and "limit=0" for the department
	 * action.
	 */
	private int peopleDeptStart;
	private int peopleDeptLimit;
	/**
	 * Replaced by a copy of the builder's set in the constructor. Services added to the builder
	 * after build() therefore do not show up here.
	 */
	private Set<String> serviceSet = new HashSet<String>();
	
	/**
	 * Private, so instances come only from a builder's build(), which passes the builder's apiPath
	 * as the base URI.
	 */
	private WidgetDataRequestParams(String baseUri, WidgetDataRequestParamsBuilder builder) 
	{
		super(baseUri);

		serviceName = builder.serviceName;
		action = builder.action;
		mailID = builder.mailID;
		deskPortalID = builder.deskPortalID;
		peopleZuid = builder.peopleZuid;
		mailAccId = builder.mailAccountId;
		mailAccType = builder.mailAcctype;
		mailReadUnreadOper = builder.mailReadUnreadOperation;
		mailMsgId = builder.mailMessageId;
		peopleDeptStart = builder.peopleDeptStart;
		peopleDeptLimit = builder.peopleDeptLimit;
		serviceSet = new HashSet<String>(builder.serviceSet);
	}

	public String getServiceName()
	{
		return serviceName;
	}
	
	public String getAction()
	{
		return action;
	}

	public String getMailID()
	{
		return mailID;
	}

	public String getDeskPortalID()
	{
		return deskPortalID;
	}

	public String toRequestURI() 
	{
		StringBuilder uriBuilder = super.getBaseRequestURI();

		// With no action the base URI is returned unchanged; this check also keeps the later
		// switch from receiving null.
		if (null != action && !action.isEmpty()) 
		{
			// For updateconfigdata no action key is sent.
			if (!action.equals(WidgetDataRequestParamConstants.SettingsAPIParamValues.UPDATE_CONFIG_DATA))
			{
				uriBuilder.append("&");
				uriBuilder.append(WidgetDataRequestParamConstants.ACTION).append(action);
			}
			
			if (action.equals(WidgetDataRequestParamConstants.SettingsAPIParamValues.WIDGET_DATA))
			{
				// Ids are joined with commas and no spaces. The size counter puts a comma before
				// every id except the first, so {"mails","support"} gives
				// "&services_list=mails,support" or the reverse, since a HashSet has no fixed
				// order.
				if (null != serviceSet && !serviceSet.isEmpty()) 
				{
					uriBuilder.append("&");
					uriBuilder.append(WidgetDataRequestParamConstants.SERVICES_LIST);

					int size = 0;
					for (String id : serviceSet) 
					{
						if (size != 0) uriBuilder.append(',');
						uriBuilder.append(id);
						size++;
					}
				}
			}
			
			// searchType carries the builder's serviceName, e.g. "support" for the desk builder.
			if (!action.equals(WidgetDataRequestParamConstants.SettingsAPIParamValues.UPDATE_CONFIG_DATA) && !action.equals(WidgetDataRequestParamConstants.SettingsAPIParamValues.WIDGET_DATA))
			{
				uriBuilder.append("&");
				uriBuilder.append(WidgetDataRequestParamConstants.SEARCH_TYPE).append(serviceName);
			}

			// Actions not listed here add nothing further.
			switch (action)
			{
			case WidgetDataRequestParamConstants.DeskWidgetDataAPIParams.MODULE_FETCH_ACTION:
				uriBuilder.append("&");
				uriBuilder.append(WidgetDataRequestParamConstants.DeskWidgetDataAPIParams.PORTAL_ID).append(deskPortalID);
				
				break;
			case WidgetDataRequestParamConstants.MailWidgetDataAPIParams.MARK_AS_READ_UNREAD:
				uriBuilder.append("&");
				// Only the email id is URL-encoded; the other values are appended as given.
				uriBuilder.append(WidgetDataRequestParamConstants.MailWidgetDataAPIParams.MAIL_ID).append(URLEncoder.encode(mailID));
				uriBuilder.append("&");
				uriBuilder.append(WidgetDataRequestParamConstants.MailWidgetDataAPIParams.MESSAGE_ID).append(mailMsgId);
				uriBuilder.append("&");
				uriBuilder.append(WidgetDataRequestParamConstants.MailWidgetDataAPIParams.ACCOUNT_ID).append(mailAccId);
				uriBuilder.append("&");
				uriBuilder.append(WidgetDataRequestParamConstants.MailWidgetDataAPIParams.ACCOUNT_TYPE).append(mailAccType);
				uriBuilder.append("&");
				uriBuilder.append(WidgetDataRequestParamConstants.MailWidgetDataAPIParams.OPERATION).append(mailReadUnreadOper);
				
				break;
			case WidgetDataRequestParamConstants.MailWidgetDataAPIParams.LABEL_FETCH_ACTION:
			case WidgetDataRequestParamConstants.MailWidgetDataAPIParams.FOLDER_FETCH_ACTION:
				uriBuilder.append("&");
				uriBuilder.append(WidgetDataRequestParamConstants.MailWidgetDataAPIParams.ACCOUNT_ID).append(mailAccId);
				
				break;
			case WidgetDataRequestParamConstants.PeopleWidgetDataAPIParams.DEPARTMENT_FETCH_ACTION:
				// Trace: a people builder with action fetchPeopleDept, start 0 and limit 20 yields
				// the base followed by
				// "&action=fetchPeopleDept&searchType=people&start=0&limit=20".
				uriBuilder.append("&");
				uriBuilder.append(WidgetDataRequestParamConstants.PeopleWidgetDataAPIParams.START).append(peopleDeptStart);
				uriBuilder.append("&");
				uriBuilder.append(WidgetDataRequestParamConstants.PeopleWidgetDataAPIParams.LIMIT).append(peopleDeptLimit);
				
				break;
			case WidgetDataRequestParamConstants.PeopleWidgetDataAPIParams.USER_AVAILABILITY_ACTION:
				uriBuilder.append("&");
				uriBuilder.append(WidgetDataRequestParamConstants.PeopleWidgetDataAPIParams.ZUID).append(peopleZuid);
				
				break;
			}
		}

		return uriBuilder.toString();
	}
	
	// Request parameter builder
	public static class WidgetDataRequestParamsBuilder extends APIRequestParams.Builder<WidgetDataRequestParamsBuilder>
	{
		/**
		 * Without an explicit path the request goes to "/api/v1/getsettingsdata".
		 */
		public WidgetDataRequestParamsBuilder()
		{
			super(WidgetDataRequestParamsBuilder.class);
			apiPath = "/api/v1/getsettingsdata";
		}
		
		public WidgetDataRequestParamsBuilder(String serviceApiPath)
		{
			super(WidgetDataRequestParamsBuilder.class);
			apiPath = serviceApiPath;
		}

		protected String serviceName;
		protected String action;
		protected String mailId;
		protected String mailID;
		protected String mailMessageId;
		protected String mailAccountId;
		protected String mailAcctype; 
		protected String peopleZuid;
		protected int peopleDeptStart;
		protected int peopleDeptLimit;
		protected String mailReadUnreadOperation;
		protected String deskPortalID;
		protected String updateData; 
		
		/**
		 * Final, and copied into each params object built from this builder. It keeps growing
		 * across calls to addServices.
		 */
		private final Set<String> serviceSet = new HashSet<String>();

		public WidgetDataRequestParamsBuilder setAction(String action)
		{
			this.action = action;
			return this;
		}

		/**
		 * Adds to what earlier calls added, and duplicates collapse. The argument must not be
		 * null, since addAll would throw.
		 */
		public WidgetDataRequestParamsBuilder addServices(Set<String> services) 
		{
			serviceSet.addAll(services);
			return this;
		}
		
		// Builds the Widget Data Request parameter object.
		public WidgetDataRequestParams build()
		{
			return new WidgetDataRequestParams(apiPath, this);
		}
	}
	
	// Service Data request builder
	public static class ServiceDataRequestParamsBuilder extends WidgetDataRequestParamsBuilder
	{
		/**
		 * Each service subclass relies on this path and then sets serviceName in its own
		 * constructor, which runs after this one.
		 */
		public ServiceDataRequestParamsBuilder()
		{
			super("/api/v1/widgetdata/servicedata");
		}
		
		// Sets desired action of service data request.
		public WidgetDataRequestParamsBuilder setAction(String action)
		{
			this.action = action;
			return this;
		}
	}
	
	// Desk data request builder
	public static class DeskServiceDataRequestParamsBuilder extends ServiceDataRequestParamsBuilder
	{
		public DeskServiceDataRequestParamsBuilder()
		{
			// Becomes the searchType value in the request URI.
			serviceName = "support";
		}

		// Sets portal ID of Desk service.
		public DeskServiceDataRequestParamsBuilder setDeskPortalID(String portalID)
		{
			deskPortalID = portalID;
			return this;
		}
	}
	
	// Mail data request builder
	public static class MailServiceDataRequestParamsBuilder extends ServiceDataRequestParamsBuilder
	{
		public MailServiceDataRequestParamsBuilder()
		{
			serviceName = "mails";
		}

		// Sets Id of Mail service account.
		public MailServiceDataRequestParamsBuilder setMailAccId(String accId)
		{
			mailAccountId = accId;
			return this;
		}

		// Sets Type of Mail service account.
		public MailServiceDataRequestParamsBuilder setMailAccType(String type)
		{
			mailAcctype = type;
			return this;
		}

		// Sets email ID used in Mail service requests.
		public MailServiceDataRequestParamsBuilder setMailID(String ID)
		{
			mailID = ID;
			return this;
		}

		// Sets Id of the mail message to mark as read or unread.
		public MailServiceDataRequestParamsBuilder setMailMessageId(String msgId)
		{
			mailMessageId = msgId;
			return this;
		}

		// Sets the read/unread operation (markAsRead or markAsUnread).
		public MailServiceDataRequestParamsBuilder setMailReadUnreadOperation(String operation)
		{
			mailReadUnreadOperation = operation;
			return this;
		}
	}
	
	// People data request builder
	public static class PeopleServiceDataRequestParamsBuilder extends ServiceDataRequestParamsBuilder
	{
		public PeopleServiceDataRequestParamsBuilder()
		{
			serviceName = "people";
		}

		// Sets zuid of Zoho People user.
		public PeopleServiceDataRequestParamsBuilder setPeopleZuid(String zuid)
		{
			peopleZuid = zuid;
			return this;
		}

		// Sets starting index for people department.
		public PeopleServiceDataRequestParamsBuilder setPeopleDeptStart(int start)
		{
			peopleDeptStart = start;
			return this;
		}

		// Sets limit of people departments to be returned.
		public PeopleServiceDataRequestParamsBuilder setPeopleDeptLimit(int limit)
		{
			peopleDeptLimit = limit;
			return this;
		}
	}
	
	// Settings update request builder
	public static class SettingsUpdateRequestParamsBuilder extends WidgetDataRequestParamsBuilder
	{
		public SettingsUpdateRequestParamsBuilder()
		{
			// Settings updates go to this path; with the action updateconfigdata no action key is
			// added.
			super("/api/v1/gsUpdateSettings");
		}

		// Sets desired action of settings update request.
		public WidgetDataRequestParamsBuilder setAction(String action)
		{
			this.action = action;
			return this;
		}

		// Sets data to be updated.
		public SettingsUpdateRequestParamsBuilder setUpdateData(String UpdateData)
		{
			updateData = UpdateData;
			return this;
		}
	}
}
