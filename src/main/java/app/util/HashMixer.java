package app.util;

public abstract class HashMixer {

    // Scrambles the bits of a hash code with two multiplications and a rotation.
    public static int mixHash(int i) {
        // Same inputs always give the same output, so it can stand in for hashCode in tables.
        return (int) (Integer.rotateLeft((int) (i * (-862048943L)), 15) * 461845907L);
    }
}
