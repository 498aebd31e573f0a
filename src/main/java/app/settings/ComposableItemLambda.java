/*
 * Renders one row of a lazy list for a settings picker, with the layout chosen by kind. Kinds 0
 * and 1 draw a timeout option row. That row has a label, a marker icon when the option equals the
 * selected state, and a trailing divider on every row but the last. Clicks on it go through a
 * remembered ThunkProvider, which reports the choice via onSelect and writes it into selected.
 * Kind 2 draws a language row for the Locale at the index, with an optional leading divider, and
 * hands clicks to a remembered LocaleSelector. The locale field serves as the list for the divider
 * check in kinds 0 and 1 and as the current Locale in kind 2.
 */
package app.settings;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.zoho.accounts.lannovo.v2.ui.settings.DynamicAuthenticationCooldownPreferenceActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.base.VaultCooldownPreferenceActivity;

import java.util.List;
import java.util.Locale;

import u0.r1_2;
import app.vault.ui.TimeoutOption;
import app.auth.flow.AppFonts;
import app.auth.LocaleSelector;
import app.language.LanguagePickerKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableItemLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
  /**
   * Holds a List for kinds 0 and 1, read only for the last-index divider test. For kind 2 it holds
   * a Locale, passed to LanguageRow as the current locale. The cast in invoke relies on kind
   * matching what the constructor stored.
   */
  public final /* synthetic */ Object locale;
  /**
   * Selects the branch in invoke: 0 and 1 give timeout rows and any other value gives the language
   * row. The Locale constructor always sets 2; the List constructor takes it from the caller.
   */
  public final /* synthetic */ int kind;
  /**
   * Source of each row's element, read with list.get(index); an index outside its bounds throws.
   */
  public final /* synthetic */ List items;
  public final /* synthetic */ kotlin.jvm.functions.Function1 onSelect;
  /**
   * Selection state compared against each row, and written by ThunkProvider on click in kinds 0
   * and 1. It holds a TimeoutOption for those kinds and a String for kind 2, where only its
   * blankness is read.
   */
  public final /* synthetic */ MutableState selected;

  /**
   * Builds the language-row variant: kind is fixed to 2 and locale is the current Locale.
   */
  public /* synthetic */ ComposableItemLambda(List items, kotlin.jvm.functions.Function1 onSelect, Locale locale, MutableState selected) {
    super(4);
    this.kind = 2;
    this.items = items;
    this.onSelect = onSelect;
    this.locale = locale;
    this.selected = selected;
  }

  /**
   * Builds a timeout-row variant. Here locale is a List whose last index decides which rows get a
   * divider. Kind 0 or 1 selects the option rows; any other value takes the Locale branch.
   */
  public /* synthetic */ ComposableItemLambda(List items, List locale, kotlin.jvm.functions.Function1 onSelect, MutableState selected, int kind) {
    super(4);
    this.kind = kind;
    this.items = items;
    this.locale = locale;
    this.onSelect = onSelect;
    this.selected = selected;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    Modifier.Companion companion = Modifier.Companion;
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    Object localeOrItems = this.locale;
    // Sentinel for an unfilled remember slot; the click thunk is built whenever the slot still
    // holds it.
    Object emptyMarker = Composer.Companion.getEmpty();
    kotlin.jvm.functions.Function1 onSelect = this.onSelect;
    State mutableIntState = this.selected;
    List list = this.items;
    switch (this.kind) {
    case 0: {
      LazyItemScope lazyItemScope = (LazyItemScope) obj;
      int index = ((Number) obj2).intValue();
      Composer composableScope = (Composer) obj3;
      int changedFlags = ((Number) obj4).intValue();
      // Recomposition flags derived from which parameters changed
      int flags;
      // When the caller's bits under mask 6 are zero, the composer is asked about the scope
      // argument, adding 2 for unchanged or 4 for changed. The index gets the same treatment under
      // mask 0x30, with 16 or 32.
      if ((changedFlags & 6) == 0) {
        flags = changedFlags | (!((Composer) composableScope).changed(lazyItemScope) ? 2 : 4);
      } else {
        flags = changedFlags;
      }
      if ((changedFlags & 0x30) == 0) {
        flags |= !((Composer) composableScope).changed(index) ? 16 : 32;
      }
      // Work can be skipped only when the masked bits equal exactly 146. Caller bits 128 with both
      // arguments unchanged give 128|2|16 = 146, so hasChanges is false. Caller bits 0 with both
      // unchanged give 18, so the row runs anyway.
      boolean hasChanges = (flags & 0x93) != 146;
      Composer composer = (Composer) composableScope;
      // shouldExecute combines hasChanges with bit 0 of flags. When it declines, the else branch
      // calls skipToGroupEnd and the previously emitted row is kept.
      if (composer.shouldExecute(hasChanges, flags & 1)) {
        TimeoutOption brandViewHolder = (TimeoutOption) list.get(index);
        // Opens the per-row group, which is closed by the final endReplaceGroup after the divider
        // branch. The row node and its divider both sit inside it.
        composer.startReplaceGroup(229477595);
        Modifier fillWidth = e0.h0_2.b(companion, 1.0F);
        // The same value 24 is passed to the row's modifier and to the divider's modifier below.
        float f = 24;
        Modifier modifier = e0.b_2.n(fillWidth, f);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
        int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materialize = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion.getClass();
        Function0 composeFactory = ComposeUiNode.Companion.getConstructor();
        // The row node is created on first insertion and reused otherwise. It then gets its
        // measure policy, composition locals and modifier through the ComposeUiNode setters. The
        // key hash is written only when inserting or when the remembered value differs from it.
        composer.startReusableNode();
        if (composer.getInserting()) {
          composer.createNode(composeFactory);
        } else {
          composer.useNode();
        }
        y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy, composer);
        y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap, composer);
        Function2 composeNodeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
          Q9.a_2.z(compositeKeyHash, composer, compositeKeyHash, composeNodeKey);
        }
        y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materialize, composer);
        String stringResource = StringResources_androidKt.stringResource(brandViewHolder.getLabelResId(), composer, 0);
        // The non-short-circuit | makes both changed calls run every time, so each consumes its
        // slot. The thunk is rebuilt when onSelect or the option's ordinal changes, or on first
        // composition.
        boolean changed = composer.changed(onSelect) | composer.changed(brandViewHolder.ordinal());
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == emptyMarker) {
          // ThunkProvider kind 0 passes the TimeoutOption itself to onSelect and then stores it in
          // selected.
          rememberedValue = new ThunkProvider(onSelect, brandViewHolder, mutableIntState, 0);
          composer.updateRememberedValue(rememberedValue);
        }
        Modifier clickable = Z.s_2.h(companion, false, null, (kotlin.jvm.functions.Function0) rememberedValue, 7);
        // The weight is the constant 1.0, so this check passes. The label then takes the row's
        // remaining width, with fill set to true.
        if (!(1.0F > 0.0)) {
          InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
        }
        Modifier then = clickable.then(new LayoutWeightElement(1.0F, true));
        FontFamily fontFamily = AppFonts.fontXLarge;
        long fontSize = TextUnitKt.getSp(16);
        // The label is drawn at 16 sp in AppFonts.fontXLarge with a color resource, on the
        // modifier that carries the click thunk and the weight.
        r1_2.b(stringResource, then, ColorResources_androidKt.colorResource(2131100095, composer, 0), fontSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 12607488, 0, 261992);
        int initMarker = DynamicAuthenticationCooldownPreferenceActivity.initMarker;
        // An identity comparison: the marker is drawn only on the row whose option is the same
        // enum constant as the selected state. The label string is passed alongside the painter.
        if ((TimeoutOption) mutableIntState.getValue() == brandViewHolder) {
          // Each branch opens a group with its own key so the slot table can tell the two shapes
          // apart; the shared endReplaceGroup closes whichever one was opened.
          composer.startReplaceGroup(-260723595);
          Z.s_2.b(PainterResources_androidKt.painterResource(2131231508, composer, 6), StringResources_androidKt.stringResource(brandViewHolder.getLabelResId(), composer, 0), e0.h0_2.i(companion, 20), null, null, 0.0F, null, composer, 392, 120);
        } else {
          composer.startReplaceGroup(-264765437);
        }
        composer.endReplaceGroup();
        // Closing the row node here makes the divider a sibling emitted after the row rather than
        // a child of it.
        composer.endNode();
        // A divider follows every row except when index reaches the value CollectionsKt.getLastIndex returns for the
        // list, so the last row has none.
        if (index < CollectionsKt.getLastIndex((List) localeOrItems)) {
          composer.startReplaceGroup(230325196);
          long value = ColorResources_androidKt.colorResource(2131101126, composer, 0);
          app.ui.scaffold.Dividers.horizontalDivider(e0.b_2.p(companion, f, 0.0F, 2), 1, value, composer, 54, 0);
        } else {
          composer.startReplaceGroup(226044127);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
      } else {
        composer.skipToGroupEnd();
      }
      return unit;
    }
    case 1: {
      LazyItemScope lazyItemScope = (LazyItemScope) obj;
      int index = ((Number) obj2).intValue();
      Composer composableScope = (Composer) obj3;
      int changedFlags = ((Number) obj4).intValue();
      // Recomposition flags derived from which parameters changed
      int flags;
      if ((changedFlags & 6) == 0) {
        flags = changedFlags | (!((Composer) composableScope).changed(lazyItemScope) ? 2 : 4);
      } else {
        flags = changedFlags;
      }
      if ((changedFlags & 0x30) == 0) {
        flags |= !((Composer) composableScope).changed(index) ? 16 : 32;
      }
      boolean hasChanges = (flags & 0x93) != 146;
      Composer composer2 = (Composer) composableScope;
      if (composer2.shouldExecute(hasChanges, flags & 1)) {
        TimeoutOption timeoutOption = (TimeoutOption) list.get(index);
        composer2.startReplaceGroup(792996516);
        Modifier fillWidth = e0.h0_2.b(companion, 1.0F);
        float f = 24;
        Modifier modifier = e0.b_2.n(fillWidth, f);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer2, 48);
        int compositeKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
        CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
        Modifier materialize = ComposedModifierKt.materializeModifier(composer2, modifier);
        ComposeUiNode.Companion.getClass();
        Function0 composeFactory = ComposeUiNode.Companion.getConstructor();
        composer2.startReusableNode();
        if (composer2.getInserting()) {
          composer2.createNode(composeFactory);
        } else {
          composer2.useNode();
        }
        y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy, composer2);
        y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap, composer2);
        Function2 composeNodeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
          Q9.a_2.z(compositeKeyHash, composer2, compositeKeyHash, composeNodeKey);
        }
        y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materialize, composer2);
        String stringResource = StringResources_androidKt.stringResource(timeoutOption.getLabelResId(), composer2, 0);
        // Same remember rule as kind 0: the thunk is rebuilt when onSelect or the option's ordinal
        // changes, or when the slot is empty.
        boolean changed = composer2.changed(onSelect) | composer2.changed(timeoutOption.ordinal());
        Object rememberedValue = composer2.rememberedValue();
        if (changed || rememberedValue == emptyMarker) {
          TimeoutOption newVal = timeoutOption;
          // ThunkProvider kind 1 passes the option's getTimeInMillis() to onSelect instead of the
          // option itself, then stores the option in selected.
          rememberedValue = new ThunkProvider(onSelect, newVal, mutableIntState, 1);
          composer2.updateRememberedValue(rememberedValue);
        }
        Modifier clickable = Z.s_2.h(companion, false, null, (kotlin.jvm.functions.Function0) rememberedValue, 7);
        if (!(1.0F > 0.0)) {
          InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
        }
        Modifier then = clickable.then(new LayoutWeightElement(1.0F, true));
        FontFamily fontFamily = AppFonts.fontXLarge;
        long fontSize = TextUnitKt.getSp(16);
        r1_2.b(stringResource, then, ColorResources_androidKt.colorResource(2131100095, composer2, 0), fontSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 12607488, 0, 261992);
        int defaultType = VaultCooldownPreferenceActivity.defaultType;
        // As in kind 0, the marker appears only on the row whose option matches the selected one
        // by reference.
        if ((TimeoutOption) mutableIntState.getValue() == timeoutOption) {
          composer2.startReplaceGroup(2142085250);
          Z.s_2.b(PainterResources_androidKt.painterResource(2131231508, composer2, 6), StringResources_androidKt.stringResource(timeoutOption.getLabelResId(), composer2, 0), e0.h0_2.i(companion, 20), null, null, 0.0F, null, composer2, 392, 120);
        } else {
          composer2.startReplaceGroup(2136318351);
        }
        composer2.endReplaceGroup();
        composer2.endNode();
        // With a three-element list getLastIndex is 2, so rows 0 and 1 get a divider and row 2
        // does not. An empty list gives -1, so no row qualifies.
        if (index < CollectionsKt.getLastIndex((List) localeOrItems)) {
          composer2.startReplaceGroup(793847000);
          long value = ColorResources_androidKt.colorResource(2131101126, composer2, 0);
          app.ui.scaffold.Dividers.horizontalDivider(e0.b_2.p(companion, f, 0.0F, 2), 1, value, composer2, 54, 0);
        } else {
          composer2.startReplaceGroup(787841835);
        }
        composer2.endReplaceGroup();
        composer2.endReplaceGroup();
      } else {
        composer2.skipToGroupEnd();
      }
      return unit;
    }
    default: {
      LazyItemScope lazyItemScope = (LazyItemScope) obj;
      int index = ((Number) obj2).intValue();
      Composer composableScope = (Composer) obj3;
      int changedFlags = ((Number) obj4).intValue();
      // Recomposition flags derived from which parameters changed
      int flags;
      if ((changedFlags & 6) == 0) {
        flags = changedFlags | (!((Composer) composableScope).changed(lazyItemScope) ? 2 : 4);
      } else {
        flags = changedFlags;
      }
      if ((0x30 & changedFlags) == 0) {
        flags |= !((Composer) composableScope).changed(index) ? 16 : 32;
      }
      boolean hasChanges = (flags & 0x93) != 146;
      Composer composer3 = (Composer) composableScope;
      if (composer3.shouldExecute(hasChanges, 1 & flags)) {
        // In this branch the element is a Locale, and selected is read as a String below.
        Locale locale = (Locale) list.get(index);
        composer3.startReplaceGroup(-1011525287);
        // The leading divider is omitted only for the first row while the selected text is
        // non-blank per StringsKt.isBlank; otherwise every row gets one.
        if (!StringsKt.isBlank((String) mutableIntState.getValue()) && index == 0) {
          composer3.startReplaceGroup(-1015569734);
        } else {
          composer3.startReplaceGroup(-1011492149);
          app.ui.scaffold.Dividers.horizontalDivider(null, 0.0F, ColorResources_androidKt.colorResource(2131099943, composer3, 0), composer3, 0, 3);
        }
        composer3.endReplaceGroup();
        // changedInstance compares the Locale by reference. The LocaleSelector is therefore
        // rebuilt for a different Locale object even if it is equal, and also when onSelect
        // changes.
        boolean changed = composer3.changed(onSelect) | composer3.changedInstance(locale);
        Object rememberedValue = composer3.rememberedValue();
        if (changed || rememberedValue == emptyMarker) {
          rememberedValue = new LocaleSelector(22, onSelect, locale);
          composer3.updateRememberedValue(rememberedValue);
        }
        // LanguageRow receives the row's Locale, the remembered callback, and the locale field
        // cast to Locale as the current language.
        LanguagePickerKt.LanguageRow(locale, (kotlin.jvm.functions.Function0) rememberedValue, (Locale) localeOrItems, null, composer3, 0);
        composer3.endReplaceGroup();
      } else {
        composer3.skipToGroupEnd();
      }
      return unit;
    }
    }
  }
}
