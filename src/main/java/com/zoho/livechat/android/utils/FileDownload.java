/*
 * Downloads one URL on its own thread into the file ImageUtils resolves for the given name.
 * FileDownloader starts it after marking the URL active. run fetches over HTTP, writeAttachtoFile
 * replaces any existing file, and copyStream copies the bytes while posting progress in twentieths
 * of the expected size. Completion, failure and progress callbacks go to the listener
 * FileDownloader holds for the URL and are posted to the application handler. The URL always
 * leaves the active list at the end.
 */
package com.zoho.livechat.android.utils;

import android.util.Log;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownload extends Thread {

    private String url;

    /**
     * Expected byte count, used only for progress; 0 turns off both progress posts and cancel
     * checks.
     */
    private long fSize;

    private String fName;

    public FileDownload(String url, String filename, long fSize) {
        this.url = url;
        this.fName = filename;
        this.fSize = fSize;
    }

    @Override
    public void run() {
        InputStream is = null;
        try {
            URL url1 = new URL(this.url);
            HttpURLConnection conn = (HttpURLConnection) url1.openConnection();

            // 30-second limits on connecting and on each read, so a stalled server ends in the
            // failure path.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);

            int response = conn.getResponseCode();
            // Any status other than 200 ends quietly: no file is written and neither completion
            // nor failure is reported.
            if (response == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                writeAttachtoFile(is);
                // The listener is looked up again inside the posted task because it can change
                // before that runs. It is removed after the completion or failure call.
                if (FileDownloader.getInstance().getListener(this.url) != null) {
                    ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FileDownloader.getInstance().getListener(FileDownload.this.url).onDownloadComplete();
                                FileDownloader.getInstance().removeListener(FileDownload.this.url);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any exception, including the IOException that copyStream throws on cancel, is
            // reported as a failure.
            e.printStackTrace();
            if (FileDownloader.getInstance().getListener(this.url) != null) {
                ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FileDownloader.getInstance().getListener(FileDownload.this.url).onDownloadFailed();
                            FileDownloader.getInstance().removeListener(FileDownload.this.url);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });

            }

        } finally {
            // This runs on every path, so the URL can be downloaded again afterwards, and
            // isCancelDownload reports true for it.
            FileDownloader.getInstance().remove(url);
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The target is recreated empty before writing and deleted if anything fails, so a failed or
     * cancelled download leaves no partial file. The cause is rethrown, wrapped, for run to
     * report.
     */
    private void writeAttachtoFile(InputStream is) throws Exception {
        FileOutputStream fos = null;
        File f = null;
        try {

            f = ImageUtils.INSTANCE.getFileFromDisk(fName);

            if (!f.exists()) {
                f.createNewFile();
            } else {
                f.delete();
                f.createNewFile();
            }
            fos = new FileOutputStream(f);

            copyStream(is, fos);

        } catch (Exception e) {
            if (f != null) {
                f.delete();
            }

            throw new Exception(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    Log.e(DeviceConfig.getLogName(), e.getMessage());
                }
            }
        }
    }

    private void copyStream(InputStream is, OutputStream os) throws IOException {
        final int buffer_size = 4096;
        byte buffers[] = new byte[buffer_size];

        // perc is the twentieth of fSize currently being filled, starting at 1. No progress is
        // reported while it is 1.
        int totalFileSizeRead = 0;
        int perc = 1;

        // Progress is tracked in twentieths of the expected file size
        while (true) {
            boolean progressFlag = false;
            while (true) {
                int count = is.read(buffers);
                if (count == -1) {
                    os.flush();
                    return;
                }
                os.write(buffers, 0, count);
                if (this.fSize != 0) {
                    totalFileSizeRead += count;

                    // A progress post and a cancel check happen at most once per twentieth: on the
                    // first read that stays within the current twentieth. For example, with fSize
                    // 200000 (steps of 10000) and 4096-byte reads, the third read reaches 12288
                    // and moves perc to 2. The fourth read reaches 16384, at most 20000, so it
                    // reports 2 of 20. A read that jumps past a step moves perc on without
                    // reporting.
                    if (perc != 1 && totalFileSizeRead <= (perc * this.fSize / 20) && !progressFlag) {
                        if (FileDownloader.getInstance().isCancelDownload(url)) {
                            throw new IOException();
                        }
                        if (FileDownloader.getInstance().getListener(this.url) != null) {
                            final int progressPercentage = perc;
                            ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        FileDownloader.getInstance().getListener(url).onProgressUpdate(progressPercentage, 20);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            });
                        }
                        progressFlag = true;
                        continue;
                    }

                    // Crossing the current step advances perc and restarts the outer loop, which
                    // clears progressFlag for the next twentieth.
                    if (totalFileSizeRead >= (this.fSize * perc / 20)) {
                        perc++;
                        break;
                    }
                }
            }
        }
    }
}
