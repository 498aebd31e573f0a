package app.settings;

import L6.I5_2;
import L6.f5_2;
import L6.h6_2;
import L6.i6_2;
import L6.k6_2;

import com.zoho.accounts.lannovo.v2.ui.settings.DynamicAuthenticationCooldownPreferenceActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.base.VaultCooldownPreferenceActivity;

import java.util.List;
import java.util.Locale;

import u0.r1_2;
import app.vault.ui.TimeoutOption;
import app.auth.flow.AppFonts;
import app.auth.LocaleSelector;
import app.language.LanguagePickerKt;

/**
 * Lazy-list item renderer taking scope, index, composer and flags; kind 0 and 1 draw cooldown or
 * timeout rows, the default draws a language row.
 */
public final class ComposableItemLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
  public final /* synthetic */ Object locale;
  public final /* synthetic */ int kind;
  public final /* synthetic */ List items;
  public final /* synthetic */ kotlin.jvm.functions.Function1 onSelect;
  public final /* synthetic */ y0.Y_2 selected;

  public /* synthetic */ ComposableItemLambda(List items, kotlin.jvm.functions.Function1 onSelect, Locale locale, y0.Y_2 selected) {
    super(4);
    this.kind = 2;
    this.items = items;
    this.onSelect = onSelect;
    this.locale = locale;
    this.selected = selected;
  }

  /**
   * Here the second list lands in the locale field and is used as the list whose size limits
   * dividers.
   */
  public /* synthetic */ ComposableItemLambda(List items, List locale, kotlin.jvm.functions.Function1 onSelect, y0.Y_2 selected, int kind) {
    super(4);
    this.kind = kind;
    this.items = items;
    this.locale = locale;
    this.onSelect = onSelect;
    this.selected = selected;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    M0.o_2 companion = M0.o_2.a;
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    Object localeOrItems = this.locale;
    y0.g_2 emptyMarker = y0.l_2.a;
    kotlin.jvm.functions.Function1 onSelect = this.onSelect;
    y0.X0_2 mutableIntState = this.selected;
    List list = this.items;
    switch (this.kind) {
    case 0: {
      g0.b_2 lazyItemScope = (g0.b_2) obj;
      int index = ((Number) obj2).intValue();
      y0.m_2 composableScope = (y0.m_2) obj3;
      int changedFlags = ((Number) obj4).intValue();
      // Recomposition flags derived from which parameters changed
      int flags;
      // When the caller gave no change info for the scope (bits 0x6), compute it: 4 if changed, 2
      // if not. Bits 0x30 do the same for index with 32 or 16.
      if ((changedFlags & 6) == 0) {
        flags = changedFlags | (!((y0.q_2) composableScope).f(lazyItemScope) ? 2 : 4);
      } else {
        flags = changedFlags;
      }
      if ((changedFlags & 0x30) == 0) {
        flags |= !((y0.q_2) composableScope).d(index) ? 16 : 32;
      }
      // Drawing is skipped only when both arguments are known unchanged: flags & 0x93 equals 146
      // (0x92) with the low bit clear; e.g. flags 18 gives 18, not 146, so it still draws.
      boolean hasChanges = (flags & 0x93) != 146;
      y0.q_2 composer = (y0.q_2) composableScope;
      if (composer.S(flags & 1, hasChanges)) {
        // index comes from the lazy list, so it must lie within items or get throws.
        BrandViewHolder brandViewHolder = (BrandViewHolder) list.get(index);
        composer.c0(229477595);
        M0.r_2 fillWidth = e0.h0_2.b(companion, 1.0F);
        float f = 24;
        M0.r_2 modifier = e0.b_2.n(fillWidth, f);
        M0.h_2 centerVertically = M0.c_2.X;
        e0.e0_2 rowMeasurePolicy = e0.c0_2.a(e0.h_2.a, centerVertically, composer, 48);
        int compositeKeyHash = Long.hashCode(composer.T);
        y0.l0_2 currentCompositionLocalMap = composer.l();
        M0.r_2 materialize = M0.a_2.c(modifier, composer);
        m1.j.b0.getClass();
        m1.C_2 composeFactory = m1.i.b;
        composer.g0();
        if (composer.S) {
          composer.k(composeFactory);
        } else {
          composer.q0();
        }
        y0.r_2.F(m1.i.e, rowMeasurePolicy, composer);
        y0.r_2.F(m1.i.d, currentCompositionLocalMap, composer);
        m1.h_2 composeNodeKey = m1.i.f;
        if (composer.S || !Cd.l_2.a(composer.P(), compositeKeyHash)) {
          Q9.a_2.z(compositeKeyHash, composer, compositeKeyHash, composeNodeKey);
        }
        y0.r_2.F(m1.i.c, materialize, composer);
        String stringResource = k6_2.j(composer, brandViewHolder.getLabelResId());
        boolean changed = composer.f(onSelect) | composer.d(brandViewHolder.ordinal());
        Object rememberedValue = composer.P();
        // The click callback is rebuilt only when onSelect or the item ordinal changed, otherwise
        // the remembered instance is reused to avoid new lambdas per recomposition.
        if (changed || rememberedValue == emptyMarker) {
          rememberedValue = new ThunkProvider(onSelect, brandViewHolder, mutableIntState, 0);
          composer.n0(rememberedValue);
        }
        M0.r_2 clickable = Z.s_2.h(companion, false, null, (kotlin.jvm.functions.Function0) rememberedValue, 7);
        if (!(1.0F > 0.0)) {
          f0.a_2.a("invalid weight; must be greater than zero");
        }
        M0.r_2 then = clickable.f(new e0.O_2(1.0F, true));
        B1.t_2 fontFamily = AppFonts.fontXLarge;
        long fontSize = I5_2.c(16);
        r1_2.b(stringResource, then, h6_2.a(composer, 2131100095), fontSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 12607488, 0, 261992);
        int initMarker = DynamicAuthenticationCooldownPreferenceActivity.initMarker;
        // Reference comparison works because the options are enum constants, compared by ordinal
        // above.
        if ((BrandViewHolder) mutableIntState.getValue() == brandViewHolder) {
          composer.c0(-260723595);
          Z.s_2.b(i6_2.a(2131231508, 6, composer), k6_2.j(composer, brandViewHolder.getLabelResId()), e0.h0_2.i(companion, 20), null, null, 0.0F, null, composer, 392, 120);
        } else {
          composer.c0(-264765437);
        }
        // The p(false)/p(true) calls close the groups opened above in reverse order; removing one
        // unbalances the composer.
        composer.p(false);
        composer.p(true);
        // A divider follows every row except when index reaches the value f5_2.f returns for the
        // list, so the last row has none.
        if (index < f5_2.f((List) localeOrItems)) {
          composer.c0(230325196);
          long value = h6_2.a(composer, 2131101126);
          u0.P0_2.d(e0.b_2.p(companion, f, 0.0F, 2), 1, value, composer, 54, 0);
        } else {
          composer.c0(226044127);
        }
        composer.p(false);
        composer.p(false);
      } else {
        composer.V();
      }
      return unit;
    }
    case 1: {
      g0.b_2 lazyItemScope = (g0.b_2) obj;
      int index = ((Number) obj2).intValue();
      y0.m_2 composableScope = (y0.m_2) obj3;
      int changedFlags = ((Number) obj4).intValue();
      // Recomposition flags derived from which parameters changed
      int flags;
      if ((changedFlags & 6) == 0) {
        flags = changedFlags | (!((y0.q_2) composableScope).f(lazyItemScope) ? 2 : 4);
      } else {
        flags = changedFlags;
      }
      if ((changedFlags & 0x30) == 0) {
        flags |= !((y0.q_2) composableScope).d(index) ? 16 : 32;
      }
      boolean hasChanges = (flags & 0x93) != 146;
      y0.q_2 composer2 = (y0.q_2) composableScope;
      if (composer2.S(flags & 1, hasChanges)) {
        TimeoutOption timeoutOption = (TimeoutOption) list.get(index);
        composer2.c0(792996516);
        M0.r_2 fillWidth = e0.h0_2.b(companion, 1.0F);
        float f = 24;
        M0.r_2 modifier = e0.b_2.n(fillWidth, f);
        M0.h_2 centerVertically = M0.c_2.X;
        e0.e0_2 rowMeasurePolicy = e0.c0_2.a(e0.h_2.a, centerVertically, composer2, 48);
        int compositeKeyHash = Long.hashCode(composer2.T);
        y0.l0_2 currentCompositionLocalMap = composer2.l();
        M0.r_2 materialize = M0.a_2.c(modifier, composer2);
        m1.j.b0.getClass();
        m1.C_2 composeFactory = m1.i.b;
        composer2.g0();
        if (composer2.S) {
          composer2.k(composeFactory);
        } else {
          composer2.q0();
        }
        y0.r_2.F(m1.i.e, rowMeasurePolicy, composer2);
        y0.r_2.F(m1.i.d, currentCompositionLocalMap, composer2);
        m1.h_2 composeNodeKey = m1.i.f;
        if (composer2.S || !Cd.l_2.a(composer2.P(), compositeKeyHash)) {
          Q9.a_2.z(compositeKeyHash, composer2, compositeKeyHash, composeNodeKey);
        }
        y0.r_2.F(m1.i.c, materialize, composer2);
        String stringResource = k6_2.j(composer2, timeoutOption.getLabelResId());
        boolean changed = composer2.f(onSelect) | composer2.d(timeoutOption.ordinal());
        Object rememberedValue = composer2.P();
        if (changed || rememberedValue == emptyMarker) {
          TimeoutOption newVal = timeoutOption;
          rememberedValue = new ThunkProvider(onSelect, newVal, mutableIntState, 1);
          composer2.n0(rememberedValue);
        }
        M0.r_2 clickable = Z.s_2.h(companion, false, null, (kotlin.jvm.functions.Function0) rememberedValue, 7);
        if (!(1.0F > 0.0)) {
          f0.a_2.a("invalid weight; must be greater than zero");
        }
        M0.r_2 then = clickable.f(new e0.O_2(1.0F, true));
        B1.t_2 fontFamily = AppFonts.fontXLarge;
        long fontSize = I5_2.c(16);
        r1_2.b(stringResource, then, h6_2.a(composer2, 2131100095), fontSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 12607488, 0, 261992);
        int defaultType = VaultCooldownPreferenceActivity.defaultType;
        if ((TimeoutOption) mutableIntState.getValue() == timeoutOption) {
          composer2.c0(2142085250);
          Z.s_2.b(i6_2.a(2131231508, 6, composer2), k6_2.j(composer2, timeoutOption.getLabelResId()), e0.h0_2.i(companion, 20), null, null, 0.0F, null, composer2, 392, 120);
        } else {
          composer2.c0(2136318351);
        }
        composer2.p(false);
        composer2.p(true);
        if (index < f5_2.f((List) localeOrItems)) {
          composer2.c0(793847000);
          long value = h6_2.a(composer2, 2131101126);
          u0.P0_2.d(e0.b_2.p(companion, f, 0.0F, 2), 1, value, composer2, 54, 0);
        } else {
          composer2.c0(787841835);
        }
        composer2.p(false);
        composer2.p(false);
      } else {
        composer2.V();
      }
      return unit;
    }
    default: {
      g0.b_2 lazyItemScope = (g0.b_2) obj;
      int index = ((Number) obj2).intValue();
      y0.m_2 composableScope = (y0.m_2) obj3;
      int changedFlags = ((Number) obj4).intValue();
      // Recomposition flags derived from which parameters changed
      int flags;
      if ((changedFlags & 6) == 0) {
        flags = changedFlags | (!((y0.q_2) composableScope).f(lazyItemScope) ? 2 : 4);
      } else {
        flags = changedFlags;
      }
      if ((0x30 & changedFlags) == 0) {
        flags |= !((y0.q_2) composableScope).d(index) ? 16 : 32;
      }
      boolean hasChanges = (flags & 0x93) != 146;
      y0.q_2 composer3 = (y0.q_2) composableScope;
      if (composer3.S(1 & flags, hasChanges)) {
        Locale locale = (Locale) list.get(index);
        composer3.c0(-1011525287);
        // The leading divider is omitted only for the first row while the selected text is
        // non-blank per Be.k_2.H; otherwise every row gets one.
        if (!Be.k_2.H((String) mutableIntState.getValue()) && index == 0) {
          composer3.c0(-1015569734);
        } else {
          composer3.c0(-1011492149);
          u0.P0_2.d(null, 0.0F, h6_2.a(composer3, 2131099943), composer3, 0, 3);
        }
        composer3.p(false);
        boolean changed = composer3.f(onSelect) | composer3.h(locale);
        Object rememberedValue = composer3.P();
        if (changed || rememberedValue == emptyMarker) {
          rememberedValue = new LocaleSelector(22, onSelect, locale);
          composer3.n0(rememberedValue);
        }
        LanguagePickerKt.LanguageRow(locale, (kotlin.jvm.functions.Function0) rememberedValue, (Locale) localeOrItems, null, composer3, 0);
        composer3.p(false);
      } else {
        composer3.V();
      }
      return unit;
    }
    }
  }
}
