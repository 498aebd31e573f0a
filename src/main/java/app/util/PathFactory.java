/*
 * Builds path results by running PathEvaluator.evaluate on shape data within bounds, with a fixed
 * option, scale and final flag for each kind. Each PathResult gets 0 to 3 as its first argument.
 * The aligned kind also walks the sampler pairs and puts any two samplers with different counts
 * onto a shared grid.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;

import data.BrandRepository;
import display.Scale;
import eval.PathEvaluator;
import eval.PathOption;
import geometry.Bounds;
import io.ktor.utils.io.W_2;
import paths.PathResult;
import paths.ScaledResult;
import sampling.Sampler;
import shapes.PathData;
import shapes.PathShape;
import kotlin.Pair;

public abstract class PathFactory {
    public static PathResult createStartPaths(PathData pathData, Bounds bounds) throws W_2 {
        return new PathResult(0, PathEvaluator.evaluate(pathData, bounds, 1.0f, PathOption.START, false));
    }

    public static ScaledResult createScaledPaths(PathShape pathShape, Bounds bounds, boolean z) throws W_2 {
        // z chooses Scale.defaultScale() over a plain 1.0.
        return new ScaledResult(PathEvaluator.evaluate(pathShape, bounds, z ? Scale.defaultScale() : 1.0f, PathOption.SCALED, false), 1);
    }

    public static PathResult createAlignedPaths(PathData pathData, Bounds bounds, int i) throws W_2 {
        // BrandRepository(4) carrying index i takes the place of a PathOption constant.
        BrandRepository brandRepository = new BrandRepository(4);
        brandRepository.index = i;
        ArrayList arr = PathEvaluator.evaluate(pathData, bounds, 1.0f, brandRepository, false);
        for (int i2 = 0; i2 < arr.size(); i2++) {
            Pair pair2 = (Pair) arr.get(i2);
            Sampler sampler = (Sampler) pair2.getFirst();
            Sampler sampler2 = (Sampler) pair2.getSecond();
            // Resamples both samplers on the sorted, deduplicated union of their values.
            if (sampler != null && sampler2 != null && sampler.values.length != sampler2.values.length) {
                float[] fArr = sampler.values;
                int length = fArr.length;
                float[] fArr2 = sampler2.values;
                float[] fArr3 = new float[length + fArr2.length];
                System.arraycopy(fArr, 0, fArr3, 0, fArr.length);
                System.arraycopy(fArr2, 0, fArr3, sampler.values.length, Integer.valueOf(fArr2.length).intValue());
                Arrays.sort(fArr3);
                // NaN compares unequal to every float, so the first sorted value is always kept.
                float fArr4 = Float.NaN;
                int i3 = 0;
                // For example, [0, 0.5, 1] and [0, 1] sort to [0, 0, 0.5, 1, 1] and compact in
                // place to i3 = 3, giving [0, 0.5, 1].
                for (float f : fArr3) {
                    if (f != fArr4) {
                        fArr3[i3] = f;
                        fArr4 = fArr3[i3];
                        i3 = Integer.valueOf(i3).intValue() + 1;
                    }
                }
                float[] fArrCopyOfRange = Arrays.copyOfRange(fArr3, 0, i3);
                pair2 = new Pair(sampler.resample(fArrCopyOfRange), sampler2.resample(fArrCopyOfRange));
            }
            // Writes back into the evaluator's own list, which is what the result holds.
            arr.set(i2, pair2);
        }
        return new PathResult(1, arr);
    }

    public static PathResult createEndPaths(PathShape pathShape, Bounds bounds) throws W_2 {
        return new PathResult(2, PathEvaluator.evaluate(pathShape, bounds, 1.0f, PathOption.END, false));
    }

    public static PathResult createSpanPaths(PathData pathData, Bounds bounds) throws W_2 {
        // Only the span kind passes true as the final flag.
        return new PathResult(3, PathEvaluator.evaluate(pathData, bounds, Scale.defaultScale(), PathOption.SPAN, true));
    }
}
