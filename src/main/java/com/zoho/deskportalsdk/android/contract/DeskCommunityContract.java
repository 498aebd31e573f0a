/*
 * Declares the calls a community view receives: an error message, the community list, and a forum
 * page with its total count and roll-up id. Its nested interfaces cover the adapter's loading
 * state, topic and comment actions, and topic and draft lookups.
 */
package com.zoho.deskportalsdk.android.contract;

import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;

import java.util.List;

public interface DeskCommunityContract {
    void showError(String errorMessage);
    void setCommunityList(List<DeskCommunityResponse> communityList);
    void setForumList(List<DeskForumResponse> forumList, int totalCount, String rollUpId);
    interface AdapterContract {
        boolean isDataLoading();
        void dataStartedLoading();
        void dataFinishedLoading();
    }
    interface commentContract{
        void deleteTopic(long topic_id);
        void editTopic(DeskForumResponse forum);
        void deleteComment(long topic_id, long comment_id, int position);
        void editComment(DeskForumCommentResponse forumCommentResponse, int position);
        /**
         * isEdit is an int, not a boolean, and position gives the slot in the list.
         */
        void addComment(DeskForumCommentResponse forumCommentResponse, int position, int isEdit);

        void commentReply(long id);
    }
    interface DeskTopics{
        void getTopic(String id);

        void deleteDraft(String draftId, int view);
    }
}
