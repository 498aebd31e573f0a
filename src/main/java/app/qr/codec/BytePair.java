/*
 * Holds two byte arrays as one value, storing the references as given.
 */
package app.qr.codec;

public final class BytePair {
   public final byte[] first;
   public final byte[] second;

   public BytePair(byte[] first, byte[] second) {
      this.first = first;
      this.second = second;
   }
}
