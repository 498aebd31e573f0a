/*
 * Holds one MessageEvent in a final field that is set once and not checked for null.
 */
package messaging;

/** Wraps a MessageEvent. */
public final class MessageEventHolder {

  public MessageEventHolder(final MessageEvent event) {
    this.event = event;
  }

  public final MessageEvent event;

}
