package Gd;

import kotlin.random.Random;

/** Renamed name for kotlin.random.Random: a is Random.Default, c hands on to nextInt(from, until). */
public final class d_2 {
    public static final d_2 a = new d_2(Random.Default);

    public final Random random;

    public d_2(Random random) {
        this.random = random;
    }

    public int c(int from, int until) {
        return random.nextInt(from, until);
    }
}
