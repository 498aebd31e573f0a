package app.vault.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.Modifier;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import Ee.E_2;
import kotlinx.coroutines.Dispatchers;

import L6.U4_2;
import L6.V4_2;
import L6.c5_2;
import L6.f5_2;

import M0.y;

import N2.Z_2;

import O1.L_2;

import T0.M_2;
import T0.N_2;

import Y.G_2;
import Y.K_2;
import Y.i0_2;
import Y.k0_2;
import Y.m0_2;
import Y.n0_2;
import Y.o0_2;
import Y.w0_2;

import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Q;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.sessions.SwitchRunnable;
import vision.mlkit.SharingChecks;
import app.data.ChamberDao;
import app.security.SecretVaultRepository;
import app.security.VaultEnumConverters;
import app.feedback.UnlockAttempt;
import vault.access.UserKeyHolder;
import app.persist.SecretValuesWriter;
import app.sorting.SortComparator;
import app.tasks.CollectionSizer;
import app.util.SecretHistoryUtils;
import app.secretview.SecretViewKt;

import app.vault.callbacks.A1_2;
import app.vault.callbacks.O_2;
import app.vault.callbacks.T_2;
import app.vault.callbacks.U0_2;
import app.vault.callbacks.X0_2;
import app.vault.callbacks.q0_2;

import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;
import com.zoho.sdk.vault.db.Chamber;
import com.zoho.sdk.vault.db.ChamberSecretMapping;
import com.zoho.sdk.vault.db.CustomColumnField;
import com.zoho.sdk.vault.db.FileInfo;
import com.zoho.sdk.vault.db.SecretDatum;
import com.zoho.sdk.vault.db.SecretFieldHistoricValues;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.db.Website;
import com.zoho.sdk.vault.model.AccessLevel;
import com.zoho.sdk.vault.model.AddChamberResponse;
import com.zoho.sdk.vault.model.ChamberAttributes;
import com.zoho.sdk.vault.model.CustomData;
import com.zoho.sdk.vault.model.FileData;
import com.zoho.sdk.vault.model.NewFolderInfo;
import com.zoho.sdk.vault.model.ReEncryptedSecretValues;
import com.zoho.sdk.vault.model.SecretAttributes;
import com.zoho.sdk.vault.model.SecretFilter;
import com.zoho.sdk.vault.model.SecretIcon;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.providers.ChamberRepository;
import com.zoho.sdk.vault.providers.FileDataCacheAction;
import com.zoho.sdk.vault.providers.FileDetailsCollector;
import com.zoho.sdk.vault.providers.NoOpSuccessListener;
import com.zoho.sdk.vault.providers.SecretRepository;
import vault.ui.VaultCallback;
import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.providers.VaultKeyStore;
import com.zoho.sdk.vault.rest.VaultApi;

import e0.r0;

import g1.A_2;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import k1.b0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m1.J_2;

import n2.W_2;

import retrofit2.Call;


