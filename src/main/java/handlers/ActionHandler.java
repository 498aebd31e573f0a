package handlers;

/**
 * Start and finish signals of an action; MultiTargetListener takes both and does nothing on them.
 */
public interface ActionHandler {
    void onStart();
    void onFinish();
}
