/*
 * Defines named pipeline phases and picks a phase list by kind: kind 1 gets the five receive
 * phases in order, and any other kind gets the three before, state and after phases. The phases
 * are shared static instances, so every instance of a kind passes the same objects to EventBus.
 */
package app.http.response;

import app.auth.MarkNotificationsReadCallback;

import app.injection.EventBus;

public final class ReceivePipelinePhases extends EventBus {

    public static final MarkNotificationsReadCallback BEFORE = new MarkNotificationsReadCallback("Before", 4);

    public static final MarkNotificationsReadCallback STATE = new MarkNotificationsReadCallback("State", 4);

    public static final MarkNotificationsReadCallback AFTER = new MarkNotificationsReadCallback("After", 4);

    public static final MarkNotificationsReadCallback RECEIVE = new MarkNotificationsReadCallback("Receive", 4);

    public static final MarkNotificationsReadCallback PARSE = new MarkNotificationsReadCallback("Parse", 4);

    public static final MarkNotificationsReadCallback TRANSFORM = new MarkNotificationsReadCallback("Transform", 4);

    /**
     * A separate object from STATE despite the same name, so the two phase lists share no phase
     * object.
     */
    public static final MarkNotificationsReadCallback RESPONSE_STATE = new MarkNotificationsReadCallback("State", 4);

    public static final MarkNotificationsReadCallback RESPONSE_AFTER = new MarkNotificationsReadCallback("After", 4);
    public final int kind;
    public final boolean ready;

    public ReceivePipelinePhases(int i1) {
        // kind 1 uses the receive phases, every other kind the before/state/after phases
        super(i1 == 1
                ? new MarkNotificationsReadCallback[] {RECEIVE, PARSE, TRANSFORM, RESPONSE_STATE, RESPONSE_AFTER}
                : new MarkNotificationsReadCallback[] {BEFORE, STATE, AFTER});
        this.kind = i1;
        // Always true, so isReady reports true for every instance.
        this.ready = true;
    }

    @Override // pipeline.EventBus
    public final boolean isReady() {
        return this.ready;
    }
}
