/*
 * Holds the text, style, colour, font size and modifier of one text block. When Compose invokes it
 * with a ComposableScope, it redraws the block through ImportDialogs.showTextBlock. The flags
 * passed are the captured mask with its lowest bit set, converted by
 * ComposableLambdaFactory.changedFlags.
 */
package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lannovo.ui.ImportDialogs;
import runtime.ComposableLambdaFactory;
import app.runtime.ComposableScope;
import app.text.TextStyleSpec;
import androidx.compose.ui.Modifier;

public final class ComposeLambda2 implements Function2 {
    public final ImportDialogs importDialogs;
    public final String text;
    public final TextStyleSpec style;
    /**
     * Both longs are packed values that are forwarded as they are; nothing in this class unpacks
     * them.
     */
    public final long color;
    public final long fontSize;
    public final Modifier modifier;
    public final int changed;

    public ComposeLambda2(ImportDialogs importDialogs, String text, TextStyleSpec textStyleSpec, long color, long fontSize, Modifier modifier, int changed) {
        this.importDialogs = importDialogs;
        this.text = text;
        this.style = textStyleSpec;
        this.color = color;
        this.fontSize = fontSize;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposableScope it = (ComposableScope) obj;
        // The mask is ORed with 1 before conversion, so a stored 0 is converted as 1.
        int changedFlags = ComposableLambdaFactory.changedFlags(this.changed | 1);
        this.importDialogs.showTextBlock(this.text, this.style, this.color, this.fontSize, this.modifier, it, changedFlags);
        return Unit.INSTANCE;
    }
}
