/*
 * Maps each principal to its OwnerType by its runtime class; a subclass that is neither User nor
 * UserGroup throws NoWhenBranchMatchedException.
 */
package app.security;

import com.zoho.sdk.vault.db.User;
import com.zoho.sdk.vault.db.UserGroup;

import kotlin.NoWhenBranchMatchedException;

public abstract class Principal {
    public final OwnerType getType() {
        if (this instanceof User) {
            return OwnerType.USER;
        }
        if (this instanceof UserGroup) {
            return OwnerType.USER_GROUP;
        }
        throw new NoWhenBranchMatchedException();
    }
}
