/*
 * Carries one website search hit as a plain bean: only the portal and list position come through
 * the constructor, and the title, summary, path, article and video fields are filled by setters
 * afterwards, staying null until then.
 */
package com.zoho.search.android.client.model.search.results;

/**
 * Entity class for website search results.
 */
public class WebsiteResult extends AbstractSearchResult {

    private String path;

    private String resultServiceName;

    private String summary;

    private String title;

    private String articleId;

    private String videoURL;

    /**
     * Website results have no ID of their own, so the entity ID stays null.
     */
    public WebsiteResult(String portalId, int positionIndex) {
        // Passes the fixed service key "website" to the base, so every website hit carries that
        // service whatever portal it came from.
        super("website", portalId, positionIndex, null);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getResultServiceName() {
        return resultServiceName;
    }

    public void setResultServiceName(String resultServiceName) {
        this.resultServiceName = resultServiceName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}
