/*
 * Tells a RecyclerView ListAdapter how to diff three kinds of items, picked by the integer type.
 * areItemsTheSame decides identity: by field name for secret fields, by secret id for secrets, and
 * by website id for websites. areContentsTheSame then decides whether an item with the same
 * identity needs a rebind. Both methods cast blindly, so a list must hold only the item class that
 * matches its callback's type.
 */
package app.vault.fields;

import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.db.Website;

import app.security.SecretCreatedResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {

    // 0: secret fields, 1: secrets, any other value: websites
    public final int type;

    /**
     * Shared instance for secret-field lists; SecretFieldAdapter passes this one to its
     * ListAdapter superclass.
     */
    public static final ItemDiffCallback SECRET_FIELD_DIFF = new ItemDiffCallback(0);
    public static final ItemDiffCallback SECRET_DIFF = new ItemDiffCallback(1);

    public ItemDiffCallback(int i) {
        this.type = i;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Contents match only when SecretField.equals holds, so any field-level difference
                // triggers a rebind.
                return ((SecretField) obj).equals((SecretField) obj2);
            case 1:
                // Secrets rely on SecretCreatedResponse.isEqualTo rather than equals to decide
                // whether their content changed.
                return ((SecretCreatedResponse) obj).isEqualTo((SecretCreatedResponse) obj2);
            default:
                Website website = (Website) obj;
                Website website2 = (Website) obj2;
                // Websites compare only their names, so two entries with the same id and name are
                // never rebound, whatever else differs.
                return Intrinsics.areEqual(website.getName(), website2.getName());
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                SecretField secretField = (SecretField) obj;
                SecretField secretField2 = (SecretField) obj2;
                // Two fields with the same field name count as the same item, so duplicate names
                // in one list are treated as one row moving or changing.
                return Intrinsics.areEqual(secretField.getFieldName(), secretField2.getFieldName());
            case 1:
                SecretCreatedResponse secretCreatedResponse = (SecretCreatedResponse) obj;
                SecretCreatedResponse secretCreatedResponse2 = (SecretCreatedResponse) obj2;
                return secretCreatedResponse.getSecretId() == secretCreatedResponse2.getSecretId();
            default:
                Website website = (Website) obj;
                Website website2 = (Website) obj2;
                // Website ids are compared with null-safe equality, so two null ids count as the
                // same item.
                return Intrinsics.areEqual(website.getWebsiteId(), website2.getWebsiteId());
        }
    }
}
