/*
 * Wraps a chat search result and joins it with per-chat metadata, which is looked up once at
 * construction from the shared SearchResultsHolder under the "cliq" keys. The title, participant
 * count and owner ID come from that metadata and fall back to "", 0 and null when none was found.
 * The subtitle combines message text, file name and comment, sender name and participant count.
 * The icon depends on chat type and channel type. Only an open-in-app action is offered, and
 * mobile number and email are null.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.metadata.CliqMetaData;
import com.zoho.search.android.client.model.search.metadata.SpecificChatMetaData;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.CliqResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatResultViewModel extends ResultViewModel {

    private CliqResult chatResult;
    private SpecificChatMetaData specificChatMetaData;

    public ChatResultViewModel(AbstractSearchResult abstractSearchResult) {
        super(abstractSearchResult);
        this.chatResult = (CliqResult) abstractSearchResult;
        // The metadata is read only here, so later changes in the holder are not seen by this
        // instance. A null lookup leaves specificChatMetaData null, and each metadata getter
        // checks for that.
        CliqMetaData cliqMetaData = (CliqMetaData) SearchResultsHolder.getInstance().getMetaData("cliq", "cliq");
        if(cliqMetaData!=null){
            specificChatMetaData = cliqMetaData.getChatMetaData(abstractSearchResult.getEntityID());
        }

    }

    /**
     * Raw message time as the result holds it; getTime formats the same value.
     */
    public long getMessageTimeinMillSec() {
        return chatResult.getMsgTime();
    }

    public  String getTime(){
        return DateUtils.getFormattedDate(chatResult.getMsgTime());
    }

    public String getTitle() {

        if(specificChatMetaData!=null){
            return specificChatMetaData.getTitle();
        }
        return "";
    }

    public String getMessage() {
        return chatResult.getMessage();
    }

    public int getParticipantCount(){
        if(specificChatMetaData!=null){
            return specificChatMetaData.getParticipantCount();
        }
        return 0;
    }

    /**
     * Owner ID turned into a string; null when no metadata was found.
     */
    public String getImageZuid(){
        if(specificChatMetaData!=null){
            return String.valueOf(specificChatMetaData.getOwnerId());
        }
        return null;
    }

    public int getChatType(){
        return chatResult.getChatType();
    }

    public String getSenderName(){
        return chatResult.getSenderName();
    }

    public String getfName(){
        return chatResult.getfName();
    }

    public String getfComment(){
        return chatResult.getfComment();
    }

    /**
     * Builds the subtitle in steps. With no message text, a file name stands in, followed by ". "
     * and the comment when there is one. Otherwise, more than two participants give the count and
     * a localized suffix; otherwise the text is empty. A sender name is then prefixed with " : ".
     * Example: no message, file "a.pdf", comment "see", sender "Ann" gives "Ann : a.pdf. see".
     */
    public String getSubTitle(){

        String message = chatResult.getMessage();
        String senderName = chatResult.getSenderName();
        String fName = chatResult.getfName();
        String fComment = chatResult.getfComment();

        if(!(isNotEmpty(message))){
            if(isNotEmpty(fName)){

                if(isNotEmpty(fComment)) {
                    message = fName +". "+fComment;
                }else{
                    message = fName;
                }

            } else if (getParticipantCount() > 2) {

                message = getParticipantCount() + " " + ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_result_chat_group_chat_subtitle_suffix);
            }else {
                message = "";
            }
        }
        // The prefix is added even to an empty message, giving e.g. "Ann : ". That text is not
        // empty, so the direct-chat fallback below is skipped.
        if ((isNotEmpty(senderName))) {
            message = senderName + " : " + message;
        }

        // Reached with empty text only when there is no sender and no other source; with two or
        // fewer participants a localized direct-chat label replaces it.
        if(message.isEmpty() && getParticipantCount() <= 2) {
            message = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_result_chat_direct_chat_subtitle);
        }
        return message;
    }


    /**
     * -1 means no drawable. Chat type 9 picks the bot image. Type 8 picks a channel image by
     * channel type 1 to 4. Type 1 picks the group image only with more than two participants.
     * Other values keep -1.
     */
    public int getImageResource() {
        int chatType = chatResult.getChatType();
        int imageRes = -1;
        if (chatType == 9) {
            imageRes = R.drawable.searchsdk_bot;
        } else if (chatType == 8) {
            int channelType = chatResult.getChannelType();
             if(channelType == 1) {
                imageRes = R.drawable.searchsdk_org_channel;
            }else if(channelType == 2) {
                 imageRes = R.drawable.searchsdk_team_channel;
             }else if(channelType == 3) {
                 imageRes = R.drawable.searchsdk_personal_channel;
             }else if(channelType == 4) {
                 imageRes = R.drawable.searchsdk_external_channel;
             }
        } else if (chatType == 1) {
            if (getParticipantCount() > 2) {
                imageRes = R.drawable.searchsdk_cliq_group_chat;
            }
        }
        return imageRes;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return Uri.parse("zohocliq://");
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }

    /**
     * Only the open-in-app action is offered, because this view model has no number or email.
     */
    @Override
    public List getActionList() {
        List actionList = new ArrayList<>();
        if (isDeepLinkingSupported()) {
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        }
        return actionList;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getEmailID() {
        return null;
    }
}
