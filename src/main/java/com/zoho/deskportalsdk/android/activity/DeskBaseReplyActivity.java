/*
 * Runs an abstract reply or comment editor screen. The editor is an editable WebView page, or an
 * EditText set through setCommentBox. It also keeps a list of file attachments that are either
 * loaded from the server or added by the file chooser or camera. setWebView must run before
 * onResume, loadThreadContent or loadComment, because each of them reads webView. The page built
 * by loadThreadContent or loadComment calls back into JavaScriptInterface, which hands the HTML to
 * the subclass's add or edit on the main thread. attachmentList holds server attachments and
 * attachmentListTobeUploaded holds new files; both are keyed by row index, and the attachment
 * rows, attachment_bar count and scroller height are kept in step with them.
 */
package com.zoho.deskportalsdk.android.activity;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskLocalAttachment;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.DrawableHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DeskBaseReplyActivity which attaches attachments and content
 */
@SuppressWarnings({"DeprecatedIsStillUsed", "deprecation"})
public abstract class DeskBaseReplyActivity extends DeskBaseActivity {

    // Attachments that already have a server id, keyed by the row index given in loadAttachment;
    // the remove handlers delete by that same Integer key.
    protected HashMap<Integer, DeskAttachment> attachmentList = new HashMap<>();
    // Newly picked files waiting for or going through upload, keyed by tobeUploadAttachmentIndex
    // at the time they were added.
    protected HashMap<Integer, DeskAttachment> attachmentListTobeUploaded = new HashMap<>();
    // Incremented for each accepted new file and decremented when a row is removed from the
    // pending map.
    protected int attachmentCount = 0;
    /**
     * Flag to check whether user clicked send button or not
     */
    protected boolean isSendPressed = false;
    // Starts true so that only the first onResume moves focus to the web editor.
    private boolean isWebFocussed = true;
    // HTML of the editor as last reported by the page through setTypedContent, or as seeded by
    // loadThread; restored from the "typedContent" key in saveFromInstanceState.
    protected String mTypedContent = "";
    protected int uploadAttachmentIndex = 0;
    // Next key for a new file. loadAttachment starts it after the server attachments, so keys do
    // not collide: with 2 loaded attachments (keys 0 and 1), the first new file gets key 2 and the
    // next gets 3.
    private int tobeUploadAttachmentIndex = 0;

    private EditText commentBox;
    private WebView webView;
    // Assigned outside this class; the click and focus listeners below use it, so it must be set
    // before the user touches the editor.
    protected TextView attachment_bar;
    protected ScrollView attchment_scroller;
    // MediaStore row inserted in onCameraPermissionSuccess as the camera's output target; it is
    // deleted again if capture fails or is cancelled.
    Uri camUri;
    @SuppressWarnings("FieldCanBeLocal")
    private static final int REQUEST_CAMERA = 102;


