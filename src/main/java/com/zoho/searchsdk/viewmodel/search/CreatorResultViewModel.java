/*
 * Turns a creator search result into display data by casting the generic result once in the
 * constructor and reading each field from that typed reference. The title is the app name, and the
 * contact fields are always null. Deep linking is always reported as supported, and the only
 * action offered is opening the parent app.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.CreatorResult;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CreatorResultViewModel extends ResultViewModel {

	private CreatorResult creatorResult;
	static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

	public CreatorResultViewModel(AbstractSearchResult searchResult) {
		super(searchResult);
		// The cast throws ClassCastException for any other result type, so this model must only be
		// built for creator results.
		creatorResult = (CreatorResult) searchResult;
	}
	public String getAppName() {
		return creatorResult.getAppName();
	}

	@Override
	public String getTitle() {
		return creatorResult.getAppName();
	}

	public String getOwnerName() {
		return creatorResult.getOwnerName();
	}

	public String getScopeName() {
		return creatorResult.getScopeName();
	}

	public String getLinkName() {
		return creatorResult.getLinkName();
	}

	public String getTime() {
		return DateUtils.getFormattedDate(creatorResult.getTime());
	}

	public String getAppId() { return creatorResult.getEntityID(); }

	public int getCategory() { return creatorResult.getCategory(); }

	public long getZuid() { return creatorResult.getZuid(); }

	public String getMobileNumber() {
		return null;
	}

	public String getEmailID() {
		return null;
	}

	@Override
	public boolean isDeepLinkingSupported() {
		return true;
	}

	@Override
	public Uri getDeepLinkingURI() {
		// Owner and link name become two path segments, e.g. owner "team1" and link "orders" give
		// ".../team1/orders"; a null name appears as the text "null".
		String ownerName = "/"+getOwnerName();
		String linkName = "/"+getLinkName();
		String result  = "zohocreator://creator.zoho.com"+ownerName+linkName;
		return Uri.parse(result );
	}

	public List getActionList() {
		List actionList = new ArrayList<>();
		actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
		return actionList;
	}
}
