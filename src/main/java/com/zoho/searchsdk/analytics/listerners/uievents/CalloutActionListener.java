package com.zoho.searchsdk.analytics.listerners.uievents;

/**
 * Receives user actions taken inside a callout.
 */
public interface CalloutActionListener {

    /**
     * Called when the user taps “See more.”
     *
     * @param page The page on which "See more" was tapped.
     */
    void onShowMoreMetaData(String page);

    /**
     * Triggered when the user downloads an attachment from a callout.
     *
     * @param fileType The type of file being downloaded.
     */
    void onAttachmentDownload(String fileType);

    /**
     * Triggered when the user previews an attachment from a callout.
     *
     * @param fileType The type of file being previewed.
     */
    void onAttachmentPreview(String fileType);

}
