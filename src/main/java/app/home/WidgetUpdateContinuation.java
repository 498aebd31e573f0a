/*
 * Carries the suspended state of AuthenticatorWidget.provideGlance between suspensions: the label
 * and the last result.
 */
package app.home;

import com.zoho.accounts.lannovo.v2.ui.widgets.AuthenticatorWidget;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthenticatorWidget widget;

    public WidgetUpdateContinuation(AuthenticatorWidget authenticatorWidget, Continuation completion) {
        super(completion);
        this.widget = authenticatorWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the high bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Resumption re-enters provideGlance with null for both other arguments; the resumed call
        // works from this continuation, which carries the label and the result.
        return this.widget.provideGlance(null, null, this);
    }
}
