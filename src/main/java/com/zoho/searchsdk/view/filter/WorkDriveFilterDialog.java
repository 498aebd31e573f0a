/*
 * Builds the "workdrive" filter dialog, whose layout depends on the edition saved in
 * ZOSPrefManager. With "TEAM" the parent picker lists teams and the child picker lists three fixed
 * entries plus that team's folders; otherwise the parent picker lists three fixed entries, an
 * optional org-folder entry and the teams, and the child picker lists folders for the chosen
 * parent. A file-type picker and the base date filter follow in both layouts. Each pick sets the
 * filter type, portal or folder on the shared WorkDriveFilterObject, which applyFilter stores in
 * SearchFiltersHolder.
 */
package com.zoho.searchsdk.view.filter;

import android.content.Context;
import android.view.View;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.listeners.FilterApplyListener;
import com.zoho.searchsdk.model.filter.ChildFilterObject;
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.model.filter.WorkDriveFilterObject;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.SearchableSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WorkDriveFilterDialog extends BaseFilterDialog {

    private WorkDriveFilterObject workDriveFilterObject;
    /**
     * Parent and child pickers are reused by both edition layouts; their titles and contents
     * differ by edition.
     */
    private SearchableSpinner parentSpinner, childSpinner, typeSpinner;
    private View parentView, childView;

    public WorkDriveFilterDialog(Context context, FilterApplyListener filterApplyListener) {
        super(context, "workdrive", filterApplyListener);
    }

    @Override
    protected void setUI() {


        workDriveFilterObject = (WorkDriveFilterObject) abstractFilter;

        String workDriveEdition = new ZOSPrefManager().getWorkDriveEdition();
        // Any value other than exactly "TEAM" takes the enterprise layout.
        if(workDriveEdition.equals("TEAM")) {
            parentView = addPortalSpinner(R.string.searchsdk_filter_workdrive_team_title);
            parentSpinner = parentView.findViewById(R.id.searchable_spinner);
            childView = addSpinnerView(R.string.searchsdk_filter_workdrive_location_title);
            childSpinner = childView.findViewById(R.id.searchable_spinner);
            loadTeamEdition();
        }else{
         // In this layout the parent picker carries the location title and the child picker the
         // folders title.
         parentView = addPortalSpinner(R.string.searchsdk_filter_workdrive_location_title);
            parentSpinner = parentView.findViewById(R.id.searchable_spinner);
            childView = addSpinnerView(R.string.searchsdk_filter_workdrive_folders_title);
            childSpinner = childView.findViewById(R.id.searchable_spinner);
            loadEnterpriseEdition();
        }

        View typeView = addSpinnerView(R.string.searchsdk_filter_docs_file_type_title);
        typeSpinner = typeView.findViewById(R.id.searchable_spinner);
        addAndHandleDateFilter();

        // Server codes and display texts are index-aligned, so a picked position maps back to its
        // code in the type listener.
        List<String> typeListServerCodes = Arrays.asList(res.getStringArray(R.array.searchsdk_workdrive_filter_types_server_code));
        List<String> typeList = FilterUtil.getDisplayTexts(typeListServerCodes, FilterUtil.FilterStringKeyType.WORKDRIVE_TYPES);

        typeSpinner.setList(typeList);
        if (DataUtil.isValid(workDriveFilterObject.getFileType()))
            typeSpinner.setDefaultposition(ZOSUtil.getStringUsingKey("searchsdk_filter_workdrive_type_"+workDriveFilterObject.getFileType().trim()));
        typeSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String name) {
                workDriveFilterObject.setFileType(typeListServerCodes.get(position));
                setDefaultFilterApplied(position);
            }
        });
    }

    /**
     * Fills the enterprise parent picker and wires its clicks to set the filter type and portal,
     * then rebuild the child picker for that parent.
     */
    private void loadEnterpriseEdition(){
        List<ParentFilterObject> teamList = new ArrayList<>();
        List<ChildFilterObject> workDriveOrgFolders = DBQueryUtil.getWorkDriveOrgFolders();
        //Data Retrieval
        teamList.add(FilterUtil.getWorkDriveParentObject("0"));
        teamList.add(FilterUtil.getWorkDriveParentObject("1"));
        teamList.add(FilterUtil.getWorkDriveParentObject("2"));
        // The org-folder entry "3" exists only when org folders were found, so teams start at
        // index 4 with it and at index 3 without it.
        if(workDriveOrgFolders != null && !workDriveOrgFolders.isEmpty()){
            teamList.add(FilterUtil.getWorkDriveParentObject("3"));
        }
        teamList.addAll(DBQueryUtil.getWorkDriveTeams());
        //Ui Setup
        parentSpinner.setList(FilterUtil.getNamesList(teamList));
        parentSpinner.setDefaultposition(workDriveFilterObject.getPortalObject().getName());
        //Listener
        parentSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String name) {
                // The text id is checked before position because the org-folder entry sits at
                // position 3, past the fixed range. Example: with org folders, index 3 gives
                // "orgFolder", index 1 gives "staticWS" and index 4 gives "team".
                if(teamList.get(position).getTextID().equals("3")){
                    workDriveFilterObject.setFilterType("orgFolder");
                }else if(position <= 2){
                    workDriveFilterObject.setFilterType("staticWS");
                }else {
                    workDriveFilterObject.setFilterType("team");
                }
                workDriveFilterObject.setPortalObject(teamList.get(position));
                // The child picker is rebuilt from the chosen parent, dropping the previous folder
                // list.
                setWorkDriveFoldersEnterpriseEdition(teamList.get(position));
            }
        });

    }

    /**
     * Fixed entries "0", "1" and "2" have no folders, so the child picker is emptied, hidden and
     * the folder cleared to null. Any other parent gets an "allfolders" row first, followed by org
     * folders for text id "3" or that team's folders otherwise.
     */
    private void setWorkDriveFoldersEnterpriseEdition(ParentFilterObject portalObject) {
        if(portalObject.getTextID().equals("0") || portalObject.getTextID().equals("1") || portalObject.getTextID().equals("2")){
            childSpinner.setList(Collections.emptyList());
            childView.setVisibility(View.GONE);
            workDriveFilterObject.setFolderObject(null);
        }else {
            childView.setVisibility(View.VISIBLE);
            final List<ChildFilterObject> filterObjectList = new ArrayList<>();
            filterObjectList.add(FilterUtil.getWorkDriveChildObject("allfolders"));
            if (portalObject.getTextID().equals("3")){
                filterObjectList.addAll(DBQueryUtil.getWorkDriveOrgFolders());
            }else{
                filterObjectList.addAll(DBQueryUtil.getWorkDriveFolders(portalObject.getTextID()));
            }
            childSpinner.setList(FilterUtil.getNamesList2(filterObjectList));
            // A previously chosen folder is reselected by name; without one, the first row,
            // "allfolders", is preselected.
            if(workDriveFilterObject.getFolderObject() != null)
                childSpinner.setDefaultposition(workDriveFilterObject.getFolderObject().getName());
            else
                childSpinner.setDefaultposition(0);
            childSpinner.setChildClickListner(new ChildClickListner() {
                @Override
                public void onClick(int position, String name) {
                    // In this layout a folder pick only sets the folder; the filter type stays as
                    // chosen in the parent picker.
                    workDriveFilterObject.setFolderObject(filterObjectList.get(position));
                }
            });
        }
    }

    /**
     * Fills the team-edition parent picker with teams only; the child picker is filled by
     * setWorkDriveFoldersTeamEdition, which this method calls only from the parent click listener.
     */
    private void loadTeamEdition(){
        final List<ParentFilterObject> teamList = DBQueryUtil.getWorkDriveTeams();
        parentSpinner.setList(FilterUtil.getNamesList(teamList));
        parentSpinner.setDefaultposition(workDriveFilterObject.getPortalObject().getName());
        parentSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String name) {
                workDriveFilterObject.setPortalObject(teamList.get(position));
                setWorkDriveFoldersTeamEdition(teamList.get(position));
            }
        });
    }

    /**
     * Builds the team-edition child rows: three fixed entries "0", "1" and "2", then the folders
     * of the team with the given text id.
     */
    private void setWorkDriveFoldersTeamEdition(ParentFilterObject portalObject) {
        final List<ChildFilterObject> filterObjectList = new ArrayList<>();
        filterObjectList.add(FilterUtil.getWorkDriveChildObject("0"));
        filterObjectList.add(FilterUtil.getWorkDriveChildObject("1"));
        filterObjectList.add(FilterUtil.getWorkDriveChildObject("2"));
        filterObjectList.addAll(DBQueryUtil.getWorkDriveFolders(portalObject.getTextID()));
        childSpinner.setList(FilterUtil.getNamesList2(filterObjectList));
        if(workDriveFilterObject.getFolderObject() != null)
            childSpinner.setDefaultposition(workDriveFilterObject.getFolderObject().getName());
        else
            childSpinner.setDefaultposition(0);
        childSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String name) {
                // Positions 0 to 2 are the fixed entries and give "staticWS"; from index 3 on the
                // row is a team folder and gives "tFolder".
                if(position <= 2){
                    workDriveFilterObject.setFilterType("staticWS");
                }else {
                    workDriveFilterObject.setFilterType("tFolder");
                }
                workDriveFilterObject.setFolderObject(filterObjectList.get(position));
            }
        });
    }

    @Override
    protected void resetFilter() {
        // Returns all four pickers, including the base date picker, to their first row.
        parentSpinner.setClick(0);
        childSpinner.setClick(0);
        typeSpinner.setClick(0);
        dateSpinner.setClick(0);
    }

    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(workDriveFilterObject, serviceName);
    }
}
