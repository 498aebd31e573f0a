/*
 * Builds a Compose language picker. LanguageList reads the app's current locale and keeps two
 * remembered values: a search query, and the 32 supported locales ordered with device languages
 * first and the rest sorted. It filters those locales by the query and lays out SearchBar above a
 * LazyColumn, whose content lambda receives the filtered list, the query state, the callback and
 * the current locale. LanguageRow draws one tappable entry with two names and a checkmark when it
 * matches the selected locale. SearchBar renders a text field, plus a clear button shown only for
 * a non-empty query. Each composable computes changed flags, skips its body when its inputs are
 * unchanged, and registers an update scope so it can recompose on its own.
 */
package app.language;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.ui.text.TextStyleSpec;

import kotlin.jvm.functions.Function1;

import app.auth.ActionCallback;
import app.auth.ContentUpdateCallback;
import app.auth.StateSetter;
import app.auth.TextStyleLambda;

import app.settings.DispatchFunction2;

import app.wrapped.WrapButtonClickAction;

import app.auth.flow.AppFonts;

import app.content.FilterLambda;

import app.sorting.SortKeyComparator;


import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;

import kotlin.ranges.RangesKt;

import T0.N_2;

import Z.s_2;

import e0.h0_2;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import u0.r1_2;

import x1.z_2;

import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material3.IconButtonKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the picker's composables as static methods using the Compose calling convention, where a
 * Composer and an int of changed flags are always the last two parameters.
 */
public abstract class LanguagePickerKt {

