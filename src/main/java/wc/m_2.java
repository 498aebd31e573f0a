package wc;

import io.ktor.http.HttpHeaders;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Renamed name of ktor-client's engine utilities (UtilsKt) the callers read. The library keeps this
 * set private (its accessor is synthetic), so it is spelled out here from the library's own header
 * names.
 */
public final class m_2 {
    /** DATE_HEADERS: the date headers, which the engines send one value per header line. */
    public static final Set a = SetsKt.setOf(HttpHeaders.INSTANCE.getDate(), HttpHeaders.INSTANCE.getExpires(),
            HttpHeaders.INSTANCE.getLastModified(), HttpHeaders.INSTANCE.getIfModifiedSince(),
            HttpHeaders.INSTANCE.getIfUnmodifiedSince());

    private m_2() {
    }
}
