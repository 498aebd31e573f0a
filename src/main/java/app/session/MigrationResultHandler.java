package app.session;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;

import app.auth.flow.AccountSessionHelper;
import handlers.TokenResultHandler;

/**
 * After a data-center migration the server asked for the user's token again
 * ("dc_mig_invalid_mobile_code"): once the token is saved the landing page opens anew for the
 * user; when it can't be saved, the user is signed out as for an unknown device.
 */
public final class MigrationResultHandler implements TokenResultHandler {
    public final LandingPageActivity activity;
    public final ZohoUser user;

    public MigrationResultHandler(LandingPageActivity activity, ZohoUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onTokenReceived(IAMToken iamToken) {
        AccountSessionHelper.switchUserAndOpenLanding(user, activity);
    }

    @Override
    public void onTokenError(IAMErrorCodes iamErrorCode) {
        new AccountSessionHelper().onUserLogout(activity, user.getZuid());
    }
}
