package sentinel;

/** Stateless marker: every {@link Marker} equals every other one. */
public final class Marker {
  public static final Marker theInstance = new Marker();

  @Override
  public final boolean equals(Object other) {
    return (other instanceof Marker);
  }

  @Override
  public final int hashCode() {
    // A constant hash keeps hashCode consistent with equals, since all instances are equal.
    return Marker.class.hashCode();
  }
}
