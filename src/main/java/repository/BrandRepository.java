package repository;

import com.zoho.accounts.lannovo.v2.ui.authenticator.ParentAdapterPosition;

/**
 * Carries the parent row's position into a nested list's adapter, so its clicks can tell which
 * group they came from. BindingAdapters.setupTotpList builds it with kind 5.
 */
public final class BrandRepository implements ParentAdapterPosition {
    public final int position;
    public final int kind;

    public BrandRepository(int position, int kind) {
        this.position = position;
        this.kind = kind;
    }

    @Override
    public int getPosition() {
        return this.position;
    }
}
