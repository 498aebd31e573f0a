package events

import app.authtoken.EventGroup
import app.logging.EventPriority

/**
 * An audit event known by name, with the group it is reported under and its priorities (e.g.
 * SEND_TO_ARM_ASAP). ArmEventsConfig carries one, or names its event and group as plain text;
 * the app's own events come as text, so no entry is declared here.
 */
enum class EventMeta(val group: EventGroup, val priority: List<EventPriority>)
