package com.zoho.searchsdk.imageviewer.auth;

/**
 * The signed-in user as the image viewer's auth adapter hands it over. Both adapters of the SDK
 * give none, so nothing is read from it.
 */
public class ImageViewerCurrentUserData {
}
