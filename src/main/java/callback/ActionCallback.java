package callback;

import androidx.fragment.app.FragmentActivity;

import app.callbacks2.IamAuthListener;
import app.landing.LandingViewModel;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

/**
 * Listens to a sign-in started from the landing page; kind 8 is the add-account sign-in of
 * LandingViewModel.authenticate. Every outcome closes the page's "Add Account" loading dialog; a
 * completed sign-in reloads the account list, a failure shows its message.
 */
public final class ActionCallback implements IamAuthListener {
    public final int kind;
    public final LandingViewModel viewModel;
    public final FragmentActivity activity;

    public ActionCallback(int kind, LandingViewModel viewModel, FragmentActivity activity) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onStarted() {
        hideLoading();
        viewModel.loadUsers();
    }

    @Override
    public void onError(String exception, IAMErrorCodes iamErrorCode) {
        hideLoading();
        if (exception != null && !activity.isFinishing()) {
            new MyZohoUtil().showUserMessage(activity, exception);
        }
    }

    @Override
    public void onCancelled() {
        hideLoading();
    }

    private void hideLoading() {
        if (activity instanceof LandingPageActivity) {
            LandingPageActivity landingPageActivity = (LandingPageActivity) activity;
            if (landingPageActivity.getDbHelper().isAdded()) {
                landingPageActivity.getDbHelper().dismissAllowingStateLoss();
            }
        }
    }
}
