/*
 * Single-method callback that receives each ImageFrame through dispatch.
 */
package app.core;

public interface ResultListener {
    void dispatch(ImageFrame frame);
}
