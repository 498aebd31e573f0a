package com.zoho.zennonix.analytics;

import com.zoho.apptics.analytics.EventProtocol;

/**
 * The ids of the events the app adds by name (ZennonixEvents.addEvent(name, group, ...)), from the
 * generated event list ZAEvents: an event is the constant of that name in the nested enum named as its
 * group. A name that no group holds maps to 0, so the event is dropped.
 */
public class ZAEventsIdMapping extends EventsIdMapping {

    /** The constant named event in the group named eventGroup, or in any group when eventGroup is null. */
    private static EventProtocol find(String event, String eventGroup) {
        for (Class<?> group : ZAEvents.class.getDeclaredClasses()) {
            if (group.isEnum() && (eventGroup == null || group.getSimpleName().equals(eventGroup))) {
                for (Object constant : group.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(event)) {
                        return (EventProtocol) constant;
                    }
                }
            }
        }
        return null;
    }

    /** "event-group" (event and group names hold no hyphen), or the event alone in any group. */
    private static EventProtocol find(String eventsWithGroupSeparatedByHyphen) {
        int hyphen = eventsWithGroupSeparatedByHyphen.lastIndexOf('-');
        if (hyphen < 0) {
            return find(eventsWithGroupSeparatedByHyphen, null);
        }
        return find(eventsWithGroupSeparatedByHyphen.substring(0, hyphen),
                eventsWithGroupSeparatedByHyphen.substring(hyphen + 1));
    }

    @Override
    public long getIdForEvent(String event, String eventGroup) {
        EventProtocol found = find(event, eventGroup);
        return found == null ? 0 : found.getValue();
    }

    @Override
    public long getGroupIdForEvent(String event, String eventGroup) {
        EventProtocol found = find(event, eventGroup);
        return found == null ? 0 : found.getGroupId();
    }

    @Override
    public long getIdForEvent(String eventsWithGroupSeparatedByHyphen) {
        EventProtocol found = find(eventsWithGroupSeparatedByHyphen);
        return found == null ? 0 : found.getValue();
    }

    @Override
    public long getGroupIdForEvent(String eventsWithGroupSeparatedByHyphen) {
        EventProtocol found = find(eventsWithGroupSeparatedByHyphen);
        return found == null ? 0 : found.getGroupId();
    }
}
