package app.vault.ui;

import L6.f5_2;

import com.zoho.accounts.lannovo.v2.ui.vault.base.VaultCooldownPreferenceActivity;

import java.util.List;

import kotlin.Unit;

import y0.q_2;

/**
 * Compose content for the cooldown settings; kind 0 is auto-lock, 1 clipboard clearing, other
 * values stay signed in.
 */
public final class CooldownPreferenceComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final VaultCooldownPreferenceActivity activity;

    public CooldownPreferenceComposable(VaultCooldownPreferenceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                VaultCooldownPreferenceActivity owner = this.activity;
                q_2 composer = (q_2) obj;
                int changed = ((Number) obj2).intValue();
                // Skips recomposition when the inputs did not change, shown by bit pattern 2 in
                // the low bits of changed.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Stored values that match no option show as five minutes.
                    TimeoutOption selected = TimeoutOption.Companion.findByTimeInMillis(owner.getViewModel().settingsManager.settings.getAutoLockTimeOutInPreference());
                    List<TimeoutOption> items = f5_2.h(new TimeoutOption[]{
                            TimeoutOption.ONE_MINUTE,
                            TimeoutOption.TWO_MINUTE,
                            TimeoutOption.FIVE_MINUTE,
                            TimeoutOption.TEN_MINUTE,
                            TimeoutOption.FOREVER
                    });
                    boolean invalid = composer.h(owner);
                    Object it = composer.P();
                    // The listener is remembered and rebuilt only when the activity changes,
                    // avoiding a new lambda on every recomposition.
                    if (invalid || it == y0.l_2.a) {
                        it = new AppLockSwitchListener(owner, 1);
                        composer.n0(it);
                    }
                    owner.showCooldownOptions(selected, items, (kotlin.jvm.functions.Function1) it, composer, 0);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                VaultCooldownPreferenceActivity owner = this.activity;
                q_2 composer = (q_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    TimeoutOption selected = TimeoutOption.Companion.findByTimeInMillis(owner.getViewModel().settingsManager.settings.getClearClipboardTimeout());
                    // Clipboard clearing offers only short durations and no FOREVER, so a stored
                    // five minutes appears unselected.
                    List<TimeoutOption> items = f5_2.h(new TimeoutOption[]{
                            TimeoutOption.FIFTEEN_SECONDS,
                            TimeoutOption.THIRTY_SECONDS,
                            TimeoutOption.ONE_MINUTE,
                            TimeoutOption.TWO_MINUTE
                    });
                    boolean invalid = composer.h(owner);
                    Object it = composer.P();
                    if (invalid || it == y0.l_2.a) {
                        it = new AppLockSwitchListener(owner, 2);
                        composer.n0(it);
                    }
                    owner.showCooldownOptions(selected, items, (kotlin.jvm.functions.Function1) it, composer, 0);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                VaultCooldownPreferenceActivity owner = this.activity;
                q_2 composer = (q_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    TimeoutOption selected = TimeoutOption.Companion.findByTimeInMillis(owner.getViewModel().settingsManager.settings.getStaySignedInFor());
                    List<TimeoutOption> items = f5_2.h(new TimeoutOption[]{
                            TimeoutOption.ONE_MINUTE,
                            TimeoutOption.TWO_MINUTE,
                            TimeoutOption.FIVE_MINUTE,
                            TimeoutOption.TEN_MINUTE,
                            TimeoutOption.FOREVER
                    });
                    boolean invalid = composer.h(owner);
                    Object it = composer.P();
                    if (invalid || it == y0.l_2.a) {
                        // AppLockSwitchListener kind 0 writes the stay-signed-in setting, matching
                        // this branch's selection.
                        it = new AppLockSwitchListener(owner, 0);
                        composer.n0(it);
                    }
                    owner.showCooldownOptions(selected, items, (kotlin.jvm.functions.Function1) it, composer, 0);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
