package app.auth.flow;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.auth.ComposableLambdas;
import app.dispatch.LambdaDispatcher;

/**
 * The fixed composable contents of the popups PopupContent draws: the close icons of their icon
 * buttons (tinted white on the wrapped popup's dark picture, the default tint on the titled dialog)
 * and their buttons' labels (the wrapped popup's confirm text, the titled dialog's upper-case action).
 */
public final class PopupComposables {
    public static final ComposableLambdaImpl dismissIcon = new ComposableLambdaImpl(-1503458112, false, new LambdaDispatcher(28));
    public static final ComposableLambdaImpl confirmButtonContent = new ComposableLambdaImpl(1125377471, false, new ComposableLambdas(9));
    public static final ComposableLambdaImpl closeIcon = new ComposableLambdaImpl(-1268071874, false, new LambdaDispatcher(27));
    public static final ComposableLambdaImpl actionButtonContent = new ComposableLambdaImpl(2101815433, false, new ComposableLambdas(10));

    private PopupComposables() {
    }
}
