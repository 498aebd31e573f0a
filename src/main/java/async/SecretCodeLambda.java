package async;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.GlanceTheme;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;

import app.home.WidgetComposablesKt;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Box content of a widget row (app.home.WidgetRowContent builds kind 1): kind 1 is the hidden-code
 * placeholder, one dot per digit of the account's code in groups of three, drawn where the live
 * code row (WidgetTitleRow) stands once the row is tapped.
 */
public final class SecretCodeLambda implements Function2 {
    public final TPASecrets item;
    public final int kind;

    public SecretCodeLambda(TPASecrets item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 1: {
                StringBuilder masked = new StringBuilder();
                int digits = this.item.getDigits();
                for (int i = 0; i < digits; i++) {
                    if (i > 0 && i % 3 == 0) {
                        masked.append(' ');
                    }
                    masked.append('\u2022');
                }
                // The same size, weight and end alignment as the live code (WidgetTitleRow).
                TextStyle style = app.widget.GlanceCalls.textStyle(GlanceTheme.INSTANCE.getColors(composer, 0).getOnSurface(),
                        WidgetComposablesKt.toTextUnit(23), 500, 5);
                TextKt.Text(masked.toString(), SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion), style, 0, composer, 0, 8);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
