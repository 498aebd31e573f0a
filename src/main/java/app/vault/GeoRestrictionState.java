/*
 * Exposes the allowed geo ranges as a raw List, plus two boolean restriction flags.
 */
package app.vault;

import java.util.List;

public interface GeoRestrictionState {
    List getAllowedGeoRanges();

    boolean isGeoRestrictionEnabled();

    boolean isUserGeoRestricted();
}
