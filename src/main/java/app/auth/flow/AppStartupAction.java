/*
 * A one-argument function that, in mode 1, stores a score card config string and refreshes the
 * show_score_card flag; other modes return Unit with no side effects. The second constructor fixes
 * mode 1 and does not keep its helper argument.
 */
package app.auth.flow;

import android.content.Context;

import com.zoho.accounts.lannovo.v2.scoreapp.ZoholicsCountryConfig;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;

import app.secret.TpaSecretHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.prefs.PrefsHelper;

public final class AppStartupAction implements Function1 {
    public final int mode;
    public final Context context;

    public AppStartupAction(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    // mode 1 stores the score card config
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {

        switch (mode) {
            case 1: {
                // A null argument skips all work but still returns Unit.
                String str = (String) arg;
                if (str != null) {
                    try {
                        // FileOutputStream without append truncates the file, so each call
                        // replaces the whole stored config.
                        FileOutputStream fileOutputStream = new FileOutputStream(new File(this.context.getFilesDir(), "score_card_config.json"));
                        try {
                            fileOutputStream.write(str.getBytes(kotlin.text.Charsets.UTF_8));
                        } catch (Throwable th) {
                            // closeFinally closes the stream while keeping th as the primary
                            // error, then th is rethrown; an Exception lands in the catch below.
                            kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                            throw th;
                        }
                        fileOutputStream.close();
                        ZoholicsCountryConfig zoholicsCountryConfig = AccountSessionHelper.loadScoreCardConfig(TpaSecretHelper.getAppContext());
                        Context appContext = TpaSecretHelper.getAppContext();
                        // status is true only for a non-null, active config; a null config sets
                        // show_score_card to false.
                        boolean status = !(zoholicsCountryConfig == null || !zoholicsCountryConfig.isActive());
                        PrefsHelper.put(PrefsHelper.getPrefs(appContext), "show_score_card", status);
                    } catch (Exception e2) {
                        String message = e2.getMessage();
                        try {
                            // Only the message is kept, not the original type or stack. A
                            // JSONException raised here is printed, and any other exception is
                            // rethrown.
                            Throwable exception = new Throwable(message);
                            ZennonixNonFatals.a(exception, null);
                        } catch (Exception e3) {
                            if (!(e3 instanceof JSONException)) {
                                throw e3;
                            }
                            e3.printStackTrace();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Any other mode does nothing.
        return Unit.INSTANCE;
    }

    public AppStartupAction(Context context, AccountSessionHelper sessionHelper) {
        this.mode = 1;
        this.context = context;
    }
}
