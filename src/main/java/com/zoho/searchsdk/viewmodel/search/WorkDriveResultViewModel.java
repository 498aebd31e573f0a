/*
 * Presents a file or folder search result from a drive service, passing getters through to the
 * wrapped result and using its name as the title. Unlike the website and wiki view models, it
 * supports deep linking. It builds a web link from the folder flag and the entity ID copied by the
 * base class. Its single action opens the item in the parent app; email and mobile number are
 * null.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.WorkDriveResult;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkDriveResultViewModel extends ResultViewModel {

    private WorkDriveResult workDriveResult;

    public WorkDriveResultViewModel(AbstractSearchResult abstractSearchResult) {
        super(abstractSearchResult);
        this.workDriveResult = (WorkDriveResult) abstractSearchResult;
    }

    public String getName() {
        return workDriveResult.getName();
    }

    @Override
    public String getTitle() {
        return workDriveResult.getName();
    }

    /**
     * Expects a decimal long time string, because Long.parseLong throws NumberFormatException
     * otherwise.
     */
    public String getTime() {
        return DateUtils.getFormattedDate(Long.parseLong(workDriveResult.getTime()));
    }

    public String getAuthor() {
        return workDriveResult.getAuthor();
    }

    public String getType() {
        return workDriveResult.getType();
    }

    public String getDownloadURL() {
        return workDriveResult.getDownloadURL();
    }

    public String getTeamID() {
        return workDriveResult.getTeamID();
    }

    public String getLibraryID() {
        return workDriveResult.getLibraryID();
    }

    public String getCreatorZUID() {
        return workDriveResult.getCreatorZUID();
    }

    public boolean isFolder() {
        return workDriveResult.isFolder();
    }

    public String getIconType() {
        return workDriveResult.getIconType();
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }

    @Override
    public Uri getDeepLinkingURI() {

        // Folders and files use different path segments: with entity ID "42", a folder gives the
        // host plus "/folder/42" and a file gives the host plus "/file/42". The ID is whatever
        // setEntityID last set, not re-read from the result.
        StringBuilder workDriveDeepLinking= new StringBuilder();
        workDriveDeepLinking.append("https://workdrive.zoho.com");
        if (isFolder()){
            workDriveDeepLinking.append("/folder/"+getEntityID());
        } else {
            workDriveDeepLinking.append("/file/"+getEntityID());
        }
        return Uri.parse(workDriveDeepLinking.toString());
    }

    @Override
    public List getActionList() {
        List actionsList = new ArrayList<>();
        actionsList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        return actionsList;
    }

    @Override
    public String getEmailID() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }
}
