/*
 * One-argument predicate over a list of TrashEntry objects that checks the trash state of the
 * first entry whose secret id matches. Mode 0 returns true only when such an entry exists and is
 * trashed. Mode 1 returns true only when it exists and is not trashed, so both modes return false
 * when no entry matches. Any other mode returns null.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.model.TrashEntry;
import kotlin.jvm.functions.Function1;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bundles several one-argument lambdas; {@code mode} selects which one runs.
 */
public final class TrashEntryMatcher extends Lambda implements Function1 {
    /**
     * The value of mode picks the branch below: 0 or 1.
     */
    public final int mode;
    /**
     * The secret id to match.
     */
    public final long secretId;

    public TrashEntryMatcher(int i, long j) {
        super(1);
        this.mode = i;
        this.secretId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Object next = null;
                List list = (List) obj;
                long j = this.secretId;
                // A null list throws here, while an empty list finds no entry and yields false.
                Intrinsics.checkNotNull(list);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next2 = it.next();
                    // The search stops at the first match, so later entries with the same id are
                    // never examined.
                    if (((TrashEntry) next2).getSecretId() == j) {
                        next = next2;
                        break;
                    }
                }
                TrashEntry trashEntry = (TrashEntry) next;
                // Example: with entries (7, trashed) and (9, not trashed) and secretId 9, this
                // returns false, while mode 1 returns true.
                return Boolean.valueOf(trashEntry != null && trashEntry.isTrashed());
            case 1:
                List list2 = (List) obj;
                long j2 = this.secretId;
                Intrinsics.checkNotNull(list2);
                Iterator it2 = list2.iterator();
                Object trashEntry2 = null;
                while (it2.hasNext()) {
                    Object next3 = it2.next();
                    if (((TrashEntry) next3).getSecretId() == j2) {
                        trashEntry2 = next3;
                        break;
                    }
                }
                TrashEntry trashEntry3 = (TrashEntry) trashEntry2;
                return Boolean.valueOf((trashEntry3 == null || trashEntry3.isTrashed()) ? false : true);
        }
        // Only the kinds above are built.
        return null;
    }
}
