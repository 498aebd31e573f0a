/*
 * Decodes RSS-14 (GS1 DataBar) barcodes from single pixel rows. decodeRow scans the row forward
 * for a left-half pair, then scans the reversed row for a right-half pair. Each pair is a finder
 * pattern plus two data characters, found by findFinderStart, findFinderPattern and
 * decodeDataCharacter. Pairs are kept across rows in leftCandidates and rightCandidates with a
 * repeat count. A result is built only from a left and a right pair each seen more than once whose
 * mod-79 checksum agrees. The 13-digit number then gets a check digit. The methods share mutable
 * counter arrays inherited from ClickHandler.
 */
package barcode2;

import app.charset.BitRow;
import app.paywall.Combinatorics;
import app.paywall.MathUtil;

import barcode.BarcodeKind;
import barcode.DecodeHint;
import barcode.DecodeResult;
import barcode.PatternNotFoundException;
import barcode.PatternPoint;
import barcode.ResultMetadataKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;

import linearcode.RowReader;

public final class Rss14Reader extends ClickHandler {
    /**
     * Distinct left-half pairs found so far, one entry per value; nothing here clears the list, so
     * it accumulates across rows.
     */
    public final ArrayList leftCandidates;
    public final ArrayList rightCandidates;
    /**
     * The nine accepted finder element widths in modules; each row sums to 14, and a match's index
     * (0 to 8) becomes the finder candidate's value.
     */
    public static final int[][] finderPatterns = {new int[]{3, 8, 2, 1}, new int[]{3, 5, 5, 1}, new int[]{3, 3, 7, 1}, new int[]{3, 1, 9, 1}, new int[]{2, 7, 4, 1}, new int[]{2, 5, 6, 1}, new int[]{2, 3, 8, 1}, new int[]{1, 5, 7, 1}, new int[]{1, 3, 9, 1}};
    /**
     * Tables for outside (16-module) characters, indexed by group (12 minus the evenCounts total)
     * / 2: oddWidths caps evenCounts elements, 9 minus it caps oddCounts, the multiplier scales
     * the evenCounts combination count, and the offset starts each group's value range.
     */
    public static final int[] oddMultipliers = {1, 10, 34, 70, 126};
    public static final int[] evenMultipliers = {4, 20, 48, 81};
    public static final int[] oddOffsets = {0, 161, 961, 2015, 2715};
    /**
     * Inside (15-module) character tables, indexed by (10 minus the oddCounts total) / 2, used the
     * same way but with the roles of the two count arrays swapped.
     */
    public static final int[] evenOffsets = {0, 336, 1036, 1516};
    public static final int[] oddWidths = {8, 6, 4, 3, 1};
    public static final int[] evenWidths = {2, 4, 6, 8};

    public Rss14Reader() {
        this.leftCandidates = new ArrayList();
        this.rightCandidates = new ArrayList();
    }

    /**
     * Merges by value: a null pair (no decode) is ignored, a repeat increments the stored pair's
     * count and drops the new object, and a new value is appended, so the first pair's finder and
     * checksum are kept.
     */
    public static void addCandidate(ArrayList arrayList, DataPair dataPair) {
        if (dataPair == null) {
            return;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            DataPair dataPair2 = (DataPair) it.next();
            if (dataPair2.value == dataPair.value) {
                dataPair2.count++;
                return;
            }
        }
        arrayList.add(dataPair);
    }