public final class DispatchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The arity passed to the superclass is 1 because invoke always takes exactly one argument.
     */
    public DispatchLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        Object secondCapture = this.second;
        Object firstCapture = this.first;
        // Each kind selects one of the lambda bodies merged into this class.
        switch (this.kind) {
            case 0:
                b0_2 placementScope = (b0_2) input;
                float absoluteValue = ((y) secondCapture).i0;
                Placeable canvasScope = (Placeable) firstCapture;
                // The packed value is 0, so both 32-bit halves, x and y, are zero and the layer is
                // drawn at the origin.
                long packed = 0;
                b0_2.a(placementScope, canvasScope);
                canvasScope.g0(K1.j.c(packed & 4294967295L | packed << 32, canvasScope.x), absoluteValue, null);
                return unit;
            case 1:
                Modifier modifier = ((Modifier) input).then((Modifier) secondCapture);
                ((J_2) firstCapture).g0(modifier);
                return unit;
            case 2:
                Throwable throwable = (Throwable) input;
                ((D4.f_2) firstCapture).invoke(throwable);
                app.security.I0_2 actor = (app.security.I0_2) secondCapture;
                ((Ge.j) actor.g).l(throwable, false);
                Unit drained;
                // This drains every pending message. The loop ends on the first poll that yields
                // null, so messages queued during the drain are also failed.
                do {
                    Object pending = Ge.r_2.b(((Ge.j) actor.g).g());
                    if (pending != null) {
                        Z_2 message = (Z_2) pending;
                        // When the completion cause is null, each pending message still fails,
                        // with a CancellationException, so no waiter is left hanging.
                        Throwable cause = throwable == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : throwable;
                        message.b.i0(cause);
                        drained = unit;
                    } else {
                        drained = null;
                    }
                } while (drained != null);
                return unit;
            case 3:
                DisposableEffectScope popupEffectScope = (DisposableEffectScope) input;
                O1.I_2 popupLayout = (O1.I_2) firstCapture;
                popupLayout.setPositionProvider((L_2) secondCapture);
                popupLayout.p();
                return new O1.l_2();
            case 4:
                boolean booleanValue = (Boolean) input;
                IZAFeedbackActivity feedbackActivity = (IZAFeedbackActivity) firstCapture;
                LifecycleCoroutineScope lifecycleScope = j0_2.g(feedbackActivity);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                kotlinx.coroutines.MainCoroutineDispatcher launchContext = kotlinx.coroutines.Dispatchers.getMain();
                kotlin.jvm.internal.Ref.ObjectRef objectRef = (kotlin.jvm.internal.Ref.ObjectRef) secondCapture;
                E_2.z(lifecycleScope, launchContext, null, new UnlockAttempt(booleanValue, objectRef, feedbackActivity, null), 2);
                return unit;
            case 5:
                b0_2 layerScope = (b0_2) input;
                Function1 layerBlock = ((T0.n_2) secondCapture).i0;
                b0_2.m(layerScope, (Placeable) firstCapture, 0, 0, layerBlock, 4);
                return unit;
            case 6:
                b0_2 layerScope2 = (b0_2) input;
                D4.f_2 layerCallback = ((M_2) secondCapture).u0;
                b0_2.m(layerScope2, (Placeable) firstCapture, 0, 0, layerCallback, 4);
                return unit;
            case 7:
                Throwable completionCause = (Throwable) input;
                K2.g_2 observer = (K2.g_2) secondCapture;
                ((MutableLiveData) firstCapture).removeObserver(observer);
                return unit;
            case 8:
                DisposableEffectScope interactionScope = (DisposableEffectScope) input;
                Y.J_2 interactionHolder = (Y.J_2) firstCapture;
                A0.e_2 interactions = interactionHolder.a;
                G_2 interaction = (G_2) secondCapture;
                interactions.b(interaction);
                // The interaction is recorded before the flag is set, so observers of the flag
                // find it already in the list.
                interactionHolder.b.setValue(Boolean.TRUE);
                return new K_2(0, interactionHolder, interaction);
            case 9:
                DisposableEffectScope launchScope = (DisposableEffectScope) input;
                // UNDISPATCHED starts the block at once on the current thread, up to its first
                // suspension, instead of waiting for a dispatcher.
                CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
                o0_2 state = (o0_2) secondCapture;
                m0_2 block = new m0_2(state, null);
                E_2.z((CoroutineScope) firstCapture, null, coroutineStart, block, 1);
                return new n0_2();
            case 10:
                DisposableEffectScope addScope = (DisposableEffectScope) input;
                o0_2 parentState = (o0_2) firstCapture;
                // The child is added before the disposal handle is returned, so the handle always
                // has something to remove.
                K0.r_2 children = parentState.j;
                o0_2 childState = (o0_2) secondCapture;
                children.add(childState);
                return new K_2(1, parentState, childState);
            case 11:
                DisposableEffectScope registerScope = (DisposableEffectScope) input;
                o0_2 ownerState = (o0_2) firstCapture;
                i0_2 registered = (i0_2) secondCapture;
                return new K_2(2, ownerState, registered);
            case 12:
                DisposableEffectScope handlerScope = (DisposableEffectScope) input;
                o0_2 handlerOwner = (o0_2) firstCapture;
                K0.r_2 handlers = handlerOwner.i;
                k0_2 handler = (k0_2) secondCapture;
                handlers.add(handler);
                return new K_2(3, handlerOwner, handler);
            case 13:
                m1.L_2 behindScope = (m1.L_2) input;
                behindScope.a();
                V0.d_2.C(behindScope, ((T0.E_2) firstCapture).f, (N_2) secondCapture, 0.0f, null, 60);
                return unit;
            case 14:
                m1.L_2 behindScope2 = (m1.L_2) input;
                behindScope2.a();
                V0.d_2.C(behindScope2, (T0.h_2) firstCapture, (N_2) secondCapture, 0.0f, null, 60);
                return unit;
            case 15:
                Throwable cancelCause = (Throwable) input;
                c0.i request = (c0.i) secondCapture;
                ((c0.j) firstCapture).b(request);
                return unit;
            case 16:
                long packedOffset = ((S0.a_2) input).a;
                ((Function0) firstCapture).invoke();
                a0.l_2 offsetValue = new a0.l_2(packedOffset);
                ((a0.n_2) secondCapture).a.setValue(offsetValue);
                return unit;
            case 17:
                Throwable disposeCause = (Throwable) input;
                ((A0.e_2) ((w0_2) firstCapture).d).k((b0.g_2) secondCapture);
                return unit;
            case 18:
                long delta = ((b0.s_2) input).a;
                T_2 scrollState = (T_2) secondCapture;
                // Reverse scrolling multiplies the delta by -1, so a drag of 10 px is reported as
                // -10.
                long scaled = S0.a_2.h(scrollState.x0 ? -1.0f : 1.0f, delta);
                q0_2 orientation = scrollState.t0;
                U4.w_2 spec = O_2.a;
                // The offset packs two floats into one long: the x value in the high 32 bits and
                // the y value in the low 32 bits. A vertical orientation reads the low half, and
                // any other reads the high half.
                float axisValue = Float.intBitsToFloat((int) (orientation == q0_2.Vertical ? scaled & 4294967295L : scaled >> 32));
                ((q0.r_2) firstCapture).a(axisValue);
                return unit;
            case 19:
                long delta2 = ((b0.s_2) input).a;
                ((U0_2) firstCapture).a(1, ((X0_2) secondCapture).d == q0_2.Horizontal ? S0.a_2.a(0.0f, 1, delta2) : S0.a_2.a(0.0f, 2, delta2));
                return unit;
            case 20:
                ((Number) input).longValue();
                A1_2 accumulator = (A1_2) firstCapture;
                // The pending delta is read and reset before the callback runs, so anything added
                // during the callback is kept for the next frame rather than lost.
                float pendingDelta = accumulator.e;
                accumulator.e = 0.0f;
                ((Function1) secondCapture).invoke(Float.valueOf(pendingDelta));
                return unit;
            case 21:
                AddChamberResponse addChamberResponse = (AddChamberResponse) input;
                Intrinsics.checkNotNull(addChamberResponse);
                Chamber addedChamber = addChamberResponse.getAddedChamber();
                ChamberRepository chamberRepository = (ChamberRepository) firstCapture;
                chamberRepository.getClass();
                Intrinsics.checkNotNullParameter(addedChamber, "chamber");
                // The new chamber is saved on its own first, so it is present when the whole table
                // is read back below.
                chamberRepository.saveChambers(f5_2.g(addedChamber), null, true, false, false, false);
                ChamberDao chamberDao = chamberRepository.getDatabase().chamberDao();
                chamberDao.getClass();
                TreeMap treeMap = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery query = B3.h_2.a(0, "SELECT * FROM chamber_table");
                RoomDatabase databaseRoot = (VaultDatabase_Impl) chamberDao.database;
                databaseRoot.assertNotSuspendingTransaction();
                Cursor cursor = V4_2.g(databaseRoot, query, false);
                ArrayList chambers;
                try {
                    int chamberIdIndex = U4_2.c(cursor, "chamberId");
                    int nameIndex = U4_2.c(cursor, "name");
                    int descriptionIndex = U4_2.c(cursor, "description");
                    int ownerIdIndex = U4_2.c(cursor, "chamberOwnerId");
                    int notSharableIndex = U4_2.c(cursor, "isNotSharable");
                    int sharedIndex = U4_2.c(cursor, "isShared");
                    int accessLevelIndex = U4_2.c(cursor, "accessLevel");
                    int sharingDirectionIndex = U4_2.c(cursor, "sharingDirection");
                    int secretCountIndex = U4_2.c(cursor, "secretCount");
                    int sortNameIndex = U4_2.c(cursor, "sortName");
                    int nestedNameIndex = U4_2.c(cursor, "nestedName");
                    int nestedChamberIdIndex = U4_2.c(cursor, "nestedChamberId");
                    int chamberLevelIndex = U4_2.c(cursor, "chamberLevel");
                    int subChamberIndex = U4_2.c(cursor, "isHaveSubChamber");
                    int parentChamberIdIndex = U4_2.c(cursor, "parentChamberId");
                    chambers = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Chamber chamber = new Chamber();
                        chamber.setChamberId(cursor.getLong(chamberIdIndex));
                        chamber.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        chamber.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                        chamber.setOwnerId(cursor.getLong(ownerIdIndex));
                        chamber.setNotSharable(cursor.getInt(notSharableIndex) != 0);
                        chamber.setShared(cursor.getInt(sharedIndex) != 0);
                        Integer accessLevelCode = cursor.isNull(accessLevelIndex) ? null : Integer.valueOf(cursor.getInt(accessLevelIndex));
                        chamberDao.getConverters().getClass();
                        AccessLevel accessLevel = null;
                        if (accessLevelCode != null) {
                            int code = accessLevelCode.intValue();
                            AccessLevel.Companion.getClass();
                            AccessLevel[] accessLevels = AccessLevel.values();
                            int length = accessLevels.length;
                            int levelIndex = 0;
                            while (true) {
                                if (levelIndex >= length) {
                                    break;
                                }
                                AccessLevel candidateLevel = accessLevels[levelIndex];
                                if (candidateLevel.getCode() == code) {
                                    accessLevel = candidateLevel;
                                    break;
                                }
                                levelIndex++;
                            }
                        }
                        chamber.setAccessLevel(accessLevel);
                        String sharingDirection = cursor.isNull(sharingDirectionIndex) ? null : cursor.getString(sharingDirectionIndex);
                        chamberDao.getConverters().getClass();
                        chamber.setSharingDirection(VaultEnumConverters.toSharingDirection(sharingDirection));
                        chamber.setSecretCount(cursor.getInt(secretCountIndex));
                        chamber.setSortName(cursor.isNull(sortNameIndex) ? null : cursor.getString(sortNameIndex));
                        chamber.setNestedName(cursor.isNull(nestedNameIndex) ? null : cursor.getString(nestedNameIndex));
                        chamber.setNestedChamberId(cursor.isNull(nestedChamberIdIndex) ? null : cursor.getString(nestedChamberIdIndex));
                        chamber.setChamberLevel(cursor.isNull(chamberLevelIndex) ? null : Integer.valueOf(cursor.getInt(chamberLevelIndex)));
                        chamber.setHaveSubChamber(cursor.getInt(subChamberIndex) != 0);
                        Long parentChamberId = cursor.isNull(parentChamberIdIndex) ? null : Long.valueOf(cursor.getLong(parentChamberIdIndex));
                        chamber.setParentChamberId(parentChamberId);
                        chambers.add(chamber);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                // The level, nested id, nested name and sort name of every stored chamber are
                // cleared before the re-save, so these derived fields are rebuilt together across
                // the full set.
                Iterator chamberIterator = chambers.iterator();
                while (chamberIterator.hasNext()) {
                    Chamber storedChamber = (Chamber) chamberIterator.next();
                    storedChamber.setChamberLevel(null);
                    storedChamber.setNestedChamberId("");
                    storedChamber.setNestedName("");
                    storedChamber.setSortName("");
                }
                chamberRepository.saveChambers(chambers, new ChamberAttributes(false, false, false, null, null, false, false, 0, 255, null), false, true, true, true);
                NewFolderInfo newFolderInfo = (NewFolderInfo) secondCapture;
                Iterable<String> chamberSecretIds = newFolderInfo.getChamberSecretIds();
                if (chamberSecretIds != null) {
                    ArrayList mappings = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chamberSecretIds, 10));
                    for (String secretId : chamberSecretIds) {
                        // The secret ids arrive as strings. An id that is not a decimal long
                        // throws NumberFormatException here, before any mapping is written.
                        mappings.add(new ChamberSecretMapping(addedChamber.getChamberId(), Long.parseLong(secretId)));
                    }
                    RoomDatabase chamberDatabase = chamberRepository.getDatabase();
                    SwitchRunnable switchRunnable = new SwitchRunnable(chamberRepository, mappings, newFolderInfo, 12);
                    chamberDatabase.getClass();
                    chamberDatabase.runInTransaction(new CollectionSizer(switchRunnable, 1));
                }
                List<ReEncryptedSecretValues> secretValues = newFolderInfo.getReEncryptedSecretValues();
                if (secretValues != null) {
                    SecretRepository secretRepository = chamberRepository.secretRepository;
                    // Shareability must be marked before the scan below, because the scan reads
                    // that flag.
                    SecretHistoryUtils.markShareable(secretValues);
                    if (!SharingChecks.isSharingEnabled(secretRepository.context)) {
                        // Opens the vault once when any value is shareable.
                        Iterator<ReEncryptedSecretValues> shareableIterator = secretValues.iterator();
                        Object shareable = null;
                        while (shareableIterator.hasNext()) {
                            Object candidate = shareableIterator.next();
                            if (((ReEncryptedSecretValues) candidate).isShareable()) {
                                shareable = candidate;
                                break;
                            }
                        }
                        if (shareable != null) {
                            NoOpSuccessListener callback = new NoOpSuccessListener();
                            SecretVaultRepository secretVaultRepository = secretRepository.vaultRepository;
                            Call vaultData = ((VaultApi) secretVaultRepository.api).getOpenVault(0);
                            VaultContext vaultContext = (VaultContext) secretVaultRepository.context;
                            vaultData.enqueue(new VaultCallback(secretVaultRepository, callback, null, vaultContext, 0));
                        }
                    }
                    ArrayList secretIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(secretValues, 10));
                    Iterator<ReEncryptedSecretValues> idIterator = secretValues.iterator();
                    while (idIterator.hasNext()) {
                        secretIds.add(Long.valueOf(idIterator.next().getSecretId()));
                    }
                    ArrayList secretData = new ArrayList();
                    ArrayList historyEntries = new ArrayList();
                    ArrayList customFields = new ArrayList();
                    ArrayList fileInfos = new ArrayList();
                    for (ReEncryptedSecretValues values : secretValues) {
                        // One SecretDatum is made per key of the secret hash, all stamped with the
                        // same modified time.
                        Set<String> setKeySet = values.getSecretHash().keySet();
                        Intrinsics.checkNotNullExpressionValue(setKeySet, "<get-keys>(...)");
                        for (String key : setKeySet) {
                            secretData.add(new SecretDatum(values.getSecretId(), key, (SecureData) values.getSecretHash().get(key), values.getLastModifiedTime()));
                        }
                        ArrayList<SecretFieldHistoricValues> secretHistory = values.getSecretHistory();
                        if (secretHistory != null) {
                            SecretHistoryUtils.flattenHistory(secretHistory, values.getLastModifiedTime(), historyEntries);
                        }
                        CustomData customData = values.getCustomData();
                        if (customData != null) {
                            Iterable fields = customData.getFields();
                            if (fields != null) {
                                int columnIndex = 0;
                                for (Object fieldEntry : fields) {
                                    int nextIndex = columnIndex + 1;
                                    // This guards against the index overflowing past
                                    // Integer.MAX_VALUE. Indices otherwise count from 0 in the
                                    // order the fields are listed, so three fields get 0, 1 and 2.
                                    if (columnIndex < 0) {
                                        f5_2.m();
                                        throw null;
                                    }
                                    CustomColumnField field = (CustomColumnField) fieldEntry;
                                    // Every custom field and file takes its secret id and modified
                                    // time from its parent values. Any values they carried in are
                                    // overwritten.
                                    field.setSecretId(values.getSecretId());
                                    field.setLastModifiedTime(values.getLastModifiedTime());
                                    field.setColumnIndex(columnIndex);
                                    customFields.add(field);
                                    columnIndex = nextIndex;
                                }
                            }
                        }
                        Iterable filesInfo = values.getFilesInfo();
                        if (filesInfo != null) {
                            for (FileInfo fileInfo : (Iterable<FileInfo>) filesInfo) {
                                fileInfo.setSecretId(values.getSecretId());
                                fileInfo.setLastModifiedTime(values.getLastModifiedTime());
                                fileInfos.add(fileInfo);
                            }
                        }
                    }
                    RoomDatabase secretDatabase = (VaultDatabase) secretRepository.databaseHolder.instance;
                    // All rows collected from every secret are written in one database call. The
                    // cache is updated only after that call returns.
                    SecretValuesWriter writer = new SecretValuesWriter(secretIds, secretRepository, secretValues, secretData, historyEntries, customFields, fileInfos);
                    secretDatabase.runInTransaction(new CollectionSizer(writer, 1));
                    secretRepository.cache.secretCache.update(secretValues);
                }
                return unit;
            case 22:
                ArrayList fileData = (ArrayList) input;
                Intrinsics.checkNotNullParameter(fileData, "fileData");
                Iterator fileIterator = fileData.iterator();
                while (fileIterator.hasNext()) {
                    FileData file = (FileData) fileIterator.next();
                    VaultKeyStore vaultKeyStore = (VaultKeyStore) firstCapture;
                    // Each file is processed with the key resolved from its own shared flag, so
                    // shared and personal files in one list can use different keys.
                    vaultKeyStore.processor.process(file.getEncryptedFile(), UserKeyHolder.resolve(vaultKeyStore.vaultKey, file.isShared()), true, new FileDetailsCollector(vaultKeyStore, file, fileData, (FileDataCacheAction) secondCapture));
                }
                return unit;
            case 23:
                List subListToDelete = (List) input;
                Intrinsics.checkNotNullParameter(subListToDelete, "subListToDelete");
                SecretFilter secretFilter = ((SecretAttributes) firstCapture).getSecretFilter();
                int filterOrdinal = secretFilter.ordinal();
                SecretRepository filterRepository = (SecretRepository) secondCapture;
                switch (filterOrdinal) {
                    case 1:
                        RoomDatabase favouriteDatabase = (VaultDatabase_Impl) ((VaultDatabase) filterRepository.databaseHolder.instance).secretDao().database;
                        favouriteDatabase.assertNotSuspendingTransaction();
                        StringBuilder favouriteSql = new StringBuilder();
                        // Placeholder 1 is isFavourite, bound to 0 below, so the id placeholders
                        // start at 2. For three ids the SQL ends in "IN (?,?,?)" and binds
                        // positions 2, 3 and 4.
                        c5_2.a(subListToDelete.size(), favouriteSql.append("UPDATE secrets_table SET isFavourite = ? WHERE secretId IN ("));
                        favouriteSql.append(")");
                        P3.j favouriteStatement = favouriteDatabase.compileStatement(favouriteSql.toString());
                        favouriteStatement.h(1, 0);
                        Iterator favouriteIterator = subListToDelete.iterator();
                        int bindIndex = 2;
                        while (true) {
                            if (favouriteIterator.hasNext()) {
                                Long favouriteId = (Long) favouriteIterator.next();
                                // A null id is bound as SQL NULL, which never matches in an IN
                                // list, so it changes no row.
                                if (favouriteId == null) {
                                    favouriteStatement.n(bindIndex);
                                } else {
                                    favouriteStatement.h(bindIndex, favouriteId.longValue());
                                }
                                bindIndex++;
                            } else {
                                favouriteDatabase.beginTransaction();
                                try {
                                    // The returned count is the number of rows the statement
                                    // touched. The finally call runs even when execution throws,
                                    // and the success call before it is then skipped.
                                    int updated = favouriteStatement.l();
                                    favouriteDatabase.setTransactionSuccessful();
                                    return Integer.valueOf(updated);
                                } finally {
                                    favouriteDatabase.endTransaction();
                                }
                            }
                        }
                    case 6:
                        RoomDatabase recentDatabase = (VaultDatabase_Impl) ((VaultDatabase) filterRepository.databaseHolder.instance).recentlyUsedDao().database;
                        recentDatabase.assertNotSuspendingTransaction();
                        StringBuilder recentSql = new StringBuilder();
                        recentSql.append("DELETE FROM recently_used_secrets_entry WHERE secretId IN (");
                        c5_2.a(subListToDelete.size(), recentSql);
                        recentSql.append(")");
                        P3.j recentStatement = recentDatabase.compileStatement(recentSql.toString());
                        // Here the id placeholders start at 1 because the DELETE has no other
                        // parameter.
                        int recentIndex = 1;
                        for (Long recentId : (List<Long>) subListToDelete) {
                            if (recentId == null) {
                                recentStatement.n(recentIndex);
                            } else {
                                recentStatement.h(recentIndex, recentId.longValue());
                            }
                            recentIndex++;
                        }
                        recentDatabase.beginTransaction();
                        try {
                            int recentCount = recentStatement.l();
                            recentDatabase.setTransactionSuccessful();
                            return Integer.valueOf(recentCount);
                        } finally {
                            recentDatabase.endTransaction();
                        }
                    case 7:
                        RoomDatabase mostUsedDatabase = (VaultDatabase_Impl) ((VaultDatabase) filterRepository.databaseHolder.instance).mostUsedDao().database;
                        mostUsedDatabase.assertNotSuspendingTransaction();
                        StringBuilder mostUsedSql = new StringBuilder();
                        mostUsedSql.append("DELETE FROM most_used_secrets_entry WHERE secretId IN (");
                        c5_2.a(subListToDelete.size(), mostUsedSql);
                        mostUsedSql.append(")");
                        P3.j mostUsedStatement = mostUsedDatabase.compileStatement(mostUsedSql.toString());
                        int mostUsedIndex = 1;
                        for (Long mostUsedId : (List<Long>) subListToDelete) {
                            if (mostUsedId == null) {
                                mostUsedStatement.n(mostUsedIndex);
                            } else {
                                mostUsedStatement.h(mostUsedIndex, mostUsedId.longValue());
                            }
                            mostUsedIndex++;
                        }
                        mostUsedDatabase.beginTransaction();
                        try {
                            int mostUsedCount = mostUsedStatement.l();
                            mostUsedDatabase.setTransactionSuccessful();
                            return Integer.valueOf(mostUsedCount);
                        } finally {
                            mostUsedDatabase.endTransaction();
                        }
                    // Any other filter deletes the secrets themselves rather than clearing a flag
                    // or a usage entry.
                    default:
                        return Integer.valueOf(((VaultDatabase) filterRepository.databaseHolder.instance).secretDao().deleteSecrets(subListToDelete));
                }
            case 24:
                List sortInput = (List) input;
                Intrinsics.checkNotNull(sortInput);
                String filterText = (String) secondCapture;
                ((Q) firstCapture).i(od.n_2.h0(sortInput, new SortComparator(filterText, 4)));
                return unit;
            case 25:
                DisposableEffectScope insetsScope = (DisposableEffectScope) input;
                r0 insetsHolder = (r0) firstCapture;
                int accessCount = insetsHolder.t;
                View view = (View) secondCapture;
                // The listener is attached only on the first access. Every later call just raises
                // the count, so repeated use does not register it twice.
                if (accessCount == 0) {
                    WeakHashMap viewCompatMap = W_2.a;
                    e0.I_2 insetsListener = insetsHolder.u;
                    n2.M_2.m(view, insetsListener);
                    // A view that is already attached will not receive a fresh insets pass unless
                    // one is requested.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(insetsListener);
                    W_2.r(view, insetsListener);
                }
                insetsHolder.t++;
                return new K_2(4, insetsHolder, view);
            case 26:
                // A null value is ignored, so the target keeps its previous value.
                if (input != null) {
                    Q target = (Q) firstCapture;
                    target.i(input);
                    target.n((Q) secondCapture);
                }
                return unit;
            case 27:
                List websites = (List) input;
                Intrinsics.checkNotNull(websites);
                URL pageUrl = (URL) secondCapture;
                SecretIcon icon = null;
                // For an empty list, or when no rule matches, a null icon is still posted, so the
                // observer clears any earlier icon.
                if (!websites.isEmpty()) {
                    // Websites with a numeric id are matched first and give an icon by id.
                    ArrayList numericWebsites = new ArrayList();
                    for (Object website : websites) {
                        if (kotlin.text.StringsKt.toLongOrNull(((Website) website).getWebsiteId()) != null) {
                            numericWebsites.add(website);
                        }
                    }
                    // The match order is exact login url, then same host, then same base domain.
                    // The first rule that finds a website wins.
                    if (!numericWebsites.isEmpty()) {
                        ArrayList exactMatches = new ArrayList();
                        for (Object numericWebsite : numericWebsites) {
                            if (Intrinsics.areEqual(((Website) numericWebsite).getLoginUrl(), pageUrl.toString())) {
                                exactMatches.add(numericWebsite);
                            }
                        }
                        if (!exactMatches.isEmpty()) {
                            Long websiteId = Long.parseLong(((Website) od.n_2.J(exactMatches)).getWebsiteId());
                            icon = new SecretIcon(null, null, null, websiteId, null, 0L, null, null, 247, null);
                            ((Q) firstCapture).i(icon);
                            return unit;
                        }
                        Website hostWebsite = null;
                        for (Object hostCandidate : numericWebsites) {
                            if (Intrinsics.areEqual(SecretViewKt.loginHost(((Website) hostCandidate).getLoginUrl()), SecretViewKt.pageHost(pageUrl))) {
                                hostWebsite = (Website) hostCandidate;
                                break;
                            }
                        }
                        if (hostWebsite != null) {
                            Long hostWebsiteId = Long.parseLong(hostWebsite.getWebsiteId());
                            icon = new SecretIcon(null, null, null, hostWebsiteId, null, 0L, null, null, 247, null);
                            ((Q) firstCapture).i(icon);
                            return unit;
                        }
                        String pageDomain = SecretViewKt.baseDomain(pageUrl);
                        Website domainWebsite = null;
                        for (Object domainCandidate : numericWebsites) {
                            String loginUrl = ((Website) domainCandidate).getLoginUrl();
                            Intrinsics.checkNotNullParameter(loginUrl, "<this>");
                            // When a login url cannot be parsed, or has no base domain, the raw
                            // url string is compared with the page's domain instead.
                            URL loginPage = SecretViewKt.parseUrl(loginUrl);
                            if (loginPage != null) {
                                String loginDomain = SecretViewKt.baseDomain(loginPage);
                                if (loginDomain != null) {
                                    loginUrl = loginDomain;
                                }
                            }
                            if (loginUrl.equals(pageDomain)) {
                                domainWebsite = (Website) domainCandidate;
                                break;
                            }
                        }
                        if (domainWebsite != null) {
                            Long domainWebsiteId = Long.parseLong(domainWebsite.getWebsiteId());
                            icon = new SecretIcon(null, null, null, domainWebsiteId, null, 0L, null, null, 247, null);
                            ((Q) firstCapture).i(icon);
                            return unit;
                        }
                    }
                    // Other websites, except "default", give an icon by logo url.
                    ArrayList customWebsites = new ArrayList();
                    for (Object customCandidate : websites) {
                        Website candidateWebsite = (Website) customCandidate;
                        if (kotlin.text.StringsKt.toLongOrNull(candidateWebsite.getWebsiteId()) == null && !Intrinsics.areEqual(candidateWebsite.getWebsiteId(), "default")) {
                            customWebsites.add(customCandidate);
                        }
                    }
                    if (!customWebsites.isEmpty()) {
                        Website exactCustom = null;
                        for (Object exactEntry : customWebsites) {
                            if (Intrinsics.areEqual(((Website) exactEntry).getLoginUrl(), pageUrl.toString())) {
                                exactCustom = (Website) exactEntry;
                                break;
                            }
                        }
                        if (exactCustom != null) {
                            String logoUrl = exactCustom.getLogoUrl();
                            // A custom website that matches must have a logo url; a null one
                            // throws here.
                            Intrinsics.checkNotNull(logoUrl);
                            icon = new SecretIcon(null, null, null, null, logoUrl, 0L, null, null, 239, null);
                        } else {
                            Website hostCustom = null;
                            for (Object hostEntry : customWebsites) {
                                if (Intrinsics.areEqual(SecretViewKt.loginHost(((Website) hostEntry).getLoginUrl()), SecretViewKt.pageHost(pageUrl))) {
                                    hostCustom = (Website) hostEntry;
                                    break;
                                }
                            }
                            if (hostCustom != null) {
                                String hostLogoUrl = hostCustom.getLogoUrl();
                                Intrinsics.checkNotNull(hostLogoUrl);
                                icon = new SecretIcon(null, null, null, null, hostLogoUrl, 0L, null, null, 239, null);
                            } else {
                                String customPageDomain = SecretViewKt.baseDomain(pageUrl);
                                Website domainCustom = null;
                                for (Object domainEntry : customWebsites) {
                                    String customLoginUrl = ((Website) domainEntry).getLoginUrl();
                                    Intrinsics.checkNotNullParameter(customLoginUrl, "<this>");
                                    URL customLoginPage = SecretViewKt.parseUrl(customLoginUrl);
                                    if (customLoginPage != null) {
                                        String customLoginDomain = SecretViewKt.baseDomain(customLoginPage);
                                        if (customLoginDomain != null) {
                                            customLoginUrl = customLoginDomain;
                                        }
                                    }
                                    if (customLoginUrl.equals(customPageDomain)) {
                                        domainCustom = (Website) domainEntry;
                                        break;
                                    }
                                }
                                if (domainCustom != null) {
                                    String domainLogoUrl = domainCustom.getLogoUrl();
                                    Intrinsics.checkNotNull(domainLogoUrl);
                                    icon = new SecretIcon(null, null, null, null, domainLogoUrl, 0L, null, null, 239, null);
                                }
                            }
                        }
                    }
                }
                ((Q) firstCapture).i(icon);
                return unit;
            case 28:
                b0_2 placementScope2 = (b0_2) input;
                ArrayList placeables = (ArrayList) firstCapture;
                int size = placeables.size();
                // All placeables from the first list are placed before any from the second, so the
                // second list's items are placed later.
                for (int placeableIndex = 0; placeableIndex < size; placeableIndex++) {
                    ((g0.n_2) placeables.get(placeableIndex)).b(placementScope2);
                }
                int size2 = ((Collection) secondCapture).size();
                for (int extraIndex = 0; extraIndex < size2; extraIndex++) {
                    ((g0.n_2) ((List) secondCapture).get(extraIndex)).b(placementScope2);
                }
                return unit;
            default:
                MotionEvent motionEvent = (MotionEvent) input;
                int actionMasked = motionEvent.getActionMasked();
                A_2 touchFilter = (A_2) secondCapture;
                // An action of 0 is ACTION_DOWN. Only the down event decides whether the gesture
                // is dispatched, and later events are passed on with their result ignored.
                if (actionMasked == 0) {
                    N1.d_2 touchHandler = touchFilter.a;
                    // The handler must be set before any touch arrives; otherwise this throws
                    // instead of silently dropping the event.
                    if (touchHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
                        throw null;
                    }
                    g1.y dispatchState = ((Boolean) touchHandler.invoke(motionEvent)).booleanValue() ? g1.y.Dispatching : g1.y.NotDispatching;
                    ((dc.Q) firstCapture).d = dispatchState;
                } else {
                    N1.d_2 touchHandler = touchFilter.a;
                    if (touchHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
                        throw null;
                    }
                    touchHandler.invoke(motionEvent);
                }
                return unit;
        }
    }

    /**
     * This constructor always selects kind 28, with the first list placed before the second. The
     * flag is not stored.
     */
    public DispatchLambda(ArrayList arrayList, List list, boolean flag) {
        this.kind = 28;
        this.first = arrayList;
        this.second = list;
        super(1);
    }
}
