/*
 * Arithmetic over binary Galois fields through precomputed power and logarithm tables, with shared
 * instances for several sizes. GaloisPoly relies on multiply for its coefficient products and on
 * the zero and one polynomials built here.
 */
package reedsolomon;

import text.StringBuilders;

public final class GaloisField {
   public static final GaloisField field4096 = new GaloisField(4201, 4096, 1);
   public static final GaloisField field1024 = new GaloisField(1033, 1024, 1);
   public static final GaloisField field64 = new GaloisField(67, 64, 1);
   public static final GaloisField field16 = new GaloisField(19, 16, 1);
   public static final GaloisField field256Qr = new GaloisField(285, 256, 0);
   public static final GaloisField field256 = new GaloisField(301, 256, 1);
   public static final GaloisField field256Default = field256;
   public static final GaloisField field64Default = field64;
   public final int[] expTable;
   public final GaloisPoly zero;
   public final GaloisPoly one;
   public final int[] logTable;
   public final int primitivePolynomial;
   public final int size;
   public final int generatorBase;
   
   public GaloisField(int primitivePolynomial, int size, int generatorBase) {
      this.primitivePolynomial = primitivePolynomial;
      this.size = size;
      this.generatorBase = generatorBase;
      this.expTable = new int[size];
      this.logTable = new int[size];
      int value = 1;

      int next;
      // Fills expTable with successive doublings, reducing by the polynomial on overflow. For
      // field16 (19, 16), 8 doubles to 16, which is not below 16, so next = (16 ^ 19) & 15 = 3;
      // the table runs 1,2,4,8,3,6,12,11,5,10,7,14,15,13,9,1.
      for(int i = 0; i < size; value = next) {
         this.expTable[i] = value;
         next = value * 2;
         if (next >= size) {
            value = primitivePolynomial;
            next = (next ^ value) & size - 1;
         }

         ++i;
      }

      // Stops before the last entry, which repeats 1, so logTable[1] stays 0. Index 0 is never
      // written, since 0 has no logarithm.
      for(value = 0; value < size - 1; ++value) {
         this.logTable[this.expTable[value]] = value;
      }

      this.zero = new GaloisPoly(this, new int[]{0});
      this.one = new GaloisPoly(this, new int[]{1});
   }

   public final GaloisPoly buildMonomial(int degree, int coefficient) {
      if (degree < 0) {
          throw new IllegalArgumentException();
      } else {
         if (coefficient == 0) {
            return this.zero;
         } else {
            int[] coefficients = new int[degree + 1];
            coefficients[0] = coefficient;
            return new GaloisPoly(this, coefficients);
         }
      }
   }

   /**
    * Uses the exponent size-1-log. In field16, inverse(2) reads expTable[14] = 9, and inverse(1)
    * reads the final entry, which is 1.
    */
   public final int inverse(int a) {
      if (a == 0) {
          throw new ArithmeticException();
      } else {
         int log = this.logTable[a];
         int exponent = this.size - log - 1;
         return this.expTable[exponent];
      }
   }

   /**
    * Adds the logarithms modulo size-1. In field16, multiply(8, 3) has logs 3 and 4, so it returns
    * expTable[7] = 11. A zero factor returns 0 before any lookup.
    */
   public final int multiply(int a, int b) {
      if (a != 0 && b != 0) {
         int[] logs = this.logTable;
         int logSum = logs[a] + logs[b];
         int order = this.size - 1;
         int exponent = logSum % order;
         return this.expTable[exponent];
      } else {
         return 0;
      }
   }

   @Override
   public final String toString() {
      return StringBuilders.finishDescription(new StringBuilder("GF(0x").append(Integer.toHexString(this.primitivePolynomial)).append(','), this.size, ')');
   }
}
