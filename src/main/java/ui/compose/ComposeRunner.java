/*
 * Packs one of three deferred composable calls into a single two-argument lambda class. Each
 * constructor stores its arguments in four untyped slots and sets kind. Invoke switches on kind,
 * casts the slots back to the types that constructor stored, and calls SecretSaveSource.display,
 * ComposeRenderer.render or ItemRenderer.render with the Composer and recomputed flags. Every
 * branch returns Unit.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import app.auth.flow.FolderContentAdapter;
import app.util.ComposeRenderer;
import androidx.compose.ui.Modifier;
import app.vault.session.LoadLogoCoroutine;
import core.Base;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import items.ItemHolder;
import items.ItemRenderer;
import items.ItemSpec;
import camera.holder.ListHolder;
import kotlin.jvm.internal.Lambda;
import app.security.ClickListener;
import runtime.ComposableLambdaFactory;

public final class ComposeRunner extends Lambda implements Function2 {
    /**
     * Set by the constructor to 0, 1 or 2, and tells invoke how to cast first through fourth; a
     * mismatch would throw ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Base fourth;
    /**
     * Change bits passed at construction; invoke ORs in the lowest bit before handing them to
     * ComposableLambdaFactory.changedFlags.
     */
    public final int changed;

    public ComposeRunner(FolderContentAdapter folderContentAdapter, DbHolder dbHolder, SecretDraftCallback secretDraftCallback, LoadLogoCoroutine loadLogoCoroutine, int changed) {
        super(2);
        this.kind = 0;
        this.first = folderContentAdapter;
        this.second = dbHolder;
        this.third = secretDraftCallback;
        this.fourth = loadLogoCoroutine;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer displayScope = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is set for every kind, so for example changed 4 becomes 5 before
                // changedFlags.
                int displayFlags = ComposableLambdaFactory.changedFlags(this.changed | 1);
                SecretDraftCallback colors = (SecretDraftCallback) this.third;
                LoadLogoCoroutine style = (LoadLogoCoroutine) this.fourth;
                SecretSaveSource.display((FolderContentAdapter) this.first, (DbHolder) this.second, colors, style, displayScope, displayFlags);
                return Unit.INSTANCE;
            case 1:
                Composer listScope = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int listFlags = ComposableLambdaFactory.changedFlags(this.changed | 1);
                ClickListener listener = (ClickListener) this.fourth;
                ComposeRenderer.render((ListHolder) this.first, (Function0) this.second, (Modifier) this.third, listener, listScope, listFlags);
                return Unit.INSTANCE;
            // Reached for kind 2, which only the ItemHolder constructor sets.
            default:
                Composer itemScope = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int itemFlags = ComposableLambdaFactory.changedFlags(this.changed | 1);
                ClickListener clickListener = (ClickListener) this.fourth;
                ItemRenderer.render((ItemHolder) this.first, (Function0) this.second, (ItemSpec) this.third, clickListener, itemScope, itemFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 is the list variant, dispatched to ComposeRenderer.render with the Function0 and
     * Modifier in the middle slots.
     */
    public ComposeRunner(ListHolder listHolder, Function0 function0, Modifier modifier, ClickListener clickListener, int changed) {
        super(2);
        this.kind = 1;
        this.first = listHolder;
        this.second = function0;
        this.third = modifier;
        this.fourth = clickListener;
        this.changed = changed;
    }

    /**
     * Kind 2 is the item variant: it has the same slot layout as kind 1 but holds an ItemSpec in
     * the third slot.
     */
    public ComposeRunner(ItemHolder itemHolder, Function0 function0, ItemSpec itemSpec, ClickListener clickListener, int changed) {
        super(2);
        this.kind = 2;
        this.first = itemHolder;
        this.second = function0;
        this.third = itemSpec;
        this.fourth = clickListener;
        this.changed = changed;
    }
}
