/*
 * Always throws kotlinx.serialization's UnknownFieldException naming the given field index.
 */
package app.util;

import kotlinx.serialization.UnknownFieldException;

public abstract class UnknownFieldCheck {
  public static final void throwUnknownField(int tag) {
    throw new UnknownFieldException(
        ("An unknown field for index " + tag));
  }
}
