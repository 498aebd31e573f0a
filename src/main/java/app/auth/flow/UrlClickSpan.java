/*
 * Wraps a URLSpan so that a tap hands the span's URL string to the given SwitchLambda. Because
 * onClick is overridden, the URLSpan's own click behaviour is not run.
 */
package app.auth.flow;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import app.dispatch.SwitchLambda;

public final class UrlClickSpan extends ClickableSpan {

    public final SwitchLambda onLinkPressed;

    public final URLSpan span;

    public UrlClickSpan(SwitchLambda onLinkPressed, URLSpan span) {
        this.onLinkPressed = onLinkPressed;
        this.span = span;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        SwitchLambda switchLambda = this.onLinkPressed;
        // The URL is read from the wrapped span at click time, not when the wrapper is built.
        String urlValue = this.span.getURL();
        switchLambda.invoke(urlValue);
    }
}
