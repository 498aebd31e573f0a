/*
 * Builds the article-feedback form in code: an email field, prefilled with the stored user email
 * when there is one, and a multi-line feedback field. The send action in the app bar validates
 * both fields and passes them, with the article id, to the view model's articleFeedback. The
 * LiveData it returns carries either an error model, which handleError shows, or success, which
 * shows a toast and closes the screen. The view model is created and given the repository in
 * onCreate, so it is ready before any send.
 */
package com.zoho.deskportalsdk.android.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.viewmodel.DeskSolutionFeedbackViewModel;

/**
 * Asks why a help-centre article (the "solutionId" extra, titled "solutionTitle") did not help:
 * the user's email, filled in for a signed-in user, and the feedback, sent on the send action.
 */
public class DeskSolutionFeedBackActivity extends DeskBaseActivity {

    /**
     * Item id of the send action; onOptionsItemSelected matches on it to start sendFeedback.
     */
    private static final int MENU_SEND = 1;

    private long solutionId;
    private EditText emailView;
    private EditText feedbackView;
    private DeskSolutionFeedbackViewModel feedbackViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is missing, the article id is -1, and that value is sent with the
        // feedback.
        solutionId = getIntent().getLongExtra("solutionId", -1);
        setTitle(getIntent().getStringExtra("solutionTitle"));

        // 16 dp is converted to pixels and applied on all four sides.
        int padding = DeskUtil.dpToPx(this, 16);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        emailView = new EditText(this);
        emailView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailView.setHint(R.string.desk_library_feedback_email_hint);
        // The field is filled only when the stored email is non-empty. The user can still edit it,
        // and sendFeedback validates whatever is in the field at send time.
        String email = DeskFileHandler.getInstance(getApplicationContext()).getCurrentUserEmailID();
        if (!TextUtils.isEmpty(email)) {
            emailView.setText(email);
        }
        layout.addView(emailView);

        feedbackView = new EditText(this);
        feedbackView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        feedbackView.setMinLines(4);
        feedbackView.setHint(R.string.desk_library_feedback_hint);
        layout.addView(feedbackView);
        setContentView(layout);

        // ViewModelProvider returns the same view model after a recreate, and init is called with
        // the repository on every onCreate.
        feedbackViewModel = new ViewModelProvider(this).get(DeskSolutionFeedbackViewModel.class);
        feedbackViewModel.init(DeskBaseRepository.getInstance(getApplicationContext()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SHOW_AS_ACTION_ALWAYS keeps the send icon in the app bar instead of the overflow menu.
        menu.add(Menu.NONE, MENU_SEND, Menu.NONE, R.string.desk_library_feedback_send)
                .setIcon(R.drawable.desk_ic_send)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SEND) {
            sendFeedback();
            return true;
        }
        // Any other item is left to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the feedback when the email is valid and the feedback is not empty, then closes; a
     * failed call shows its error and stays.
     */
    private void sendFeedback() {
        // Both values are trimmed, so surrounding spaces neither fail the email pattern nor count
        // as feedback text.
        String email = emailView.getText().toString().trim();
        String feedback = feedbackView.getText().toString().trim();
        // The email is checked first. When both fields are bad, only the email error shows, and
        // the feedback field is not marked until the next send.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailView.setError(getString(R.string.desk_library_newticket_email_error));
            return;
        }
        if (TextUtils.isEmpty(feedback)) {
            // The hint text doubles as the error shown for empty feedback.
            feedbackView.setError(getString(R.string.desk_library_feedback_hint));
            return;
        }
        // The observer is tied to this activity's lifecycle, so a result arrives only while the
        // activity is started and is not delivered after it is destroyed.
        feedbackViewModel.articleFeedback(email, solutionId, feedback).observe(this, new Observer<DeskModelWrapper<Boolean>>() {
            @Override
            public void onChanged(DeskModelWrapper<Boolean> result) {
                // On error, the form stays open with the entries intact, so the user can send
                // again.
                if (result.getErrorModel() != null) {
                    handleError(result.getErrorModel());
                } else {
                    Toast.makeText(DeskSolutionFeedBackActivity.this, R.string.desk_library_feedback_sent, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }
}
