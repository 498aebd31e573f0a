/*
 * Turns one stored JSON text into typed widget lists or a flag. The text is kept as given and
 * parsed afresh by each getter, so malformed input only shows up as a JSONException when a getter
 * runs. Mail folders and tags are expected as a top-level array and handed on to
 * WidgetDataJSONParser. Desk modules and people departments are read from a top-level object whose
 * keys are ids and whose values are names.
 */
package com.zoho.search.android.client.widgetdata;

import com.zoho.search.android.client.model.widgetdata.desk.DeskModule;
import com.zoho.search.android.client.model.widgetdata.mail.MailFolder;
import com.zoho.search.android.client.model.widgetdata.mail.MailTag;
import com.zoho.search.android.client.model.widgetdata.people.PeopleDepartment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* JSON parser for Widget Data JSON Response */
class ServiceDataJSONParser 
{
	private String responeJSON = null;

	public ServiceDataJSONParser(String jsonString)
	{
		responeJSON = jsonString;
	}

	@SuppressWarnings("static-access")
	public List<MailFolder> getMailFolders() throws JSONException
	{
		JSONArray jsonArray = new JSONArray(responeJSON);	
		// The parser is built over an empty object; only the array parsed here is passed to it.
		WidgetDataJSONParser parser = new WidgetDataJSONParser(new JSONObject("{}"));
		return parser.parseMailAccountFolders(jsonArray);
	}

	@SuppressWarnings("static-access")
	public List<MailTag> getMailTags() throws JSONException
	{
		JSONArray jsonArray = new JSONArray(responeJSON);	
		WidgetDataJSONParser parser = new WidgetDataJSONParser(new JSONObject("{}"));
		return parser.parseMailAccountTags(jsonArray);
	}

	public List<DeskModule> getDeskModules() throws JSONException
	{
		JSONObject jsonObj = new JSONObject(responeJSON);
		Iterator<?> portals = jsonObj.keys();

		List<DeskModule> deskModules= new ArrayList<DeskModule>();
		while (portals.hasNext())
		{
			String pId = (String) portals.next();

			// invalid modules if any are avoided.
			if (!(pId.equals("1") || pId.equals("2") || pId.equals("3") || pId.equals("4"))) continue;

			// Only the keys "1" to "4" reach this point, so parseInt cannot fail; e.g.
			// {"1":"Tickets","9":"X"} yields one module with id 1 and name "Tickets".
			DeskModule deskmodule = new DeskModule();
			deskmodule.setModuleID(Integer.parseInt(pId));
			deskmodule.setModuleName(jsonObj.getString(pId));
			deskModules.add(deskmodule);
		}
		return deskModules;
	}

	public List<PeopleDepartment> getPeopleDept() throws JSONException
	{
		JSONObject jsonObj = new JSONObject(responeJSON);
		Iterator<?> depts = jsonObj.keys();

		List<PeopleDepartment> list= new ArrayList<PeopleDepartment>();
		while (depts.hasNext())
		{
			String dId = (String) depts.next();

			// Unlike desk modules, every key is kept: the key becomes the department id and its
			// value the name.
			PeopleDepartment dept = new PeopleDepartment(dId);
			dept.setName(jsonObj.getString(dId));

			list.add(dept);
		}
		return list;
	}

	public boolean isUserAvailable() throws JSONException
	{
		JSONObject jsonObj = new JSONObject(responeJSON);
		
		// A missing key gives false rather than an exception.
		if (jsonObj.has("isUserAvailable")) return jsonObj.getBoolean("isUserAvailable");
		else return false;
	}
}
