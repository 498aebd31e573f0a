/*
 * Groups help callbacks. AdapterContract tracks whether a list is loading. Category covers
 * category browsing, search and opening a solution. Solution covers a single article's votes,
 * attachments, errors and opening another article.
 */
package com.zoho.deskportalsdk.android.contract;

import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface DeskHelpContract {

    interface AdapterContract {
        boolean isDataLoading();
        void dataStartedLoading();
        void dataFinishedLoading();
    }

    interface Category {
        void showError(String errorMessage);
        void searchFromServer(String query);
        void searchResponse(ArrayList<DeskSolutionResponse> solutionList, String query);
        void setCategoryAndSolution(DeskModelWrapper<HashMap> response);
        /**
         * The category id is a String, while the root and department ids are longs.
         */
        void setCategoryData(String categoryId, long rootId, long departmentId);

        void openSolution(long id, String categoryId, ZDeskEvents.SourceOfTheEvent sourceOfTheEvent);

        /**
         * Unlike Solution's method of the same name, this one takes only a visibility flag.
         */
        void showHideDownloadProgress(boolean isVisible);
    }

    interface Solution {
        void showVoteError();
        void showHideDownloadProgress(String _id, int value);
        void openAttachment(String id, String fileName);
        void showError(String errorMessage);

        void showAttachments(List<DeskAttachmentResponse> attachmnetList);

        void openSolution(DeskSolutionResponse article);
    }
}
