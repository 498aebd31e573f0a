/*
 * Opens a connector search result in the way its connector type needs. onCreate takes the cached
 * result view model and connector metadata for the portal and position held by the base activity,
 * then branches on type. Wiki pages are fetched through the callout API and rendered as styled
 * HTML in the inherited web view. Contacts and departments go to ConnectorContactCallOutActivity.
 * PDFs and images are served from a per-object folder under the app cache, downloaded and written
 * first when absent, then handed to an external viewer through a FileProvider URI. Tools, creator
 * apps and ZASK open their URL in another app, and any other type shows the no-preview state.
 */
package com.zoho.searchsdk.activities.callout;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.callout.CalloutError;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.callout.CalloutRequestParams;
import com.zoho.search.android.client.callout.CalloutResponse;
import com.zoho.search.android.client.model.callout.ConnectorCallOut;
import com.zoho.search.android.client.model.search.metadata.ConnectorMetaData;
import com.zoho.search.android.client.networks.ByteArrayRequestCallBack;
import com.zoho.search.android.client.networks.GZippedHttpRequestHandler;
import com.zoho.search.android.client.networks.NetworkRequestError;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.util.CalloutCSSUtil;
import com.zoho.searchsdk.util.DeviceUtils;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.WikiContentUtil;
import com.zoho.searchsdk.viewmodel.search.ConnectorResultViewModel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

public class ConnectorCallOutActivity extends SdkWebViewActivity {

    private static final String LOG_TAG = ConnectorCallOutActivity.class.getSimpleName();
    private ConnectorResultViewModel connectorResultViewModel;
    private ConnectorMetaData connectorMetaData;
    /**
     * Resolved once, when the class is initialised. FileProvider.getUriForFile throws
     * IllegalArgumentException unless this matches an authority declared for a FileProvider in the
     * manifest.
     */
    public static final String FILE_PROVIDER_AUTHORITY = initAuthority();

