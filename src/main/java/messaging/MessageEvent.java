/*
 * Holds one messaging event in twelve final fields that are assigned once in the constructor. The
 * static default constants hold the zero or UNKNOWN value for the int and enum fields, but the
 * constructor does not apply them: each field keeps exactly what the caller passed.
 */
package messaging;

/** Stores data describing a messaging event */
public final class MessageEvent {

  /**
   * The int counterpart of the UNKNOWN enum defaults below.
   */
  public static final int defaultCode = 0;

  private static final MessageType defaultMessageType = MessageType.UNKNOWN;

  private static final PlatformType defaultPlatformType = PlatformType.UNKNOWN_OS;

  private static final EventCode defaultEventCode = EventCode.UNKNOWN_EVENT;

  public final long timestampMillis;

  public final String messageId;

  public final String campaignId;

  public final MessageType messageType;

  public final PlatformType platform;

  public final String appId;

  public final String collapseKey;

  public final int priority;

  public final String ttl;

  public final EventCode eventCode;

  public final String labelText;

  public final String bodyText;


  /**
   * No argument is checked, so null strings or enums are stored as given.
   */
  public MessageEvent(
      long timestampMillis,
      String messageId,
      String campaignId,
      MessageType messageType,
      PlatformType platform,
      String appId,
      String collapseKey,
      int priority,
      String ttl,
      EventCode eventCode,
      String labelText,
      String bodyText) {

    this.timestampMillis = timestampMillis;
    this.messageId = messageId;
    this.campaignId = campaignId;
    this.messageType = messageType;
    this.platform = platform;
    this.appId = appId;
    this.collapseKey = collapseKey;
    this.priority = priority;
    this.ttl = ttl;
    this.eventCode = eventCode;
    this.labelText = labelText;
    this.bodyText = bodyText;
  }
}
