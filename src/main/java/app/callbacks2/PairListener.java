/*
 * Two paired no-argument callbacks, onShow and onHide, each returning nothing.
 */
package app.callbacks2;

public interface PairListener {
    void onShow();
    void onHide();
}
