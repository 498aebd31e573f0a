/*
 * Builds the mail search filter dialog: account, folder and tag spinners, a date filter and three
 * checkboxes for attachment, flagged and replied mails. Every widget writes its choice straight
 * into mailFilterObject, the MailFilterObject taken from the inherited abstractFilter, and most
 * also update the inherited isDefaultFilterApplied flag. The folder and tag lists depend on the
 * chosen account, so an account click reloads both and resets them to their "all" entries when the
 * account actually changes. Picking the account with id 0 hides layout_2 and switches to
 * multi-account search. resetFilter returns the widgets and the object to their defaults, and
 * applyFilter stores the object in SearchFiltersHolder under the "mails" key.
 */
package com.zoho.searchsdk.view.filter;

import android.content.Context;
import android.view.View;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.listeners.FilterApplyListener;
import com.zoho.searchsdk.listeners.ZOSCheckBoxChangeListener;
import com.zoho.searchsdk.model.filter.ChildFilterObject;
import com.zoho.searchsdk.model.filter.MailFilterObject;
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.view.SearchableSpinner;
import com.zoho.searchsdk.view.ZOSCheckBox;

import java.util.List;

public class MailFilterDialog extends BaseFilterDialog {

    private SearchableSpinner accountSpinner, folderSpinner, tagSpinner;
    private List<ParentFilterObject> accountObjectList;
    private List<ChildFilterObject> folderObjectList, tagObjectList;
    private MailFilterObject mailFilterObject;
    private ZOSCheckBox attachCheck, flagCheck, replyCheck;
    /**
     * Kept as a field so loadAccountsData can hide the whole account row, not just the spinner,
     * when there are too few accounts.
     */
    private View accountView;

    public MailFilterDialog(Context context, FilterApplyListener listener) {
        super(context, "mails", listener);
    }

    @Override
    protected void setUI() {
        accountView = addPortalSpinner(R.string.searchsdk_filter_mail_acc_title);
        accountSpinner = accountView.findViewById(R.id.searchable_spinner);

        View folderView = addSpinnerView(R.string.searchsdk_filter_mail_folder_title);
        folderSpinner = folderView.findViewById(R.id.searchable_spinner);

        View tagView = addSpinnerView(R.string.searchsdk_filter_mail_tag_title);
        tagSpinner = tagView.findViewById(R.id.searchable_spinner);

        addAndHandleDateFilter();

        attachCheck = addCheckBox(R.string.searchsdk_filter_mail_with_attach);
        flagCheck = addCheckBox(R.string.searchsdk_filter_mail_flagged);
        replyCheck = addCheckBox(R.string.searchsdk_filter_mail_with_reply);

        // The cast must happen before loadAccountsData and loadCheckBoxes, which both read the
        // object.
        mailFilterObject = (MailFilterObject) abstractFilter;

        loadAccountsData();
        loadCheckBoxes();
    }

