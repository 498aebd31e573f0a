/*
 * Captures the arguments of one SecretSaveSource.render call in a two-argument lambda so a
 * Composer can run it later. Invoke casts its first argument to the Composer, derives flags from a
 * fixed constant, forwards the stored fields to render and returns Unit.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import app.vault.dispatch.ModifierCompanion;
import app.vault.session.LoadLogoCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.ComposableLambdaFactory;

public final class ComposeBlock extends Lambda implements Function2 {
    public final boolean enabled;
    public final ModifierCompanion modifier;
    public final DbHolder state;
    public final SecretDraftCallback colors;
    public final String label;
    public final LoadLogoCoroutine style;

    public ComposeBlock(boolean enabled, ModifierCompanion modifier, DbHolder state, SecretDraftCallback colors, String label, LoadLogoCoroutine style, int changed) {
        // Arity two matches the (composer, changed) pair that invoke receives.
        super(2);
        this.enabled = enabled;
        this.modifier = modifier;
        this.state = state;
        this.colors = colors;
        this.label = label;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags come from a fixed constant, so the second invoke argument does not change what
        // render receives.
        int changedFlags = ComposableLambdaFactory.changedFlags(200065);
        LoadLogoCoroutine style = this.style;
        DbHolder currentState = this.state;
        SecretDraftCallback colors = this.colors;
        SecretSaveSource.render(enabled, modifier, currentState, colors, label, style, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
