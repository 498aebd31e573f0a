/*
 * Loads a knowledge base article by numeric or string id, along with its attachments and related
 * articles, through the repository set by init, and records votes. Article details are cached and
 * fetched again only after a result that carries an error model. Attachments are fetched once per
 * instance, and related articles are requested on every call.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.HashMap;
import java.util.List;

public class DeskKBArticleDetailsViewModel extends ViewModel {

    private DeskBaseRepository repository;
    private LiveData<HashMap> mRelatedArticles;
    /**
     * Both getArticleDetails overloads share this field, so once one succeeds the other returns
     * the same LiveData whatever id it is given.
     */
    private LiveData<DeskModelWrapper<DeskSolutionResponse>> mSubCategoryAndSolution;
    private LiveData<List<DeskAttachmentResponse>> mAttachmentsList;

    public void init(DeskBaseRepository remoteRespository){
        repository=remoteRespository;
    }

    public LiveData<DeskModelWrapper<DeskSolutionResponse>> getArticleDetails(long id) {
        if(mSubCategoryAndSolution==null||(mSubCategoryAndSolution.getValue()!=null&&mSubCategoryAndSolution.getValue().getErrorModel()!=null)){
            mSubCategoryAndSolution=repository.getSolutionDetails(id);
        }
        return mSubCategoryAndSolution;
    }

    /**
     * If an article is cached, it is first changed in place: marked as voted, likeOrDislike set to
     * 1 for a like or 2 for a dislike, and the matching count raised. Example: a like on an
     * article with 4 likes gives 5 likes and likeOrDislike 1. The vote request is sent whether or
     * not an article is cached.
     */
    public MutableLiveData<DeskModelWrapper> updateArticleVote(long id, boolean isLike){
        if(mSubCategoryAndSolution!=null&&mSubCategoryAndSolution.getValue()!=null&&mSubCategoryAndSolution.getValue().getData()!=null){
            DeskSolutionResponse article=mSubCategoryAndSolution.getValue().getData();
            article.setIsVoted(true);
            article.setLikeOrDislike(isLike?1:2);
            if(isLike){
                article.setLikeCount(article.getLikeCount()+1);
            }else {
                // A dislike increments the dislike count.
                article.setDislikeCount(article.getDislikeCount()+1);
            }
        }
        return repository.updateArticleVote(id,isLike);
    }

    public LiveData<List<DeskAttachmentResponse>> getSolutionAttachments(long solutionId){
        // Fetched only once, so later calls return the first LiveData even for a different
        // solutionId.
        if(mAttachmentsList==null){
            mAttachmentsList=repository.getSolutionAttachments(solutionId);
        }
        return mAttachmentsList;
    }

    public LiveData<HashMap> getRelatedArticles(String[] categoryIds, long articleId, long portalId){
        return repository.getRelatedArticles(categoryIds,articleId,portalId);
    }

    public LiveData<DeskModelWrapper<DeskSolutionResponse>> getArticleDetails(String articleId){
        if(mSubCategoryAndSolution==null||(mSubCategoryAndSolution.getValue()!=null&&mSubCategoryAndSolution.getValue().getErrorModel()!=null)){
            mSubCategoryAndSolution=repository.getSolutionDetails(articleId);
        }
        return mSubCategoryAndSolution;
    }
}
