/*
 * List adapter type with no members of its own; all its behaviour comes from the superclass.
 */
package app.tpa;

public final class SecretListAdapter extends androidx.recyclerview.widget.d_2 {
}
