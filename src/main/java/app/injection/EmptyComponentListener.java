/*
 * A ComponentListener that adds no members of its own.
 */
package app.injection;

import listeners.ComponentListener;

public final class EmptyComponentListener implements ComponentListener {
}
