/*
 * Provides two stateless measure policies, chosen by kind, that measure every child with the
 * incoming constraints unchanged and report the largest child width and height as their own size.
 * Placement is handed off as a ChildListAction, a SinglePlacement or the shared empty callback,
 * passed to scope.j together with an empty alignment-line map.
 */
package app.ui.callbacks;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.ArrayList;
import java.util.List;

import k1.Q;
import k1.S_2;

public final class MeasurePolicyFactory implements MeasurePolicy {
    public static final MeasurePolicyFactory fillWhenEmpty = new MeasurePolicyFactory(0);
    public static final MeasurePolicyFactory wrapContent = new MeasurePolicyFactory(1);
    public final int kind;

    public MeasurePolicyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Q c(S_2 scope, List list, long constraints) {
        switch (this.kind) {
            case 0:
                {
                    // Each child is measured once, in list order. Children of 40x10 and 20x30 give
                    // a 40x30 result.
                    ArrayList placeables = new ArrayList<>(list.size());
                    int size = list.size();
                    int width = 0;
                    int height = 0;
                    for (int index = 0; index < size; index++) {
                        Placeable placeable = ((k1.O_2) list.get(index)).v(constraints);
                        width = Math.max(width, placeable.getWidth());
                        height = Math.max(height, placeable.getHeight());
                        placeables.add(placeable);
                    }
                    // With no children, the size falls back to K1.a_2.j and K1.a_2.i of the
                    // constraints instead of staying 0x0.
                    if (list.isEmpty()) {
                        width = K1.a_2.j(constraints);
                        height = K1.a_2.i(constraints);
                    }
                    ChildListAction placement = new ChildListAction(placeables, 0);
                    return scope.j(width, height, kotlin.collections.MapsKt.emptyMap(), placement);
                }
            default:
                {
                    int size = list.size();
                    java.util.Map noAlignmentLines = kotlin.collections.MapsKt.emptyMap();
                    int index = 0;
                    Q result;
                    if (size != 0) {
                        // There are three cases. No children reports 0x0 with a placement that
                        // does nothing. One child reports its own size with SinglePlacement. More
                        // than one reports the per-axis maximum, as in kind 0.
                        if (size != 1) {
                            ArrayList placeables = new ArrayList<>(list.size());
                            int count = list.size();
                            int width = 0;
                            int height = 0;
                            for (; index < count; index++) {
                                Placeable placeable = ((k1.O_2) list.get(index)).v(constraints);
                                width = Math.max(width, placeable.getWidth());
                                height = Math.max(height, placeable.getHeight());
                                placeables.add(placeable);
                            }
                            // Kind 1 of ChildListAction walks the list by its last index rather
                            // than by its size.
                            result = scope.j(width, height, noAlignmentLines, new ChildListAction(placeables, 1));
                        } else {
                            Placeable placeable = ((k1.O_2) list.get(0)).v(constraints);
                            result = scope.j(placeable.getWidth(), placeable.getHeight(), noAlignmentLines, new SinglePlacement(placeable, 0));
                        }
                    } else {
                        result = scope.j(0, 0, noAlignmentLines, PreviewFunction1.placeNothingWhenEmpty);
                    }
                    return result;
                }
        }
    }
}
