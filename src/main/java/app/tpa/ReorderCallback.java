/*
 * Three-argument callback for the import fragment. It takes two Integers and a Long and passes
 * them to TpaImportFragment.showImportResult as a Pair plus the Long. Mode 0 always forwards them;
 * any other mode forwards only when the first Integer is not -1. Unit is returned in every case.
 */
package app.tpa;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ReorderCallback implements Function3 {
    public final int mode;
    public final TpaImportFragment owner;

    public ReorderCallback(TpaImportFragment owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int i = this.mode;
        // The arguments are cast and unboxed without checks, so a null or a value of another type
        // throws.
        Integer num = (Integer) arg0;
        switch (i) {
            case 0:
                int intValue = num.intValue();
                Integer num3 = (Integer) arg1;
                int intValue2 = num3.intValue();
                long longValue = ((Long) arg2).longValue();
                TpaImportFragment.showImportResult(this.owner, new Pair(num, num3), longValue);
                break;
            default:
                int intValue3 = num.intValue();
                Integer num5 = (Integer) arg1;
                int intValue4 = num5.intValue();
                long longValue2 = ((Long) arg2).longValue();
                // -1 means no position was selected
                if (intValue3 != -1) {
                    TpaImportFragment.showImportResult(this.owner, new Pair(num, num5), longValue2);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
