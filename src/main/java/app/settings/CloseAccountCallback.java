package app.settings;

import app.auth.flow.AccountSessionHelper;
import app.notification.ViewUtilsKt;

import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;
import com.zoho.accounts.zohoaccounts.UserData;

/**
 * Hears how closing user's account, started from the account settings page, ends. The server
 * reports a closed account as a close_account token: the user is then signed out of this device
 * and its data cleared. A failure is shown on the page as a toast.
 */
public final class CloseAccountCallback extends IAMTokenCallback {
    public final ZohoAccountSettingPage page;
    public final UserData user;

    public CloseAccountCallback(ZohoAccountSettingPage page, UserData user) {
        this.page = page;
        this.user = user;
    }

    @Override
    public void onTokenFetchComplete(IAMToken iamToken) {
        if (iamToken != null && iamToken.getErrorCode() == IAMErrorCodes.close_account) {
            AccountSessionHelper.logoutUser(page, user.zuid);
        }
    }

    @Override
    public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
        if (iamErrorCodes != null) {
            ViewUtilsKt.showToastIfNotBlank(page, iamErrorCodes.getDescription());
        }
    }
}
