/*
 * Maps each okhttp3.Protocol ordinal to a case number from 1 to 6 so that a switch over protocols
 * can use an int table; slots never assigned stay 0 and match no case.
 */
package net.misarex;

import okhttp3.Protocol;

public abstract class ProtocolMapping {
    public static final int[] $SwitchMap$okhttp3$Protocol;

    static {
        int[] mapping = new int[Protocol.values().length];
        // Each guarded entry lets a Protocol constant missing at runtime leave only its own slot
        // at 0 instead of failing class loading.
        try {
            mapping[Protocol.HTTP_1_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Protocol.HTTP_1_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Protocol.SPDY_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Protocol.HTTP_2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Protocol.H2_PRIOR_KNOWLEDGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Protocol.QUIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$okhttp3$Protocol = mapping;
    }
}
