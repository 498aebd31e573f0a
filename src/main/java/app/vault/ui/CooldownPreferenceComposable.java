/*
 * Compose content lambdas for three timeout preference screens. Kind 0 shows the auto-lock
 * timeout, kind 1 the clipboard-clear timeout, and any other kind the stay-signed-in duration.
 * Each branch reads the saved milliseconds from the owner's lockConfigPref and maps them to a
 * TimeoutOption. It builds the list of choices and remembers a CooldownCallback across
 * recompositions. All of these go to owner.showCooldownOptions, which renders the picker in the
 * same composition.
 */
package app.vault.ui;

import androidx.compose.runtime.Composer;

import com.zoho.accounts.lannovo.v2.ui.vault.base.VaultCooldownPreferenceActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;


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
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Compose skip check: the body is skipped only when the low two bits of changed
                // equal 2 and the composer allows skipping. The skip path calls skipToGroupEnd so
                // the composer stays in step with the groups it would have visited.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // findByTimeInMillis returns the first exact match, or FIVE_MINUTE when none
                    // matches. For example, a saved 60000 gives ONE_MINUTE, and a saved 45000
                    // gives FIVE_MINUTE.
                    TimeoutOption selected = TimeoutOption.Companion.findByTimeInMillis(owner.getViewModel().lockConfigPref.getAutoLockTimeOutInPreference());
                    List<TimeoutOption> items = CollectionsKt.listOf(new TimeoutOption[]{
                            TimeoutOption.ONE_MINUTE,
                            TimeoutOption.TWO_MINUTE,
                            TimeoutOption.FIVE_MINUTE,
                            TimeoutOption.TEN_MINUTE,
                            TimeoutOption.FOREVER
                    });
                    // The callback is rebuilt only when the owner instance changed or nothing is
                    // remembered yet, so recompositions pass the same Function1 instance.
                    boolean invalid = composer.changedInstance(owner);
                    Object it = composer.rememberedValue();
                    if (invalid || it == Composer.Companion.getEmpty()) {
                        // The auto-lock branch creates CooldownCallback kind 1; the callback's
                        // kind numbers do not match this class's kinds.
                        it = new CooldownCallback(owner, 1);
                        composer.updateRememberedValue(it);
                    }
                    // The trailing 0 is the changed-flags argument, so showCooldownOptions gets no
                    // information about which parameters are unchanged.
                    owner.showCooldownOptions(selected, items, (kotlin.jvm.functions.Function1) it, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                VaultCooldownPreferenceActivity owner = this.activity;
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The clipboard choices run from 15 s to 2 min. A saved value outside every
                    // option, such as 45000, still resolves to FIVE_MINUTE.
                    TimeoutOption selected = TimeoutOption.Companion.findByTimeInMillis(owner.getViewModel().lockConfigPref.getClearClipboardTimeout());
                    List<TimeoutOption> items = CollectionsKt.listOf(new TimeoutOption[]{
                            TimeoutOption.FIFTEEN_SECONDS,
                            TimeoutOption.THIRTY_SECONDS,
                            TimeoutOption.ONE_MINUTE,
                            TimeoutOption.TWO_MINUTE
                    });
                    boolean invalid = composer.changedInstance(owner);
                    Object it = composer.rememberedValue();
                    if (invalid || it == Composer.Companion.getEmpty()) {
                        // The clipboard branch pairs with CooldownCallback kind 2.
                        it = new CooldownCallback(owner, 2);
                        composer.updateRememberedValue(it);
                    }
                    owner.showCooldownOptions(selected, items, (kotlin.jvm.functions.Function1) it, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                VaultCooldownPreferenceActivity owner = this.activity;
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Uses the same five choices as the auto-lock branch, but reads
                    // getStaySignedInFor.
                    TimeoutOption selected = TimeoutOption.Companion.findByTimeInMillis(owner.getViewModel().lockConfigPref.getStaySignedInFor());
                    List<TimeoutOption> items = CollectionsKt.listOf(new TimeoutOption[]{
                            TimeoutOption.ONE_MINUTE,
                            TimeoutOption.TWO_MINUTE,
                            TimeoutOption.FIVE_MINUTE,
                            TimeoutOption.TEN_MINUTE,
                            TimeoutOption.FOREVER
                    });
                    boolean invalid = composer.changedInstance(owner);
                    Object it = composer.rememberedValue();
                    if (invalid || it == Composer.Companion.getEmpty()) {
                        // The stay-signed-in branch pairs with CooldownCallback kind 0.
                        it = new CooldownCallback(owner, 0);
                        composer.updateRememberedValue(it);
                    }
                    owner.showCooldownOptions(selected, items, (kotlin.jvm.functions.Function1) it, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
