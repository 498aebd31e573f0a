/*
 * One-argument function bound to a SecretLoader. Kind 0 passes the list to fetchItems and returns
 * that result; any other kind passes it to clearItems and returns Unit.
 */
package app.secretview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.security.SecretLoader;
import kotlin.Unit;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListCallback extends Lambda implements Function1 {
    public final int kind;
    public final SecretLoader owner;

    public ListCallback(SecretLoader secretLoader, int kind) {
        super(1);
        this.kind = kind;
        this.owner = secretLoader;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                List secretList = (List) obj;
                Intrinsics.checkNotNullParameter(secretList, "it");
                return this.owner.fetchItems(secretList);
            }
            default: {
                List result = (List) obj;
                Intrinsics.checkNotNullParameter(result, "it");
                this.owner.clearItems(result);
                return Unit.INSTANCE;
            }
        }
    }
}
