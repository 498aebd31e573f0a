package transport;

/** The status of the response from the backend. */
public enum ResponseStatus {
  /**
   * Names only; nothing shown ties a number to these constants.
   */
  OK,
  TRANSIENT_ERROR,
  FATAL_ERROR,
  INVALID_PAYLOAD,
}
