/*
 * Keeps one shared registry of URLs being downloaded and of progress listeners keyed by URL.
 * downloadFile records the listener and starts a FileDownload thread only when the URL is not
 * already active. That thread reads the listeners and removes its own URL when it ends. A URL
 * missing from the active list also serves as the cancel signal, so calling remove for a running
 * URL makes its next progress check abort the download.
 */
package com.zoho.livechat.android.utils;

import com.zoho.livechat.android.ui.listener.FileDownloadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class FileDownloader {

    private static FileDownloader fileDownloader = null;

    private ArrayList<String> downloadfilesmap = null;

    private Map<String, FileDownloadingListener> downloadlisteners = null;

    public FileDownloader() {

        // Listeners sit in a synchronized map with weak keys, so an entry can disappear once
        // nothing else strongly references its URL string.
        downloadlisteners = Collections.synchronizedMap(new WeakHashMap<String, FileDownloadingListener>());
        downloadfilesmap = new ArrayList<String>();
    }

    /**
     * Creates the single shared instance lazily on the first call.
     */
    public static FileDownloader getInstance() {
        if (fileDownloader == null) {
            fileDownloader = new FileDownloader();
        }
        return fileDownloader;
    }

    /**
     * A second call for an active URL only replaces the listener, which then gets the remaining
     * callbacks. onDownloadStarted is called only for a new download, on the caller's thread.
     */
    public synchronized void downloadFile(String url, String filename, long fSize, FileDownloadingListener fileDownloadingListener) {
        if (fileDownloadingListener != null) {
            downloadlisteners.put(url, fileDownloadingListener);
        }

        if (!isAlreadyDownloading(url)) {
            downloadfilesmap.add(url);
            FileDownload filedownload = new FileDownload(url, filename, fSize);
            filedownload.start();
            if (fileDownloadingListener != null) {
                fileDownloadingListener.onDownloadStarted();
            }
        }
    }

    public synchronized boolean isAlreadyDownloading(String url) {
        return downloadfilesmap.contains(url);
    }

    public FileDownloadingListener getListener(String url) {
        return downloadlisteners.get(url);
    }

    public void removeListener(String url) {
        downloadlisteners.remove(url);
    }

    public synchronized void remove(String downloadname) {
        downloadfilesmap.remove(downloadname);
    }

    public void removeAllListener() {
        downloadlisteners.clear();
    }

    public void setListener(String url, FileDownloadingListener fileDownloadingListener) {
        downloadlisteners.put(url, fileDownloadingListener);
    }

    /**
     * Becomes true once the URL leaves the active list, whether the download finished or a caller
     * removed it.
     */
    public synchronized boolean isCancelDownload(String url) {
        return !downloadfilesmap.contains(url);
    }
}
