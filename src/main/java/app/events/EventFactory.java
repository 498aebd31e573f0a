package app.events;

import mirazo.ScreenTracker;

/**
 * The analytics event tracker of the service holder (ServiceFactory kind 3): events are recorded
 * against the screen tracker's current screen. AnalyticsEventLogger builds each event itself and
 * only fetches this holder before it does.
 */
public final class EventFactory {
    public final ScreenTracker screenTracker;

    public EventFactory(ScreenTracker screenTracker) {
        this.screenTracker = screenTracker;
    }
}
