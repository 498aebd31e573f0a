/*
 * An immutable set of eleven display values read from a VaultSession, each cast to the type its
 * field declares. The values are read once, in the constructor. A null session value stays null,
 * and a value of another type fails here with ClassCastException.
 */
package app.paywall;

import app.vault.session.VaultSession;

public final class ScreenConfig {
    public final String title;
    public final String subtitle;
    public final String body;
    public final String footer;
    public final Payload action;
    public final String label;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean checked;
    public final Integer count;
    public final Integer index;

    public ScreenConfig(VaultSession vaultSession) {
        // The session field names don't match the field names here; the pairing is fixed by these
        // assignments, for example appStatePref goes into title.
        this.title = (String) vaultSession.appStatePref;
        this.subtitle = (String) vaultSession.errorHandler;
        this.body = (String) vaultSession.vaultInfoPref;
        this.footer = (String) vaultSession.userInfoPref;
        this.action = (Payload) vaultSession.providerConfig;
        this.label = (String) vaultSession.pagedList;
        this.enabled = (Boolean) vaultSession.dataSource;
        this.visible = (Boolean) vaultSession.component;
        this.checked = (Boolean) vaultSession.factory;
        this.count = (Integer) vaultSession.eventBus;
        this.index = (Integer) vaultSession.referrerClient;
    }
}