    // Reads the FileProvider authority from the host app's SearchSDKAuthority class, falling back to the SDK package name.
    private static String initAuthority() {
        // Reflection reads a static field with a null receiver. Each of the four caught failures
        // is only logged at debug level and falls through to the default.
        try {
            Class SearchSDKAuthorityClazz = ConnectorCallOutActivity.class.getClassLoader().loadClass("com.zoho.searchsdk.data.SearchSDKAuthority");
            Field authorityField = SearchSDKAuthorityClazz.getDeclaredField("FILE_PROVIDER_AUTHORITY");
            Object value = authorityField.get(null);
            return value.toString();
        } catch (ClassNotFoundException e) {
            Log.d(LOG_TAG, "Class Not found ", e);
        } catch (NoSuchFieldException e) {
            Log.d(LOG_TAG, "Field Not found ", e);
        } catch (IllegalArgumentException e) {
            Log.d(LOG_TAG, "Illegal argument ", e);
        } catch (IllegalAccessException e) {
            Log.d(LOG_TAG, "Illegal access ", e);
        }
        return "com.zoho.searchsdk";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // portal and position come from the base activity. The cast assumes entries stored under
        // "connector" are ConnectorResultViewModel.
        connectorResultViewModel = (ConnectorResultViewModel) SearchResultsHolder.getInstance().getResult("connector", portal, position);
        // The metadata supplies the org id used to build the download URL.
        connectorMetaData = (ConnectorMetaData) SearchResultsHolder.getInstance().getMetaData("connector", portal);

        setToolbarTitle(connectorResultViewModel.getTitle());
        ConnectorResultViewModel.CONNECTOR_TYPE connectorType = connectorResultViewModel.getConnectorType();

        // Wiki results are identified by doc id, category id and wiki id. The response is rendered
        // by the callback from createRequestCallBack.
        if (connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.WIKI) {
            CalloutRequestParams connectorWikiCalloutRequestParams = new CalloutRequestParams.ConnectorWikiCalloutRequestParamsBuilder().setDocId(connectorResultViewModel.getDocId()).setWikiCatId(connectorResultViewModel.getWikiCatId()).setWikiId(connectorResultViewModel.getWikiId()).setClickPostion(position).build();

            ZSClientSDK.getCalloutAPI().fetchCalloutData(connectorWikiCalloutRequestParams, createRequestCallBack());
        } else if (connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.CONTACTS
                        || connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.DEPARTMENT) {

            // Repackages the position, the portal and the service name "connector" under the same
            // "bundle" key, so the contact screen can find the same cached result. finish() drops
            // this screen, so Back skips it.
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("service_name", "connector");
            bundle.putString("portal_id", portal);
            Intent intent = new Intent(ConnectorCallOutActivity.this, ConnectorContactCallOutActivity.class);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
            finish();
        } else if (connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.PDF || connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.IMAGES) {
            // Cache layout is <cacheDir>/connector/<objectId>/<title>, with both segments taken
            // from the result.
            File connectorCacheFolder = new File(getCacheDir() + "/" + "connector" + "/" + connectorResultViewModel.getObjectId() + "/" + connectorResultViewModel.getTitle());
            // The cached copy is reused only if its canonical path stays under the connector
            // folder. For example, objectId "42" with title "../../a.pdf" resolves to
            // <cacheDir>/a.pdf, which fails this check and goes to the download path instead.
            if (isInsideFolder(new File(getCacheDir(), "connector"), connectorCacheFolder) && connectorCacheFolder.exists()) {
                openFile(connectorCacheFolder);
            } else {
                GZippedHttpRequestHandler httpRequestHandler = new GZippedHttpRequestHandler();
                String url = URLGenerators.getConnectorPDFCalloutURL(connectorResultViewModel, connectorMetaData.getOrgID());
                // On success the bytes are written to the cache path and opened. On failure the
                // message depends on current connectivity.
                httpRequestHandler.sendPDF(url, new ByteArrayRequestCallBack() {

                    @Override
                    public void onSuccess(byte[] byteByPDF) {
                        try {

                            // mkdir creates a single level, so the connector folder must exist
                            // before the object subfolder. Its return value is ignored, and a
                            // failure surfaces later as an exception from createNewFile or
                            // FileOutputStream.
                            File cacheDir = new File(getCacheDir().toString(), "connector");
                            if (!cacheDir.exists()) {
                                cacheDir.mkdir();
                            }
                            File cacheSubFolder = new File(cacheDir, connectorResultViewModel.getObjectId());
                            File cacheFile = new File(cacheSubFolder, connectorResultViewModel.getTitle());
                            // The location check comes before any folder or file is created, so a
                            // title or object id that escapes the connector folder creates
                            // nothing. The thrown IOException is reported like any other file
                            // error.
                            if (!isInsideFolder(cacheDir, cacheFile)) {
                                throw new IOException("Invalid file location");
                            }
                            if (!cacheSubFolder.exists()) {
                                cacheSubFolder.mkdir();
                            }
                            // An existing file is reused, but FileOutputStream truncates it, so
                            // the new bytes replace the old contents.
                            if (!cacheFile.exists()) {
                                cacheFile.createNewFile();
                            }

                            // The stream is closed even if write or flush throws; the error still
                            // goes to the toast and showError.
                            try (BufferedOutputStream bs = new BufferedOutputStream(new FileOutputStream(cacheFile))) {
                                bs.write(byteByPDF);
                                bs.flush();
                            }
                            // Opening happens only after a complete write. Any exception skips it
                            // and the activity stays open showing the error.
                            openFile(cacheFile);

                        } catch (FileNotFoundException ffe) {
                            Toast.makeText(ConnectorCallOutActivity.this, "FileNotFoundException", Toast.LENGTH_SHORT).show();
                            showError(getString(R.string.searchsdk_download_error_file_error));
                        } catch (IOException fe) {
                            Toast.makeText(ConnectorCallOutActivity.this, "IOException", Toast.LENGTH_SHORT).show();
                            showError(getString(R.string.searchsdk_download_error_file_error));
                        }
                    }

                    @Override
                    public void onFailure(NetworkRequestError networkRequestError) {
                        if (!NetworkUtil.isInternetAvailable(ConnectorCallOutActivity.this)) {
                            showError(getString(R.string.searchsdk_error_no_internet_available));
                        } else {
                            showError(getString(R.string.searchsdk_error_unable_to_process));
                        }
                    }
                });
            }
        } else if (connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.TOOLS || connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.CREATOR_APPS || connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.ZASK) {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(connectorResultViewModel.getUrl())));
            startActivity(intent);
            finish();
        } else {
            // Any connector type not handled above ends here, including any type added to the enum
            // later.
            showNoPreviewAvailable();
        }
    }

    /**
     * Canonical paths resolve "." and ".." segments and symlinks before comparing. The appended
     * separator stops a sibling like <cache>/connector2 from matching <cache>/connector, and it
     * means the folder itself does not count as inside. An IOException while resolving is treated
     * as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            return file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only the PDF and IMAGES branches call this. The read-URI grant lets the external viewer open
     * a file that lives in this app's private cache.
     */
    private void openFile(final File connectorCacheFile) {

        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        Uri uriToFile = FileProvider.getUriForFile(ConnectorCallOutActivity.this, FILE_PROVIDER_AUTHORITY, connectorCacheFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Every IMAGES file is sent as image/jpeg, whatever its actual format.
        if (connectorResultViewModel.getConnectorType() == ConnectorResultViewModel.CONNECTOR_TYPE.IMAGES) {
            intent.setDataAndType(uriToFile, "image/jpeg");
        } else if (connectorResultViewModel.getConnectorType() == ConnectorResultViewModel.CONNECTOR_TYPE.PDF) {
            intent.setDataAndType(uriToFile, "application/pdf");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not a viewer was found, so this screen always closes once a file reaches
        // this method.
        finish();
    }


    /**
     * Callback for the wiki branch only: on success it renders the HTML, and on error it replaces
     * the content with a status message.
     */
    private CalloutRequestCallback createRequestCallBack()
    {
        CalloutRequestCallback calloutRequestCallback = new CalloutRequestCallback() {
            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                // Assumes the wiki callout returns a ConnectorCallOut; any other data type throws
                // ClassCastException.
                ConnectorCallOut connectorCallOut = (ConnectorCallOut) calloutResponse.getCalloutData();
                String content = connectorCallOut.getContent();
                connectorCallOut.getWorkSpaceName();
                String beforeCSSContent;
                progressBar.setVisibility(View.GONE);
                WebView json_wiki_content = ConnectorCallOutActivity.this.content;
                String finalContent;
                WebSettings settings;
                json_wiki_content.setVisibility(View.VISIBLE);
                // Raw content passes through getFinalHTMLContent and then returnValidImgSrc before
                // any CSS is applied.
                beforeCSSContent = WikiContentUtil.returnValidImgSrc(WikiContentUtil.getFinalHTMLContent(content));
                json_wiki_content.setVerticalScrollBarEnabled(false);
                json_wiki_content.setHorizontalScrollBarEnabled(false);
                settings = json_wiki_content.getSettings();
                settings.setLoadsImagesAutomatically(true);
                // Pinch zoom is enabled while the on-screen zoom buttons stay hidden, and the
                // single-column layout fits text to the view width.
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);

                // Dark mode changes both the view's background and the injected CSS, so the page
                // area and its content match.
                if (DeviceUtils.isDarkMode(ConnectorCallOutActivity.this)) {
                    // 0xFF323232 is an opaque dark grey.
                    json_wiki_content.setBackgroundColor(0xFF323232);
                    finalContent = CalloutCSSUtil.applyDarkModeCSSToWikiCallout(beforeCSSContent);
                } else {
                    finalContent = CalloutCSSUtil.applyCSSToWikiCallOut(beforeCSSContent);
                }
                int px = UnitUtils.getInt(4);
                json_wiki_content.setPadding(px, 0, 0, 0);
                // A null base URL means relative links and images in the HTML have no site to
                // resolve against.
                json_wiki_content.loadDataWithBaseURL(null, finalContent, "text/html", "UTF-8", null);

            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                progressBar.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                if (!NetworkUtil.isInternetAvailable(ConnectorCallOutActivity.this)) {
                    NetworkUtil.showNoNetworkMsg(content);
                } else {
                    StatusBarUtils.displayStatusWithDismiss(content, getString(R.string.searchsdk_error_request_failed), 0);
                }
            }

            @Override
            public void onCallOutRequestReady() {

            }
        };
        return calloutRequestCallback;
    }
}
