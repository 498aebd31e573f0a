/*
 * Base class for API responses; it records how long a request took, which stays zero until set.
 */
package com.zoho.search.android.client;

public abstract class APIResponse {
    private long timeTaken = 0L;

    public long getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(long timeTaken) {
        this.timeTaken = timeTaken;
    }
}
