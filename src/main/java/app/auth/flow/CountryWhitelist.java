/*
 * Holds one fixed, read-only list of three allowed country codes.
 */
package app.auth.flow;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class CountryWhitelist {
    public static final List<String> allowedCountryCodes = CollectionsKt.listOf(new String[]{"inzcorp", "uk", "sg"});
}
