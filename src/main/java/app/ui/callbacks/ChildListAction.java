/*
 * Serves as a one-argument callback that receives a b0_2 scope and walks a stored list of
 * Placeable objects in order. It passes each one to a static b0_2 method, with both int arguments
 * 0. The kind chosen at construction picks the method: k for kinds 0, 1 and 4, h for kind 2 and
 * any kind above 4, and l for kind 3. Every branch returns Unit.INSTANCE.
 */
package app.ui.callbacks;

import androidx.compose.ui.layout.Placeable;
import app.paywall.CollectionOverflowThrower;

import java.util.ArrayList;

import k1.b0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChildListAction extends Lambda implements Function1 {
    /**
     * Selects the switch branch in invoke; values outside 0 to 4 fall to the default branch.
     */
    public final int kind;
    /**
     * The constructor stores the creator's list reference, and invoke reads it on every call.
     * Elements are cast to Placeable, so any other element type fails with ClassCastException.
     */
    public final ArrayList placeables;

    public ChildListAction(ArrayList list, int kind) {
        this.kind = kind;
        this.placeables = list;
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    b0_2 scope = (b0_2) o;
                    ArrayList placeables = this.placeables;
                    // Size is read once before the loop, so elements added during the call are not
                    // visited.
                    int size = placeables.size();
                    for (int i = 0; i < size; i++) {
                        b0_2.k(scope, (Placeable) placeables.get(i), 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    b0_2 scope = (b0_2) o;
                    ArrayList placeables = this.placeables;
                    // The bound comes from CollectionOverflowThrower.lastIndex instead of size.
                    // When it returns a value below 0, nothing is visited. When it returns 2, the
                    // loop visits indices 0, 1 and 2, breaking right after the last one.
                    int lastIndex = CollectionOverflowThrower.lastIndex(placeables);
                    if (lastIndex >= 0) {
                        int i = 0;
                        while (true) {
                            b0_2.k(scope, (Placeable) placeables.get(i), 0, 0);
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    b0_2 scope = (b0_2) o;
                    ArrayList placeables = this.placeables;
                    int size = placeables.size();
                    for (int i = 0; i < size; i++) {
                        b0_2.h(scope, (Placeable) placeables.get(i), 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    b0_2 scope = (b0_2) o;
                    ArrayList placeables = this.placeables;
                    int size = placeables.size();
                    for (int i = 0; i < size; i++) {
                        b0_2.l(scope, (Placeable) placeables.get(i), 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    b0_2 scope = (b0_2) o;
                    ArrayList placeables = this.placeables;
                    int size = placeables.size();
                    for (int i = 0; i < size; i++) {
                        b0_2.k(scope, (Placeable) placeables.get(i), 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    b0_2 scope = (b0_2) o;
                    ArrayList placeables = this.placeables;
                    int size = placeables.size();
                    for (int i = 0; i < size; i++) {
                        b0_2.h(scope, (Placeable) placeables.get(i), 0, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
