/*
 * Passes a website and a long value to the owner's showQuickAdd, with the same behaviour for every
 * kind.
 */
package app.passwordpolicy.ui;

import com.zoho.sdk.vault.db.Website;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WebsiteTimestampAction implements Function2 {
    public final int kind;

    public final WebsiteListFragment owner;

    public WebsiteTimestampAction(final WebsiteListFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        switch (kind) {
            case 0: {
                final Website website = (Website) obj;
                // Unboxing runs before the website check, so a null second argument throws
                // NullPointerException first.
                final long longValue = (Long) obj2;
                // A null website throws here, before showQuickAdd is called.
                Intrinsics.checkNotNullParameter(website, "website");
                owner.showQuickAdd(website, longValue);
                return Unit.INSTANCE;
            }
            default: {
                final Website website = (Website) obj;
                // The same unboxing and null checks as kind 0 apply here.
                final long longValue = (Long) obj2;
                Intrinsics.checkNotNullParameter(website, "website");
                owner.showQuickAdd(website, longValue);
                return Unit.INSTANCE;
            }
        }
    }
}
