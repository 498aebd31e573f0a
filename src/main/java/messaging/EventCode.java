package messaging;

import encoders.NumberedEnum;

/** Kind of a messaging event, each with its number. */
public enum EventCode implements NumberedEnum {
  /**
   * The numbers are what getNumber reports, so changing them changes encoded values.
   */
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2),
  ;

  private final int number_;


  EventCode(int val) {
    number_ = val;
  }

  @Override
  public int getNumber() {
    return number_;
  }
}
