/*
 * Holds the results of one service-data request: desk modules, people departments, mail tags, mail
 * folders and the people availability flag. Each setter stores the caller's list reference as is
 * and each getter returns that same reference, so a list stays null until set and later changes to
 * it are seen by both sides.
 */
package com.zoho.search.android.client.widgetdata;

import com.zoho.search.android.client.APIResponse;
import com.zoho.search.android.client.model.widgetdata.desk.DeskModule;
import com.zoho.search.android.client.model.widgetdata.mail.MailFolder;
import com.zoho.search.android.client.model.widgetdata.mail.MailTag;
import com.zoho.search.android.client.model.widgetdata.people.PeopleDepartment;

import java.util.List;

/* Widget Data response object */
public class ServiceDataResponse extends APIResponse
{
	private List<DeskModule> deskModules;
	private List<PeopleDepartment> peopleDepartments;
	private List<MailTag> mailTags;
	private List<MailFolder> mailFolders;
	/**
	 * Defaults to false until setPeopleUserAvailable is called.
	 */
	private boolean isPeopleUserAvailable; 

	public List<MailTag> getMailTags()
	{
		return mailTags;
	}

	public void setMailTags(List<MailTag> tags)
	{
		this.mailTags = tags;
	}

	public List<MailFolder> getMailFolders()
	{
		return mailFolders;
	}

	public void setMailFolders(List<MailFolder> folders)
	{
		this.mailFolders = folders;
	}

	public List<DeskModule> getDeskModules() 
	{
		return deskModules;
	}

	public void setDeskModules(List<DeskModule> deskModules) 
	{
		this.deskModules = deskModules;
	}

	public List<PeopleDepartment> getPeopleDepartments()
	{
		return peopleDepartments;
	}

	public void setPeopleDepartments(List<PeopleDepartment> peopleDepts) 
	{
		this.peopleDepartments = peopleDepts;
	}

	public boolean isPeopleUserAvailable() 
	{
		return isPeopleUserAvailable;
	}

	public void setPeopleUserAvailable(boolean isPeopleUserAvailable)
	{
		this.isPeopleUserAvailable = isPeopleUserAvailable;
	}
}
