package vault.access

import app.vault.FeatureProvider
import app.vault.GeoRestrictionState
import app.vault.PassphraseTimeHolder
import app.vault.SharingState
import app.vault.VaultPlanSettings
import app.vault.VaultUserInfo

/**
 * The signed-in vault account as one object: who the user is, the organisation's settings and
 * features, the plan, the sharing state and the geo restriction, each read from the preference
 * that stores it.
 */
class AccountSession(
    @JvmField val account: VaultUserInfo,
    @JvmField val settings: VaultPlanSettings,
    @JvmField val features: FeatureProvider,
    @JvmField val plan: PassphraseTimeHolder,
    @JvmField val sharing: SharingState,
    @JvmField val geoRestriction: GeoRestrictionState
) : VaultUserInfo by account,
    VaultPlanSettings by settings,
    FeatureProvider by features,
    PassphraseTimeHolder by plan,
    SharingState by sharing,
    GeoRestrictionState by geoRestriction {

    // Both the settings and the geo restriction declare it; the geo restriction's own state
    // answers.
    override fun isGeoRestrictionEnabled(): Boolean = geoRestriction.isGeoRestrictionEnabled()
}
