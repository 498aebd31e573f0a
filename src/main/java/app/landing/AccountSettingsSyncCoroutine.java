/*
 * Brings each base-type account in line with the local user database in a single non-suspending
 * run of invokeSuspend. For every account, the zuid user data is looked up through
 * LannoVoDbHelper. An account with no matching user is removed from the AccountManager. An account
 * with a match gets three user-data flags rewritten from the stored user and the app's passcode
 * setting. Failures are caught per account and passed to ZennonixNonFatals, so the loop always
 * reaches the last account unless getAccountsByType itself fails.
 */
package app.landing;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.notification.ViewUtilsKt;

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

public final class AccountSettingsSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Scope handed to create().
    public Object scope;
    public final AccountManager accountManager;
    public final LandingPageActivity activity;

    /**
     * The AccountManager is both read and modified here, and the activity supplies the application
     * context for the app-lock check.
     */
    public AccountSettingsSyncCoroutine(AccountManager accountManager, LandingPageActivity landingPageActivity, Continuation continuation) {
        super(2, continuation);
        this.accountManager = accountManager;
        this.activity = landingPageActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the given continuation, carrying over the same
        // manager and activity.
        AccountSettingsSyncCoroutine accountSettingsSyncCoroutine = new AccountSettingsSyncCoroutine(this.accountManager, this.activity, continuation);
        accountSettingsSyncCoroutine.scope = obj;
        return accountSettingsSyncCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountSettingsSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AccountManager accountManager = this.accountManager;
        // The returned array is a snapshot, so removing accounts inside the loop does not disturb
        // the iteration.
        Account[] accountsByType = accountManager.getAccountsByType("com.zoho.accounts.lannovo");
        Intrinsics.checkNotNullExpressionValue(accountsByType, "getAccountsByType(...)");
        LandingPageActivity landingPageActivity = this.activity;
        for (Account account : accountsByType) {
            try {
                String userData = accountManager.getUserData(account, "zuid");
                // A null zuid throws NullPointerException here; the outer catch takes it and the
                // account is left unchanged.
                Intrinsics.checkNotNullExpressionValue(userData, "getUserData(...)");
                ZohoUser findUserByZuid = LannoVoDbHelper.findUserByZuid(userData);
                if (findUserByZuid == null) {
                    try {
                        // Kept in its own try so that a failed removal is handled here and does
                        // not also fall through to the outer catch.
                        accountManager.removeAccountExplicitly(account);
                    } catch (Exception e) {
                        // Same wrapping as the outer catch: the cause is kept inside a new
                        // Throwable before it goes to ZennonixNonFatals.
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
                } else {
                    // AccountManager user data holds only strings, so booleans are stored as
                    // "true" or "false". For example, a user with biometrics set up but
                    // setupCompleted false yields "true" and "false" for these two keys.
                    accountManager.setUserData(account, "mfa_with_biometric_configured", String.valueOf(findUserByZuid.hasBioSetup()));
                    accountManager.setUserData(account, "mfa_setup_completed", String.valueOf(findUserByZuid.setupCompleted));
                    Context applicationContext = landingPageActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // Derived only from the application context, so every matched account receives
                    // the same value in one run.
                    accountManager.setUserData(account, "app_lock_enabled", String.valueOf(ViewUtilsKt.isPassCodeLockEnabled(applicationContext)));
                }
            } catch (Exception e3) {
                // Catches failures from the lookup or any setUserData call. Writes made earlier in
                // the same iteration stay in place.
                Throwable th2 = new Throwable(e3);
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(th2, null);
                } catch (JSONException e4) {
                    e4.printStackTrace();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
