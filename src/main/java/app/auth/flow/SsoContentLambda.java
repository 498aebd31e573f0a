/*
 * Compose restart lambda that calls DialogManager.renderDialog again with the loading flag, the
 * dismissible flag and the content captured from the first call. The incoming int is ignored.
 * Instead, the captured flags with bit 0 set pass through r_2.I and become the last argument.
 */
package app.auth.flow;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import y0.r_2;

public final class SsoContentLambda implements Function2 {
    public final /* synthetic */ DialogManager screen;
    public final /* synthetic */ boolean isLoading;
    public final /* synthetic */ boolean isDismissible;
    public final /* synthetic */ ComposableLambdaImpl content;
    public final /* synthetic */ int flags;

    public /* synthetic */ SsoContentLambda(DialogManager screen, boolean isLoading, boolean isDismissible, ComposableLambdaImpl content, int flags) {
        this.screen = screen;
        this.isLoading = isLoading;
        this.isDismissible = isDismissible;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composableScope = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 turns stored flags of 0 into 1 before conversion; odd flags are unchanged.
        int changedFlags = r_2.I(this.flags | 1);
        ComposableLambdaImpl content = this.content;


        screen.renderDialog(isLoading, isDismissible, content, composableScope, changedFlags);
        return Unit.INSTANCE;
    }
}
