/*
 * Holds the state of a community topic screen: the topic details, its paged comments, and the
 * requests that create, edit, move, follow, vote on and delete topics and comments, all sent
 * through the repository given in init. Details and comments are cached in LiveData so that local
 * changes, such as a new comment or an edited topic, are applied in place and pushed to observers
 * with setValue instead of a new request. The setValue calls must run on the main thread, as
 * LiveData requires.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityTopicDraftListResponse;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.ArrayList;
import java.util.List;

public class DeskCommunityTopicDetailsViewModel extends ViewModel {

    private DeskBaseRepository mDetailsRepo;

    /**
     * Cached details of the open topic. resetData clears it; onNewCommentAdded, resetTopicDetails
     * and onTopicUpdated patch it.
     */
    private MutableLiveData<DeskModelWrapper<DeskForumResponse>> mTopicDetails;
    /**
     * Top-level comments in display order, each holding its own replies list.
     */
    private MutableLiveData<List<DeskForumCommentResponse>> mTopicComments;

    private MutableLiveData<DeskModelWrapper<DeskForumResponse>> forumResponse;
    private MutableLiveData<DeskModelWrapper<DeskAttachment>> uploadResponse;
    private MutableLiveData<DeskCommunityTopicDraftListResponse> topicDraftList;
    private MutableLiveData<DeskForumResponse> singleTopic;
    private MutableLiveData<DeskCommunityResponse> parentId;
    private MutableLiveData<Boolean> isDeleted;

    public void init(DeskBaseRepository repository) {
        this.mDetailsRepo = repository;
    }

    public LiveData<DeskModelWrapper<DeskForumResponse>> getTopicDetails(long topicId) {
        // Refetches when there is no cache or the cached wrapper has no data. A request that is
        // still pending (no value yet) is reused rather than started again.
        if (mTopicDetails == null||(mTopicDetails.getValue()!=null&&mTopicDetails.getValue().getData()==null)) {
            mTopicDetails = mDetailsRepo.getTopicDetails(topicId);
        }
        return mTopicDetails;
    }

    /**
     * Page 1 is fetched only while nothing is cached, so a reload reuses the loaded list. Every
     * page above 1 sends a request and hands the current LiveData to the repository. Page 0 or
     * below never fetches and returns the cache, which may be null.
     */
    public MutableLiveData<List<DeskForumCommentResponse>> getTopicComments(long topicId, int page, int listSize){
        if((mTopicComments==null&&page==1)||page>1){
            mTopicComments = mDetailsRepo.getTopicComments(topicId,page,listSize,mTopicComments);
        }
        return mTopicComments;
    }

    /**
     * Clearing the field makes the next getTopicDetails call start a new request; the comment
     * cache stays as it is.
     */
    public void resetData() {
        mTopicDetails = null;
    }

    public MutableLiveData<DeskModelWrapper<ArrayList<DeskCommunityResponse>>> getCreateTopicCommunityList() {
        MutableLiveData<DeskModelWrapper<ArrayList<DeskCommunityResponse>>> createTopicCommunityList = mDetailsRepo.getCreateTopicCommunityList();
        return createTopicCommunityList;
    }

    public MutableLiveData<List<DeskCommunityResponse>> getCommunityList(long categoryId){
        return mDetailsRepo.getCommunityList(categoryId);
    }

    public MutableLiveData<DeskModelWrapper<DeskAttachment>> uploadAttachments(String orgId, String deptId, Uri attachmentUri, int attType) {
        return mDetailsRepo.uploadCommunityAttachment(orgId,deptId,attachmentUri,attType);
    }

    public MutableLiveData<DeskModelWrapper<DeskForumResponse>> addNewTopic(String subject, String body, String type, long categoryId, boolean isDraft, List<DeskAttachment> mAttachments, List<String> tags) {
        forumResponse = mDetailsRepo.addNewTopic(formDataObject(subject,body,type,categoryId,isDraft,mAttachments,tags));
        return forumResponse;
    }

    public MutableLiveData<DeskCommunityTopicDraftListResponse> getTopicDraftList(int from, int limit) {
        topicDraftList = mDetailsRepo.getDraftList(from,limit);
        return topicDraftList;
    }

    public MutableLiveData<DeskForumResponse> getSingleTopic(String topicId) {
        singleTopic = mDetailsRepo.getSingleTopic(topicId);
        return singleTopic;
    }
    public MutableLiveData<DeskModelWrapper<Boolean>> deleteTopic(String topicId){
        return mDetailsRepo.deleteTopic(topicId);
    }

    public MutableLiveData<DeskCommunityResponse> getParentId(long categoryId) {
        parentId = mDetailsRepo.getParentId(categoryId);
        return parentId;
    }

    /**
     * Passes categoryId 0, so formDataObject leaves categoryId out of the update body; moveTopic
     * sends a category for an existing topic.
     */
    public MutableLiveData<DeskModelWrapper<DeskForumResponse>> updateTopic(long topicId, String subject, String body, String type, boolean isDraft, List<DeskAttachment> mAttachments, List<String> tags) {
        forumResponse = mDetailsRepo.updateTopic(topicId,formDataObject(subject,body,type,0, isDraft,mAttachments,tags));
        return forumResponse;
    }

    /**
     * subject, content, type and isDraft are always written, isDraft even when false; categoryId
     * is written only when it is non-zero. attachmentIds and tags are always present, as empty
     * arrays when the lists are empty, and neither list may be null. Example: tags ["a","b"], no
     * attachments and categoryId 0 give attachmentIds [], tags ["a","b"] and no categoryId key.
     */
    private JsonObject formDataObject(String subject, String body, String type, long categoryId, boolean isDraft, List<DeskAttachment> attachments,List<String> tags){
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("subject",subject);
        jsonObject.addProperty("content",body);
        jsonObject.addProperty("type",type);
        if(categoryId!=0){
            jsonObject.addProperty("categoryId",categoryId);
        }
        jsonObject.addProperty("isDraft",isDraft);
        JsonArray attachmentsArr=new JsonArray();
        for (int i=0;i<attachments.size();i++){
            attachmentsArr.add(attachments.get(i).getId());
        }
        jsonObject.add("attachmentIds", attachmentsArr);

        JsonArray tagsArr=new JsonArray();
        for (int i=0;i<tags.size();i++){
            tagsArr.add(tags.get(i));
        }
        jsonObject.add("tags", tagsArr);
        return jsonObject;
    }


    /*
    *true to follow
    *false to un follow
    * */
    public MutableLiveData<DeskModelWrapper<Boolean>> followTopic(long id, boolean action){
        return mDetailsRepo.followTopic(id,action);
    }

    public MutableLiveData<DeskModelWrapper<Boolean>> voteTopic(long id){
        return mDetailsRepo.voteTopic(id);
    }

    /**
     * Applies a newly posted comment locally and returns its row index. The cached topic's comment
     * count rises by one and isContentLoaded(false) is called on it. If newComment's commentId
     * equals a top-level comment's id, the comment is appended to that comment's replies;
     * otherwise it is inserted at position. Returns 0 when no comments are cached.
     */
    public int onNewCommentAdded(DeskForumCommentResponse newComment, int position){
        if(mTopicDetails!=null&&mTopicDetails.getValue()!=null&&mTopicDetails.getValue().getData()!=null){
            DeskModelWrapper<DeskForumResponse> data=mTopicDetails.getValue();
            DeskForumResponse topicDetails=mTopicDetails.getValue().getData();
            topicDetails.setCommentCount(topicDetails.getCommentCount()+1);
            topicDetails.isContentLoaded(false);
            data.setData(topicDetails);
            mTopicDetails.setValue(data);
        }
        if(mTopicComments!=null&&mTopicComments.getValue()!=null){
            List<DeskForumCommentResponse> commentList=mTopicComments.getValue();
            int index=0;
            boolean isParentAvailable=false;
            // index counts rows in a flat list, one for each top-level comment and one for each of
            // its existing replies, up to and including the matching parent. Example: with P1
            // holding 2 replies and P2 holding 1, a reply to P2 gives 1+2+1+1 = 5, the new reply's
            // row when parents and replies are numbered from 0. setContentLoaded(false) runs only
            // on the comments visited before the break.
            for (DeskForumCommentResponse forumComment:commentList) {
                index+=1;
                if(forumComment.getReplies()!=null){
                    index+=forumComment.getReplies().size();
                }
                forumComment.setContentLoaded(false);
                if(newComment.getCommentId()==forumComment.getId()){
                    isParentAvailable=true;
                    // A parent whose replies are null gets a new list; otherwise the existing list
                    // is appended to in place.
                    List<DeskForumCommentResponse> replies=new ArrayList<>();
                    if(forumComment.getReplies()!=null){
                        replies=forumComment.getReplies();
                    }
                    replies.add(newComment);
                    forumComment.setReplies(replies);
                    break;
                }
            }
            // With no matching parent, the comment becomes top-level at position, which must lie
            // between 0 and the list size, and that position is returned.
            if(!isParentAvailable){
                commentList.add(position,newComment);
                index=position;
            }
            mTopicComments.setValue(commentList);
            return index;
        }
        return 0;
    }

    /**
     * Calls isContentLoaded(false) on the cached topic and re-posts the same wrapper so observers
     * are notified. Does nothing until the details hold data.
     */
    public void resetTopicDetails(){
        if(mTopicDetails!=null&&mTopicDetails.getValue()!=null&&mTopicDetails.getValue().getData()!=null){
            DeskModelWrapper<DeskForumResponse> data=mTopicDetails.getValue();
            DeskForumResponse topicDetails=data.getData();
            topicDetails.isContentLoaded(false);
            data.setData(topicDetails);
            mTopicDetails.setValue(data);
        }
    }

    public MutableLiveData<Boolean> moveTopic(long topicId, long categoryId){
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("categoryId",categoryId);
        return mDetailsRepo.moveTopic(topicId,jsonObject);
    }

    /**
     * Puts updatedTopic into the cached wrapper, keeping the wrapper's other fields, and notifies
     * observers. Ignored while the details are missing or hold no data.
     */
    public void onTopicUpdated(DeskForumResponse updatedTopic){
        if(mTopicDetails!=null&&mTopicDetails.getValue()!=null&&mTopicDetails.getValue().getData()!=null){
            DeskModelWrapper<DeskForumResponse> data=mTopicDetails.getValue();
            data.setData(updatedTopic);
            mTopicDetails.setValue(data);
        }
    }
    /*
     * pass reply id to delete comment only
     * */
    public MutableLiveData<DeskModelWrapper<Boolean>> deleteTopicComment(long topicId, long topicCommentId, long topicCommentReplyId){
        return mDetailsRepo.deleteTopicComment(topicId, topicCommentId, topicCommentReplyId);
    }

    /**
     * With replyId above 0, only that reply is removed from the replies of the comment with id
     * parentId; otherwise the whole top-level comment is removed. parentIdx counts up to the
     * matching parent, and the removal uses that index. Example: list [A, B] with parentId B and
     * replyId 0 breaks at parentIdx 1, so B is removed.
     */
    public void removeCommentFromList(long parentId, long replyId){
        if(mTopicComments!=null&&mTopicComments.getValue()!=null){
            List<DeskForumCommentResponse> commentList=mTopicComments.getValue();
            int parentIdx=0;
            for (DeskForumCommentResponse commentResponse:commentList) {
                if(commentResponse.getId()==parentId){
                    // replyIndex ends at the position of the first reply whose id equals replyId.
                    if(replyId>0){
                        List<DeskForumCommentResponse> replies=commentResponse.getReplies();
                        if(replies!=null){
                            int replyIndex=0;
                            for (DeskForumCommentResponse reply:replies){
                                if(reply.getId()==replyId)
                                    break;
                                replyIndex++;
                            }
                            replies.remove(replyIndex);
                            commentResponse.setReplies(replies);
                            commentList.set(parentIdx,commentResponse);
                        }
                    }
                    break;
                }
                parentIdx++;
            }
            if(replyId<=0){
                commentList.remove(parentIdx);
            }
            return;
        }
    }

}