    // Stores the WebView, installs its page, click and focus listeners, then passes it to
    // initWebView.
    protected void setWebView(WebView webView) {
        this.webView = webView;

        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The web editor is shown and focused only when no EditText is in use, that is
                // when the comment box is null or not visible.
                if (commentBox == null || commentBox.getVisibility() != View.VISIBLE) {
                    DeskBaseReplyActivity.this.webView.setVisibility(View.VISIBLE);
                    // evaluateJavascript exists from API 19; older versions run the same script
                    // through a javascript: URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        DeskBaseReplyActivity.this.webView.evaluateJavascript("javascript:setFocusToContent()", null);
                    } else {
                        DeskBaseReplyActivity.this.webView.loadUrl("javascript:setFocusToContent()");
                    }
                    // Focus is set both in the page (the script focuses the editable div) and
                    // natively; setFocus also opens the keyboard. onWebPageFinished then lets
                    // subclasses react.
                    DeskBaseReplyActivity.this.setFocus();
                    onWebPageFinished();
                }
            }
        };
        this.webView.setWebViewClient(webViewClient);

        // Tapping the editor hides both the attachment list and its count bar, leaving room to
        // type.
        this.webView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attchment_scroller.setVisibility(View.GONE);
                attachment_bar.setVisibility(View.GONE);
            }
        });

        // Gaining focus hides only the list; unlike the click handler, the count bar stays
        // visible.
        this.webView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    attchment_scroller.setVisibility(View.GONE);
                }
            }
        });

        initWebView(this.webView);
    }

    // Wires the plain-text editor. Gaining focus hides the attachment list and losing focus shows
    // it again.
    public void setCommentBox(EditText commentBox) {
        this.commentBox = commentBox;
        this.commentBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    attchment_scroller.setVisibility(View.GONE);
                } else {
                    attchment_scroller.setVisibility(View.VISIBLE);
                }
            }
        });

        this.commentBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attchment_scroller.setVisibility(View.GONE);
                attachment_bar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Load tickets web content
     *
     * @param response Ticket thread response
     * @param util     Desk Util Instance
     * @param position position of the thread
     */
    public void loadThread(DeskTicketThreadResponse response, DeskUtil util, int position) {
        // Null or whitespace-only content opens an empty editor and leaves mTypedContent
        // unchanged.
        if (response.getContent() == null || TextUtils.isEmpty(response.getContent().trim())) {
            loadThreadContent("");
        } else {
            // Quoted content is wrapped in a blockquote with a dotted left border, placed after
            // two blank lines so the user types above it.
            String bloackquoteTag = "<br /><br /><blockquote style=\"border-left: 1px dotted rgb(229, 229, 229); margin-left: 5px; padding-left: 5px\">";
            if (response.getFromEmail() != null) {
                String fromEmail = response.getFromEmail();
                // Only the thread at position 0 gets a "On <date> <sender> wrote" header inside
                // the quote; the time passes through getDisplayTime and then getFullDisplayDate.
                if (position == 0 && fromEmail != null) {
                    Long displayTime = util.getDisplayTime(response.getCreatedTime());
                    String finalTime = util.getFullDisplayDate(displayTime);
                    bloackquoteTag = "<br /><br /><blockquote style=\"border-left: 1px dotted rgb(229, 229, 229); margin-left: 5px; padding-left: 5px\"><br />----&nbsp On &nbsp" + finalTime + "&nbsp" + fromEmail + "&nbsp wrote &nbsp----<br /><br />";
                }
            }
            // Seeds mTypedContent with the quoted HTML, so a save made before the page reports its
            // content still carries the quote.
            mTypedContent = bloackquoteTag + response.getContent() + "</blockquote>";
            loadThreadContent(bloackquoteTag + response.getContent() + "</blockquote>");
        }
    }

    /**
     * load the content to webview
     *
     * @param content content that is loaded to webview
     */
    public void loadThreadContent(String content) {

        // Builds a complete HTML page: theme CSS, styles, a script whose functions call the
        // "TicketThread" bridge, then an editable div holding the content.
        String themeCss = DeskUtil.getInstance(getApplicationContext()).getThemedCss(this, true);
        // Opens the editable div. It is closed after the content is appended, and its
        // data-placeholder text shows through the :empty:not(:focus):before rule at half opacity
        // while the div is empty and unfocused.
        String placeholder = "<div id=\"thread\" data-placeholder=\"" + getString(R.string.desk_library_ticket_add_a_reply) + " \" contenteditable=\"true\" " +
                "style=\"height:100%; width:100%;border:none;overflow: auto; outline: none;\" >";

        // Registers the bridge under the name used by the script. reply() and saveDraft() both
        // call reply, passing isDraft false and true respectively. editDraft() and
        // getTypedContent() pass the div's innerHTML to editDraft and setTypedContent.
        webView.addJavascriptInterface(new JavaScriptInterface(this, webView), "TicketThread");

        String ticketThreadMainContent = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"minimum-scale=1.0,initial-scale=1.0,maximum-scale=1.0\"><meta http-equiv=\"Content-Type\" " +
                "content=\"text/html charset=utf-8\">" + themeCss +
                "<style type=\"text/css\">#messageContent {-webkit-tap-highlight-color: rgba(0, 0, 0, 0.0);outline: none; }" +
                "blockquote { border-left: 1px solid #BFBFBF !important;padding-left: 6px; margin-left: 10px;padding-left: 6px; margin-left: 10px; }html { font-size: 16px !important; }" +
                "#thread:empty:not(:focus):before{\n" +
                " content:attr(data-placeholder); \n" +//should have a data-placeholder attribute
                "opacity:0.5; \n" +
                "}" +
                "</style>" +
                "<script>function reply() {\nTicketThread.reply(document.getElementById('thread').innerHTML, false);\n}\n" +
                "function editDraft() {\nTicketThread.editDraft(document.getElementById('thread').innerHTML);\n}\n" +
                "function getTypedContent() {\nTicketThread.setTypedContent(document.getElementById('thread').innerHTML);\n}\n" +
                "function setFocusToContent()\n{\nvar contentEditableDiv = document.getElementById(\"thread\");" +
                "contentEditableDiv.focus();contentEditableDiv.prompt();contentEditableDiv.click();}\n" +
                "function saveDraft() {\nTicketThread.reply(document.getElementById('thread').innerHTML,true);\n}\n" +
                "</script>" +
                "</head>\n<body>";
        ticketThreadMainContent += placeholder;
        ticketThreadMainContent += content + "</div></body></html>";
        // The asset base URL lets relative resources in the page resolve against the app's assets
        // folder.
        this.webView.loadDataWithBaseURL("file:///android_asset/", ticketThreadMainContent, "text/html; charset=utf-8", "utf-8", null);
    }

    /**
     * load the comment to webview
     *
     * @param content content that is loaded to webview
     */
    public void loadComment(String content) {
        // Same page as loadThreadContent, but with a comment placeholder and the
        // "CommunityComment" bridge. The script functions are named add and edit, and
        // setFocusToContent only focuses the div.
        String themeCss = DeskUtil.getInstance(getApplicationContext()).getThemedCss(this, true);
        String placeholder = "<div id=\"thread\" data-placeholder=\"" + getString(R.string.desk_library_ticket_add_a_comment) + " \" contenteditable=\"true\" " +
                "style=\"height:100%; width:100%;border:none;overflow: auto; outline: none;\" >";

        // getTypedContent is defined in both pages, so the periodic saveContent works whichever
        // loader built the page.
        webView.addJavascriptInterface(new JavaScriptInterface(this, webView), "CommunityComment");

        String ticketThreadMainContent = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"minimum-scale=1.0,initial-scale=1.0,maximum-scale=1.0\"><meta http-equiv=\"Content-Type\" " +
                "content=\"text/html charset=utf-8\">" + themeCss +
                "<style type=\"text/css\">#messageContent {-webkit-tap-highlight-color: rgba(0, 0, 0, 0.0);outline: none; }" +
                "blockquote { border-left: 1px solid #BFBFBF !important;padding-left: 6px; margin-left: 10px;padding-left: 6px; margin-left: 10px; }html { font-size: 16px !important; }" +
                "#thread:empty:not(:focus):before{\n" +
                " content:attr(data-placeholder); \n" +//should have a data-placeholder attribute
                "opacity:0.5; \n" +
                "}" +
                "</style>" +
                "<script>function add() {\nCommunityComment.reply(document.getElementById('thread').innerHTML, false);\n}\n" +
                "function edit() {\nCommunityComment.editDraft(document.getElementById('thread').innerHTML);\n}\n" +
                "function getTypedContent() {\nCommunityComment.setTypedContent(document.getElementById('thread').innerHTML);\n}\n" +
                "function setFocusToContent()\n{\nvar contentEditableDiv = document.getElementById(\"thread\");" +
                "contentEditableDiv.focus();}\n" +
                "function saveDraft() {\nCommunityComment.reply(document.getElementById('thread').innerHTML,true);\n}\n" +
                "</script>" +
                "</head>\n<body>";
        ticketThreadMainContent += placeholder;
        ticketThreadMainContent += content + "</div></body></html>";
        this.webView.loadDataWithBaseURL("file:///android_asset/", ticketThreadMainContent, "text/html; charset=utf-8", "utf-8", null);
    }

    /**
     * Performs action when menu is clicked
     *
     * @param item item selected in menu
     * @return status of operation
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home returns true at once. The attach, send and camera items run their action and then
        // still return the superclass result.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.desk_ticket_attach_newfiles) {
            openFileChooser(item);
        } else if (item.getItemId() == R.id.desk_send_newticket) {
            sendTicket(item);
        } else if (item.getItemId() == R.id.open_camera) {
            openCamera(item);
        }
        return super.onOptionsItemSelected(item);
    }

    // Called with the send menu item when the user taps send.
    public abstract void sendTicket(MenuItem item);

    /**
     * Inflate the send and attach file menu
     *
     * @param menu Menu to be inflated
     * @return true
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Once isSendPressed is set, re-creating the menu hides send and the attach item, so
        // neither can be triggered twice.
        getMenuInflater().inflate(R.menu.desk_newticket_menu, menu);
        MenuItem sendMenuItem = menu.findItem(R.id.desk_send_newticket);
        MenuItem fileMenuItem = menu.findItem(R.id.attach);
        if (isSendPressed) {
            sendMenuItem.setVisible(false);
            fileMenuItem.setVisible(false);
        }
        // Below API 21 both icons are tinted with the theme's textColorPrimaryInverse, falling
        // back to color 0 when the attribute is absent. The TypedArray is recycled after use.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            final TypedValue typedValue = new TypedValue();
            final int[] textSizeAttr = new int[]{android.R.attr.textColorPrimaryInverse};
            final int indexOfAttrTextSize = 0;
            TypedArray a = obtainStyledAttributes(typedValue.data, textSizeAttr);
            int attachFileIconColor = a.getColor(indexOfAttrTextSize, 0);
            fileMenuItem.setIcon(DrawableHelper.withContext(this)
                    .withColor(attachFileIconColor)
                    .withDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.desk_ic_attach_file_black_24dp)).tint().get());

            sendMenuItem.setIcon(DrawableHelper.withContext(this)
                    .withColor(attachFileIconColor)
                    .withDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.desk_ic_send)).tint().get());
            a.recycle();
        }
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Add all the attachments from activity in a linear layout.
     *
     * @param attachmentArray Attachment list
     */
    protected void loadAttachment(List<DeskAttachmentResponse> attachmentArray) {

        // Rebuilds the row list from server attachments. For each one it inflates a row, resizes
        // the scroller, fills in name, icon and readable size, and records a DeskAttachment under
        // key k in attachmentList.
        final LinearLayout attachmentWrapper = findViewById(R.id.deskTicketAttachmentLayout);
        // Clears old rows first. attachmentList itself is not cleared here, so callers that reload
        // must clear it (as saveFromInstanceState does).
        attachmentWrapper.removeAllViews();
        if (attachmentArray.size() > 0) {
            final LayoutInflater inflater = LayoutInflater.from(this);

            for (int k = 0; k < attachmentArray.size(); k++) {
                final DeskAttachmentResponse temp = attachmentArray.get(k);

                final View attachViewLayout = inflater.inflate(R.layout.desk_conversation_attachment_layout, attachmentWrapper, false);

                attachmentWrapper.addView(attachViewLayout);
                final ScrollView attachmentWrapper_Scroller = findViewById(R.id.deskTicketAttachmentScrollLayout);

                ConstraintLayout.LayoutParams attachmentWrapper_Scroller_Params = (ConstraintLayout.LayoutParams) attachmentWrapper_Scroller.getLayoutParams();

                int material_DIP_Height = 60;
                int attachmentWrapper_Count = attachmentWrapper.getChildCount();
                int DIP_CONSTANT = DeskUtil.dpToPx(this, material_DIP_Height);
                // The scroller grows one 60dp row per attachment up to four: 2 attachments give
                // 120dp and 6 give 240dp, with the rest scrolling.
                int attach_Item_Count = attachmentWrapper_Count > 3 ? 4 : attachmentWrapper_Count;
                attachmentWrapper_Scroller_Params.height = (DIP_CONSTANT * attach_Item_Count);
                attachmentWrapper_Scroller.setLayoutParams(attachmentWrapper_Scroller_Params);

                final TextView attachmentName = attachViewLayout.findViewById(R.id.desk_Sdk_attachment_name);
                final ImageView attachmentIcon = attachViewLayout.findViewById(R.id.desk_sdk_file_icon);
                final TextView attachmentSize = attachViewLayout.findViewById(R.id.desk_sdk_file_size);
                final ImageView removeButton = attachViewLayout.findViewById(R.id.desk_sdk_remove_file);
                // The tag is the boxed Integer k, so attachmentList.remove(v.getTag()) removes
                // exactly the key stored for this row.
                removeButton.setTag(k);
                attachmentName.setText(temp.getName());
                attachmentIcon.setImageResource(DeskUtil.getAttachmentResource(temp.getName()));
                attachmentSize.setText(DeskUtil.readableFileSize(temp.getSize()));
                DeskAttachment attachment = new DeskAttachment();
                attachment.setId(temp.getId());
                attachment.setName(temp.getName());
                attachment.setSize(String.valueOf(temp.getSize()));
                attachmentList.put(k, attachment);

                removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        attachmentList.remove(v.getTag());
                        attachmentWrapper.removeView(attachViewLayout);

                        // Removing the last row hides the whole scroller. With 1 to 4 rows left,
                        // the height becomes the first row's measured height plus its top and
                        // bottom margins, times the count: 3 rows of 150px with 8px margins give
                        // 450 + 24 + 24 = 498px.
                        if (attachmentWrapper.getChildCount() <= 0)
                            findViewById(R.id.deskTicketAttachmentScrollLayout).setVisibility(View.GONE);
                        if (attachmentWrapper.getChildCount() <= 4 && attachmentWrapper.getChildCount() >= 1) {
                            ScrollView attachmentWrapper_Scroller = findViewById(R.id.deskTicketAttachmentScrollLayout);
                            ConstraintLayout.LayoutParams attachmentWrapper_Scroller_Params = (ConstraintLayout.LayoutParams) attachmentWrapper_Scroller.getLayoutParams();

                            View currentObject = attachmentWrapper.getChildAt(0);

                            LinearLayout.LayoutParams currentObject_Margin = (LinearLayout.LayoutParams) currentObject.getLayoutParams();

                            int childCount = attachmentWrapper.getChildCount();
                            // Pins the width to the current measured width while the height is
                            // changed.
                            attachmentWrapper_Scroller_Params.width = attachmentWrapper_Scroller.getWidth();
                            attachmentWrapper_Scroller_Params.height = (attachmentWrapper.getChildAt(0).getHeight() * childCount) + (currentObject_Margin.topMargin * (childCount)) + (currentObject_Margin.bottomMargin * childCount);
                            attachmentWrapper_Scroller.setLayoutParams(attachmentWrapper_Scroller_Params);
                        }
                        attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));
                    }
                });
            }
        }
        // Both indices are set to the number of loaded attachments, so keys for newly added files
        // start after them.
        uploadAttachmentIndex = attachmentList.size();
        tobeUploadAttachmentIndex = attachmentList.size();
        attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));
    }

    /**
     * Uploads attachments to Zoho Desk Services
     *
     * @param mimeType     MimeNew file type of file
     * @param name         filename
     * @param dataUri      uri of the file
     * @param layout       layout view
     * @param currentIndex index in which layout is added
     */
    public abstract void uploadAttachments(final String mimeType, final String name, final Uri dataUri, final View layout, final int currentIndex);

    // Code 101 (file chooser) hands the result to GetAttachmentDataTask. For the camera, a
    // successful shot is read from camUri and added, with an error toast if it cannot be read. A
    // cancelled shot deletes the empty MediaStore row created before capture.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101 && data != null) {
            new GetAttachmentDataTask(this, data, null).execute();
        } else if (requestCode == REQUEST_CAMERA) {
            if (camUri != null && resultCode == RESULT_OK) {
                DeskLocalAttachment attachment = DeskUtil.getInstance(getApplicationContext()).getFileDataFrmFileCam(camUri);
                if (attachment != null) {
                    checkAndAddAttachments(attachment);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.desk_library_newticket_file_error), Toast.LENGTH_LONG).show();
                }
            } else if (camUri != null) {
                getContentResolver().delete(camUri, null, null);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads webView directly, so setWebView must have run before the activity first resumes.
        if (webView.getVisibility() == View.VISIBLE && isWebFocussed) {
            isWebFocussed = false;
            setFocus();
        }
    }

    /**
     * Uploads the attachment and performs operation after file is added
     *
     * @param attachment file data
     */
    @Override
    protected void checkAndAddAttachments(DeskLocalAttachment attachment) {
        // Files are accepted only if size / 1,000,000 is under 20: 19,999,999 bytes gives
        // 19.999999 and is accepted, while 20,000,000 gives exactly 20 and shows the size error
        // toast.
        super.checkAndAddAttachments(attachment);
        if ((double) attachment.getSize() / (1000 * 1000) < 20) {
            final LinearLayout layout = findViewById(R.id.deskTicketAttachmentLayout);
            final View attachViewLayout = getLayoutInflater().inflate(R.layout.desk_conversation_attachment_layout, layout, false);
            final TextView attachmentName = attachViewLayout.findViewById(R.id.desk_Sdk_attachment_name);
            final ImageView attachmentIcon = attachViewLayout.findViewById(R.id.desk_sdk_file_icon);
            final TextView attachmentSize = attachViewLayout.findViewById(R.id.desk_sdk_file_size);

            // The row shows a progress bar; the row view is passed to uploadAttachments so the
            // subclass can update it.
            final ProgressBar uploadProgress = attachViewLayout.findViewById(R.id.desk_sdk_upload_progress);
            uploadProgress.setVisibility(View.VISIBLE);

            final ImageView removeButton = attachViewLayout.findViewById(R.id.desk_sdk_remove_file);

            attachmentIcon.setImageResource(DeskUtil.getAttachmentResource(attachment.getName()));
            attachmentName.setText(attachment.getName());
            attachmentSize.setText(DeskUtil.readableFileSize(attachment.getSize()));
            // The row's tag is its map key; the remove handler uses it to find the entry.
            attachViewLayout.setTag(tobeUploadAttachmentIndex);

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A key found in attachmentList is removed there; otherwise it is removed from
                    // the pending map and attachmentCount drops by one. Each row is taken out of
                    // only one map.
                    if (attachmentList.get(attachViewLayout.getTag()) != null) {
                        attachmentList.remove(attachViewLayout.getTag());
                    } else {
                        attachmentListTobeUploaded.remove(attachViewLayout.getTag());
                        attachmentCount--;
                    }
                    // After the row is removed, the scroller is hidden or resized by the same
                    // rules as in loadAttachment's remove handler.
                    layout.removeView(attachViewLayout);
                    if (layout.getChildCount() <= 0)
                        findViewById(R.id.deskTicketAttachmentScrollLayout).setVisibility(View.GONE);
                    if (layout.getChildCount() <= 4 && layout.getChildCount() >= 1) {
                        ScrollView attachmentWrapper_Scroller = findViewById(R.id.deskTicketAttachmentScrollLayout);
                        ConstraintLayout.LayoutParams attachmentWrapper_Scroller_Params = (ConstraintLayout.LayoutParams) attachmentWrapper_Scroller.getLayoutParams();
                        View currentObject = layout.getChildAt(0);
                        LinearLayout.LayoutParams currentObject_Margin = (LinearLayout.LayoutParams) currentObject.getLayoutParams();
                        int childCount = layout.getChildCount();
                        attachmentWrapper_Scroller_Params.width = attachmentWrapper_Scroller.getWidth();
                        attachmentWrapper_Scroller_Params.height = (layout.getChildAt(0).getHeight() * childCount) + (currentObject_Margin.topMargin * (childCount)) + (currentObject_Margin.bottomMargin * childCount);
                        attachmentWrapper_Scroller.setLayoutParams(attachmentWrapper_Scroller_Params);
                    }
                    // The count shown is the sum of both maps.
                    attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, (attachmentListTobeUploaded.size() + attachmentList.size())));
                }
            });

            attachmentCount = attachmentCount + 1;
            DeskAttachment attachedFile = new DeskAttachment();
            attachedFile.setName(attachment.getName());

            // The pending entry is stored under the current key before the upload starts, so the
            // currentIndex given to uploadAttachments matches it.
            attachmentListTobeUploaded.put(tobeUploadAttachmentIndex, attachedFile);
            // The row is added inside runOnUiThread, so this method may be called from a worker
            // thread while every view change still happens on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    layout.addView(attachViewLayout);
                    int childCount = layout.getChildCount();
                    // Same four-row cap on the scroller height as in loadAttachment.
                    int attach_Item_Count = childCount > 3 ? 4 : childCount;
                    int DIP_CONSTANT = DeskUtil.dpToPx(DeskBaseReplyActivity.this, 60);

                    ScrollView attachmentWrapper_Scroller = findViewById(R.id.deskTicketAttachmentScrollLayout);
                    ConstraintLayout.LayoutParams attachmentWrapper_Scroller_Params = (ConstraintLayout.LayoutParams) attachmentWrapper_Scroller.getLayoutParams();
                    attachmentWrapper_Scroller_Params.height = (DIP_CONSTANT * attach_Item_Count);
                    attachmentWrapper_Scroller.setLayoutParams(attachmentWrapper_Scroller_Params);

                    attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, (attachmentListTobeUploaded.size() + attachmentList.size())));
                    attchment_scroller.setVisibility(View.VISIBLE);
                }
            });

            // The key is incremented only after the upload call, so every accepted file gets its
            // own key.
            uploadAttachments(attachment.getMimeType(), attachment.getName(), attachment.getDataUri(), attachViewLayout, tobeUploadAttachmentIndex);
            tobeUploadAttachmentIndex++;
        } else {
            // Oversized files never reach either map or the view; only a toast is shown, on the
            // main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DeskBaseReplyActivity.this, getResources().getString(R.string.desk_library_newticket_file_size_error), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Restores the attachment list and content in edit screen
     *
     * @param outState state when edit screen is loaded
     */
    @SuppressWarnings("unchecked")
    protected void saveFromInstanceState(Bundle outState) {
        // Restores typed HTML and the saved attachmentList, turns each entry back into a
        // DeskAttachmentResponse (parsing the size string written by loadAttachment), then reloads
        // them.
        mTypedContent = outState.getString("typedContent");
        attachmentList = (HashMap<Integer, DeskAttachment>) outState.getSerializable("attachmentList");
        List<DeskAttachmentResponse> attachments = new ArrayList<>();
        for (Integer key : attachmentList.keySet()) {
            DeskAttachment attachment = attachmentList.get(key);
            DeskAttachmentResponse attachmentResponse = new DeskAttachmentResponse();
            attachmentResponse.setId(attachment.getId());
            attachmentResponse.setName(attachment.getName());
            attachmentResponse.setSize(Long.parseLong(attachment.getSize()));
            attachments.add(attachmentResponse);
        }
        // Clearing before loadAttachment matters because the reload re-keys entries 0..n-1 in the
        // map's iteration order. For example, keys {0, 2} become {0, 1}; without the clear, the
        // stale key 2 would remain as a duplicate.
        attachmentList.clear();
        loadAttachment(attachments);
    }

    /**
     * Handler that saves content in a particular time interval
     */
    protected Handler mSaveContentHandler;
    // Autosave period in milliseconds.
    private static final int SAVE_TIME_INTERVAL = 5000;
    // Reschedules itself after each save, so once started it runs every 5 seconds until
    // resetRunnable removes it.
    private Runnable mSaveContentRunnable = new Runnable() {
        @Override
        public void run() {
            saveContent();
            mSaveContentHandler.postDelayed(this, SAVE_TIME_INTERVAL);
        }
    };

    /**
     * post the content to handler
     */
    protected void saveContentPeriodically() {
        // mSaveContentHandler is never assigned here; the subclass must create it before calling
        // this, or the call fails on null.
        mSaveContentHandler.postDelayed(mSaveContentRunnable, SAVE_TIME_INTERVAL);
    }

    /**
     * Save typed content in activity
     */
    private void saveContent() {
        // Asks the page for its HTML. The page answers through
        // JavaScriptInterface.setTypedContent, so mTypedContent updates asynchronously rather than
        // before this returns.
        loadScriptToWebView(webView, "javascript:getTypedContent();");
    }

    /**
     * Reset the handlers
     */
    protected void resetRunnable() {
        // The null check makes repeated calls harmless. Removing callbacks first stops a queued
        // save from running against a null handler.
        if (mSaveContentHandler != null) {
            mSaveContentHandler.removeCallbacks(mSaveContentRunnable);
            mSaveContentHandler = null;
        }
    }


    // Empty by default; called once the web editor's page has loaded and is shown.
    protected void onWebPageFinished() {

    }

    /**
     * Set focus to content
     */
    protected void setFocus() {
        // Waits 100 ms, then opens the keyboard only if the WebView actually took focus.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView.requestFocus()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 100);
    }

    /**
     * if camera permission is success, open the camera
     */
    @Override
    protected void onCameraPermissionSuccess() {
        // Inserts an empty image row so the camera has a content URI to write to. If no camera app
        // exists, the row is deleted and a toast is shown; a SecurityException asks for camera
        // permission again.
        ContentValues values = new ContentValues();
        camUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent camIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        camIntent.putExtra(MediaStore.EXTRA_OUTPUT, camUri);
        try {
            startActivityForResult(camIntent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            if (camUri != null) {
                getContentResolver().delete(camUri, null, null);
            }
            Toast.makeText(this, R.string.des_library_no_app_message, Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            requestForCamera();
        }
    }

    /**
     * hide options menu with Open Camera
     *
     * @param menu Menu instance
     * @return true or false
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The camera item is hidden only when the device reports neither a camera nor any camera.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) && !getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            MenuItem item = menu.findItem(R.id.open_camera);
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * When storage permission is success, open the file chooser
     */
    @Override
    protected void onStoragePermissionSuccess() {
        // Opens a picker for any openable file type. Multiple selection is allowed from API 18,
        // and the result returns under code 101 to onActivityResult.
        super.onStoragePermissionSuccess();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(intent, 101);
    }

    /**
     * JavaScript interface to save content in app
     */
    public class JavaScriptInterface {

        Context context;
        WebView webView;

        JavaScriptInterface(Context context, WebView webView) {
            this.context = context;
            this.webView = webView;
        }

        /**
         * Bridge calls arrive off the main thread, so the work is posted with runOnUiThread before
         * calling add. isDraft is true only when it comes from saveDraft().
         */
        @JavascriptInterface
        public void reply(final String data, final boolean isDraft) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    add(data, isDraft);
                }
            });

        }

        /**
         * Called by the page's editDraft() or edit() function, passing the editable div's HTML on
         * to edit on the main thread.
         */
        @JavascriptInterface
        public void editDraft(final String data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    edit(data);
                }
            });

        }

        /**
         * Called by getTypedContent() in either page; stores the HTML without posting to the main
         * thread.
         */
        @JavascriptInterface
        public void setTypedContent(final String data) {
            mTypedContent = data;
        }

    }

    // Receives the editor's innerHTML. isDraft separates a save-draft request from a real reply or
    // comment.
    public abstract void add(String data, boolean isDraft);

    // Receives the editor's innerHTML when the page asks to edit a draft.
    public abstract void edit(String data);

}
