/*
 * Zero-argument suppliers of fixed defaults chosen by kind: kind 1 yields Boolean.FALSE, kind 2
 * the DEFAULT_TEST_TAG string, and every other kind a UUID.
 */
package app.ui.callbacks;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultValueSupplier extends Lambda implements Function0 {
    public static final DefaultValueSupplier firstRandomUuid = new DefaultValueSupplier(0, 0);
    public static final DefaultValueSupplier falseValue = new DefaultValueSupplier(0, 1);
    public static final DefaultValueSupplier defaultTestTag = new DefaultValueSupplier(0, 2);
    public static final DefaultValueSupplier secondRandomUuid = new DefaultValueSupplier(0, 3);
    public final int kind;

    /**
     * arity goes to Lambda unchanged; the four shared instances all use 0, matching Function0.
     */
    public DefaultValueSupplier(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new random UUID is produced on each call; nothing is cached.
                return UUID.randomUUID();
            case 1:
                return Boolean.FALSE;
            case 2:
                return "DEFAULT_TEST_TAG";
            default:
                return UUID.randomUUID();
        }
    }
}