    /**
     * Static composable lambda used as the content of SearchBar's clear button; being a static
     * final field, the same instance is passed on every recomposition.
     */
    public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-328198848, false, new z_2(22));

    /**
     * locale is the entry this row shows and onClick runs on a tap; both must be non-null. locale2
     * is the current selection and may be null. str carries the language tag computed on an
     * earlier pass, and i holds the caller's changed flags.
     */
    public static final void LanguageRow(Locale locale, kotlin.jvm.functions.Function0 onClick, Locale locale2, String str, Composer composer, int i) {
        int changed;
        String modifierFactory;

        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composer2 = (Composer) composer;

        composer2.startRestartGroup(-355385135);

        // Each parameter owns a three-bit slot starting at bit 1. For locale, onClick and locale2,
        // the values 2, 16 and 128 mean unchanged and 4, 32 and 256 mean changed; these are ORed
        // over the caller's flags.
        int i5 = i | (composer2.changedInstance(locale) ? 4 : 2) | (composer2.changedInstance(onClick) ? 32 : 16) | (composer2.changedInstance(locale2) ? 256 : 128);

        // 147 keeps the force bit plus the low bit of each slot, and 146 means all three are
        // unchanged, so the body is skipped unless bit 0 forces it. Example: with i = 0 and
        // nothing changed, i5 = 2|16|128 = 146, and 146 & 147 = 146, so nothing is redrawn.
        if (composer2.shouldExecute((i5 & 147) != 146, i5 & 1)) {
            composer2.startDefaults();

            // When bit 0 of the incoming flags is set and defaults are still valid, the passed-in
            // tag is kept. Otherwise the tag is recomputed from locale2, giving null when nothing
            // is selected.
            if ((i & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                modifierFactory = str;
                // -7169 clears bits 10 to 12, the slot of the fourth parameter, because that value
                // is produced here rather than compared.
                changed = i5 & -7169;
            } else {
                modifierFactory = locale2 != null ? locale2.toLanguageTag() : null;
                changed = i5 & -7169;
            }
            composer2.endDefaults();

            Modifier.Companion fillWidth = Modifier.Companion;
            Modifier weight = h0_2.b(fillWidth, 1.0f);

            // 112 isolates onClick's slot, where 32 means changed. Only then is the remembered
            // click wrapper rebuilt; otherwise the first composition's instance is reused and the
            // clickable modifier stays stable.
            int i4 = (changed & 112) == 32 ? 1 : 0;
            Object rememberedOnClick = composer2.rememberedValue();
            if (i4 != 0 || rememberedOnClick == Composer.Companion.getEmpty()) {
                rememberedOnClick = new ActionCallback(21, onClick);
                composer2.updateRememberedValue(rememberedOnClick);
            }

            // The click handling sits on the outer column, so the whole entry responds to a tap,
            // names and checkmark included.
            Modifier withClickable = e0.b_2.o(
                    s_2.h(weight, false, null, (kotlin.jvm.functions.Function0) rememberedOnClick, 7), 8, 12);

            Arrangement.Vertical center = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal centerVertically = Alignment.Companion.getStart();
            // The outer container is a column with top arrangement and start alignment.
            MeasurePolicy boxMeasurePolicy = ColumnKt.columnMeasurePolicy(center, centerVertically, composer2, 0);

            // Each node is emitted the same way: create it or reuse it, then set the measure
            // policy, the composition locals, the key hash and the modifier, in that order. The
            // hash is written only on insertion or when it differs from the remembered one.
            int hash1 = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = composer2.getCurrentCompositionLocalMap();
            Modifier finalModifier1 = ComposedModifierKt.materializeModifier(composer2, withClickable);

            ComposeUiNode.Companion.getClass();
            Function0 setApplier = ComposeUiNode.Companion.getConstructor();

            // createNode is valid only while inserting; on recomposition the existing node is
            // taken with useNode.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(setApplier);
            } else {
                composer2.useNode();
            }

            Function2 updateDimension = ComposeUiNode.Companion.getSetMeasurePolicy();
            y0.r_2.F(updateDimension, boxMeasurePolicy, composer2);
            Function2 updateLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            y0.r_2.F(updateLocalMap, localMap1, composer2);
            Function2 updateHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hash1)) {
                Q9.a_2.z(hash1, composer2, hash1, updateHash);
            }
            Function2 updateModifier1 = ComposeUiNode.Companion.getSetModifier();
            y0.r_2.F(updateModifier1, finalModifier1, composer2);

            // Row
            Alignment.Vertical startHorizontal = Alignment.Companion.getCenterVertically();
            // The inner row places the weighted text column and the checkmark side by side,
            // centred vertically.
            MeasurePolicy columnPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), startHorizontal, composer2, 48);

            int hash2 = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
            Modifier finalModifier2 = ComposedModifierKt.materializeModifier(composer2, fillWidth);

            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(setApplier);
            } else {
                composer2.useNode();
            }

            y0.r_2.F(updateDimension, columnPolicy, composer2);
            y0.r_2.F(updateLocalMap, localMap2, composer2);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hash2)) {
                Q9.a_2.z(hash2, composer2, hash2, updateHash);
            }
            y0.r_2.F(updateModifier1, finalModifier2, composer2);

            // Column with weight 1f
            if (!(1.0f > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true gives the text column all the row width the checkmark does
            // not use, which keeps the icon at the row's end.
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);

            MeasurePolicy weightPolicy = ColumnKt.columnMeasurePolicy(center, centerVertically, composer2, 0);

            int hash3 = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
            Modifier finalModifier3 = ComposedModifierKt.materializeModifier(composer2, weightModifier);

            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(setApplier);
            } else {
                composer2.useNode();
            }

            y0.r_2.F(updateDimension, weightPolicy, composer2);
            y0.r_2.F(updateLocalMap, localMap3, composer2);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hash3)) {
                Q9.a_2.z(hash3, composer2, hash3, updateHash);
            }
            y0.r_2.F(updateModifier1, finalModifier3, composer2);

            // Text block: English name, then the name in its own language (string resources for Chinese)
            String primaryName;
            String secondaryName;
            // Chinese is matched by language and then split by region. zh-CN uses one pair of
            // string resources, and every other zh locale, such as zh-TW or bare zh, uses the
            // second pair.
            if (Intrinsics.areEqual(locale.getLanguage(), new Locale("zh").getLanguage())) {
                // Replace groups with distinct keys around each branch keep the slot table aligned
                // when a row switches branches between compositions.
                composer2.startReplaceGroup(1399203129);
                if (locale.equals(new Locale("zh", "CN"))) {
                    composer2.startReplaceGroup(1399247397);
                    primaryName = StringResources_androidKt.stringResource(2131952176, composer2, 0);
                    secondaryName = StringResources_androidKt.stringResource(2131952177, composer2, 0);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(1399471651);
                    primaryName = StringResources_androidKt.stringResource(2131952178, composer2, 0);
                    secondaryName = StringResources_androidKt.stringResource(2131952179, composer2, 0);
                    composer2.endReplaceGroup();
                }
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(1399713854);
                composer2.endReplaceGroup();
                // Every other language shows its English name first, then its own name; for
                // example, Locale("fr") gives "French" and then "français".
                String displayName = locale.getDisplayName(Locale.ENGLISH);
                Intrinsics.checkNotNullExpressionValue(displayName, "getDisplayName(...)");
                String displayName2 = locale.getDisplayName(locale);
                Intrinsics.checkNotNullExpressionValue(displayName2, "getDisplayName(...)");
                primaryName = displayName;
                secondaryName = displayName2;
            }

            ProvidableCompositionLocal textStyles = TypographyKt.getLocalTypography();
            TextStyle textStyle1 = ((Typography) composer2.consume(textStyles)).getBodyLarge();
            // The first line uses bodyLarge with the medium app font; the second uses bodyMedium
            // with the large font, each in its own colour resource.
            long nativeColor = ColorResources_androidKt.colorResource(2131100541, composer2, 0);

            r1_2.b(primaryName, null, nativeColor, 0L, null, AppFonts.fontMedium, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle1, composer2,
                    12582912, 0, 130938);

            TextStyle textStyle2 = ((Typography) composer2.consume(textStyles)).getBodyMedium();
            long englishColor = ColorResources_androidKt.colorResource(2131101172, composer2, 0);

            r1_2.b(secondaryName, null, englishColor, 0L, null, AppFonts.fontLarge, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer2,
                    12582912, 0, 130938);

            // Closes the weighted text column; the checkmark that follows becomes the row's next
            // child.
            composer2.endNode();

            // Selected checkmark
            String tag1 = locale2 != null ? locale2.getLanguage() : null;
            // Checkmark rule for Chinese: a selected zh-TW marks only the zh-TW row, while any
            // other selected zh locale marks the zh-CN row. Example: locale2 = zh-HK is not zh-TW,
            // so the zh-CN row gets the mark.
            if (Intrinsics.areEqual(tag1, new Locale("zh").getLanguage())) {
                composer2.startReplaceGroup(705668033);
                if (!Intrinsics.areEqual(locale2, new Locale("zh", "TW"))) {
                    composer2.startReplaceGroup(705718718);
                    if (locale.equals(new Locale("zh", "CN"))) {
                        composer2.startReplaceGroup(705769093);
                        s_2.b(PainterResources_androidKt.painterResource(2131231508, composer2, 6), null,
                                h0_2.i(fillWidth, 20), null, null, 0.0f, null, composer2, 440, 120);
                    } else {
                        // Empty branches still open a group, with a shared key, so start and end
                        // calls balance whether or not the icon is drawn.
                        composer2.startReplaceGroup(699378443);
                    }
                    composer2.endReplaceGroup();
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(705928030);
                    if (locale.equals(new Locale("zh", "TW"))) {
                        composer2.startReplaceGroup(705978405);
                        s_2.b(PainterResources_androidKt.painterResource(2131231508, composer2, 6), null,
                                h0_2.i(fillWidth, 20), null, null, 0.0f, null, composer2, 440, 120);
                    } else {
                        composer2.startReplaceGroup(699378443);
                    }
                    composer2.endReplaceGroup();
                    composer2.endReplaceGroup();
                }
                composer2.endReplaceGroup();
            } else {
                // For other languages only the language code is compared, so a selected en-GB
                // marks the en row. A null selection compares null with a code and marks nothing.
                boolean selectedMatch = Intrinsics.areEqual(locale2 != null ? locale2.getLanguage() : null, locale.getLanguage());
                composer2.startReplaceGroup(706151292);
                if (selectedMatch) {
                    composer2.startReplaceGroup(706215245);
                    s_2.b(PainterResources_androidKt.painterResource(2131231508, composer2, 6), null,
                            h0_2.i(fillWidth, 20), null, null, 0.0f, null, composer2, 440, 120);
                } else {
                    composer2.startReplaceGroup(699378443);
                }
                composer2.endReplaceGroup();
                composer2.endReplaceGroup();
            }

            composer2.endNode(); // row end
            composer2.endNode(); // outer column end
        } else {
            // When the body is skipped, the earlier tag is kept so the restart lambda below still
            // carries it.
            composer2.skipToGroupEnd();
            modifierFactory = str;
        }

        ScopeUpdateScope scope = composer2.endRestartGroup();
        // When there is a scope to update, it receives a DispatchFunction2 holding this call's
        // arguments, including the computed tag, for a later standalone recomposition.
        if (scope != null) {
            scope.updateScope(new DispatchFunction2(locale, onClick, locale2, modifierFactory, i, 5));
        }
    }

    /**
     * modifier styles the outer container, callback2 is handed to the list content, and flags are
     * the caller's changed bits.
     */
    public static final void LanguageList(Modifier modifier, Function1 callback2, Composer composableScope, int flags) {
        Locale currentLocale;
        LocaleListCompat locales;

        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer composer = (Composer) composableScope;

        composer.startRestartGroup(-1107087503);

        // modifier is checked with changed, which compares by equality, and the callback with
        // changedInstance, which compares by identity; each has its own three-bit slot.
        int mask = flags | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(callback2) ? 32 : 16);

        // 19 keeps the force bit plus the low bits of both slots, and 18 means both are unchanged.
        // Example: with flags 0, the same modifier and the same callback give 2|16 = 18, so the
        // list is skipped.
        if (composer.shouldExecute((mask & 19) != 18, mask & 1)) {
            if (Build.VERSION.SDK_INT >= 33) {
                locales = AppCompatDelegate.getApplicationLocales();
            } else {
                locales = AppCompatDelegate.getApplicationLocales();
                // A null result is replaced by the empty list, so the get(0) call below always has
                // a receiver.
                if (locales == null) {
                    locales = LocaleListCompat.getEmptyLocaleList();
                }
            }
            // The first app locale is treated as the current selection. With no app locale set the
            // list is empty and this value is null, which LanguageRow accepts as its locale2.
            currentLocale = locales.get(0);

            // The query state is remembered once, so typed text survives recomposition but is lost
            // when the picker leaves the composition.
            Object searchQuery = composer.rememberedValue();
            if (searchQuery == Composer.Companion.getEmpty()) {
                searchQuery = y0.r_2.x("");
                composer.updateRememberedValue(searchQuery);
            }
            MutableState searchState = (MutableState) searchQuery;

            // The ordered locale list is built on the first composition only. Later changes to the
            // device locales do not reorder it while the picker stays composed.
            Object locales1 = composer.rememberedValue();
            if (locales1 == Composer.Companion.getEmpty()) {
                // There are 32 supported locales. Only Chinese carries a region, so zh-CN and
                // zh-TW are separate entries that share the language zh.
                Locale[] supportedLocales = new Locale[]{
                        new Locale("as"), new Locale("bn"), new Locale("brx"), new Locale("de"),
                        new Locale("doi"), new Locale("en"), new Locale("es"), new Locale("fr"),
                        new Locale("gu"), new Locale("hi"), new Locale("id"), new Locale("it"),
                        new Locale("ja"), new Locale("kn"), new Locale("kok"), new Locale("ks"),
                        new Locale("mai"), new Locale("ml"), new Locale("mni"), new Locale("mr"),
                        new Locale("ne"), new Locale("or"), new Locale("pa"), new Locale("pt"),
                        new Locale("zh", "CN"), new Locale("zh", "TW"), new Locale("sa"), new Locale("sat"),
                        new Locale("sd"), new Locale("ta"), new Locale("te"), new Locale("ur")
                };
                Iterable allLocalesList = CollectionsKt.listOf(supportedLocales);
                LocaleList systemLocales = LocaleList.getDefault();
                Intrinsics.checkNotNullExpressionValue(systemLocales, "getDefault(...)");

                // Collects the language code of every device locale by index, then removes
                // duplicates; for example, en-US and en-GB contribute en once.
                IntProgression indices = RangesKt.until(0, systemLocales.size());
                ArrayList languages = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));

                Iterator indexIterator = indices.iterator();
                while (((IntIterator) indexIterator).hasNext()) {
                    languages.add(systemLocales.get(((IntIterator) indexIterator).nextInt()).getLanguage());
                }

                List systemLanguages = CollectionsKt.distinct(languages);
                ArrayList matched = new ArrayList();

                // matched keeps the supported locales whose language the device uses, in array
                // order rather than device order. Example: device languages hi then en put en
                // before hi, and a zh device brings in both Chinese entries.
                Iterator deviceRegion = allLocalesList.iterator();
                while (deviceRegion.hasNext()) {
                    Object localeItem = deviceRegion.next();
                    if (systemLanguages.contains(((Locale) localeItem).getLanguage())) {
                        matched.add(localeItem);
                    }
                }

                ArrayList other = new ArrayList();
                // This is the complement of matched, so each supported locale lands in exactly one
                // of the two lists.
                Iterator otherIterator = allLocalesList.iterator();
                while (otherIterator.hasNext()) {
                    Object local = otherIterator.next();
                    if (!systemLanguages.contains(((Locale) local).getLanguage())) {
                        other.add(local);
                    }
                }

                // Only the remaining locales are sorted, with SortKeyComparator, and they are
                // appended after the device matches.
                List rest = CollectionsKt.sortedWith(other, new SortKeyComparator(24));
                locales1 = CollectionsKt.plus(matched, rest);

                composer.updateRememberedValue(locales1);
            }

            List filteredLocales = (List) locales1;

            // Filtering runs on every composition and is not remembered. A blank query, including
            // one of only spaces, yields the remembered list instance itself.
            String query = (String) searchState.getValue();
            List searchResults;
            if (StringsKt.isBlank(query)) {
                searchResults = filteredLocales;
            } else {
                List tempResult = new ArrayList();
                searchResults = tempResult;

                // A locale passes when the query appears, ignoring case, in its English name or
                // its own-language name. Example: "deu" keeps de through "Deutsch", and "spa"
                // keeps es through "Spanish".
                Iterator results = filteredLocales.iterator();
                while (results.hasNext()) {
                    Object locale = results.next();
                    String english = ((Locale) locale).getDisplayName(Locale.ENGLISH);
                    String selfName = ((Locale) locale).getDisplayName((Locale) locale);
                    Intrinsics.checkNotNull(english);
                    boolean match = StringsKt.contains(english, (String) searchState.getValue(), true);
                    if (!match) {
                        Intrinsics.checkNotNull(selfName);
                        if (!StringsKt.contains(selfName, (String) searchState.getValue(), true)) {
                            continue;
                        }
                    }
                    tempResult.add(locale);
                }
            }

            Modifier boxModifier = s_2.d(modifier, ColorResources_androidKt.colorResource(2131099742, composer, 0), T0.z_2.b);
            Arrangement.Vertical alignments = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal align = Alignment.Companion.getStart();

            // The outer column uses top arrangement and start alignment, and its node is emitted
            // with the same setter sequence as the rows.
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(alignments, align, composer, 0);
            int versionCheck = Long.hashCode(composer.getCompositeKeyHashCode());

            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier finalModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);

            ComposeUiNode.Companion.getClass();
            Function0 composeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeFactory);
            } else {
                composer.useNode();
            }
            Function2 nodeKey = ComposeUiNode.Companion.getSetMeasurePolicy();
            y0.r_2.F(nodeKey, policy, composer);
            Function2 versionNodeKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            y0.r_2.F(versionNodeKey, localMap, composer);
            Function2 modifierKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), versionCheck)) {
                Q9.a_2.z(versionCheck, composer, versionCheck, modifierKey);
            }
            Function2 alignKey = ComposeUiNode.Companion.getSetModifier();
            y0.r_2.F(alignKey, finalModifier, composer);

            Modifier.Companion mod = Modifier.Companion;
            // The inner page column starts from fillMaxSize, is then combined with the value 16,
            // and holds the search bar and the list.
            Modifier defaultSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            float padding16dp = 16;

            Modifier padded = e0.b_2.n(defaultSize, padding16dp);
            MeasurePolicy pageMeasure = ColumnKt.columnMeasurePolicy(alignments, align, composer, 0);
            int pageOffset = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentComposition = composer.getCurrentCompositionLocalMap();
            Modifier pageModifier = ComposedModifierKt.materializeModifier(composer, padded);

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeFactory);
            } else {
                composer.useNode();
            }
            y0.r_2.F(nodeKey, pageMeasure, composer);
            y0.r_2.F(versionNodeKey, currentComposition, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), pageOffset)) {
                Q9.a_2.z(pageOffset, composer, pageOffset, modifierKey);
            }
            y0.r_2.F(alignKey, pageModifier, composer);

            String searchValue = (String) searchState.getValue();
            // The setter wrapping searchState is remembered once, so SearchBar always gets the
            // same callback instance. The 48 passed puts the value 3 into that callback's slot,
            // bits 4 and 5.
            Object queryState = composer.rememberedValue();
            if (queryState == Composer.Companion.getEmpty()) {
                queryState = new StateSetter(searchState, 9);
                composer.updateRememberedValue(queryState);
            }
            SearchBar(searchValue, (Function1) queryState, composer, 48);

            float searchBarPadding = 16;
            Modifier critical = h0_2.d(mod, searchBarPadding);
            e0.b_2.d(critical, composer);

            // The list content lambda is rebuilt when the callback changed (slot value 32), when
            // the current locale or the result list is a different instance, or on first use. A
            // non-blank query yields a new list on every pass, which forces a rebuild; a blank
            // query reuses the remembered list.
            boolean langChangedOrSearchChanged = (mask & 112) == 32;
            boolean langChanged = composer.changedInstance(currentLocale);
            boolean isFiltered = composer.changedInstance(searchResults);
            Object layoutChangeCallback = composer.rememberedValue();
            if (langChangedOrSearchChanged | langChanged | isFiltered || layoutChangeCallback == Composer.Companion.getEmpty()) {
                layoutChangeCallback = new FilterLambda(searchResults, searchState, callback2, currentLocale, 4);
                composer.updateRememberedValue(layoutChangeCallback);
            }
            // The last mask, 511|512 = 1023, has bits 0 to 9 set, marking the first ten parameters
            // as defaulted; the content lambda is the one value supplied.
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, true, null, null, (Function1) layoutChangeCallback, composer, 0, 0, 511 | 512);

            // Closes the page column, then the outer column.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ContentUpdateCallback(modifier, callback2, flags, 8));
        }
    }

    /**
     * str is the current query and must be non-null. callback2 receives both edits and the clear
     * action, and flags are the caller's changed bits.
     */
    public static final void SearchBar(String str, Function1 callback2, Composer composableScope, int flags) {
        Intrinsics.checkNotNullParameter(str, "query");
        Intrinsics.checkNotNullParameter(callback2, "onQueryChange");
        Composer composer = (Composer) composableScope;
        composer.startRestartGroup(-202329213);
        // Only the query is compared here; the callback's slot is taken from flags as given, so
        // the caller must fill it. Example: LanguageList passes 48, and an unchanged query adds 2,
        // giving 50; 50 & 19 = 18, so the bar is skipped unless bit 0 forces it.
        int initialBitMask = flags | (composer.changed(str) ? 4 : 2);
        if (composer.shouldExecute((initialBitMask & 19) != 18, initialBitMask & 1)) {
            Modifier.Companion mod = Modifier.Companion;
            Modifier modifier = h0_2.b(mod, 1.0f);

            long containerColor = ColorResources_androidKt.colorResource(2131101097, composer, 0);
            Modifier boxModifier = s_2.d(modifier, containerColor, k0.e_2.a(12));
            Modifier boxModifier2 = e0.b_2.o(boxModifier, 16, 10);
            Alignment centerAlignment = Alignment.Companion.getTopStart();
            // The container box aligns content top-start and passes false, so minimum constraints
            // are not propagated to its child.
            MeasurePolicy box1 = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier finalModifier = ComposedModifierKt.materializeModifier(composer, boxModifier2);
            ComposeUiNode.Companion.getClass();
            Function0 setBlock = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(setBlock);
            } else {
                composer.useNode();
            }
            Function2 key = ComposeUiNode.Companion.getSetMeasurePolicy();
            y0.r_2.F(key, box1, composer);
            Function2 localKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            y0.r_2.F(localKey, localMap, composer);
            Function2 hashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                Q9.a_2.z(boxHash, composer, boxHash, hashKey);
            }
            Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
            y0.r_2.F(modifierKey, finalModifier, composer);

            Alignment.Vertical leftAlign = Alignment.Companion.getCenterVertically();
            // A row inside the box centres its children vertically.
            MeasurePolicy columnPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), leftAlign, composer, 48);
            int versionKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentStateLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier finalModifier2 = ComposedModifierKt.materializeModifier(composer, mod);

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(setBlock);
            } else {
                composer.useNode();
            }
            y0.r_2.F(key, columnPolicy, composer);
            y0.r_2.F(localKey, currentStateLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), versionKey)) {
                Q9.a_2.z(versionKey, composer, versionKey, hashKey);
            }
            y0.r_2.F(modifierKey, finalModifier2, composer);

            Modifier paddedModifier = h0_2.l(mod, 8);
            e0.b_2.d(paddedModifier, composer);

            if (!(1.0f > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weighted box with fill true takes the row's leftover width, so the clear button
            // sits at the end and the field narrows when the button appears.
            LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
            MeasurePolicy box2 = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
            int side = Long.hashCode(composer.getCompositeKeyHashCode());

            CompositionLocalMap localMapB = composer.getCurrentCompositionLocalMap();
            Modifier modifierWeight = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(setBlock);
            } else {
                composer.useNode();
            }

            y0.r_2.F(key, box2, composer);
            y0.r_2.F(localKey, localMapB, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), side)) {
                Q9.a_2.z(side, composer, side, hashKey);
            }
            y0.r_2.F(modifierKey, modifierWeight, composer);

            TextStyle baseStyle = (TextStyle) composer.consume(androidx.compose.material3.TextKt.getLocalTextStyle());
            long textColor = ColorResources_androidKt.colorResource(2131101098, composer, 0);
            FontFamily font = AppFonts.fontXXLarge;

            // The base LocalTextStyle is merged with a spec carrying the colour resource, 14 sp
            // and the app font; merge lets the values the spec sets override the base.
            TextStyle textStyle = baseStyle.merge(new TextStyleSpec(textColor, TextUnitKt.getSp(14),
                    null, font, 0L, null, 0, 0L, 16777180).toTextStyle());

            // The field shows str and hands each edit to callback2, so the caller owns the value.
            // A remembered composable lambda built from str is passed as the decoration.
            BasicTextFieldKt.BasicTextField(str, callback2,
                    h0_2.b(mod, 1.0f),
                    true, false, textStyle, null, null,
                    true, 0, 0, null, null, null,
                    new N_2(ColorResources_androidKt.colorResource(2131101098, composer, 0)).a,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-424998986, true, new TextStyleLambda(str, 6), composer, 54),
                    composer, 0, 0, 16088);

            // Closes the weighted box before the optional clear button, so the button becomes the
            // row's next child.
            composer.endNode();

            // The clear button exists only for a non-empty query. Its remembered action lives
            // inside this replace group, so it is dropped when the query empties and created again
            // for the next non-empty query.
            int len2 = str.length();
            if (len2 > 0) {
                composer.startReplaceGroup(-707779397);
                Object clearCallback = composer.rememberedValue();
                if (clearCallback == Composer.Companion.getEmpty()) {
                    clearCallback = new WrapButtonClickAction(callback2, 3);
                    composer.updateRememberedValue(clearCallback);
                }
                kotlin.jvm.functions.Function0 onClear = (kotlin.jvm.functions.Function0) clearCallback;
                Modifier clearIconSize = h0_2.i(mod, 20);

                IconButtonKt.IconButton(onClear, clearIconSize, true, null, null, null, (kotlin.jvm.functions.Function2) composableLambda, composer, 0, 60);
            } else {
                // The empty branch still opens a group, under its own key, so the group calls stay
                // balanced.
                composer.startReplaceGroup(-718164087);
            }
            composer.endReplaceGroup();
            // Closes the row, then the container box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        // The restart scope receives a ContentUpdateCallback holding the query, the callback and
        // the caller's flags.
        if (updateScope != null) {
            updateScope.updateScope(new ContentUpdateCallback(str, callback2, flags, 9));
        }
    }
}
