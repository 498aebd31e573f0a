/*
 * Renders the ImportDialogs numbers dialog as a Function2 that Compose calls with a Composer and
 * an Integer. Each call forwards the stored texts, handlers, padding and icon content unchanged.
 */
package app.auth.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.app.Activity;

import app.lannovo.ui.ImportDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda implements Function2 {
    public final ImportDialogs viewModel;
    public final Activity activity;
    public final String title;
    public final String subtitle;
    public final String body;
    public final String detail;
    public final String hint;
    public final String footer;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final ComposableLambdaImpl content;
    public final int padding;

    /**
     * Arguments are stored in the order given, from navigateToRecordDetails in onAction through
     * newCode in onCancel. The final m is not kept.
     */
    public ScaffoldContentLambda(ImportDialogs selectionHelper, Activity activity, int padding, String title, String subtitle, String body, String detail, String hint, String footer, Function0 navigateToRecordDetails, Function0 onDismissRequest, Function0 newNumber, Function0 newCode, ComposableLambdaImpl icon, int m) {
        this.viewModel = selectionHelper;
        this.activity = activity;
        this.padding = padding;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.detail = detail;
        this.hint = hint;
        this.footer = footer;
        this.onAction = navigateToRecordDetails;
        this.onDismiss = onDismissRequest;
        this.onConfirm = newNumber;
        this.onCancel = newCode;
        this.content = icon;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composableScope = (Composer) o;
        ((Integer) o2).intValue();
        // The Integer argument is ignored, and y0.r_2.I always gets 1 here, unlike the other
        // lambdas in this package that pass their stored flags with the low bit set.
        int changed = y0.r_2.I(1);
        String title = this.title;
        ComposableLambdaImpl content = this.content;
        // The content lambda fills the Function2 slot, followed by the Composer, the computed
        // value and a trailing 0.
        this.viewModel.showNumbersDialog(this.activity, this.padding, title, this.subtitle, this.body, this.detail, this.hint, this.footer, this.onAction, this.onDismiss, this.onConfirm, this.onCancel, (kotlin.jvm.functions.Function2) content, composableScope, changed, 0);
        return Unit.INSTANCE;
    }
}
