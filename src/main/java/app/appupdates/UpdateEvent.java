package app.appupdates;

import appupdate.AlertEvent;

/** Renamed name for the update module's AlertEvent; each constant is the AlertEvent one. */
public final class UpdateEvent {
    public static final AlertEvent IMPRESSION = AlertEvent.IMPRESSION;

    private UpdateEvent() {
    }
}
