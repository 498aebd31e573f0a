package messaging;

import encoders.NumberedEnum;

/** Type of a message, each with its number. */
public enum MessageType implements NumberedEnum {
  /**
   * The numbers are what getNumber reports, so changing them changes encoded values.
   */
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3),
  ;

  private final int number_;


  MessageType(int val) {
    number_ = val;
  }

  @Override
  public int getNumber() {
    return number_;
  }
}
