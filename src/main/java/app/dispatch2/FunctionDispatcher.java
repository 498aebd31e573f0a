package app.dispatch2;

import app.auth.flow.AnalyticsLogger;
import app.export.GsonSerializerHolder;
import app.result.ErrorCode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * One callable per kind, built as {@code new FunctionDispatcher(kind)}:
 * 7, the audit session's failure callback for a header send (the error is logged);
 * 11, the Json instance that AppSerializers creates lazily;
 * 22, one exported account as its line of the text export: its otpauth link, the form the text
 * import (UriItemProcessor) reads back line by line.
 */
public final class FunctionDispatcher implements Function0<Object>, Function1<Object, Object> {
    public final int kind;

    public FunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                // Stored session config written by an older version may carry fields this one
                // doesn't know.
                return JsonKt.Json(Json.Default, builder -> {
                    builder.setIgnoreUnknownKeys(true);
                    return kotlin.Unit.INSTANCE;
                });
            default:
                throw new IllegalStateException("kind " + kind + " takes an argument");
        }
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 7: {
                ErrorCode code = (ErrorCode) arg;
                AnalyticsLogger.logError(code.name(), code.getDescription());
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                com.zoho.accounts.lannovo.v2.model.response.TPASecrets secret = (com.zoho.accounts.lannovo.v2.model.response.TPASecrets) arg;
                // The period in seconds (stored as seconds, or as milliseconds by older imports).
                int period = secret.getDurations() >= 1000 ? secret.getDurations() / 1000 : secret.getDurations();
                return "otpauth://totp/" + android.net.Uri.encode(secret.getAppName()) + ":" + android.net.Uri.encode(secret.getLabel())
                        + "?secret=" + secret.getAppSecret() + "&issuer=" + android.net.Uri.encode(secret.getAppName())
                        + "&digits=" + secret.getDigits() + "&period=" + period + "&algorithm=" + secret.getAlgorithm();
            }
            default:
                throw new IllegalStateException("kind " + kind + " takes no argument");
        }
    }
}