    @Override
    public final DecodeResult decodeRow(int i, BitRow bitArray, EnumMap enumMap) throws PatternNotFoundException {
        DataPair dataPair = makeDataPair(bitArray, false, i, enumMap);
        ArrayList arrayList = this.leftCandidates;
        addCandidate(arrayList, dataPair);
        // Reversing lets the same left-to-right search find the right half; the second reverse
        // restores the caller's row.
        bitArray.reverse();
        DataPair dataPair2 = makeDataPair(bitArray, true, i, enumMap);
        ArrayList arrayList2 = this.rightCandidates;
        addCandidate(arrayList2, dataPair2);
        bitArray.reverse();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            DataPair dataPair3 = (DataPair) it.next();
            // Only pairs seen on more than one row are combined, which keeps single-row misreads
            // out.
            if (dataPair3.count > 1) {
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    DataPair dataPair4 = (DataPair) it2.next();
                    if (dataPair4.count > 1) {
                        // Checksum is left portion plus 16 times right portion, mod 79.
                        int i2 = ((dataPair4.checksumPortion * 16) + dataPair3.checksumPortion) % 79;
                        // Finder values combine as left times 9 plus right (0 to 80); values above
                        // 72 and above 8 each drop by one, giving 0 to 78. Example: left 8, right
                        // 1 gives 73, then 72, then 71.
                        int i7 = (dataPair3.candidate.value * 9) + dataPair4.candidate.value;
                        if (i7 > 72) {
                            i7--;
                        }
                        if (i7 > 8) {
                            i7--;
                        }
                        if (i2 == i7) {
                            // The left value forms the high part and the right value is added.
                            long j = (dataPair3.value * 4537077L) + dataPair4.value;
                            String valueOf = String.valueOf(j);
                            StringBuilder sb = new StringBuilder(14);
                            // Left-pads to 13 digits, e.g. 12345 becomes 0000000012345.
                            for (int length = 13 - valueOf.length(); length > 0; length--) {
                                sb.append('0');
                            }
                            sb.append(valueOf);
                            int i3 = 0;
                            // Digits at even indexes weigh 3 and odd ones weigh 1. For
                            // 0000000012345 that is 3+2+9+4+15 = 33, and the check digit is 10
                            // minus 3 = 7, giving 00000000123457.
                            for (int i4 = 0; i4 < 13; i4++) {
                                int charAt = sb.charAt(i4) - 48;
                                if ((i4 & 1) == 0) {
                                    charAt *= 3;
                                }
                                i3 += charAt;
                            }
                            int i5 = i3 % 10;
                            // A remainder of 0 yields check digit 0.
                            int i6 = 10 - (i5 != 0 ? i5 : 10);
                            if (i6 == 10) {
                                i6 = 0;
                            }
                            sb.append(i6);
                            PatternPoint[] pointsLeft = dataPair3.candidate.resultPoints;
                            PatternPoint[] pointsRight = dataPair4.candidate.resultPoints;
                            // The result points are the first two points of each half's finder
                            // candidate.
                            DecodeResult decodeResult = new DecodeResult(sb.toString(), null, new PatternPoint[]{pointsLeft[0], pointsLeft[1], pointsRight[0], pointsRight[1]}, BarcodeKind.RSS_14);
                            decodeResult.putMetadata(ResultMetadataKey.SYMBOLOGY_IDENTIFIER, "]e0");
                            return decodeResult;
                        }
                    }
                }
            }
        }
        // Reached when no pair of repeated halves passes the checksum, for example on the first
        // row read of a symbol.
        throw PatternNotFoundException.getInstance();
    }

    /**
     * Decodes the data character beside a finder: z true is the outside character of 16 modules, z
     * false the inside one of 15. The DataResult holds the character's value and its checksum
     * portion.
     */
    public final DataResult decodeDataCharacter(BitRow bitArray, FinderCandidate finderCandidate, boolean z) throws PatternNotFoundException {
        int i;
        int i2;
        int countValidSequences;
        int countValidSequences2;
        boolean z2;
        boolean z3;
        int[] iArr = this.dataCounters;
        Arrays.fill(iArr, 0);
        int[] iArr2 = finderCandidate.startEnd;
        // Outside characters are recorded leftwards from the finder start, and inside ones
        // rightwards from its end.
        if (z) {
            RowReader.recordPatternReversed(iArr2[0], bitArray, iArr);
        } else {
            RowReader.recordPattern(iArr2[1], bitArray, iArr);
            int length = iArr.length - 1;
            // In-place reversal with i3 rising and length falling until they meet, e.g. with 8
            // counters it swaps 0 and 7, 1 and 6, 2 and 5, 3 and 4, so both sides list elements in
            // the same order.
            for (int i3 = 0; i3 < length; i3++) {
                int i4 = iArr[i3];
                iArr[i3] = iArr[length];
                iArr[length] = i4;
                length--;
            }
        }
        int numModules = z ? 16 : 15;
        // Module width in pixels, e.g. 64 pixels over 16 modules gives 4.0.
        float sum2 = (float) MathUtil.sum(iArr) / numModules;
        float[] fArr = this.oddRoundingErrors;
        float[] fArr2 = this.evenRoundingErrors;
        int[] iArr3 = this.oddCounts;
        int[] iArr4 = this.evenCounts;
        int i5 = 0;
        while (true) {
            int length2 = iArr.length;
            if (i5 >= length2) {
                break;
            }
            // Each width is rounded to whole modules and clamped to 1 to 8, and the rounding error
            // is kept. Example: 10 pixels at 4.0 gives 2.5, rounded to 3 with error -0.5. Even
            // positions fill evenCounts, odd ones oddCounts.
            float f = iArr[i5] / sum2;
            int i6 = (int) (f + 0.5f);
            if (i6 < 1) {
                i6 = 1;
            } else if (i6 > 8) {
                i6 = 8;
            }
            int i7 = i5 / 2;
            if ((i5 & 1) == 0) {
                iArr4[i7] = i6;
                fArr2[i7] = f - i6;
            } else {
                iArr3[i7] = i6;
                fArr[i7] = f - i6;
            }
            i5++;
        }
        int sum3 = MathUtil.sum(iArr4);
        int sum4 = MathUtil.sum(iArr3);
        // Flags each total as too large or too small. Outside limits are 4 to 12 for both totals;
        // inside limits are 5 to 11 for even and 4 to 10 for odd. z2 and z3 are the even flags, i2
        // and i the odd ones.
        if (z) {
            if (sum3 > 12) {
                z2 = true;
                z3 = false;
            } else if (sum3 < 4) {
                z3 = true;
                z2 = false;
            } else {
                z2 = false;
                z3 = false;
            }
            if (sum4 > 12) {
                i2 = 1;
                i = 0;
            } else if (sum4 < 4) {
                i = 1;
                i2 = 0;
            } else {
                i2 = 0;
                i = 0;
            }
        } else {
            if (sum3 > 11) {
                z2 = true;
                z3 = false;
            } else if (sum3 < 5) {
                z3 = true;
                z2 = false;
            } else {
                z2 = false;
                z3 = false;
            }
            if (sum4 > 10) {
                i2 = 1;
                i = 0;
            } else if (sum4 < 4) {
                i = 1;
                i2 = 0;
            } else {
                i2 = 0;
                i = 0;
            }
        }
        // z5 is set when the even total is odd (outside) or even (inside); z6 is set when the odd
        // total is odd.
        boolean z5 = (sum3 & 1) == (z ? 1 : 0);
        boolean z6 = (sum4 & 1) == 1;
        int i8 = (sum3 + sum4) - numModules;
        // One module short: exactly one of z5 and z6 must be set, and that group gets its
        // too-small flag; both or neither means no decode.
        if (i8 == -1) {
            if (z5) {
                if (z6) {
                    throw PatternNotFoundException.getInstance();
                }
                z3 = true;
            } else {
                if (!z6) {
                    throw PatternNotFoundException.getInstance();
                }
                i = 1;
            }
        } else if (i8 == 0) {
            if (z5) {
                if (!z6) {
                    throw PatternNotFoundException.getInstance();
                }
                if (sum3 < sum4) {
                    z3 = true;
                    i2 = 1;
                } else {
                    z2 = true;
                    i = 1;
                }
            } else if (z6) {
                throw PatternNotFoundException.getInstance();
            }
        } else if (i8 == 1) {
            if (z5) {
                if (z6) {
                    throw PatternNotFoundException.getInstance();
                }
                z2 = true;
            } else {
                if (!z6) {
                    throw PatternNotFoundException.getInstance();
                }
                i2 = 1;
            }
        } else {
            throw PatternNotFoundException.getInstance();
        }
        // A group flagged both too small and too large cannot be corrected.
        if (z3) {
            if (z2) {
                throw PatternNotFoundException.getInstance();
            }
            ClickHandler.adjustDown(fArr2, iArr4);
        }
        if (z2) {
            ClickHandler.adjustUp(fArr2, iArr4);
        }
        if (i != 0) {
            if (i2 != 0) {
                throw PatternNotFoundException.getInstance();
            }
            ClickHandler.adjustDown(fArr2, iArr3);
        }
        if (i2 != 0) {
            ClickHandler.adjustUp(fArr, iArr3);
        }
        // Counts are read last to first as base-9 digits, e.g. {1,2,3,4} gives ((4*9+3)*9+2)*9+1 =
        // 3178. The checksum portion is the odd result times 3 plus the even result.
        int length3 = iArr4.length - 1;
        int i9 = 0;
        int i10 = 0;
        while (length3 >= 0) {
            int i11 = iArr4[length3];
            i9 = (i9 * 9) + i11;
            i10 += i11;
            length3--;
        }
        int length4 = iArr3.length - 1;
        int i12 = 0;
        int i13 = 0;
        while (length4 >= 0) {
            int i14 = iArr3[length4];
            i12 = (i12 * 9) + i14;
            i13 += i14;
            length4--;
        }
        int i15 = (i12 * 3) + i9;
        if (z) {
            // Outside: the even total must be even and in 4 to 12. Example: total 8 is group 2, so
            // evenCounts is capped at 4 and oddCounts at 5, and the value is 34 times the
            // evenCounts count plus the oddCounts count plus 961.
            if ((i10 & 1) != 0 || i10 > 12 || i10 < 4) {
                throw PatternNotFoundException.getInstance();
            }
            int i16 = (12 - i10) / 2;
            int i17 = oddWidths[i16];
            countValidSequences2 = Combinatorics.countValidSequences(iArr4, i17, false);
            countValidSequences = Combinatorics.countValidSequences(iArr3, 9 - i17, true);
            return new DataResult((oddMultipliers[i16] * countValidSequences2) + countValidSequences + oddOffsets[i16], i15);
        }
        // Inside: the odd total must be even and in 4 to 10. Example: total 6 is group 2, so
        // evenCounts is capped at 6 and oddCounts at 3, and the value is 48 times the oddCounts
        // count plus the evenCounts count plus 1036.
        if ((i13 & 1) != 0 || i13 > 10 || i13 < 4) {
            throw PatternNotFoundException.getInstance();
        }
        int i18 = (10 - i13) / 2;
        int i19 = evenWidths[i18];
        countValidSequences = Combinatorics.countValidSequences(iArr4, i19, true);
        countValidSequences2 = Combinatorics.countValidSequences(iArr3, 9 - i19, false);
        return new DataResult((evenMultipliers[i18] * countValidSequences2) + countValidSequences + evenOffsets[i18], i15);
    }

    /**
     * Any PatternNotFoundException becomes null, which addCandidate ignores. The pair value is
     * outside times 1597 plus inside, e.g. 10 and 20 give 15990; the checksum is outside plus 4
     * times inside.
     */
    public final DataPair makeDataPair(BitRow bitArray, boolean z, int i, EnumMap enumMap) {
        try {
            FinderCandidate findFinderPattern = findFinderPattern(bitArray, i, z, findFinderStart(bitArray, z));
            // a result point callback hint is rejected
            if (enumMap != null && enumMap.get(DecodeHint.NEED_RESULT_POINT_CALLBACK) != null) {
                // Only PatternNotFoundException is caught, so this exception propagates to the
                // caller.
                throw new ClassCastException();
            }
            DataResult decodeDataCharacter = decodeDataCharacter(bitArray, findFinderPattern, true);
            DataResult decodeDataCharacter2 = decodeDataCharacter(bitArray, findFinderPattern, false);
            return new DataPair((decodeDataCharacter.value * 1597) + decodeDataCharacter2.value, (decodeDataCharacter2.position * 4) + decodeDataCharacter.position, findFinderPattern);
        } catch (PatternNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns the start of the first of four consecutive runs accepted by isFinderPattern and the
     * index where the fifth run begins.
     */
    public final int[] findFinderStart(BitRow bitArray, boolean z) throws PatternNotFoundException {
        int nextSet;
        int i;
        int[] iArr = finderCounters;
        iArr[0] = 0;
        iArr[1] = 0;
        iArr[2] = 0;
        iArr[3] = 0;
        int i2 = bitArray.size;
        int i3 = 0;
        boolean z2 = false;
        // Skips to the first dark pixel for the left half (z false) or the first light pixel for
        // the right half; z2 tracks whether the current run is light.
        while (true) {
            if (i3 < i2) {
                boolean z3 = !bitArray.get(i3);
                if (z == z3) {
                    z2 = z3;
                    nextSet = i3;
                    break;
                }
                z2 = z3;
                i3++;
            } else {
                nextSet = i3;
                break;
            }
        }
        int i4 = nextSet;
        int i5 = 0;
        while (nextSet < i2) {
            // The run grows while the colour holds; a colour change either opens the next counter
            // or, after the fourth run, tests the pattern.
            if (bitArray.get(nextSet) != z2) {
                iArr[i5] = iArr[i5] + 1;
                i = i4;
            } else {
                if (i5 == 3) {
                    if (ClickHandler.isFinderPattern(iArr)) {
                        return new int[]{i4, nextSet};
                    }
                    // On no match the window slides by two runs. Example: counters {3,8,2,1} at
                    // start 10 move to start 21, and the counters become {2,1,1,0} once the new
                    // run opens.
                    i4 += iArr[0] + iArr[1];
                    iArr[0] = iArr[2];
                    iArr[1] = iArr[3];
                    iArr[2] = 0;
                    iArr[3] = 0;
                    i5--;
                } else {
                    i5++;
                }
                iArr[i5] = 1;
                i = i4;
                z2 = !z2;
            }
            nextSet++;
            i4 = i;
        }
        throw PatternNotFoundException.getInstance();
    }

    public final FinderCandidate findFinderPattern(BitRow bitArray, int i, boolean z, int[] iArr) throws PatternNotFoundException {
        // Walks left from the finder start to the nearest pixel of the same colour, measuring the
        // run just before the start.
        boolean z2 = bitArray.get(iArr[0]);
        int i2 = iArr[0];
        while (true) {
            i2--;
            if (i2 >= 0) {
                if (z2 == bitArray.get(i2)) {
                    break;
                }
            } else {
                break;
            }
        }
        int i3 = i2 + 1;
        int i4 = iArr[0] - i3;
        int[] iArr2 = finderCounters;
        // Shifts counters right, dropping the last run, so the preceding run becomes the first
        // element, e.g. {8,2,1,x} with a preceding 3 gives {3,8,2,1}, pattern 0.
        System.arraycopy(iArr2, 0, iArr2, 1, iArr2.length - 1);
        iArr2[0] = i4;
        int[][] iArr3 = finderPatterns;
        for (int i5 = 0; i5 < 9; i5++) {
            // The first table entry whose variance is under 0.2 wins.
            if (RowReader.patternVariance(iArr2, iArr3[i5], 0.45f) < 0.2f) {
                int i6 = iArr[1];
                int i7;
                int i8;
                // For the reversed row, positions are mirrored with size - 1 - x, e.g. size 100,
                // start 10 and end 30 give 89 and 69. The raw startEnd stays in reversed
                // coordinates for decodeDataCharacter, which runs on the still-reversed row.
                if (z) {
                    int i9 = bitArray.size - 1;
                    i8 = i9 - i6;
                    i7 = i9 - i3;
                } else {
                    i8 = i6;
                    i7 = i3;
                }
                return new FinderCandidate(i5, i7, i8, i, new int[]{i3, i6});
            }
        }
        throw PatternNotFoundException.getInstance();
    }
}
