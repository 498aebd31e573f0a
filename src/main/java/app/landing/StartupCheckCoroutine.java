/*
 * Runs a short check when the landing screen resumes. It turns the vault toggle off, may show an
 * ad, and clears a flag that it shares with the launching code. The flag is a Ref.BooleanRef, so
 * setting its element is visible to every holder of the same reference, including new instances
 * made by create. Everything happens in one non-suspending invokeSuspend call.
 */
package app.landing;

import kotlinx.coroutines.CoroutineScope;

import app.auth.NotificationHistoryViewModel;
import kotlin.ResultKt;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class StartupCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LandingPageActivity activity;
    /**
     * Shared box, not a copy, so the caller can read the false written at the end of
     * invokeSuspend.
     */
    public final Ref.BooleanRef resetFlag;

    public StartupCheckCoroutine(LandingPageActivity landingPageActivity, Ref.BooleanRef booleanRef, Continuation continuation) {
        super(2, continuation);
        this.activity = landingPageActivity;
        this.resetFlag = booleanRef;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        LandingPageActivity landingPageActivity = this.activity;
        // The same BooleanRef is passed along, so every instance clears one shared flag.
        return new StartupCheckCoroutine(landingPageActivity, this.resetFlag, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LandingPageActivity landingPageActivity = this.activity;
        landingPageActivity.updateVaultToggle(false);
        Integer num = (Integer) landingPageActivity.getLandingViewModel().selectedTab.getValue();
        // Only when the selected tab value is exactly -1 and adCounter is positive; a null tab
        // value or a zero counter skips the ad.
        if (num != null && num.intValue() == -1 && landingPageActivity.getLandingViewModel().adCounter > 0) {
            landingPageActivity.getLandingViewModel().showAdIfEligible(landingPageActivity);
        }
        // Cleared after the ad check, so the caller only sees false once that work has been
        // started.
        this.resetFlag.element = false;
        return Unit.INSTANCE;
    }
}
