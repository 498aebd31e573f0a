package x1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.paywall.IconProvider;
import app.paywall.StringResources;

import com.zoho.accounts.lannovo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambdas, picked by kind: 22 (LanguagePickerKt.composableLambda) is the search
 * bar's clear button icon, the app's close icon with its close label, as its other close buttons
 * draw it.
 */
public final class z_2 implements Function2 {
    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Z.s_2.b(IconProvider.painterResource(R.drawable.ic_close, 6, composer), StringResources.stringResource(composer, R.string.r_close),
                    Modifier.Companion, null, null, 0.0f, null, composer, 0, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
