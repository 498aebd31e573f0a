/*
 * Three callbacks in one class, chosen by type. Type 0 shrinks a stored text size by one unit each
 * time a layout overflows, never below the minimum packed in value. Type 1 hands a database
 * connection to a ScorecardDao_Impl query helper and returns that helper's result. Any other type
 * draws on a canvas with a state fraction clamped to 0..1. What value and target hold depends on
 * type.
 */
package app.auth.flow;

import kotlin.Unit;
import app.db.DbConnection;
import app.draw.CanvasScope;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import app.paywall.UnitValues;
import androidx.compose.runtime.MutableIntState;
import app.util.MutableStateRef;
import app.text.LayoutResult;
import app.unit.SizeType;
import app.unit.TextSize;
import app.unit.UnitErrors;
import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardDao_Impl;

public final class ResultLambda implements Function1 {
    public final int type;

    /**
     * For type 0 this is the minimum packed TextSize. For type 1 it is the first argument of the
     * DAO helper. For other types it goes to CanvasScope.draw.
     */
    public final long value;
    public final Object target;

    public ResultLambda(int type, long value, Object target) {
        this.type = type;
        this.value = value;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long value = this.value;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.type) {
            case 0: {
                LayoutResult lineProps = (LayoutResult) obj;
                // Nothing changes unless the layout overflowed, so a size that fits stays where it
                // is.
                if (lineProps.didOverflow()) {
                    MutableIntState mutableIntState = (MutableIntState) target;
                    long current = ((TextSize) mutableIntState.getValue()).packedValue;
                    // A zero in the 0xff00000000 bits means an unspecified size type. If either
                    // size has it, the case is reported through UnitErrors.fail.
                    if ((current & 0xff00000000L) == 0L || (0xff00000000L & value) == 0L) {
                        UnitErrors.fail("Cannot perform operation for Unspecified type.");
                    }
                    // The current size and the minimum must have the same unit type before they
                    // are compared.
                    if (!SizeType.isSame(TextSize.typeOf(current), TextSize.typeOf(value))) {
                        UnitErrors.fail("Cannot perform operation for " + SizeType.describe(TextSize.typeOf(current)) + " and "
                                + SizeType.describe(TextSize.typeOf(value)));
                    }
                    // Shrinks the size by one step, but never below the minimum size.
                    if (Float.compare(TextSize.floatValue(current), TextSize.floatValue(value)) > 0) {
                        // The value is read again from state, then 1 is taken off. For example, a
                        // current size of 14 with a minimum of 12 becomes 13. A current size of
                        // 12.5 becomes 11.5, which is below the minimum, so 12 is stored. Once
                        // current equals the minimum, the comparison above stops any further
                        // change.
                        float reduced = TextSize.floatValue(((TextSize) mutableIntState.getValue()).packedValue) - 1.0f;
                        float minimum = TextSize.floatValue(value);
                        long next = UnitValues.pack(reduced < minimum ? minimum : reduced, 4294967296L);
                        mutableIntState.setValue(new TextSize(next));
                    }
                }
                return unit;
            }
            case 1:
                // Type 1 returns the helper's result itself rather than Unit.
                return ScorecardDao_Impl.lambda$getFeatureStatus$0(value, (ScorecardDao_Impl) target, (DbConnection) obj);
            default: {
                CanvasScope drawBehind = (CanvasScope) obj;
                // coerceIn keeps the fraction in range, so 1.4 is drawn as 1.0 and -0.2 as 0.0.
                CanvasScope.draw(RangesKt.coerceIn(((Number) ((MutableStateRef) target).getValue()).floatValue(), 0.0f, 1.0f), 118, this.value, 0L, drawBehind);
                return unit;
            }
        }
    }
}
