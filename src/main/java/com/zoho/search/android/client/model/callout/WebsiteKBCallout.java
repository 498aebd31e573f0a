/*
 * Callout for a website knowledge-base hit: the URL to open and the answer text.
 */
package com.zoho.search.android.client.model.callout;

public class WebsiteKBCallout extends AbstractCalloutResult {
    /**
     * Package-private fields, so classes in this package can read them without the getters.
     */
    String openingURL;
    String answer;

    public WebsiteKBCallout() {
    }

    public String getOpeningURL() {
        return openingURL;
    }

    public void setOpeningURL(String openingURL) {
        this.openingURL = openingURL;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

}
