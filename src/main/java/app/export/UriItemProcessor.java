/*
 * Processes one line of imported text per call, turning each valid TOTP URI into a secret that is
 * added to a shared list and saved to the local database. The counters and the current group live
 * in Ref holders shared with the caller. State therefore carries from one call to the next, and
 * the caller can read the final counts after the last line. Secrets are split into groups of 100,
 * and each full group is finished and replaced by a new one.
 */
package app.export;

import com.zoho.accounts.lannovo.v2.model.response.AuthenticatorResponseKt;
import app.auth.flow.AccountSessionHelper;
import com.zoho.accounts.lannovo.v2.model.db.TPAModified;
import app.lannovo.ui.ImportDialogs;
import app.secret.TpaSecretHelper;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class UriItemProcessor implements Function1 {
    public final FragmentActivity activity;
    public final long baseId;
    public final Ref.IntRef count;
    public final Ref.IntRef itemIndex;
    public final ArrayList items;
    public final Ref.ObjectRef ref;
    public final ImportDialogs repository;
    public final String userId;
    public final Ref.IntRef pageIndex;

    public UriItemProcessor(Ref.IntRef itemIndex, long baseId, ArrayList items, Ref.ObjectRef ref, String userId, Ref.IntRef pageIndex, FragmentActivity activity, Ref.IntRef count, ImportDialogs repository) {
        super();
        this.itemIndex = itemIndex;
        this.baseId = baseId;
        this.items = items;
        this.ref = ref;
        this.userId = userId;
        this.pageIndex = pageIndex;
        this.activity = activity;
        this.count = count;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object value) {
        String line = (String)value;
        // Blank lines return at once and are not counted.
        if (!StringsKt.isBlank(line)) {
            Ref.IntRef lineCounter = this.itemIndex;
            // The line counter rises for every non-blank line, even one that turns out not to be a
            // valid URI, so item ids can have gaps.
            lineCounter.element++;

            if (TpaSecretHelper.isValidTotpUri(Uri.parse(line))) {
                long offset = (long)lineCounter.element;
                long baseId = this.baseId;
                // Example: baseId 5000 and the third non-blank line give itemId 5003.
                long itemId = baseId + offset;
                String itemIdText = String.valueOf(itemId);
                ArrayList items = this.items;
                TPASecrets previous = (TPASecrets)CollectionsKt.firstOrNull(items);
                String previousAppId;
                // With an empty list, or when the newest secret has no app id, "-1" is passed as
                // the previous app id.
                if (previous == null || (previousAppId = previous.getAppId()) == null) {
                    previousAppId = "-1";
                }

                Ref.ObjectRef ref = this.ref;
                TPASecrets secret = TpaSecretHelper.parseSecretUri(line, itemIdText, previousAppId, ((TPAGroup)ref.element).getGroupId(), this.userId);
                // A null result from parsing skips the line without touching the list, the
                // database or the added counter.
                if (secret != null) {
                    Ref.IntRef addedCounter = this.pageIndex;
                    // The index counts down within a group: 0 added so far gives 100, 1 gives 99,
                    // 99 gives 1, and 100 wraps back to 100.
                    secret.setIndex(100 - addedCounter.element % 100);
                    // Inserted at the front, so firstOrNull returns the most recently added secret.
                    items.add(0, secret);
                    LannoVoDbHelper database = LannoVoDbHelper.INSTANCE;
                    // The change record carries the secret's app id, the current group id and the
                    // same itemId used as the secret's id, with the remaining numeric fields zero.
                    LannoVoDbHelper.saveTpaApp(new TPAModified(secret.getAppId(), "add", ((TPAGroup)ref.element).getGroupId(), itemId, 0L, 0L, 0L, 0L, 0L, this.userId));
                    if (AccountSessionHelper.isWatchSyncOn(this.activity)) {
                        LannoVoDbHelper.saveAuthRecord(AuthenticatorResponseKt.asWatchModel(secret, 1));
                    }

                    int added = addedCounter.element + 1;
                    addedCounter.element = added;
                    // every 100 added secrets close the current group and start a new one
                    if (added != 0 && added % 100 == 0) {
                        // Example: the 200th added secret gives page 2, so count becomes 2 and the
                        // finished group gets the suffix "_". Page 1 gives an empty suffix and
                        // page 3 gives "__".
                        int page = added / 100;
                        Ref.IntRef pageRef = this.count;
                        pageRef.element = page;
                        TPAGroup finished = (TPAGroup)ref.element;
                        String suffix;
                        if (page == 1) {
                            suffix = "";
                        } else {
                            suffix = StringsKt.repeat("_", page - 1);
                        }

                        ImportDialogs.finishImport(finished, suffix);
                        // This is read before ref.element is replaced, so it is the finished
                        // group's index; the new group gets one less.
                        int pageSize = ((TPAGroup)ref.element).getIndex();
                        // The new group's id is baseId plus the page number, and it keeps the
                        // server group id of the group it follows.
                        TPAGroup next = new TPAGroup(String.valueOf(baseId + (long)pageRef.element), ((TPAGroup)ref.element).getServerGroupId());
                        ref.element = next;
                        next.setIndex(pageSize - 1);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
