/*
 * Maps each EncodingMode ordinal to a case number: NUMERIC 1, ALPHANUMERIC 2, BYTE 3, KANJI 4. Any
 * other mode stays 0. A constant that is missing at runtime throws NoSuchFieldError, which is
 * caught, so its slot simply stays 0.
 */
package app.qr.codec;

import app.qr.format.EncodingMode;

public abstract class EncodingModeSwitchMap {
   public static final int[] $SwitchMap$app$qr$format$EncodingMode = new int[EncodingMode.values().length];

   static {
      try {
         $SwitchMap$app$qr$format$EncodingMode[EncodingMode.NUMERIC.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$qr$format$EncodingMode[EncodingMode.ALPHANUMERIC.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$qr$format$EncodingMode[EncodingMode.BYTE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$qr$format$EncodingMode[EncodingMode.KANJI.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
