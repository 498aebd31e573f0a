package wc;

import io.ktor.client.engine.UtilsKt;

import java.util.Set;

/**
 * Renamed name of ktor-client's engine utilities (UtilsKt) the callers read; hands on to the library.
 */
public final class m_2 {
    /** The date headers, which the engines send one value per header line. */
    public static final Set a = UtilsKt.access$getDATE_HEADERS$p();

    private m_2() {
    }
}
