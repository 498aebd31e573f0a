/*
 * Three drag states, held in HighlightView.dragMode, which starts at None.
 */
package crop.view;

public enum DragMode {
        None,
        Move,
        Grow
}
