/*
 * Provides small numeric helpers: rounding, Euclidean distance, summing an int array, and packing
 * two min/max bound pairs into a long through BoundsPacking.
 */
package app.paywall;

import kotlin.NoWhenBranchMatchedException;
import K1.BoundsPacking;

public abstract class MathUtil {
   /**
    * Rounds half away from zero: adding or subtracting 0.5 and then truncating toward zero gives
    * 2.5 → 3, -2.5 → -3 and 2.4 → 2.
    */
   public static int roundHalfAway(float value) {
      return (int)(value + (value < 0.0F ? -0.5F : 0.5F));
   }

   /**
    * The square root is taken in double and the result narrowed to float, so the distance from
    * (0,0) to (3,4) is 5.0.
    */
   public static float distanceInt(int x1, int y1, int x2, int y2) {
      double dx = x1 - x2;
      double dy = y1 - y2;
      return (float)Math.sqrt(dy * dy + dx * dx);
   }

   public static float distance(float x1, float y1, float x2, float y2) {
      double dx = x1 - x2;
      double dy = y1 - y2;
      return (float)Math.sqrt(dy * dy + dx * dx);
   }

   /**
    * Returns 0 for an empty array, and int overflow wraps around.
    */
   public static int sum(int[] values) {
      int sum = 0;

      for (int element : values) {
         sum += element;
      }

      return sum;
   }

   /**
    * Caps each finite value of the second pair at 262142, and a max of Integer.MAX_VALUE stays
    * unbounded. The largest finite bound of that pair then sets the cap for the first pair: below
    * 8191 the cap stays 262142, below 32767 it is 65534, below 65535 it is 32766, and otherwise it
    * is 8190. Example: secondMax 40000 caps firstMin 50000 to 32766.
    */
   public static long packBoundsYX(int firstMin, int firstMax, int secondMin, int secondMax) {
      int bitCap = 262142;
      int boundMin = Math.min(secondMin, 262142);
      int boundMax = secondMax == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(secondMax, 262142);
      // When the max is unbounded, the min alone sets the cap.
      int maxBound = boundMax == Integer.MAX_VALUE ? boundMin : boundMax;
      // The larger the bounded pair, the fewer bits remain for the capped pair.
      if (maxBound >= 8191) {
         if (maxBound < 32767) {
            bitCap = 65534;
         } else if (maxBound < 65535) {
            bitCap = 32766;
         } else {
            if (maxBound >= 262143) {
               BoundsPacking.checkTooLarge(maxBound);
               throw new NoWhenBranchMatchedException();
            }
            bitCap = 8190;
         }
      }

      int cappedMax = firstMax != Integer.MAX_VALUE ? Math.min(bitCap, firstMax) : Integer.MAX_VALUE;
      return BoundsPacking.pack(Math.min(bitCap, firstMin), cappedMax, boundMin, boundMax);
   }

   /**
    * Mirrors packBoundsYX with the roles swapped: the first pair is bounded and sets the cap
    * applied to the second pair. With firstMax 1000, the second pair keeps the 262142 cap.
    */
   public static long packBoundsXY(int firstMin, int firstMax, int secondMin, int secondMax) {
      int bitCap = 262142;
      int boundMin = Math.min(firstMin, 262142);
      int boundMax = firstMax == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(firstMax, 262142);
      int maxBound = boundMax == Integer.MAX_VALUE ? boundMin : boundMax;
      // The larger the bounded pair, the fewer bits remain for the capped pair.
      if (maxBound >= 8191) {
         if (maxBound < 32767) {
            bitCap = 65534;
         } else if (maxBound < 65535) {
            bitCap = 32766;
         } else {
            if (maxBound >= 262143) {
               BoundsPacking.checkTooLarge(maxBound);
               throw new NoWhenBranchMatchedException();
            }
            bitCap = 8190;
         }
      }

      int cappedMax = secondMax != Integer.MAX_VALUE ? Math.min(bitCap, secondMax) : Integer.MAX_VALUE;
      return BoundsPacking.pack(boundMin, boundMax, Math.min(bitCap, secondMin), cappedMax);
   }
}
