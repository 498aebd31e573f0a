/*
 * Stores a Context in a public final field and adds nothing else to its base type.
 */
package app.wrapped;

import android.content.Context;

public final class ContextHolder extends Q4.b_2 {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
