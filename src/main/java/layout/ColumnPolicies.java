/*
 * Gives Java callers Compose's column measure policy. The vertical arrangement, horizontal
 * alignment, composer and changed flags go unchanged to ColumnKt.columnMeasurePolicy, and its
 * result is returned.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Renamed name of foundation-layout's column measure policy (ColumnKt); hands on to it. */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static MeasurePolicy columnPolicy(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
