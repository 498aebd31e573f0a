/*
 * Estimates a typical slot length in a lazy list from the layout info: the average size of the
 * visible items plus the spacing between them.
 */
package app.security;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;

import java.util.Collection;
import java.util.List;

public abstract class WeightedAverages implements SecretLoader {
    // Mean of the items' sizes plus the group's spacing
    public static final int weightedAverage(LazyListLayoutInfo weightedGroup) {
        Object items = weightedGroup.getVisibleItemsInfo();
        int size = ((Collection) items).size();
        int sum = 0;
        for (int index = 0; index < size; index++) {
            sum += ((LazyListItemInfo) ((List) items).get(index)).getSize();
        }
        // Integer division truncates: sizes 10 and 11 with spacing 4 give 21 / 2 = 10 and then 14.
        // With no visible items the division throws ArithmeticException.
        return (sum / ((List) items).size()) + weightedGroup.getMainAxisItemSpacing();
    }
}
