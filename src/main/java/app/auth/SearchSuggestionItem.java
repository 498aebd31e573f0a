/*
 * Item content for a lazy list. For each index it takes the suggestion string and marks it as
 * matching when it equals the current query after both are trimmed and lower-cased. It then looks
 * up the suggestion's label and renders FocusChangeHandler.SuggestionRow with a remembered
 * TrackingState callback bound to that suggestion.
 */
package app.auth;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchSuggestionItem extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final List items;

    public SearchSuggestionItem(kotlin.jvm.functions.Function1 onSelect, HashMap labels, List items, MutableState query, boolean enabled) {
        this.items = items;
        this.labels = labels;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.query = query;
        super(4);
    }

    public final HashMap labels;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final boolean enabled;
    public final MutableState query;

    @Override
    public final Object invoke(Object scope, Object index, Object composerArg, Object flags) {
        LazyItemScope lazyItemScope = (LazyItemScope) scope;
        int intValue = ((Number) index).intValue();
        Composer composer = (Composer) composerArg;
        int intValue2 = ((Number) flags).intValue();
        // When the caller has not settled the scope bits, the composer is asked: bit 4 records a
        // changed scope and bit 2 an unchanged one; bits 32 and 16 do the same for the index
        // below.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // The body may be skipped only when flags masked by 147 equal 146, meaning both arguments
        // are unchanged, bit 128 is set and bit 1 is clear; for example 146 can skip and 147 runs.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            String str = (String) this.items.get(intValue);
            composer.startReplaceGroup(1488594578);
            // Locale.ROOT keeps lower-casing independent of the device locale, so a query of "
            // Gmail " matches the item "gmail".
            String lowerCase = ((String) this.query.getValue()).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            String input = StringsKt.trim(lowerCase).toString();
            String lowerCase2 = str.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
            boolean areEqual = Intrinsics.areEqual(input, StringsKt.trim(lowerCase2).toString());
            // Suggestions without a label get an empty string.
            String str2 = (String) this.labels.get(str);
            if (str2 == null) {
                str2 = "";
            }
            kotlin.jvm.functions.Function1 callback = this.onSelect;
            // The callback is rebuilt only when onSelect or the suggestion changes.
            boolean changed = composer.changed(callback) | composer.changed(str);
            Object cached = composer.rememberedValue();
            if (changed || cached == Composer.Companion.getEmpty()) {
                cached = new TrackingState(0, callback, str);
                composer.updateRememberedValue(cached);
            }
            FocusChangeHandler.SuggestionRow((kotlin.jvm.functions.Function0) cached, areEqual, str, str2, false, this.enabled, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
