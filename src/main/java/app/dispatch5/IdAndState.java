/*
 * Pairs an id with a state under value equality: ids compare null-safely, states by reference, and
 * the text form shows both.
 */
package app.dispatch5;


import workstate.WorkState;
import kotlin.jvm.internal.Intrinsics;

public final class IdAndState {
    public String id;
    public WorkState state;

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof IdAndState)) return false;
        IdAndState other = (IdAndState)o;
        return Intrinsics.areEqual(this.id, other.id) && this.state == other.state;
    }

    @Override
    public final int hashCode() {
        // Needs both fields non-null; for example id hash 2 and state hash 1 give 1 + 2 * 31 = 63.
        return this.state.hashCode() + (this.id.hashCode() * 0x1F);
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + this.state + ')';
    }
}