    private void loadAccountsData() {

        // The list is queried with the literal "mails" key, matching applyFilter; the account
        // listener indexes it by spinner position.
        accountObjectList = DBQueryUtil.getPortalsList("mails");
        accountSpinner.setList(FilterUtil.getNamesList(accountObjectList));

        // With zero or one entry the account row is hidden; for example, a list of size 1 gives
        // GONE and a list of size 2 gives VISIBLE.
        if (accountObjectList.size() > 1) {
            accountView.setVisibility(View.VISIBLE);
        } else {
            accountView.setVisibility(View.GONE);
        }

        // In multi-account mode the first entry is preselected; otherwise the stored account is
        // preselected by name, which requires getAccountObject to be non-null here.
        if (mailFilterObject.isMultiPortalSearch())
            accountSpinner.setDefaultposition(0);
        else
            accountSpinner.setDefaultposition(mailFilterObject.getAccountObject().getName());

        accountSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String id) {

                // Remember the previously selected account to detect an account change below
                ParentFilterObject previousAccount = mailFilterObject.getAccountObject();
                mailFilterObject.setAccountObject(accountObjectList.get(position));
                // Id 0 is the entry that searches across all accounts
                if (accountObjectList.get(position).getId() == 0) {
                    // Picking the all-accounts entry marks the filter as default again, while any
                    // specific account clears that mark.
                    isDefaultFilterApplied = true;
                    layout_2.setVisibility(View.GONE);
                    mailFilterObject.setMultiPortalSearch(true);
                } else {
                    isDefaultFilterApplied = false;
                    layout_2.setVisibility(View.VISIBLE);
                    mailFilterObject.setMultiPortalSearch(false);
                    // Folder and tag fall back to their "all" entries only when a different
                    // account was picked; re-picking the same account keeps the user's choices,
                    // and a null previous account leaves the stored ones untouched.
                    if (previousAccount != null && previousAccount.getId() != accountObjectList.get(position).getId()){
                        mailFilterObject.setFolderObject(FilterUtil.getAllPortalChildObject(res.getString(R.string.searchsdk_all_folders), accountObjectList.get(position)));
                        mailFilterObject.setTagObject(FilterUtil.getAllPortalChildObject(res.getString(R.string.searchsdk_all_tags), accountObjectList.get(position)));
                    }
                    // Both lists are requeried for the chosen account, and each call rebinds its
                    // spinner's listener to the new list so positions keep matching.
                    setMailFoldersForAccount(accountObjectList.get(position));
                    setMailTagsForAccount(accountObjectList.get(position));
                }
                // The event is recorded for every account click, including the all-accounts entry.
                EventTracker.changeMailAccount();
            }
        });

    }

    private void setMailTagsForAccount(ParentFilterObject parentFilterObject) {
        tagObjectList = DBQueryUtil.getMailTags(parentFilterObject);
        tagSpinner.setList(FilterUtil.getNamesList2(tagObjectList));
        // Preselection matches the stored tag by name, falling back to the first entry when no tag
        // is stored.
        if (mailFilterObject.getTagObject() != null)
            tagSpinner.setDefaultposition(mailFilterObject.getTagObject().getName());
        else
            tagSpinner.setDefaultposition(0);
        tagSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String id) {
                mailFilterObject.setTagObject(tagObjectList.get(position));
                // Any explicit tag choice, even the "all tags" entry, marks the filter as no
                // longer default.
                isDefaultFilterApplied = false;
                EventTracker.changeMailTag();
            }
        });

    }

    private void setMailFoldersForAccount(ParentFilterObject parentFilterObject) {
        folderObjectList = DBQueryUtil.getMailFolders(parentFilterObject);
        folderSpinner.setList(FilterUtil.getNamesList2(folderObjectList));
        if (mailFilterObject.getFolderObject() != null)
            folderSpinner.setDefaultposition(mailFilterObject.getFolderObject().getName());
        else
            folderSpinner.setDefaultposition(0);
        folderSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String id) {
                mailFilterObject.setFolderObject(folderObjectList.get(position));
                isDefaultFilterApplied = false;
                EventTracker.changeMailFolder();
            }
        });


    }

    private void loadCheckBoxes() {
        // The boxes are seeded from the stored flags before their listeners are registered below,
        // so this seeding never reaches those listeners.
        if (mailFilterObject.isHasAttachment())
            attachCheck.setCheckBox(true);
        else
            attachCheck.setCheckBox(false);
        if (mailFilterObject.isHasFlagged())
            flagCheck.setCheckBox(true);
        else
            flagCheck.setCheckBox(false);
        if (mailFilterObject.isHasReply())
            replyCheck.setCheckBox(true);
        else
            replyCheck.setCheckBox(false);

        attachCheck.setOnCheckChangedListener(new ZOSCheckBoxChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Unchecking also counts as leaving the default filter, but only checking is
                // reported to EventTracker.
                isDefaultFilterApplied = false;
                if (isChecked) {
                    mailFilterObject.setHasAttachment(true);
                    EventTracker.searchWithAttachment();
                } else
                    mailFilterObject.setHasAttachment(false);
            }
        });

        flagCheck.setOnCheckChangedListener(new ZOSCheckBoxChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                isDefaultFilterApplied = false;
                if (isChecked) {
                    mailFilterObject.setHasFlagged(true);
                    EventTracker.searchWithFlag();
                } else
                    mailFilterObject.setHasFlagged(false);
            }
        });

        replyCheck.setOnCheckChangedListener(new ZOSCheckBoxChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                isDefaultFilterApplied = false;
                if (isChecked) {
                    mailFilterObject.setHasReply(true);
                    EventTracker.searchWithReply();
                } else
                    mailFilterObject.setHasReply(false);
            }
        });

    }

    @Override
    protected void resetFilter() {
        // clear() runs after all widgets have been reset, so the stored filter ends up cleared
        // whatever the widget updates wrote into it along the way.
        isDefaultFilterApplied = true;
        accountSpinner.setClick(0);
        folderSpinner.setClick(0);
        tagSpinner.setClick(0);
        dateSpinner.setClick(0);
        attachCheck.setCheckBox(false);
        flagCheck.setCheckBox(false);
        replyCheck.setCheckBox(false);
        mailFilterObject.clear();
        EventTracker.resetFilter("mails");
    }

    @Override
    protected void applyFilter() {
        // The literal "mails" key is the same one loadAccountsData uses for the account query.
        SearchFiltersHolder.getInstance().addFilters(mailFilterObject, "mails");
    }
}
