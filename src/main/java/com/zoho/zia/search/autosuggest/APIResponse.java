package com.zoho.zia.search.autosuggest;

/**
 * <p>
 *    Base class for API responses; holds the action and the time taken.
 * </p>
 */
public abstract class APIResponse {

    private String action;
    private long timeTaken;

    /**
     * timeTaken starts at 0 until setTimeTaken is called.
     */
    public APIResponse (String action) {
        this.action = action;
    }

    public long getTimeTaken() {
        return this.timeTaken;
    }

    public void setTimeTaken(long timeTaken) {
        this.timeTaken = timeTaken;
    }

}
