package androidx.lifecycle;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that a Compose screen remembers, picked by kind: 16 is the back icon of the
 * language picker's toolbar, which closes the picker as the other settings screens' header back
 * does.
 */
public final class k0_2 implements Function0 {
    public final int kind;
    public final Object target;

    public k0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 16:
                ((Activity) this.target).finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
