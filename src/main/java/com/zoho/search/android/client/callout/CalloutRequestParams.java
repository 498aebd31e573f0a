/*
 * Holds the inputs for one callout request and turns them into its request URI. A caller picks the
 * builder subclass for a service, whose constructor fixes the service name, fills that service's
 * identifiers through chained setters and calls build, which copies every builder field into a new
 * CalloutRequestParams. toRequestURI then adds the service name plus only the identifiers its
 * switch picks for that name. All builder subclasses share one set of fields, so a builder can
 * hold values its service never sends.
 */
package com.zoho.search.android.client.callout;

import com.zoho.search.android.client.APIRequestParams;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CalloutRequestParams extends APIRequestParams {

	/**
	 * Picks the branch of toRequestURI; only a service builder's constructor assigns it, so a
	 * plain CalloutRequestParamsBuilder leaves it null.
	 */
	private final String serviceName;
	private String mailMsgId;
	private String mailAccId;
	private String mailAccType;
	private String wikiID;
	private String wikiDocID;
	private String wikiCategoryID;
	private String wikiType;
	private String deskId;
	private String deskModule;
	private String deskPortalId;
	private String deskMode;
	private String crmModule;
	private String crmEntityId;
	private String connectNetworkId;
	private String connectStreamId;
	private String websitePortalId;
	private String websiteArticleId;
	private String connectorDocId;
	private String connectorWikiId;
	private String connectorWikiCatId;
	private String campaignsEmailId;
	private String campaignsListKey;
	private String campaignsModule;
	private String campaignDetailKey;
	private String campaignType;
	private String apiVersion;
	private String cType;
	
	private int position; // Click position
	
	/**
	 * Private, so instances come only from build. It reads the builder's private fields directly,
	 * which compiles because both classes are nested in the same top-level class. Values are
	 * copied at build time, so later setter calls on that builder do not change an object already
	 * built.
	 */
	private CalloutRequestParams(String apiPath, CalloutRequestParamsBuilder builder) {
		super(apiPath);
		this.serviceName = builder.serviceName;
		this.mailMsgId = builder.mailMsgId;
		this.mailAccId = builder.mailAccId;
		this.mailAccType = builder.mailAccType;
		this.wikiID = builder.wikiID;
		this.wikiDocID = builder.wikiDocID;
		this.wikiCategoryID = builder.wikiCategoryID;
		this.wikiType = builder.wikiType;
		this.deskId = builder.deskId;
		this.deskModule = builder.deskModule;
		this.deskPortalId = builder.deskPortalId;
		this.deskMode = builder.deskMode;
		this.crmModule = builder.crmModule;
		this.crmEntityId = builder.crmEntityId;
		this.connectNetworkId = builder.connectNetworkId;
		this.connectStreamId = builder.connectStreamId;
		this.websitePortalId = builder.websitePortalId;
		// The builder's field is spelled webisteArticleId; setArticleId fills it.
		this.websiteArticleId = builder.webisteArticleId;
		this.connectorDocId = builder.connectorDocId;
		this.connectorWikiId = builder.connectorWikiId;
		this.connectorWikiCatId = builder.connectorWikiCatId;
		this.campaignsEmailId = builder.campaignsEmailId;
		this.campaignsListKey = builder.campaignsListKey;
		this.campaignsModule = builder.campaignsModule;
		this.campaignDetailKey = builder.campaignsDetailKey;
		this.campaignType = builder.campaignType;
		this.apiVersion = builder.apiVersion;
		this.cType = builder.cType;
		this.position = builder.position;
	}
	
	public String getServiceName() {
		return serviceName;
	}
	
	public String getMailMsgId() {
		return mailMsgId;
	}
	
	public String getMailAccId() {
		return mailAccId;
	}
	
	public String getMailAccType() {
		return mailAccType;
	}

	public String getWikiID() {
		return wikiID;
	}

	public String getWikiDocID() {
		return wikiDocID;
	}

	public String getWikiCategoryID() {
		return wikiCategoryID;
	}

	public String getWikiType() {
		return wikiType;
	}

	@Override
	public String toRequestURI() {
		StringBuilder sbRequestURI = super.getBaseRequestURI();
		// Values are appended as given; only the campaigns email id goes through URLEncoder.
		sbRequestURI.append("&searchType=").append(serviceName);
		switch(serviceName){
		case "mails":
			sbRequestURI.append("&msgId=").append(mailMsgId);
			sbRequestURI.append("&accId=").append(mailAccId);
			sbRequestURI.append("&accType=").append(mailAccType);
			break;	
		case "wiki":
			sbRequestURI.append("&docId=").append(wikiDocID);
			sbRequestURI.append("&wikiId=").append(wikiID);
			sbRequestURI.append("&wikiCatId=").append(wikiCategoryID);
			sbRequestURI.append("&type=").append(wikiType);
			break;
		// The desk builder registers under the name support, so its fields are sent from this
		// case.
		case "support":
			sbRequestURI.append("&portalId=").append(deskPortalId);
			sbRequestURI.append("&id=").append(deskId);
			sbRequestURI.append("&module=").append(deskModule);
			break;	
		case "crm":
			sbRequestURI.append("&entityId=").append(crmEntityId);
			sbRequestURI.append("&crmMod=").append(crmModule);
			break;
		case "connect":
			sbRequestURI.append("&streamId=").append(connectStreamId);
			sbRequestURI.append("&networkId=").append(connectNetworkId);
			// Sent from the value given to setConnectType.
			sbRequestURI.append("&ctype=").append(cType);
			break;
		case "website":
			sbRequestURI.append("&aId=").append(websiteArticleId);
			sbRequestURI.append("&portalId=").append(websitePortalId);
			break;	
		// Uses the same docId, wikiId and wikiCatId keys as wiki, but reads the connector fields
		// set by ConnectorWikiCalloutRequestParamsBuilder.
		case "connector":
			sbRequestURI.append("&docId=").append(connectorDocId);
			sbRequestURI.append("&wikiId=").append(connectorWikiId);
			sbRequestURI.append("&wikiCatId=").append(connectorWikiCatId);
			break;	
		// campaignsModule must be set, because equals is called on it. Only Lists, Contacts and
		// Campaigns add more parameters; any other module sends just module. Example: Lists with
		// list key k adds &module=Lists&listKey=k.
		case "campaigns":
			sbRequestURI.append("&module=").append(campaignsModule);
			if(campaignsModule.equals("Lists")){
				sbRequestURI.append("&listKey=").append(campaignsListKey);
			}else if(campaignsModule.equals("Contacts")){
				try {
						sbRequestURI.append("&emailid=")
						   .append(URLEncoder.encode(campaignsEmailId, "UTF-8"));
					
				} catch (UnsupportedEncodingException e) {
					ZSClientLogger.e(getClass().getSimpleName(), e.getMessage());
				}
			}else if(campaignsModule.equals("Campaigns")){
				// These three are sent only for the Campaigns module.
				sbRequestURI.append("&campaignkey=").append(campaignDetailKey);
				sbRequestURI.append("&campaigntype=").append(campaignType);
				sbRequestURI.append("&version=").append(apiVersion);
			}
			break;
		}

		return (sbRequestURI.toString());
	}
	
	/**
	 * Callout request params builder.
	 */
	public static class CalloutRequestParamsBuilder extends APIRequestParams.Builder<CalloutRequestParamsBuilder> {

		/**
		 * Staging values read by the CalloutRequestParams constructor. The service subclasses
		 * write them through super, which can reach these private fields because every class here
		 * is nested in one top-level class.
		 */
		private String serviceName;
		private String mailMsgId;
		private String mailAccId;
		private String mailAccType;
		private String wikiID;
		private String wikiDocID;
		private String wikiCategoryID;
		private String wikiType;
		private String deskId;
		private String deskModule;
		private String deskPortalId;
		private String deskMode;
		private String crmModule;
		private String crmEntityId;
		private String connectNetworkId;
		private String connectStreamId;
		private String websitePortalId;
		private String webisteArticleId;
		private String connectorDocId;
		private String connectorWikiId;
		private String connectorWikiCatId;
		/**
		 * Unlike the other fields, the campaigns fields are public, so code can set them without
		 * the setters.
		 */
		public String campaignsEmailId;
		public String campaignsListKey;
		public String campaignsModule;
		public String campaignsDetailKey;
		public String campaignType;
		public String apiVersion;
		private String cType;
		
		private int position; // Click Position

		/**
		 * Every service builder runs this constructor first, so all of them share this path; build
		 * passes it to the params constructor.
		 */
		public CalloutRequestParamsBuilder() {
			super(CalloutRequestParamsBuilder.class);
			apiPath = "/api/v1/callout";
		}

		/**
		 * Returns the base builder type, so calling it in a chain on a service builder ends access
		 * to that builder's own setters for the rest of the chain.
		 */
		public CalloutRequestParamsBuilder setClickPostion(int position){
			this.position = position;
			return this;
		}
		
		
		@Override
		public CalloutRequestParams build() {
			return new CalloutRequestParams(apiPath, this);
		}
	}
	
	/**
	 * Mail specific callout request params builder.
	 */
	public static class MailCalloutRequestParamsBuilder extends CalloutRequestParamsBuilder {
		
		public MailCalloutRequestParamsBuilder() {
			// The name must match a case label in toRequestURI exactly, or only searchType is
			// sent.
			super.serviceName = "mails";
		}
		
		public MailCalloutRequestParamsBuilder setMailMsgID(String mailMsgId) {
			super.mailMsgId = mailMsgId;
			return this;
		}
		
		public MailCalloutRequestParamsBuilder setMailAccId(String mailAccId) {
			super.mailAccId = mailAccId;
			return this;
		}
		
		public MailCalloutRequestParamsBuilder setMailAccType(String mailAccType) {
			super.mailAccType = mailAccType;
			return this;
		}
		
	}
	
	/**
	 * Wiki specific callout request params builder.
	 */
	public static class WikiCalloutRequestParamsBuilder extends CalloutRequestParamsBuilder {
		
		public WikiCalloutRequestParamsBuilder() {
			super.serviceName = "wiki";
		}

		public WikiCalloutRequestParamsBuilder setWikiId(String wikiID) {
			super.wikiID = wikiID;
			return this;
		}

		public WikiCalloutRequestParamsBuilder setWikiDocID(String wikiDocID) {
			super.wikiDocID = wikiDocID;
			return this;
		}

		public WikiCalloutRequestParamsBuilder setWikiCategoryID(String wikiCategoryID) {
			super.wikiCategoryID = wikiCategoryID;
			return this;
		}

		public WikiCalloutRequestParamsBuilder setWikiType(String wikiType) {
			super.wikiType = wikiType;
			return this;
		}
		
	}

	/**
	 * Desk specific callout request params builder.
	 */
	public static class DeskCalloutRequestParamsBuilder extends
			CalloutRequestParamsBuilder {

		public DeskCalloutRequestParamsBuilder() {
			// Desk requests use the name support, not desk.
			super.serviceName = "support";
		}

		public DeskCalloutRequestParamsBuilder setDeskId(String deskId) {
			super.deskId = deskId;
			return this;
		}
		
		public DeskCalloutRequestParamsBuilder setDeskPortalId(String deskPortalId) {
			super.deskPortalId = deskPortalId;
			return this;
		}
		
		public DeskCalloutRequestParamsBuilder setDeskModule(String deskModule) {
			super.deskModule = deskModule;
			return this;
		}
		public DeskCalloutRequestParamsBuilder setDeskMode(String deskMode) {
			super.deskMode = deskMode;
			return this;
		}
	
	}
	
	/**
	 * CRM specific callout request params builder.
	 */
	public static class CRMCalloutRequestParamsBuilder extends
			CalloutRequestParamsBuilder {
	
		public CRMCalloutRequestParamsBuilder() {
			super.serviceName = "crm";
		}
	
		public CRMCalloutRequestParamsBuilder setCrmModule(String crmModule) {
			super.crmModule = crmModule;
			return this;
		}
		public CRMCalloutRequestParamsBuilder setCrmEntityId(String crmEntityId) {
			super.crmEntityId = crmEntityId;
			return this;
		}
	}
	
	/**
	 * Connect specific callout request params builder.
	 */
	public static class ConnectCalloutRequestParamsBuilder extends CalloutRequestParamsBuilder {

		public ConnectCalloutRequestParamsBuilder() {
			super.serviceName = "connect";
		}

		public ConnectCalloutRequestParamsBuilder setConnectStreamId(String connectStreamId) {
			super.connectStreamId = connectStreamId;
			return this;
		}
		
		public ConnectCalloutRequestParamsBuilder setConnectNetworkId(String connectNetworkId) {
			super.connectNetworkId = connectNetworkId;
			return this;
		}
		
		public ConnectCalloutRequestParamsBuilder setConnectType(String connectType) {
			super.cType = connectType;
			return this;
		} 
		
	}
	
	/**
	 * Website specific callout request params builder.
	 */
	public static class WebsiteCalloutRequestParamsBuilder extends CalloutRequestParamsBuilder {

		public WebsiteCalloutRequestParamsBuilder() {
			super.serviceName = "website";
		}

		/**
		 * Copied by the params constructor into websiteArticleId and sent as aId.
		 */
		public WebsiteCalloutRequestParamsBuilder setArticleId(String articleId) {
			super.webisteArticleId = articleId;
			return this;
		}
		
		public WebsiteCalloutRequestParamsBuilder setPortalId(String portalId) {
			super.websitePortalId = portalId;
			return this;
		}
		
	}
	
	/**
	 * Connector specific callout request params builder
	 */
	public static class ConnectorWikiCalloutRequestParamsBuilder extends CalloutRequestParamsBuilder {

		public ConnectorWikiCalloutRequestParamsBuilder() {
			super.serviceName = "connector";
		}

		public ConnectorWikiCalloutRequestParamsBuilder setDocId(String docID) {
			super.connectorDocId = docID;
			return this;
		}
		
		public ConnectorWikiCalloutRequestParamsBuilder setWikiId(String wikiId) {
			super.connectorWikiId = wikiId;
			return this;
		}
          
         public ConnectorWikiCalloutRequestParamsBuilder setWikiCatId(String wikiCatId) {
			super.connectorWikiCatId = wikiCatId;
			return this;
           }
		
	}
	/**
	 * Campaigns specific callout request params builder.
	 */
	public static class CampaignsCalloutRequestParamsBuilder extends CalloutRequestParamsBuilder {
		
		public CampaignsCalloutRequestParamsBuilder() {
			super.serviceName = "campaigns";
		}
		/**
		 * Needed before toRequestURI runs for campaigns; Lists, Contacts or Campaigns decides
		 * which of the other setters' values are sent.
		 */
		public CampaignsCalloutRequestParamsBuilder setCampaignsModule(String campaignsModule) {
			this.campaignsModule = campaignsModule;
			return this;
		}
		public CampaignsCalloutRequestParamsBuilder setCampaignsListKey(String campaignsListKey) {
			this.campaignsListKey = campaignsListKey;
			return this;
		}
		
		public CampaignsCalloutRequestParamsBuilder setCampaignsEmailId(String campaignsEmailId) {
			this.campaignsEmailId = campaignsEmailId;
			return this;
		}
		
		public CampaignsCalloutRequestParamsBuilder setCampaignsDetailKey(String campaignsDetailKey) {
			this.campaignsDetailKey = campaignsDetailKey;
			return this;
		}
		
		public CampaignsCalloutRequestParamsBuilder setCampaignType(String campaignType) {
			this.campaignType = campaignType;
			return this;
		}
		
		/**
		 * Sent as version, and only with the Campaigns module.
		 */
		public CampaignsCalloutRequestParamsBuilder setAPIVersion(String apiVersion) {
			this.apiVersion = apiVersion;
			return this;
		}
	}
}
