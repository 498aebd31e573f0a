/*
 * Immutable value pairing a ResponseStatus with a wait time in milliseconds, compared by both
 * fields.
 */
package transport;


/** Status of a backend request and the delay before the next one. */
public final class BackendResponse {
  public final ResponseStatus status;
  public final long nextRequestWaitMillis;

  public BackendResponse(final ResponseStatus status, final long nextRequestWaitMillis) {
    // Status is rejected when null here, so equals, hashCode and toString can use it directly.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BackendResponse) {
      BackendResponse that = (BackendResponse) o;
      ResponseStatus otherStatus = that.status;
      if (status.equals(otherStatus) && nextRequestWaitMillis == that.nextRequestWaitMillis) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the status hash with fixed constants, then XORs in the wait time.
    int h = (status.hashCode() ^ 0xf4243) * 1000003;
    long wait = this.nextRequestWaitMillis;
    // Folds the 64-bit wait into 32 bits by XORing its halves. For example, 0x100000002 gives 1 ^
    // 2 = 3.
    return h ^ (int) (wait >>> 32 ^ wait);
  }

  @Override
  public final String toString() {
    StringBuilder builder =
        new StringBuilder("BackendResponse{status=").append(status).append(", nextRequestWaitMillis=");
    return builder.append(nextRequestWaitMillis).append("}").toString();
  }
}
