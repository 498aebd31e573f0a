/*
 * Sends feedback on an article. articleFeedback builds the request body and passes it, with the
 * solution id, to the repository set by init, then returns the repository's result LiveData.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

public class DeskSolutionFeedbackViewModel extends ViewModel {
    private DeskBaseRepository repository;

    public void init(DeskBaseRepository repository) {
        this.repository = repository;
    }

    public LiveData<DeskModelWrapper<Boolean>> articleFeedback(String email, long solutionId, String feedback) {
        // The body is a Gson object with two string properties, feedback and email; Gson's
        // addProperty stores a null value as JSON null.
        JsonObject feedbackRequest = new JsonObject();
        feedbackRequest.addProperty("feedback", feedback);
        feedbackRequest.addProperty("email", email);
        return repository.articleFeedback(solutionId, feedbackRequest);
    }
}
