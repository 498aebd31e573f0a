/*
 * Base activity for the portal SDK screens. It applies the SDK theme and locale at creation and
 * gives subclasses shared helpers: soft-keyboard detection, WebView setup, error display,
 * permission handling, a discard dialog and attachment import. Subclasses override the empty hooks
 * (retry, onShowKeyboard, onHideKeyboard, onStoragePermissionSuccess, onCameraPermissionSuccess,
 * checkAndAddAttachments), and this class calls them when the matching event happens. Keyboard
 * detection needs attachKeyboardListeners to be called after the layout holding
 * desk_sdk_reply_layout exists, and onDestroy removes that listener again. Storage and camera
 * requests share one request code, so a flag set just before the request decides which success
 * hook runs. Attachments are read from a result Intent or a single Uri in a background task, which
 * hands each one to checkAndAddAttachments on the main thread.
 */
package com.zoho.deskportalsdk.android.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.model.DeskLocalAttachment;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class DeskBaseActivity extends AppCompatActivity {

    public static final int FILE_CHOOSE_REQUEST = 101;
    public static final int CAMERA_REQUEST = 102;

    private DeskUtil deskUtil;
    private ViewGroup rootLayout;
    private ViewGroup contentLayout;
    /**
     * Records whether the last layout pass judged the keyboard open, so the listener reports each
     * show and each hide once.
     */
    private boolean isKeyboardShown = false;
    /**
     * Height of the reply layout on the last pass that had a non-zero height. Because it starts at
     * zero, the first pass only records a baseline and cannot report a show.
     */
    private int prevContentHeight = 0;
    /**
     * The value -1 selects the default server error text in the toast variant of handleError; a
     * subclass may set its own string resource here.
     */
    protected int serverErrorMsgRes = -1;
    private boolean isCameraOption = false;
    protected View mErrorLayout;
    /**
     * This field and serverMsgResource default to -1, which selects the library's no-data and
     * server-error strings in the inline variant of handleError.
     */
    protected int emptyMsgResource = -1;
    protected int serverMsgResource = -1;

    /**
     * Infers the keyboard state from the reply layout's height on each layout pass: a shrink while
     * hidden reports a show, and growth while shown reports a hide. For example, a previous height
     * of 1800 px, a current one of 1000 px and a root view of 1920 px report a keyboard of 920 px.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        public void onGlobalLayout() {
            contentLayout=(ViewGroup)findViewById(R.id.desk_sdk_reply_layout);
            int currHeight = contentLayout.getHeight();
            int rootHeight =contentLayout.getRootView().getHeight();
            // Passes where the view has no height yet are ignored and leave the baseline
            // unchanged.
            if (currHeight > 0) {
                if(!isKeyboardShown) {
                    if(currHeight < prevContentHeight) {
                        isKeyboardShown = true;
                        onShowKeyboard(rootHeight - currHeight);
                    }
                } else {
                    if(currHeight > prevContentHeight) {
                        isKeyboardShown = false;
                       // The hide callback runs 200 ms later on the view's message queue instead
                       // of during the layout pass.
                       contentLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onHideKeyboard();
                            }
                        }, 200);
                    }
                }
                // The baseline is updated on every measured pass, so each comparison is against
                // the previous pass rather than the original height.
                prevContentHeight = currHeight;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * The theme and locale are applied before super.onCreate, so views inflated afterwards use
     * them. The locale is written both as the JVM default and into the application resources'
     * configuration.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        deskUtil = DeskUtil.getInstance(getApplicationContext());
        deskUtil.checkAndSetTheme(this);
        Locale.setDefault( DeskUtil.getInstance(getApplicationContext()).getLocale());
        Configuration configuration = getApplicationContext().getResources().getConfiguration();
        configuration.locale = DeskUtil.getInstance(getApplicationContext()).getLocale();
        getApplicationContext().getResources().updateConfiguration(configuration,
                getApplicationContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        View poweredByView = (View) findViewById(R.id.desk_powered_by);
        // The null check is needed because not every layout has this view. The view keeps its
        // inflated visibility when the SDK allows the branding.
        if (!DeskUtil.showPoweredBy() && poweredByView != null) {
            poweredByView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // rootLayout is set only by attachKeyboardListeners, so this flag also keeps a null view
        // from being touched here.
        if (keyboardListenersAttached) {
            rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
    }

    private boolean keyboardListenersAttached = false;

    /**
     * Registers the keyboard listener once; later calls return early, so the listener is never
     * added twice. Call it after the content view containing desk_sdk_reply_layout has been set.
     */
    protected void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }
        rootLayout = (ViewGroup) findViewById(R.id.desk_sdk_reply_layout);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        keyboardListenersAttached = true;
    }

    /**
     * Empty hook that runs when the user taps the retry button in the inline error layout.
     */
    protected void retry(){
    }

    /**
     * Invoked when the Keyboard is shown.
     */
    protected void onShowKeyboard(int keyboardHeight) {
    }

    /**
     * Invoked when the Keyboard is hidden.
     */
    protected void onHideKeyboard() {
    }

    /**
     * Enables JavaScript and a wide viewport. The background comes from the theme's
     * deskLayoutColor attribute, with the light theme background as fallback.
     */
    protected void initWebView(WebView webview) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webview.setBackgroundColor(DeskUtil.getThemeColor(this, R.attr.deskLayoutColor,R.color.desk_light_theme_background));
    }

    /**
     * From API 19 the script is evaluated with no result callback. Earlier versions pass the same
     * string to loadUrl, so there it is loaded as a URL.
     */
    protected void loadScriptToWebView(WebView webView, String script) {
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.loadUrl(script);
        }
    }

    /**
     * Code 101 shows the no-internet toast and code 102 the server error toast; any other code
     * shows nothing.
     */
    public void handleError(DeskErrorModel errorModel) {
        if (101 == errorModel.getErrorCode()) {
            Toast.makeText(this, R.string.DeskPortal_Error_message_noInternet, Toast.LENGTH_SHORT).show();
        } else if (102 == errorModel.getErrorCode()) {
            Toast.makeText(this, serverErrorMsgRes == -1 ? R.string.desk_library_server_error : serverErrorMsgRes, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the error inside mErrorLayout unless a toast is requested, and does nothing when no
     * error layout is set. The retry button is hidden first and made visible only for code 101;
     * code 103 shows the empty state and every other code shows the server error. This path reads
     * serverMsgResource, while the toast path reads serverErrorMsgRes.
     */
    public void handleError(DeskErrorModel errorModel, boolean showAsToast) {
        if (showAsToast) {
            handleError(errorModel);
            return;
        }
        if (mErrorLayout != null) {
            ImageView errorImage = (ImageView) mErrorLayout.findViewById(R.id.desk_community_error_img);
            TextView errorMessage = (TextView) mErrorLayout.findViewById(R.id.desk_community_error_msg);
            errorImage.setVisibility(View.VISIBLE);
            errorMessage.setVisibility(View.VISIBLE);
            mErrorLayout.findViewById(R.id.desk_community_retry).setVisibility(View.GONE);
            mErrorLayout.findViewById(R.id.desk_community_retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    retry();
                }
            });
            if (101 == errorModel.getErrorCode()) {
                errorImage.setImageResource(R.drawable.ic_desk_no_network_connection);
                errorMessage.setText(R.string.DeskPortal_Error_message_noInternet);
                mErrorLayout.findViewById(R.id.desk_community_retry).setVisibility(View.VISIBLE);
            } else if (103 == errorModel.getErrorCode()) {
                errorImage.setImageResource(R.drawable.ic_desk_no_data);
                errorMessage.setText(emptyMsgResource == -1 ? R.string.desk_library_no_data : emptyMsgResource);
            } else {
                errorImage.setImageResource(R.drawable.ic_desk_error);
                errorMessage.setText(serverMsgResource == -1 ? R.string.desk_library_server_error : serverMsgResource);
            }
            mErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void onStoragePermissionSuccess(){

    }
    protected void onCameraPermissionSuccess(){

    }
    /**
     * Storage requests use code 1 and camera requests use code 2; onRequestPermissionsResult
     * routes on these codes.
     */
    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL = 1;
    protected static final int PERMISSIONS_REQUEST_CAMERA = 2;
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since each request in this class asks for a single
        // permission. A denial or an empty result calls no hook.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_EXTERNAL:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // openFileChooser and openCamera both ask for storage with code 1, so the flag
                    // they set decides which success hook runs.
                    if(isCameraOption){
                        onCameraPermissionSuccess();
                    }else {
                        onStoragePermissionSuccess();
                    }
                }
                break;
            case PERMISSIONS_REQUEST_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onCameraPermissionSuccess();
                }
                break;
        }
    }
    /**
     * Forwards the event fields unchanged to the SDK instance, which decides whether to emit the
     * event.
     */
    protected void triggerAnEvent(ZDeskEvents.ScreenName screenName, ZDeskEvents.Event eventType, ZDeskEvents.SourceOfTheEvent sourceOfTheEvent, ZDeskEvents.ActionName actionName, String targetName, String target) {
        ZohoDeskPortalSDK.getInstance(getApplication()).checkAndTriggerEvent(screenName, eventType, sourceOfTheEvent, actionName, targetName, target);
    }
    /**
     * Empty hook that GetAttachmentDataTask calls once for each imported attachment, on the main
     * thread.
     */
    protected void checkAndAddAttachments(DeskLocalAttachment deskLocalAttachment){

    }
    /**
     * Asks the user to confirm discarding before leaving. The dialog cannot be dismissed with back
     * or outside taps. Cancel only closes it, while OK closes it, finishes the activity and
     * reports a CLICK event with no target.
     */
    protected void showDialogOnBackPress(final ZDeskEvents.ScreenName screenName,final ZDeskEvents.SourceOfTheEvent sourceOfTheEvent, final ZDeskEvents.ActionName actionName) {
        final AlertDialog.Builder alertBuilder;
        // A dark theme uses the desk_AlertDialog_Dark style; otherwise the builder's default
        // dialog theme applies.
        if(DeskUtil.isDarkTheme(DeskBaseActivity.this)){
            alertBuilder= new AlertDialog.Builder(this , R.style.desk_AlertDialog_Dark);
        }else {
            alertBuilder = new AlertDialog.Builder(this);
        }
        alertBuilder.setMessage(R.string.desk_library_community_discard_alert);
        alertBuilder.setCancelable(false)
                .setNegativeButton(getResources().getString(R.string.desk_library_community_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(getResources().getString(R.string.desk_library_alert_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();
                        triggerAnEvent(screenName, ZDeskEvents.Event.CLICK, sourceOfTheEvent, actionName, null, null);
                    }
                });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    /**
     * When the SDK disables the clipboard, this removes share (API 23 and up), cut and copy from
     * each text selection menu as it starts.
     */
    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        if(DeskUtil.getInstance(getApplicationContext()).isClipboardDisabled()) {
            Menu menu = mode.getMenu();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                menu.removeItem(android.R.id.shareText);
            }
            for (int i = 0, size = menu.size(); i < size; i++) {
                MenuItem item = menu.getItem(i);
                String title = (String) item.getTitle();
                // Cut and copy are matched by their localized titles. Removing an item shifts the
                // rest down, so the index and size step back to recheck the same slot. For Cut,
                // Copy, Paste: Cut is removed at index 0, Copy moves to 0 and is removed next, and
                // Paste is kept.
                if (title.equals(getString(android.R.string.cut)) || title.equals(getString(android.R.string.copy))) {
                    menu.removeItem(menu.getItem(i).getItemId());
                    i--;
                    size--;
                }
            }
        }
    }

    /**
     * If storage permission is already held, the success hook runs at once. Otherwise the flag is
     * cleared, and a later grant calls onStoragePermissionSuccess.
     */
    public void openFileChooser(MenuItem item) {
        String perm = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
            isCameraOption = false;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_READ_EXTERNAL);
        } else {
            onStoragePermissionSuccess();
        }
    }

    /**
     * Same check as openFileChooser, but the flag is set, so a later grant calls
     * onCameraPermissionSuccess.
     */
    public void openCamera(MenuItem item) {
        String perm = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
            isCameraOption = true;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_READ_EXTERNAL);
        } else {
            onCameraPermissionSuccess();
        }
    }

    /**
     * Only requests the camera permission. When the permission is already held, no hook is called,
     * so the caller must handle that case.
     */
    public void requestForCamera(){
        String perm = Manifest.permission.CAMERA;
        if(ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSIONS_REQUEST_CAMERA);
        }
    }

    /**
     * Turns a picked Uri or a result Intent into attachments off the main thread and shows a
     * blocking progress dialog meanwhile. Start it from the main thread, since onPreExecute builds
     * a dialog.
     */
    protected class GetAttachmentDataTask extends AsyncTask<String, Void, ArrayList<DeskLocalAttachment>> {
        android.app.AlertDialog prog;
        Intent data;
        Context context;
        Uri uri;

        public GetAttachmentDataTask(Context conn, Intent data, Uri uri) {
            this.data=data;
            this.context = conn;
            this.uri = uri;
        }

        @Override
        protected void onPostExecute(ArrayList<DeskLocalAttachment> deskAttachmentArrayList) {
            // Each attachment reaches the activity hook before the progress dialog is dismissed.
            for(DeskLocalAttachment deskAttachment:deskAttachmentArrayList) {
                checkAndAddAttachments(deskAttachment);
            }
            // A failure to dismiss is only logged, and the reference is cleared in every case.
            try{
                if (prog != null && prog.isShowing()) {
                    prog.dismiss();
                }
            }catch(IllegalArgumentException e){
                e.printStackTrace();
            }finally {
                prog = null;
            }
        }

        @Override
        protected ArrayList<DeskLocalAttachment> doInBackground(String... parameters) {
            ArrayList<DeskLocalAttachment> deskAttachmentArrayList=new ArrayList<>();
            if (uri != null) {
                deskAttachmentArrayList.add(covertURIToAttachment(uri));
            } else {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        deskAttachmentArrayList.add(covertURIToAttachment(clipData.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    deskAttachmentArrayList.add(covertURIToAttachment(data.getData()));
                }
            }
            return deskAttachmentArrayList;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is not cancelable, so the user cannot dismiss it while the task runs.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);

            LayoutInflater inflater = getLayoutInflater();
            View root = inflater.inflate(R.layout.layout_progress_dialog, null, false);
            builder.setCancelable(false);
            builder.setView(root);
            prog=builder.create();
            prog.show();
        }

        /**
         * Fills in the name, size and MIME type for one Uri. File Uris are read from the file
         * system, and all others go through the content resolver.
         */
        private DeskLocalAttachment covertURIToAttachment(Uri uri){
            String[] proj;
            Cursor cursor;
            int column_index_name;
            int column_index_size;
            DeskLocalAttachment deskAttachment=new DeskLocalAttachment();
            deskAttachment.setDataUri(uri);
            if("file".equals(uri.getScheme())) {
                    File file = new File(uri.getPath());
                    deskAttachment.setName(file.getName());
                    deskAttachment.setSize(file.length());

                    String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());

                    if (extension != null) {
                        deskAttachment.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
                    }
            }else {
                    // The type comes from the provider that owns the Uri, not from the file name.
                    deskAttachment.setMimeType(getContentResolver().getType(uri));
                    proj = new String[]{
                            MediaStore.Images.Media.DISPLAY_NAME,
                            MediaStore.Images.Media.SIZE,
                            MediaStore.Images.Media.DATA};
                    cursor = getContentResolver().query(uri, proj, null, null, null);
                    // The name and size come from the first row of the query, when the result
                    // has a row and contains those columns.
                    if (cursor != null) {
                    column_index_name = cursor.getColumnIndex(
                            MediaStore.Images.Media.DISPLAY_NAME);
                    column_index_size = cursor.getColumnIndex(
                            MediaStore.Images.Media.SIZE);

                    try {
                        if (cursor.moveToFirst()) {
                            if (column_index_name != -1) {
                                deskAttachment.setName(cursor.getString(column_index_name));
                            }
                            if (column_index_size != -1) {
                                deskAttachment.setSize(cursor.getLong(column_index_size));
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                    }
                    // Without a name from the query, the uri's last path segment names the file.
                    if (deskAttachment.getName() == null) {
                        deskAttachment.setName(uri.getLastPathSegment());
                    }
                }
            return deskAttachment;
        }
    }
}
