/*
 * Derives a preferences data store file from a store name: the name gets the ".preferences_pb"
 * suffix, and FileHelper resolves the result against the context.
 */
package app.paywall;

import android.content.Context;


import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public abstract class DataStoreFiles {

    public static final File dataStoreFile(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        return FileHelper.resolve(context, name.concat(".preferences_pb"));
    }
}
