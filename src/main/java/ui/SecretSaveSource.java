/*
 * Acts as the Function3 content lambda of a scaffold, which Compose calls with the padding, the
 * composer and the changed flags. It records whether the padding changed and skips the body when
 * the flags allow it. Otherwise it draws LanguageList, padded by the scaffold's inner padding,
 * with a locale callback that is remembered across recompositions.
 */
package ui;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.core.os.LocaleListCompat;

import app.language.LanguagePickerKt;

import com.zoho.accounts.lannovo.v2.ui.language.LanguagePickerActivity;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The language picker's scaffold body (kind 4, the one LanguagePickerScreen builds): the language
 * list inside the scaffold's padding. A picked locale becomes the app's locale list
 * (AppCompatDelegate), the same list LanguageList reads the current choice from.
 */
public final class SecretSaveSource implements Function3 {
    public final LanguagePickerActivity activity;
    public final int kind;

    public SecretSaveSource(LanguagePickerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues padding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // When mask 6 is zero, the caller did not say whether the padding changed, so the composer
        // compares it: 4 marks it as changed, 2 as unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // The body may be skipped only when changed & 19 is exactly 18, which needs the padding
        // marked unchanged (2). changed & 1 passes on a forced run.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            Object onPick = composer.rememberedValue();
            // The callback is created on the first composition and stored by the composer, so
            // later recompositions hand LanguageList the same instance instead of a new lambda.
            if (onPick == Composer.Companion.getEmpty()) {
                onPick = (Function1<Locale, Unit>) locale -> {
                    // Sets a one-locale list for the whole app.
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onPick);
            }
            LanguagePickerKt.LanguageList(PaddingKt.padding(Modifier.Companion, padding), (Function1) onPick, composer, 0);
        } else {
            // A skipped group keeps its earlier output, so LanguageList is not composed again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
