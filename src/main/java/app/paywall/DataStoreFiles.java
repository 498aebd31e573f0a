package app.paywall;

import android.content.Context;

import checks.NullChecks;

import java.io.File;

public abstract class DataStoreFiles {

    public static final File dataStoreFile(Context context, String name) {
        NullChecks.checkNotNullParameter(context, "<this>");
        NullChecks.checkNotNullParameter(name, "name");
        // The suffix is always appended, so "settings" resolves to "settings.preferences_pb".
        return FileHelper.resolve(context, name.concat(".preferences_pb"));
    }
}
