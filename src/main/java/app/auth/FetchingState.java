/*
 * Immutable one-flag value that tells whether a notification fetch is in progress. The view
 * model's refreshState flow holds it.
 */
package app.auth;


public final class FetchingState {
    public final boolean fetching;

    public FetchingState(boolean fetching) {
        this.fetching = fetching;
    }

    /**
     * Equality is by value on the single flag. MutableStateFlow compares with equals, so writing a
     * state equal to the current one counts as no change.
     */
    public final boolean equals(Object obj) {
        boolean isEqual;
        if (this == obj) {
            isEqual = true;
        } else {
            if (obj instanceof FetchingState && this.fetching == ((FetchingState) obj).fetching) {
                isEqual = true;
            } else {
                isEqual = false;
            }
        }
        return isEqual;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.fetching);
    }

    public final String toString() {
        return new StringBuilder("FetchingState(fetching=").append(this.fetching).append(")").toString();
    }
}
