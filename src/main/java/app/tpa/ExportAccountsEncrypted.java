/*
 * Coroutine body that writes the selected authenticator secrets to an output stream as JSON,
 * encrypted when the fragment's fileExtension value is non-null and plain otherwise. It flattens
 * the items of every selected FolderItemList, groups the secrets by group id in first-seen order,
 * looks up each group's name in the app database, and maps each secret to an
 * AuthenticatorExternalExport. The grouped list is wrapped, serialised with the shared Gson,
 * written as UTF-8, and followed by a success analytics event. Any exception leaves invokeSuspend
 * unchanged.
 */
package app.tpa;

import account.AuthenticatorExternalExport;
import account.FolderItemList;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.export.EncryptedJsonExportBody;
import app.export.GsonSerializerHolder;
import app.export.JsonExportBody;
import app.export.JsonExportGroupItemBlock;
import app.export.JsonExportGroupsArrayWrapper;
import app.paywall.AesCrypto;
import app.paywall.RoomQueryHelper;
import com.google.gson.Gson;
import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.database.TpaDatabaseOperation;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import android.util.Base64;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExportAccountsEncrypted extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Source of the selection and of fileExtension, which decides between encrypted and plain
     * output.
     */
    public final GroupMemberPickerFragment $viewModel;
    /**
     * Destination stream; it may be null, and when non-null it is closed by this coroutine whether
     * or not the write succeeds.
     */
    public final OutputStream $output;

    public ExportAccountsEncrypted(GroupMemberPickerFragment folderFragment, OutputStream outputStream, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = folderFragment;
        this.$output = outputStream;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ExportAccountsEncrypted(this.$viewModel, this.$output, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the scope and runs its body straight away; the body has no
        // suspension point, so it completes before invoke returns Unit.
        ExportAccountsEncrypted exportAccountsEncrypted = (ExportAccountsEncrypted) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        exportAccountsEncrypted.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            ArrayList arrayList = new ArrayList();
            // Flattens every selected folder's items into one list; an empty selection yields an
            // export with no groups.
            Iterator it = this.$viewModel.getSelectedItems().iterator();
            while (it.hasNext()) {
                kotlin.collections.CollectionsKt.addAll(arrayList, ((FolderItemList) it.next()).items);
            }
            String str = this.$viewModel.fileExtension;
            Gson gson = GsonSerializerHolder.gson;
            // LinkedHashMap keeps groups in the order their first secret appears, e.g. secrets in
            // groups A, B, A give group A with two entries followed by B with one.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Object obj2 : arrayList) {
                String groupId = ((TPASecrets) obj2).getGroupId();
                Object arrayList2 = linkedHashMap.get(groupId);
                if (arrayList2 == null) {
                    arrayList2 = new ArrayList();
                    linkedHashMap.put(groupId, arrayList2);
                }
                ((List) arrayList2).add(obj2);
            }
            ArrayList arrayList3 = new ArrayList(linkedHashMap.size());
            Iterator it2 = linkedHashMap.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                LannoVoDbHelper appDatabaseHelper = LannoVoDbHelper.INSTANCE;
                String groupId2 = (String) entry.getKey();
                // A secret with a null group id makes this check throw, which aborts the whole
                // export through the outer catch.
                Intrinsics.checkNotNullParameter(groupId2, "groupId");
                AppDatabase appDatabase = LannoVoDbHelper.database;
                // The database must already be open; a null database aborts the export the same
                // way.
                Intrinsics.checkNotNull(appDatabase);
                String str2 = (String) RoomQueryHelper.execute(appDatabase, true, false, new TpaDatabaseOperation(groupId2, 3));
                // Groups with no stored name are exported under the label Default.
                if (str2 == null) {
                    str2 = "Default";
                }
                Iterable iterable = (Iterable) entry.getValue();
                // Capacity hint: the group size when the iterable is a Collection, else 10.
                ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it3 = iterable.iterator();
                while (it3.hasNext()) {
                    TPASecrets tPASecrets = (TPASecrets) it3.next();
                    // Only these seven fields of each secret go into the export, in this order.
                    arrayList4.add(new AuthenticatorExternalExport(tPASecrets.getAppSecret(), tPASecrets.getAppName(), tPASecrets.getLabel(), tPASecrets.getDurations(), tPASecrets.getDigits(), tPASecrets.getAlgorithm(), tPASecrets.getIconPath()));
                }
                arrayList3.add(new JsonExportGroupItemBlock(str2, arrayList4));
            }
            JsonExportGroupsArrayWrapper jsonExportGroupsArrayWrapper = new JsonExportGroupsArrayWrapper(arrayList3);
            Gson gson2 = GsonSerializerHolder.gson;
            String resultSerialized;
            // A non-null fileExtension selects the encrypted body; null falls back to a
            // JsonExportBody holding the readable wrapper.
            if (str != null) {
                // Encrypts the export with a key derived from the password and a random salt
                SecureRandom secureRandom = new SecureRandom();
                // Fresh random salt bytes are drawn for every export run.
                byte[] saltBytes = new byte[12];
                secureRandom.nextBytes(saltBytes);
                // The Base64 text of the salt, not the raw bytes, is what deriveKey receives and
                // what the body stores beside the ciphertext, so that same text is what a later
                // key derivation must use.
                String salt = new String(Base64.encode(saltBytes, 2));
                // Only the groups wrapper is encrypted; the timestamp in the outer body stays
                // readable JSON.
                String json = gson2.toJson(jsonExportGroupsArrayWrapper);
                byte[] keyBytes = AesCrypto.deriveKey(str, salt);
                String encrypted = AesCrypto.encryptAES(json, new SecretKeySpec(keyBytes, "AES"));
                Intrinsics.checkNotNullExpressionValue(encrypted, "encryptAES(...)");
                resultSerialized = gson2.toJson(new EncryptedJsonExportBody(encrypted, salt, System.currentTimeMillis()));
                Intrinsics.checkNotNullExpressionValue(resultSerialized, "toJson(...)");
            } else {
                // Plain path: the same wrapper and a timestamp, with nothing encrypted.
                resultSerialized = gson2.toJson(new JsonExportBody(jsonExportGroupsArrayWrapper, System.currentTimeMillis()));
                Intrinsics.checkNotNullExpressionValue(resultSerialized, "toJson(...)");
            }
            OutputStream outputStream = this.$output;
            // With a null stream nothing is written, yet the success event below still fires.
            // A failed write still closes the stream and goes to the outer catch, so no success
            // event is logged.
            if (outputStream != null) {
                try {
                    // The serialised text is encoded as UTF-8 and written in a single write call.
                    Charset charsetForName = Charset.forName("UTF-8");
                    Intrinsics.checkNotNullExpressionValue(charsetForName, "forName(...)");
                    byte[] bytes = resultSerialized.getBytes(charsetForName);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    outputStream.write(bytes);
                } finally {
                    outputStream.close();
                }
            }
            // Reached only when building and writing succeeded; analytics errors are caught here
            // and do not fail the export.
            try {
                AnalyticsEventLogger.trackEventAndGroup("EXPORT_ACCOUNTS_AS_ENCRYPTED_FILE_SUCCESSFUL-V3_TPA_PAGE", null);
                AnalyticsLogger.INSTANCE.logEvent("EXPORT_ACCOUNTS_AS_ENCRYPTED_FILE_SUCCESSFUL-V3_TPA_PAGE");
            } catch (Exception e) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(e, null);
                AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                e.printStackTrace();
                AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
