/*
 * Collects everything a widget data request returns: per-service widget data objects, lists of
 * service names, a nested ServiceDataResponse and a map from service name to ServiceInfo. Setters
 * store the references they receive and getters return them, so unset fields read as null. The
 * service info map can be replaced whole or grown one entry at a time, and getServiceInfo reads it
 * without failing when it was never set.
 */
package com.zoho.search.android.client.widgetdata;

import com.zoho.search.android.client.APIResponse;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.search.android.client.model.widgetdata.books.BooksWidgetData;
import com.zoho.search.android.client.model.widgetdata.campaigns.CampaignWidgetData;
import com.zoho.search.android.client.model.widgetdata.connect.ConnectWidgetData;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorWidgetData;
import com.zoho.search.android.client.model.widgetdata.crm.CRMWidgetData;
import com.zoho.search.android.client.model.widgetdata.desk.DeskWidgetData;
import com.zoho.search.android.client.model.widgetdata.helppage.HelpPageWidgetData;
import com.zoho.search.android.client.model.widgetdata.mail.MailWidgetData;
import com.zoho.search.android.client.model.widgetdata.people.PeopleWidgetData;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWidgetData;
import com.zoho.search.android.client.model.widgetdata.wiki.WikiWidgetData;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveWidgetData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* Widget Data HTTP response */
public class WidgetDataResponse extends APIResponse
{
	private ServiceDataResponse serviceDataResponse;
	/**
	 * Accessible, enabled and all services are three independent lists; nothing here keeps them
	 * consistent with each other or with the widget data fields.
	 */
	private List<String> accessibleServices;
	private MailWidgetData mailWidgetData;
	private DeskWidgetData deskWidgetData;
	private ConnectWidgetData connectWidgetData;
	private WikiWidgetData wikiWidgetData;
	private PeopleWidgetData peopleWidgetData;
	private CRMWidgetData crmWidgetData;
	private ReportsWidgetData reportsWidgetData; 
	private HelpPageWidgetData helpPageWidgetData;
	/**
	 * Null until setServiceInfoMap or addServiceInfoMap is called.
	 */
	private Map<String, ServiceInfo> serviceInfoMap;
	private BooksWidgetData booksWidgetData;
	/**
	 * Invoice data uses the same BooksWidgetData type as books data but is kept in its own field
	 * with its own accessors.
	 */
	private BooksWidgetData invoiceWidgetData;
	private ConnectorWidgetData connectorWidgetData;
	private CampaignWidgetData campaignWidgetData;
	private WorkDriveWidgetData workDriveWidgetData;
	private List<String> enabledServices;
	private List<String> allServices;

	public List<String> getAccessibleServices()
	{
		return accessibleServices;
	}

	public void setAccessibleServices(List<String> accessibleServices)
	{
		this.accessibleServices = accessibleServices;
	}

	public MailWidgetData getMailWidgetData()
	{
		return mailWidgetData;
	}

	public void setMailWidgetData(MailWidgetData mailWidgetData)
	{
		this.mailWidgetData = mailWidgetData;
	}

	public DeskWidgetData getDeskWidgetData()
	{
		return deskWidgetData;
	}

	public void setDeskWidgetData(DeskWidgetData deskWidgetData)
	{
		this.deskWidgetData = deskWidgetData;
	}

	public ConnectWidgetData getConnectWidgetData()
	{
		return connectWidgetData;
	}
	public void setConnectWidgetData(ConnectWidgetData connectWidgetData)
	{
		this.connectWidgetData = connectWidgetData;
	}

	public WikiWidgetData getWikiWidgetData() 
	{
		return wikiWidgetData;
	}
	public void setWikiWidgetData(WikiWidgetData wikiWidgetData) 
	{
		this.wikiWidgetData = wikiWidgetData;
	}

	public PeopleWidgetData getPeopleWidgetData()
	{
		return peopleWidgetData;
	}

