/*
 * Click listener whose variant picks the fragment action: folder options, search, the add-password
 * page or removing the fragment.
 */
package vault.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int variant;
    public final VaultPasswordListFragment host;

    public ButtonClickListener(VaultPasswordListFragment vaultPasswordListFragment, int i) {
        this.variant = i;
        this.host = vaultPasswordListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Variants 0 and 1 open folder options anchored to the clicked view, 2 and 6 open search,
        // and 3 to 5 open the add-password page; any other value, including a negative one, calls
        // removeSelf.
        switch (this.variant) {
            case 0:
                // A null view throws here before the fragment is called.
                Intrinsics.checkNotNull(view);
                this.host.showFolderOptions(view);
                return;
            case 1:
                Intrinsics.checkNotNull(view);
                this.host.showFolderOptions(view);
                return;
            case 2:
                this.host.showSearch();
                return;
            case 3:
                this.host.showAddPasswordPage();
                return;
            case 4:
                this.host.showAddPasswordPage();
                return;
            case 5:
                this.host.showAddPasswordPage();
                return;
            case 6:
                this.host.showSearch();
                return;
            default:
                this.host.removeSelf();
                return;
        }
    }
}
