package app.migration;

import account.ChallengeResult;
import app.analytics.AnalyticsEventLogger;
import app.callbacks2.ResponseCallback;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import android.app.Activity;

import com.zoho.zennonix.crash.ZennonixNonFatals;

/**
 * Branches of ConfirmPassphraseCallback that no code in the app builds (branches 0, 1, 3 and 4
 * are built): branch 2, the recovery salt check of the passphrase challenge, saving the
 * passphrase with the challenge's salt and iv (an account.ChallengeResult the commit lacks). They
 * stay out of the build (README).
 */
final class ConfirmPassphraseCallbackUnbuiltKinds {
    public final int branch;
    public final Object activity;
    public final Object dialog;
    public final Object fragment;
    public final ResponseCallback next;
    public final Object payload;

    ConfirmPassphraseCallbackUnbuiltKinds(Object obj, Object obj2, Object obj3, Object obj4, ResponseCallback responseCallback, int i) {
        this.branch = i;
        this.activity = obj;
        this.dialog = obj2;
        this.fragment = obj3;
        this.payload = obj4;
        this.next = responseCallback;
    }

    public void onSuccess() {
        switch (this.branch) {
            case 2: {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("CONFIRM_PASSPHRASE_SUCCESSFULLY-PASSPHRASE", null);
                    AnalyticsLogger.shared.logEventProtocol("CONFIRM_PASSPHRASE_SUCCESSFULLY-PASSPHRASE");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger shared = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                AppShortcuts.appendFeedbackLog("Passphrase => get challenge => Verify Recovery salt => Success");
                Activity hostActivity = (Activity) this.dialog;
                ZohoUser userAccount = (ZohoUser) this.activity;
                // Marks the passphrase as synced before saving it, so the synced mark is already
                // set if savePassphrase throws.
                userAccount.setTpaPassphraseSynced(hostActivity);
                String syncEmail = userAccount.getPassphraseTime();
                String passphrase = (String) this.fragment;
                ChallengeResult challengeResult = (ChallengeResult) this.payload;
                // Salt and iv come from the verified challenge, so the stored passphrase is tied
                // to the values the server just checked.
                userAccount.savePassphrase(passphrase, challengeResult.getSalt(), challengeResult.getIv(), syncEmail);
                this.next.onSuccess();
                return;
            }
        }
    }

    public void onFailure(String str) {
        switch (this.branch) {
            case 2:
                try {
                    AnalyticsEventLogger.trackEventAndGroup("CONFIRM_PASSPHRASE_FAILURE-PASSPHRASE", null);
                    AnalyticsLogger.shared.logEventProtocol("CONFIRM_PASSPHRASE_FAILURE-PASSPHRASE");
                } catch (Exception e2) {
                    ZennonixNonFatals.a(e2, null);
                    AnalyticsLogger shared2 = AnalyticsLogger.shared;
                    e2.printStackTrace();
                    AnalyticsLogger.sendEvent$default(shared2, null, null, "kotlin.Unit", e2.getMessage(), 3);
                }
                AppShortcuts.appendFeedbackLog("Passphrase => get challenge => Verify Recovery salt => Fail");
                this.next.onFailure(str);
                return;
        }
    }
}

/*
 * More first-commit lines that were taken out of ConfirmPassphraseCallback with nothing in their place
 * (members, imports and statements). No build needs them: they stand here unchanged, in their order, each
 * under the first-commit line range it came from.
 */
// ConfirmPassphraseCallback.java, first-commit lines 121-125
                UserAccount userAccount = (UserAccount) this.activity;
                // Marks the passphrase as synced before saving it, so the synced mark is already
                // set if savePassphrase throws.
                UserAccount.markPassphraseSynced(hostActivity);
                String syncEmail = userAccount.getSyncEmail();