	public void setPeopleWidgetData(PeopleWidgetData peopleWidgetData)
	{
		this.peopleWidgetData = peopleWidgetData;
	}
	public CRMWidgetData getCrmWidgetData()
	{
		return crmWidgetData;
	}
	public void setCrmWidgetData(CRMWidgetData crmWidgetData)
	{
		this.crmWidgetData = crmWidgetData;
	}
	public ReportsWidgetData getReportsWidgetData() 
	{
		return reportsWidgetData;
	}

	public void setReportsWidgetData(ReportsWidgetData reportsWidgetData) 
	{
		this.reportsWidgetData = reportsWidgetData;
	}

	public HelpPageWidgetData getHelpPageWidgetData()
	{
		return helpPageWidgetData;
	}

	public void setHelpPageWidgetData(HelpPageWidgetData helpPageWidgetData) 
	{
		this.helpPageWidgetData = helpPageWidgetData;
	}
	
	public ServiceDataResponse getServiceDataResponse() 
	{
		return serviceDataResponse;
	}
	
	public void setServiceDataResponse(ServiceDataResponse serviceDataResponse) 
	{
		this.serviceDataResponse = serviceDataResponse;
	}
	
	public Map<String, ServiceInfo> getServiceInfoMap()
	{
		return serviceInfoMap;
	}
	
	public ServiceInfo getServiceInfo(String serviceName)
	{
		// Returns null both when the map was never created and when the name is absent; an entry
		// stored with a null value also reads as null, so callers cannot tell these cases apart.
		if (null != serviceInfoMap && serviceInfoMap.containsKey(serviceName)) return serviceInfoMap.get(serviceName);
		else return null;
	}

	public void setServiceInfoMap(Map<String, ServiceInfo> serviceInfoMap)
	{
		// The caller's map is kept, not copied, so later addServiceInfoMap calls write into that
		// same map and the caller sees the new entries.
		this.serviceInfoMap = serviceInfoMap;
	}
	
	public void addServiceInfoMap(String serviceName, ServiceInfo serviceInfo)
	{
		// The map is created on the first add, so callers need not set one first. Adding a name
		// that is already present replaces its previous ServiceInfo.
		if (null == serviceInfoMap) serviceInfoMap = new HashMap<String, ServiceInfo>();
		serviceInfoMap.put(serviceName, serviceInfo);
	}

	public List<String> getEnabledServices()
	{
		return enabledServices;
	}

	public void setEnabledServices(List<String> enabledServices)
	{
		this.enabledServices = enabledServices;
	}

	public List<String> getAllServices()
	{
		return allServices;
	}

	public void setAllServices(List<String> allServices)
	{
		this.allServices = allServices;
	}

	public BooksWidgetData getBooksWidgetData() 
	{
		return booksWidgetData;
	}

	public void setBooksWidgetData(BooksWidgetData booksWidgetData) 
	{
		this.booksWidgetData = booksWidgetData;
	}

	public BooksWidgetData getInvoiceWidgetData() 
	{
		return invoiceWidgetData;
	}

	public void setInvoiceWidgetData(BooksWidgetData invoiceWidgetData) 
	{
		this.invoiceWidgetData = invoiceWidgetData;
	}

	public ConnectorWidgetData getConnectorWidgetData() 
	{
		return connectorWidgetData;
	}

	public void setConnectorWidgetData(ConnectorWidgetData connectorWidgetData) 
	{
		this.connectorWidgetData = connectorWidgetData;
	}

	public CampaignWidgetData getCampaignWidgetData()
	{
		return campaignWidgetData;
	}

	public void setCampaignWidgetData(CampaignWidgetData campaignWidgetData)
	{
		this.campaignWidgetData = campaignWidgetData;
	}

	public WorkDriveWidgetData getWorkDriveWidgetData() 
	{
		return workDriveWidgetData;
	}

	public void setWorkDriveWidgetData(WorkDriveWidgetData workDriveWidgetData) 
	{
		this.workDriveWidgetData = workDriveWidgetData;
	}
}
