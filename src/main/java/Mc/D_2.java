package Mc;

import io.ktor.http.URLBuilder;
import io.ktor.http.URLParserKt;

/**
 * Renamed name of ktor's URL parser extensions (URLParserKt); each member hands on to the library.
 */
public final class D_2 {
    private D_2() {
    }

    /** URLBuilder.takeFrom(urlString): protocol, host, port and path taken from the string. */
    public static URLBuilder b(URLBuilder url, String urlString) {
        return URLParserKt.takeFrom(url, urlString);
    }
}
