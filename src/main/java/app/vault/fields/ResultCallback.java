/*
 * Consumes a String result in one of five ways, picked by the integer type, with the stored target
 * cast to the class each branch expects. One branch logs a password-copied event and shows a
 * toast. Others resume a passphrase-validity callback with the value, store the value as encrypted
 * file or encrypted data, or append it to a result list. Every branch treats the consumed object
 * as a String, so callers must deliver one or null.
 */
package app.vault.fields;

import android.content.Context;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.model.NewFileInfo;
import com.zoho.sdk.vault.model.SecureData;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.dispatch5.ResumeCallback;
import app.notification.ViewUtilsKt;
import app.vault.ValueConsumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ResultCallback implements ValueConsumer {

    /**
     * 0 for copy feedback, 1 for resuming, 2 for a file attachment, 3 for secure data; any other
     * value appends to a list.
     */
    public final int type;

    public final Object target;

    public ResultCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        Object obj2 = this.target;
        int i = this.type;
        // The cast happens before the switch, so a non-String value fails here even for the toast
        // branch, which never reads it.
        String str = (String) obj;
        switch (i) {
            case 0:
                // As in the copy-failure handler, analytics errors are caught and reported so that
                // the toast below still appears.
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("PASSWORD_COPIED-VAULT_LANNOVO", null);
                    AnalyticsLogger.shared.logEventProtocol("PASSWORD_COPIED-VAULT_LANNOVO");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                EmailPasswordViewHolder emailPasswordViewHolder = (EmailPasswordViewHolder) obj2;
                Context context = emailPasswordViewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ViewUtilsKt.showToastFromResource(context, 2131953300);
                return;
            case 1:
                ResumeCallback resumeCallback = (ResumeCallback) obj2;
                Intrinsics.checkNotNullParameter(resumeCallback, "$passphraseValidityCallback");
                // The consumed value is passed on with a null second argument.
                resumeCallback.resumeWithVault(str, null);
                return;
            case 2:
                NewFileInfo newFileInfo = (NewFileInfo) obj2;
                Intrinsics.checkNotNullParameter(newFileInfo, "$fileAttachment");
                // A null result throws here, before the file attachment is touched.
                Intrinsics.checkNotNull(str);
                newFileInfo.setEncryptedFile(str);
                return;
            case 3:
                SecureData secureData = (SecureData) obj2;
                Intrinsics.checkNotNullParameter(secureData, "$this_encrypt");
                // A null result throws here, so encrypted data is never set to null by this path.
                Intrinsics.checkNotNull(str);
                secureData.setEncryptedData(str);
                return;
            default:
                ArrayList arrayList = (ArrayList) obj2;
                Intrinsics.checkNotNullParameter(arrayList, "$result");
                // Appends without a null check, so a null result becomes a null element in the
                // list.
                arrayList.add(str);
                return;
        }
    }
}
