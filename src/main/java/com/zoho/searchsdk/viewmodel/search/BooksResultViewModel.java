/*
 * Adapts a books search result into display strings and actions. Plain getters pass fields through
 * from the wrapped result. getSubTitle, getTitleRight and getImageResourceID choose what to show
 * from the module value, and they treat "contacts" differently from every other module.
 * getActionList offers call, mail and open-in-app actions based on the mobile and email fields.
 * getDeepLinkingURI builds its link from the service name, this view model and the portal ID.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.BooksResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.URLGenerators;

import java.util.ArrayList;
import java.util.List;

public class BooksResultViewModel extends ResultViewModel {

    private BooksResult booksResult;

    public BooksResultViewModel(AbstractSearchResult abstractSearchResult) {
        super(abstractSearchResult);
        // The cast throws ClassCastException unless the result is a BooksResult; keeping the typed
        // reference spares each getter a cast.
        booksResult = (BooksResult) abstractSearchResult;
    }

    public String getName(){
        return booksResult.getName();
    }

    public String getModule(){
        return booksResult.getModule();
    }

    public String getDate(){
        return booksResult.getDate();
    }

    public String getAmount(){
        return booksResult.getAmount();
    }

    public String getRefName(){
        return booksResult.getRefName();
    }

    public String getStatus(){
        return booksResult.getStatus();
    }

    public String getEmail(){
        return booksResult.getEmail();
    }

    public String getPhone(){
        return booksResult.getPhone();
    }

    public String getMobile(){
        return booksResult.getMobile();
    }

    public String getRefNum(){
        return booksResult.getRefNum();
    }

    /**
     * For contacts the subtitle is the first non-empty value of email, mobile and phone; for any
     * other module it is the reference name, else the status. A null module, or no usable field,
     * yields the empty string, never null.
     */
    public String getSubTitle(){

        String subTitle="";
        String module = getModule();
        if(module!=null){
            if(module.equals("contacts")) {
                if(isValid(getEmail())) {
                    subTitle = getEmail();
                }else if(isValid(getMobile())) {
                    subTitle = getMobile();
                }else if(isValid(getPhone())) {
                    subTitle = getPhone();
                }
            }else {
                if (isValid(getRefName())){
                    subTitle = getRefName();
                }else if (isValid(getStatus())){
                    subTitle = getStatus();
                }
            }
        }
        return subTitle;
    }

    /**
     * Returns the amount for any module other than contacts when it is non-empty; otherwise null,
     * including for a null module, so callers must handle null here, unlike with getSubTitle.
     */
    public String getTitleRight(){

        String module = getModule();
        if(module!=null && !module.equals("contacts")){
            if(isValid(getAmount())){
                return getAmount();
            }
        }
        return null;
    }

    public String getTitle() {
        return getName();
    }

    public String getMobileNumber() {
        return booksResult.getMobile();
    }

    @Override
    public String getEmailID() {
        return booksResult.getEmail();
    }

    /**
     * -1 means no image. Calling equals on the literal keeps a null module from throwing.
     */
    public int getImageResourceID(){
        if("contacts".equals(getModule())){
            return R.drawable.searchsdk_user_image;
        }
        return -1;
    }

    /**
     * Only null and the empty string count as invalid; a string of spaces counts as valid, since
     * it is not trimmed.
     */
    private boolean isValid(String data) {
        if(data==null || data.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return Uri.parse(URLGenerators.getBookCallOutURL(getServiceName(), this, getPortalID()));
    }

    /**
     * Actions are added in a fixed order: call, then mail, then open-in-app. Because
     * isDeepLinkingSupported returns true here, the open action is always present.
     */
    @Override
    public List getActionList() {
        List actionList = new ArrayList<>();
        if (DataUtil.isValid(getMobileNumber())) {
            actionList.add(ResultActionUtil.CALL_USING_NUMBER);
        }
        if (DataUtil.isValid(getEmailID())) {
            actionList.add(ResultActionUtil.SEND_MAIL);
        }
        if (isDeepLinkingSupported()) {
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        }
        return actionList;
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }

}
