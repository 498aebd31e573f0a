/*
 * Describes one attachment of a mail by its file name, its index and its size. All three are held
 * as Strings that stay null until set.
 */
package com.zoho.search.android.client.model.callout;

/**
 * An attachment of a mail.
 */
public class MailAttachment {

    private String fileName;

    /**
     * A String, not an int, so any numeric use needs parsing first.
     */
    private String fileIndex;

    /**
     * A size kept as text. Parse it before any arithmetic or comparison, and note that the parse
     * can fail.
     */
    private String fileByteSize;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileIndex() {
        return fileIndex;
    }

    public void setFileIndex(String fileIndex) {
        this.fileIndex = fileIndex;
    }

    public String getFileByteSize() {
        return fileByteSize;
    }

    public void setFileByteSize(String fileByteSize) {
        this.fileByteSize = fileByteSize;
    }
}
