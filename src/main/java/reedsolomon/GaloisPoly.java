/*
 * Polynomials with coefficients in one GaloisField, stored highest degree first and kept without
 * leading zeros, so the zero polynomial is the single array {0}. Operations that combine two
 * polynomials require the same field. They build their results through the constructor, which
 * restores that form; addition and subtraction are the same xor.
 */
package reedsolomon;

public final class GaloisPoly {
   public final int[] coefficients;
   public final GaloisField field;

   public GaloisPoly(GaloisField field, int[] coefficients) {
      // An empty array is rejected. Leading zeros are dropped, e.g. {0,0,3,1} becomes {3,1} and
      // {0,0} becomes {0}. An array that already starts with a nonzero value, or has one entry, is
      // kept as given without copying.
      if (coefficients.length == 0) {
         throw new IllegalArgumentException();
      } else {
         this.field = field;
         int length = coefficients.length;
         int firstNonZero;
         if (length > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients
            for (firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; ++firstNonZero) {
            }

            if (firstNonZero == length) {
               this.coefficients = new int[]{0};
               return;
            }

            length -= firstNonZero;
            System.arraycopy(coefficients, firstNonZero, this.coefficients = new int[length], 0, length);
         } else {
            this.coefficients = coefficients;
         }

      }
   }

   public final int getCoefficient(int degree) {
      // Indexes from the end: for {3,1}, degree 0 gives 1 and degree 1 gives 3.
      return this.coefficients[this.coefficients.length - 1 - degree];
   }

   public final int getDegree() {
      return this.coefficients.length - 1;
   }

   /**
    * Valid only because the constructor leaves a leading zero solely in the single-entry zero
    * form.
    */
   public final boolean isZero() {
      return this.coefficients[0] == 0;
   }

   public final int evaluateAt(int a) {
      int result;
      if (a == 0) {
         result = this.getCoefficient(0);
      } else {
         int accumulator;
         if (a == 1) {
            // At 1 the value is the sum (xor) of all coefficients
            int[] values = this.coefficients;
            accumulator = 0;
            int length = values.length;

            for(int i = 0; i < length; ++i) {
               int coefficient = values[i];
               GaloisField field4096 = GaloisField.field4096;
               accumulator ^= coefficient;
            }

            result = accumulator;
         } else {
            // Horner's method
            int value = this.coefficients[0];
            accumulator = this.coefficients.length;

            for(int i = 1; i < accumulator; ++i) {
               int coefficient = this.coefficients[i];
               int product = this.field.multiply(a, value);
               value = coefficient ^ product;
            }

            result = value;
         }
      }

      return result;
   }

