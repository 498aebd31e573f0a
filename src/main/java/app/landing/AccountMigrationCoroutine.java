/*
 * Runs as a coroutine body with no suspension point, so one invokeSuspend call finishes the whole
 * migration. For each account of the base type, it reads the zuid user data and looks that user up
 * in LannoVoDbHelper. When the user is found, it hands a new .zuid-type account to
 * LoginHelper.addAccountData. Each account is handled in its own try block, so one failing account
 * does not stop the rest.
 */
package app.landing;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.prefs.PrefsHelper;
import app.login.LoginHelper;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

/**
 * Copies every known account of the "com.zoho.accounts.lannovo" type into an account of the
 * ".zuid" type, then marks the migration done in preferences.
 */
public final class AccountMigrationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountManager accountManager;
    /**
     * Used as the context for the preferences write and as the last argument to
     * LoginHelper.addAccountData.
     */
    public final LandingPageActivity activity;

    public AccountMigrationCoroutine(AccountManager accountManager, LandingPageActivity landingPageActivity, Continuation continuation) {
        super(2, continuation);
        this.accountManager = accountManager;
        this.activity = landingPageActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountMigrationCoroutine(this.accountManager, this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountMigrationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result, before any account is
        // touched.
        ResultKt.throwOnFailure(obj);
        AccountManager accountManager = this.accountManager;
        Account[] accountsByType = accountManager.getAccountsByType("com.zoho.accounts.lannovo");
        Intrinsics.checkNotNullExpressionValue(accountsByType, "getAccountsByType(...)");
        LandingPageActivity landingPageActivity = this.activity;
        for (Account account : accountsByType) {
            try {
                String userData = accountManager.getUserData(account, "zuid");
                // A missing zuid makes this check throw NullPointerException, which the catch
                // below takes, so that account is skipped.
                Intrinsics.checkNotNullExpressionValue(userData, "getUserData(...)");
                ZohoUser findUserByZuid = LannoVoDbHelper.findUserByZuid(userData);
                // An account whose zuid has no stored user is skipped with nothing passed to the
                // error path.
                if (findUserByZuid != null) {
                    // The new account's name comes from decryptLocation() on the stored user, not
                    // from the old account's name.
                    LoginHelper.addAccountData(accountManager, new Account(findUserByZuid.decryptLocation(), "com.zoho.accounts.lannovo.zuid"), findUserByZuid, landingPageActivity);
                }
            } catch (Exception e) {
                // Wraps the failure in a new Throwable with the original as its cause, then passes
                // it to ZennonixNonFatals.
                Throwable th = new Throwable(e);
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(th, null);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // Written after the loop whatever happened to single accounts, so it is stored as true
        // even when every account failed or none existed.
        PrefsHelper.putValue(PrefsHelper.getPrefs(landingPageActivity), "is_acc_man_migrated", Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
