/*
 * Coroutine body that finishes a group member pick: it reloads the picked group's folder in the
 * authenticator fragment, then pops the picker off its parent's back stack. create builds a fresh
 * instance bound to the same fragment for each launch, and invoke runs it at once with Unit.
 * invokeSuspend never suspends, so it returns Unit in one step.
 */
package app.tpa;

import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import app.notification.ViewUtilsKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class ResumeSecretsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GroupMemberPickerFragment fragment;

    public ResumeSecretsCoroutine(GroupMemberPickerFragment groupMemberPickerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = groupMemberPickerFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResumeSecretsCoroutine(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumeSecretsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any fragment work
        // runs.
        ResultKt.throwOnFailure(obj);
        GroupMemberPickerFragment groupMemberPickerFragment = this.fragment;
        TpaFragment authenticatorFragment = ViewUtilsKt.getAuthenticatorFragment(groupMemberPickerFragment);
        TPAGroup tPAGroup = groupMemberPickerFragment.group;
        // group must be set by the time this runs; a null group throws here, and neither the
        // reload nor the pop happens.
        Intrinsics.checkNotNull(tPAGroup);
        authenticatorFragment.loadFolder(tPAGroup.getGroupName(), false);
        groupMemberPickerFragment.getParentFragmentManager().popBackStack();
        return Unit.INSTANCE;
    }
}
