/*
 * A DiffUtil callback that serves three list types, chosen by mode: 0 for secrets, 1 for plain
 * strings and any other value for users. Item identity and content equality are judged separately
 * in each mode. The casts assume the list holds the matching type.
 */
package app.tpa;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import kotlin.jvm.internal.Intrinsics;

public final class DiffItemCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    public final int mode;

    public DiffItemCallback(int i) {
        this.mode = i;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                TPASecrets tPASecrets = (TPASecrets) obj;
                TPASecrets tPASecrets2 = (TPASecrets) obj2;
                // A secret whose new version is selected is never treated as unchanged, so
                // selected rows always rebind. Otherwise contents count as the same when the hash
                // codes match.
                return !tPASecrets2.isSelected && tPASecrets.hashCode() == tPASecrets2.hashCode();
            case 1:
                // Strings use equals for both checks, so a null old item throws
                // NullPointerException.
                return ((String) obj).equals((String) obj2);
            default:
                ZohoUser zohoUser = (ZohoUser) obj;
                ZohoUser zohoUser2 = (ZohoUser) obj2;
                // Users are the same item when their zuid values match, and show the same content
                // when their display names match; both comparisons accept nulls.
                return Intrinsics.areEqual(zohoUser.displayName, zohoUser2.displayName);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                TPASecrets tPASecrets = (TPASecrets) obj;
                TPASecrets tPASecrets2 = (TPASecrets) obj2;
                return Intrinsics.areEqual(tPASecrets.getAppId(), tPASecrets2.getAppId());
            case 1:
                return ((String) obj).equals((String) obj2);
            default:
                ZohoUser zohoUser = (ZohoUser) obj;
                ZohoUser zohoUser2 = (ZohoUser) obj2;
                return Intrinsics.areEqual(zohoUser.zuid, zohoUser2.zuid);
        }
    }
}
