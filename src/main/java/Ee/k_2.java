package Ee;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The content of the Card that ContentUpdateCallback kind 2 draws for DialogManager.renderDialog: the
 * dialog's content (a composable without receiver) inside the card's column. kind 2 is the only body;
 * the column scope is not handed on.
 */
public final class k_2 implements Function3 {
    public final Function2 content;
    public final int kind;

    public k_2(Function2 content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bits 16 and 1 as the card reports them: unchanged inputs may be skipped.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            this.content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
