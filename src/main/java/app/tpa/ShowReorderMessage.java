package app.tpa;

import app.auth.flow.AppShortcuts;
import app.paywall.ResultChecks;
import continuation.ContinuationHandle;
import coroutines.SuspendTask;
import functions.TwoArgFunction;
import result.UnitValue;

/**
 * Coroutine body run after a reorder to log it and start a sync with a status message.
 */
public final class ShowReorderMessage extends SuspendTask implements TwoArgFunction {
    public final TpaFragment fragment;

    public ShowReorderMessage(TpaFragment tpaFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = tpaFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ShowReorderMessage(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowReorderMessage showReorderMessage = (ShowReorderMessage) create(obj, (ContinuationHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        showReorderMessage.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        AppShortcuts.appendFeedbackLog("TPA => Reorder secrets");
        // 14 is the default mask for the trailing three arguments, so only the fragment and
        // message are passed explicitly.
        TpaFragment.syncAuthenticators$default(this.fragment, this.fragment.getString(2131952050), false, null, null, 14);
        return UnitValue.INSTANCE;
    }
}
