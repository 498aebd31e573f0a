package N4;

/**
 * Coil's Transformation under the shrunk build's name.
 */
public interface a_2 extends coil.transform.Transformation {
}
