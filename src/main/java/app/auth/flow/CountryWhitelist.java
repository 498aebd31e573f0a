package app.auth.flow;

import java.util.List;

public abstract class CountryWhitelist {
    /**
     * An immutable list of the listed codes, checked by membership.
     */
    public static final List<String> allowedCountryCodes = L6.f5_2.h(new String[]{"inzcorp", "uk", "sg"});
}
