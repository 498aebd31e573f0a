package messaging;

import encoders.NumberedEnum;

/** Platform of a message, each with its number. */
public enum PlatformType implements NumberedEnum {
  /**
   * The numbers are what getNumber reports, so changing them changes encoded values.
   */
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3),
  ;

  private final int number_;


  PlatformType(int val) {
    number_ = val;
  }

  @Override
  public int getNumber() {
    return number_;
  }
}
