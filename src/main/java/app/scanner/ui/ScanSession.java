/*
 * Collects the secrets from a run of scanned migration payloads into one TPAGroup and then saves
 * them through LannoVoDbHelper. processScan parses each payload's text against currentGroup's id
 * and groupName, accepts only pages of the first batch id seen, skips page indexes already marked,
 * and lets appendPage add the page's secrets to currentGroup and raise the counters. saveGroup
 * then writes currentGroup's secret list: above 100 secrets it splits them into groups of 100 with
 * descending index values, otherwise it saves currentGroup once. pendingCount is read and written
 * by PermissionResultHandler while several picked images are handled.
 */
package app.scanner.ui;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import app.eldatix.GoogleAuthImportData;
import app.eldatix.GoogleAuthImporter;
import com.zoho.accounts.lannovo.v2.model.db.GroupModified;
import com.zoho.accounts.lannovo.v2.model.db.TPAModified;
import com.zoho.accounts.lannovo.v2.model.response.AuthenticatorResponseKt;
import com.zoho.accounts.lannovo.sharedmodule.AuthenticatorForWatch;

import payload.TextPayload;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ScanSession extends ViewModel {

    //image qr code related varibales
    public int pendingCount = 0;

    //batch related variables
    public int expectedBatchId = -1;
    /**
     * Overwritten by each accepted page's batchSize; only the first value sizes scannedIndices.
     */
    public int maxIndex;
    /**
     * One slot per page index, null until appendPage marks it with an empty string; read through
     * getScannedIndices.
     */
    public ArrayList<String> scannedIndices;

    //process result
    public TPAGroup currentGroup;
    /**
     * Passed to the parser for every page and stored as the zuid on saved groups and GroupModified
     * rows; SuggestionClickListener sets it to the chosen user's zuid.
     */
    public String groupName = "";
    /**
     * Sum of importData.total over appended pages, kept apart from itemCount, which counts the
     * secrets actually added.
     */
    public int processedCount;
    /**
     * Number of secrets appended so far; saveGroup does nothing while it is 0.
     */
    public int itemCount;
    /**
     * Number of distinct page indexes appended.
     */
    public int pageCount;
    public String label;

    public int flags;

    /**
     * Throws via checkNotNull if the payload text is null; a null parse result or a page with no
     * secrets changes nothing beyond creating currentGroup.
     */
    public final void processScan(TextPayload payload) throws Exception {


        if (currentGroup == null) {
            // Created once, with the current time in ms as its first argument, so every page of
            // the session is parsed against the same group id.
            currentGroup = new TPAGroup(String.valueOf(System.currentTimeMillis()), "");
        }

        // Parse migration URI
        String uriValue = payload.result.getText();
        Intrinsics.checkNotNull(uriValue);
        TPAGroup group = currentGroup;
        Intrinsics.checkNotNull(group);
        GoogleAuthImportData importData = GoogleAuthImporter.parseMigrationUri(
                uriValue,
                group.getGroupId(),
                groupName
        );

        if (importData != null) {
            // Empty pages return before expectedBatchId is set, so they cannot fix which batch is
            // accepted.
            if (importData.tpaList.isEmpty()) {
                return;
            }

            int batchSize   = importData.batchSize;
            int batchIndex  = importData.batchIndex;

            // new batch started
            if (expectedBatchId == -1) {
                // expectedBatchId is not reset in this class, so after the first page any other
                // batch id returns below.
                expectedBatchId = importData.batchId;
            }

            // incomplete data, we need all qrcode from batch
            if (expectedBatchId != importData.batchId) {
                return;
            }

            maxIndex = batchSize;

            // initialize list once
            if (scannedIndices == null) {
                // Sized batchSize + 1 so indexes 0 to batchSize fit: batchSize 3 gives 4 slots,
                // and a later page index above 3 makes get throw IndexOutOfBoundsException.
                scannedIndices = new ArrayList<>(Collections.nCopies(maxIndex + 1, null));
            }

            // duplicate guard
            if (getScannedIndices().get(batchIndex) != null) {
                return;
            }

            appendPage(importData);

        }
    }

    /**
     * Does nothing when itemCount is 0, even if currentGroup holds secrets, and writes nothing
     * when currentGroup or its list is null.
     */
    public final void saveGroup(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (this.itemCount == 0) return;

        List<TPASecrets> secrets = this.currentGroup != null
                ? this.currentGroup.getTotpSerets()
                : null;
        int secretsSize = secrets != null ? secrets.size() : 0;


        // Exactly 100 secrets still take the single-group path; 101 or more are split into chunks
        // of 100.
        if (secretsSize > 100) {
            // Start time used when building the groups after the first chunk, stepped by 3 for
            // each chunk.
            long counter = System.currentTimeMillis();
            TPAGroup workingGroup = this.currentGroup;

            String groupUid    = this.groupName;
            AppDatabase database = LannoVoDbHelper.database;
            Intrinsics.checkNotNull(database);
            String currentUser = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                    .getString("current_user_zuid", "");
            // A missing or null stored user id becomes an empty string for the count query.
            if (currentUser == null) {
                currentUser = "";
            }
            // The count returned for this user and groupName seeds the index values set below.
            int currentCount = database.tpaGroupDao().getGroupCount(currentUser, groupUid);

            // Starts at 95 minus the stored count, then drops by one per chunk and is stored as
            // each group's index.
            int remaining = 95 - currentCount;

            if (this.currentGroup != null) {
                List<TPASecrets> secretsList = this.currentGroup.getTotpSerets();
                if (secretsList != null) {
                    int idx = 0;

                    // chunked gives lists of 100 with a shorter last one; 250 secrets give chunks
                    // of 100, 100 and 50 at positions 0, 1 and 2.
                    for (Object chunkItem : CollectionsKt.chunked(secretsList, 100)) {
                        int current = idx++;
                        if (current < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        List<TPASecrets> chunk = (List<TPASecrets>) chunkItem;

                        for (TPASecrets secret : chunk) {
                            Intrinsics.checkNotNull(workingGroup);
                            // Each secret in the chunk gets an "add" TPAModified row carrying the
                            // chunk's group id, plus a watch record, before the group itself is
                            // saved.
                            TPAModified app = new TPAModified(
                                    secret.getAppId(),
                                    "add",
                                    workingGroup.getGroupId(),
                                    System.currentTimeMillis(),
                                    0L,
                                    0L,
                                    0L,
                                    0L,
                                    0L,
                                    secret.getZuid()
                            );

                            LannoVoDbHelper.saveTpaApp(app);
                            AuthenticatorForWatch record = AuthenticatorResponseKt.asWatchModel(secret, 1);
                            LannoVoDbHelper.saveAuthRecord(record);
                        }

                        Intrinsics.checkNotNull(workingGroup);
                        workingGroup.setZuid(this.groupName);
                        // Names the group from a string resource filled with the current date and
                        // time in the default locale; chunks after the first append "_1", "_2" and
                        // so on.
                        workingGroup.setGroupName(context.getString(2131951699, new Object[]{(new SimpleDateFormat("MMM. dd, yyyy", Locale.getDefault())).format(new Date()), (new SimpleDateFormat("hh-mm aa", Locale.getDefault())).format(new Date())}) + (current > 0 ? ("_" + current) : ""));
                        workingGroup.setCloudSync(1);
                        int group = remaining - 1;
                        // Stores remaining, and remaining - 1 becomes the next chunk's value: with
                        // a stored count of 5, chunks of 250 secrets get 90, 89 and 88.
                        workingGroup.setIndex(remaining);
                        LannoVoDbHelper.saveTpaGroup(workingGroup);
                        // The list is sized to the chunk, and each secret is copied through
                        // copyForGroup with this chunk's group id before saving.
                        ArrayList secretsCopy = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chunk, 10));
                        for (TPASecrets it : chunk) {
                            secretsCopy.add(TPASecrets.copyForGroup(it, workingGroup.getGroupId()));
                        }
                        LannoVoDbHelper.saveTpaSecrets(secretsCopy);
                        GroupModified groupModified = new GroupModified(workingGroup.getGroupId(), "add", System.currentTimeMillis(), 0L, 0L, this.groupName);
                        LannoVoDbHelper.saveTpaAuthItem(groupModified);
                        // Only the first chunk reuses currentGroup; each later chunk gets a fresh
                        // TPAGroup built from counter and the previous group's id.
                        workingGroup = new TPAGroup(String.valueOf(counter), workingGroup.getGroupId());
                        counter = counter + (long)3;
                        remaining = group;
                    }
                }
            }
        } else {
            // For 1 to 100 secrets, currentGroup is saved once with its own name and no index
            // value set.
            if (this.currentGroup != null) {


                List secretsList = this.currentGroup.getTotpSerets();
                if (secretsList != null) {
                    for (TPASecrets secret : (List<TPASecrets>) secretsList) {
                        TPAGroup group = this.currentGroup;
                        Intrinsics.checkNotNull(group);
                        TPAModified app = new TPAModified(secret.getAppId(), "add", group.getGroupId(), System.currentTimeMillis(), 0L, 0L, 0L, 0L, 0L, secret.getZuid());
                        LannoVoDbHelper.saveTpaApp(app);
                        AuthenticatorForWatch record = AuthenticatorResponseKt.asWatchModel(secret, 1);
                        LannoVoDbHelper.saveAuthRecord(record);
                    }

                    TPAGroup group = this.currentGroup;
                    Intrinsics.checkNotNull(group);
                    group.setZuid(this.groupName);
                    String groupTitle = context.getString(2131951699, new Object[]{(new SimpleDateFormat("MMM. dd, yyyy", Locale.getDefault())).format(new Date()), (new SimpleDateFormat("hh-mm aa", Locale.getDefault())).format(new Date())});
                    Intrinsics.checkNotNullExpressionValue(groupTitle, "getString(...)");
                    group.setGroupName(groupTitle);
                    group.setCloudSync(1);
                    LannoVoDbHelper.saveTpaGroup(group);
                    // The list is saved as collected, without the copyForGroup step used in the
                    // chunked path.
                    LannoVoDbHelper.saveTpaSecrets(secretsList);
                    GroupModified groupModified = new GroupModified(group.getGroupId(), "add", System.currentTimeMillis(), 0L, 0L, this.groupName);
                    LannoVoDbHelper.saveTpaAuthItem(groupModified);
                }
            }

        }
    }

    /**
     * Throws UninitializedPropertyAccessException until processScan has built the list, so
     * appendPage may only run after that.
     */
    public final List<String> getScannedIndices() {
        ArrayList<String> scannedIndices = this.scannedIndices;
        if (scannedIndices == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scannedIndices");
            throw null;
        }
        return scannedIndices;
    }

    /**
     * Marks the page, then adds its secrets to currentGroup's list in place; with no currentGroup
     * or a null list the secrets are not stored, yet the counters still change.
     */
    public final void appendPage(GoogleAuthImportData importData){
        ((ArrayList)getScannedIndices()).set(importData.batchIndex, "");
        pageCount++;

        ArrayList<TPASecrets> newSecret = importData.tpaList;
        if (currentGroup != null) {
            List<TPASecrets> secrets = currentGroup.getTotpSerets();
            if (secrets != null) {
                secrets.addAll(newSecret);
            }

        }

        // processedCount adds the parser's total while itemCount adds the size of the appended
        // list.
        processedCount += importData.total;
        itemCount += newSecret.size();

    }

}
