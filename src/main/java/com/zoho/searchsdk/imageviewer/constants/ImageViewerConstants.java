/*
 * Holds a shared string constant, so the code that writes the value and the code that reads it use
 * one spelling.
 */
package com.zoho.searchsdk.imageviewer.constants;

public class ImageViewerConstants {
    public static final String POSITION_CLICKED="positionclicked";
}
