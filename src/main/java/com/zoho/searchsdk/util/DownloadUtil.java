package com.zoho.searchsdk.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.auth.TokenFetchCallback;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

public class DownloadUtil {
    /**
     * Id returned by the last enqueue; it stays 0 until a download has been queued and is
     * overwritten by each later one.
     */
    private static long downloadReference;
    /**
     * Assigned by downloadFile and read by showdownloadStatus when a completion arrives.
     */
    private static DownloadManager downloadManager;
    /**
     * Captured once when the class is first loaded, so the SDK's application context has to be
     * available by then; all toasts, strings and the receiver registration use it.
     */
    private static Context context = ZohoOneSearchSDK.getApplicationContext();
    /**
     * Handles every completion broadcast it is registered for, but always looks up
     * downloadReference rather than any id carried by the intent.
     */
    static BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                showdownloadStatus(downloadReference);
            }
        }
    };

    /**
     * Chooses an icon by exact, case-sensitive match, so the extension is expected in lower case
     * and without the dot, as getFileExtension returns it for a lower-case name; "PDF" or any
     * unlisted extension gets the unknown icon. A null extension throws NullPointerException from
     * the string switch.
     */
    public static int getImageForExtension(String extension) {
        switch (extension) {
            case "docx":
            case "doc":
            case "ds":
            case "dot":
            case "odt":
            case "rtf":
            case "sxw":
            case "tex":
            case "docm":
            case "dotx":
            case "dotm":
                return R.drawable.searchsdk_docs_word;
            case "pps":
            case "ppt":
            case "sxi":
            case "ppsx":
            case "pptx":
            case "odp":
                return R.drawable.searchsdk_docs_powerpoint;
            case "ods":
            case "xls":
            case "csv":
            case "xlsx":
            case "sxc":
            case "xlsm":
            case "tsv":
                return R.drawable.searchsdk_docs_excel;
            case "pdf":
                return R.drawable.searchsdk_docs_pdf;
            case "txt":
                return R.drawable.searchsdk_docs_text;
            case "zip":
                return R.drawable.searchsdk_docs_zip;
            case "jpg":
            case "png":
            case "ai":
            case "gif":
            case "bmp":
            case "ttf":
            case "svg":
            case "psd":
            case "jpeg":
                return R.drawable.searchsdk_docs_image;
            case "js":
            case "jsp":
            case "php":
            case "xml":
            case "htm":
            case "css":
            case "html":
            case "sql":
            case "jspf":
                return R.drawable.searchsdk_docs_code;
            case "wav":
            case "m4a":
            case "webma":
            case "oga":
            case "mp3":
            case "ogg":
                return R.drawable.searchsdk_docs_music;
            case "mpeg":
            case "mpg":
            case "3gp":
            case "3g2":
            case "flv":
            case "mp4":
            case "wmv":
            case "avi":
            case "vlc":
            case "m4v":
            case "vob":
            case "swf":
            case "fla":
            case "webmv":
            case "webm":
            case "ogv":
            case "mkv":
            case "vcf":
            case "mov":
                return R.drawable.searchsdk_docs_video;
            default:
                return R.drawable.searchsdk_docs_unknown;
        }
    }
    public static String getHostName(String urlStr) {
        try {
            URI uri = new URI(urlStr);
            String hostname = uri.getHost();
            if (hostname != null && hostname.startsWith("www.")) {
                return hostname.substring(4);
            }
            return hostname;
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The filename should include its extension, because that picks the MIME type. Nothing is
     * enqueued until the token callback runs, so downloadReference changes later, not by the time
     * this method returns.
     */
    public static void downloadFile(final Uri uri, final String filename) {
        // The receiver queries the download manager on any completion, so it is set before the
        // receiver is registered.
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
            @Override
            public void onTokenFetched(String accessToken) {
                // This is the app-named directory at the root of external storage, the same path
                // setDestinationInExternalPublicDir resolves to below, so the target directory
                // exists before the request is queued.
                File pdfFolder = new File(Environment.getExternalStorageDirectory()
                        + "/" + ZohoOneSearchSDK.getApplicationName());
                // Stays true when the folder already exists; if mkdirs fails the download is
                // skipped without a message and downloadReference keeps its previous value.
                boolean success = true;
                if (!pdfFolder.exists()) {
                    success = pdfFolder.mkdirs();
                }
                if (success) {
                    DownloadManager.Request request;
                    // MimeTypeMap gives null for an extension it doesn't know, including the empty
                    // string getFileExtension returns for a name without a usable dot; the request
                    // then carries no explicit MIME type.
                    String type = MimeTypeMap.getSingleton().
                            getMimeTypeFromExtension(getFileExtension(filename));
                    request = new DownloadManager.Request(uri);
                    // Either Wi-Fi or mobile data may carry the transfer, and roaming is allowed
                    // too.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    request.setAllowedOverRoaming(true);
                    request.setTitle(filename);
                    request.setMimeType(type);
                    request.setDescription(context.getString(R.string.searchsdk_downloading_from) + " " + ZohoOneSearchSDK.getApplicationName());
                    request.setVisibleInDownloadsUi(true);
                    // The system notification shows while downloading and stays after completion.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir("/" + ZohoOneSearchSDK.getApplicationName(), filename);
                    // The download manager sends this header with its HTTP request, carrying the
                    // token that was just fetched.
                    request.addRequestHeader("Authorization", "Zoho-oauthtoken " + accessToken);
                    // enqueue returns the id that the completion receiver later passes to
                    // showdownloadStatus.
                    downloadReference = downloadManager.enqueue(request);
                }
            }

            @Override
            public void onTokenFetchError() {

            }
        });
    }

    /**
     * Looks up one download by id and shows a long toast made of the status prefix followed by the
     * localized status word. An id of -1 shows the unsupported-format message instead, and an id
     * the manager no longer knows gives an empty cursor and no toast.
     */
    private static void showdownloadStatus (long id)
    {
        if(id != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(id);
            Cursor cursor = downloadManager.query(query);
            // moveToFirst is false when no row matches the id filter, which skips every lookup
            // below.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = cursor.getInt(columnIndex);
                int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
                int reason = cursor.getInt(columnReason);
                String statusText = "";
                String reasonText = "";
                // Each download-manager status maps to its own string; a status outside these five
                // leaves statusText empty, so the toast shows only the prefix.
                switch(status) {
                    case DownloadManager.STATUS_PAUSED:
                        statusText = context.getString(R.string.searchsdk_download_status_paused);
                        // Paused and failed downloads also carry a reason code, which picks
                        // reasonText; codes not listed leave it empty.
                        switch (reason) {
                            case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                                reasonText = context.getString(R.string.searchsdk_download_paused_for_wifi);
                                break;
                            case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                                reasonText = context.getString(R.string.searchsdk_download_waiting_for_netwok);
                                break;
                            case DownloadManager.PAUSED_WAITING_TO_RETRY:
                                reasonText = context.getString(R.string.searchsdk_download_waiting_to_retry);
                                break;
                            case DownloadManager.PAUSED_UNKNOWN:
                                reasonText = context.getString(R.string.searchsdk_download_paused_unknown);
                                break;
                        }
                        break;
                    case DownloadManager.STATUS_PENDING:
                        statusText = context.getString(R.string.searchsdk_download_status_pending);
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        statusText = context.getString(R.string.searchsdk_download_status_running);
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        statusText = context.getString(R.string.searchsdk_download_status_success);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        statusText = context.getString(R.string.searchsdk_download_status_failed);
                        switch (reason) {
                            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                                reasonText = context.getString(R.string.searchsdk_download_error_device_not_found);
                                break;
                            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                                reasonText = context.getString(R.string.searchsdk_download_error_file_exists);
                                break;
                            case DownloadManager.ERROR_FILE_ERROR:
                                reasonText = context.getString(R.string.searchsdk_download_error_file_error);
                                break;
                            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                                reasonText = context.getString(R.string.searchsdk_download_error_http_data_error);
                                break;
                            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                                reasonText = context.getString(R.string.searchsdk_download_error_insufficient_space);
                                break;
                            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                                reasonText = context.getString(R.string.searchsdk_download_error_unhandled_http_code);
                                break;
                            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                                reasonText = context.getString(R.string.searchsdk_download_error_to_many_redirects);
                                break;
                            case DownloadManager.ERROR_CANNOT_RESUME:
                                reasonText = context.getString(R.string.searchsdk_download_error_cannot_resume);
                                break;
                            case DownloadManager.ERROR_UNKNOWN:
                                reasonText = context.getString(R.string.searchsdk_download_error_unknown);
                                break;
                        }
                        break;
                }
                Toast.makeText(context, context.getString(R.string.searchsdk_download_status) + statusText, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, R.string.searchsdk_download_unsupported_format, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the text after the last dot. Example: "report.pdf" has its last dot at 6, giving
     * "pdf"; "archive.tar.gz" gives "gz"; ".profile" has its last dot at 0 and "notes" has none,
     * so both give "". A trailing dot as in "file." gives "" because the substring starts at the
     * length. A null filename throws NullPointerException.
     */
    public static String getFileExtension(String filename) {
        return (((filename.lastIndexOf(".") == -1) || (filename.lastIndexOf(".") == 0)) ? "" : filename.substring(filename.lastIndexOf(".") + 1));
    }
}