   public final GaloisPoly addOrSubtract(GaloisPoly other) {
      GaloisField otherField = other.field;
      if (!this.field.equals(otherField)) {
         throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
      } else if (this.isZero()) {
         return other;
      } else if (other.isZero()) {
         return this;
      } else {
         int[] smallerCoefficients = this.coefficients, largerCoefficients = other.coefficients;
         int thisLength = smallerCoefficients.length;
         int otherLength = largerCoefficients.length;
         int[] temp = null;
         // Swaps so that largerCoefficients is the longer array, copies its extra high-degree
         // terms, then xors the aligned tail: {1,2,3} plus {5,6} gives {1, 2^5, 3^6} = {1,7,5}.
         if (thisLength > otherLength) {
            temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
         }

         int[] sumDiff = new int[largerCoefficients.length];
         int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
         System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);


         for(int i = lengthDiff; i < largerCoefficients.length; ++i) {
            int value = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
            sumDiff[i] = value;
         }

         // Equal leading terms cancel and the constructor trims the result, e.g. {3,1} plus {3,2}
         // gives {0,3}, which becomes {3}.
         return new GaloisPoly(this.field, sumDiff);
      }
   }

   public final GaloisPoly multiply(GaloisPoly other) {
      GaloisField otherField = other.field;
      if (!this.field.equals(otherField)) {
         throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
      } else if (!this.isZero() && !other.isZero()) {
         int[] firstCoefficients = this.coefficients;
         int length1 = firstCoefficients.length;
         int[] otherCoefficients = other.coefficients;
         int length2 = otherCoefficients.length;
         // The product has length1+length2-1 entries because the degrees add; each pair of
         // coefficients is multiplied in the field and xored into position i+j.
         int[] product = new int[length1 + length2 - 1];

         // Polynomial multiplication
         for(int i = 0; i < length1; ++i) {
            int firstCoeff = firstCoefficients[i];
            for(int j = 0; j < length2; ++j) {
               int secondCoeff = otherCoefficients[j];
               product[i + j] ^= this.field.multiply(firstCoeff, secondCoeff);
            }
         }

         // Return the resulting polynomial
         return new GaloisPoly(this.field, product);
      } else {
         return this.field.zero;
      }
   }

   /**
    * A multiplier of 0 yields the shared zero polynomial and 1 yields this same object; otherwise
    * each coefficient is multiplied in the field.
    */
   public final GaloisPoly scale(int scalar) {
      if (scalar == 0) {
         return this.field.zero;
      } else if (scalar == 1) {
         return this;
      } else {
         int size = this.coefficients.length;
         int[] product = new int[size];

         // Scale each coefficient
         for(int i = 0; i < size; ++i) {
            product[i] = this.field.multiply(this.coefficients[i], scalar);
         }

         // Return the resulting polynomial
         return new GaloisPoly(this.field, product);
      }
   }

   public final GaloisPoly multiplyByMonomial(int degree, int coefficient) {
      if (degree < 0) {
         throw new IllegalArgumentException();
      } else if (coefficient == 0) {
         return this.field.zero;
      } else {
         int size = this.coefficients.length;
         // The extra degree entries stay 0 at the low end, which shifts every term up: {3,1} times
         // a monomial of degree 2 with coefficient 1 gives {3,1,0,0}.
         int[] product = new int[size + degree];

         // Scale each coefficient
         for(int i = 0; i < size; ++i) {
            product[i] = this.field.multiply(this.coefficients[i], coefficient);
         }

         // Return the resulting polynomial
         return new GaloisPoly(this.field, product);
      }
   }

   @Override
   public final String toString() {
      String result;
      if (this.isZero()) {
         result = "0";
      } else {
         // Writes terms from the highest degree down, showing each nonzero coefficient as a power
         // of the field generator through logTable. In field16, coefficient 8 prints as a^3, so
         // {8,1} prints "a^3x + 1".
         StringBuilder builder = new StringBuilder(this.getDegree() * 8);
         int maxDegree = this.getDegree();

         for(int degree = maxDegree; degree >= 0; --degree) {
            int coefficient = this.getCoefficient(degree);
            if (coefficient != 0) {
               if (coefficient < 0) {
                  if (degree == this.getDegree()) {
                     builder.append("-");
                  } else {
                     builder.append(" - ");
                  }

                  coefficient = -coefficient;
               } else if (builder.length() > 0) {
                  builder.append(" + ");
               }

               // A coefficient of 1 is left out except on the constant term.
               if (degree == 0 || coefficient != 1) {
                  int value = coefficient;
                  GaloisField galoisField = this.field;
                  if (value == 0) {
                     throw new IllegalArgumentException();
                  }

                  int alphaPower = galoisField.logTable[value];
                  if (alphaPower == 0) {
                     builder.append('1');
                  } else if (alphaPower == 1) {
                     builder.append('a');
                  } else {
                     builder.append("a^");
                     builder.append(alphaPower);
                  }
               }

               if (degree != 0) {
                  if (degree == 1) {
                     builder.append('x');
                  } else {
                     builder.append("x^");
                     builder.append(degree);
                  }
               }
            }
         }

         result = builder.toString();
      }

      return result;
   }
}
