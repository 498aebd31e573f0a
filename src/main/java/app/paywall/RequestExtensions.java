package app.paywall;

public abstract class RequestExtensions {
    public static final void putNonNull(io.ktor.client.request.HttpRequestBuilder builder, String str, Object obj) {
        Cd.l_2.e(builder, "<this>");
        Cd.l_2.e(str, "key");
        // A null value adds nothing, so the key is skipped.
        if (obj != null) {
            builder.getUrl().getParameters().append(str, obj.toString());
        }
    }
}
