package app.security;

import java.util.Collection;
import java.util.List;

public abstract class WeightedAverages implements SecretLoader {
    // Mean of the items' sizes plus the group's spacing
    public static final int weightedAverage(g0.m_2 weightedGroup) {
        Object items = weightedGroup.k;
        int size = ((Collection) items).size();
        int sum = 0;
        for (int index = 0; index < size; index++) {
            sum += ((g0.n_2) ((List) items).get(index)).k;
        }
        return (sum / ((List) items).size()) + weightedGroup.q;
    }
}
