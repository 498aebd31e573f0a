package app.tpa;

import androidx.fragment.app.FragmentActivity;

import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds of ActionClickListener that no code in the app builds: kind 2, the update button of the
 * in-app update alert, over the update SDK's own dialog fragment and module internals (its
 * ub.* renamed classes; the app shows the alert through ZennonixAppUpdateAlertFragment, which has
 * its own buttons). They stay out of the build (README).
 */
final class ActionClickListenerUnbuiltKinds {
    public final int kind;
    public final Object target;
    public final Object payload;

    ActionClickListenerUnbuiltKinds(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    public final void onClick(android.view.View view) {
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (this.kind) {
            case 2:
                // Branch 2 starts the app update flow and logs the click.
                ub.q_2 updateFragment = (ub.q_2) obj2;
                h.A_2 updateDialog = (androidx.appcompat.app.AlertDialog) obj;
                AppUpdateModuleImpl updateModule = ub.o_2.a;
                FragmentActivity requireActivity = updateFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ub.g_2 updateData = updateFragment.s();
                Intrinsics.checkNotNullExpressionValue(updateData, "updateData");
                ub.o_2.g(requireActivity, updateData);
                ub.o_2.h(updateFragment.s().a, ub.m_2.UPDATE_CLICKED);
                // The dialog stays open only when field L equals "3", so the prompt cannot be
                // dismissed by the update button in that case.
                if (!Intrinsics.areEqual(updateFragment.s().L, "3")) {
                    updateDialog.dismiss();
                }
                return;
        }
    }
}

/*
 * More first-commit lines that were taken out of ActionClickListener with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from.
 */
// ActionClickListener.java, first-commit lines 109-112
            case 2:
                // Branch 2 starts the app update flow and logs the click.
                ub.q_2 updateFragment = (ub.q_2) obj2;
                h.A_2 updateDialog = (h.h_2) obj;
