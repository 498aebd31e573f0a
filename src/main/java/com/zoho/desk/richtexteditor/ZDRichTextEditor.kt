/*
 * Hosts an editor page from the app's assets inside a WebView and drives it by sending JavaScript
 * calls. Settings kept in fields (night mode, colors, CSS, base URL, editability, hint, content)
 * are pushed into the page in a fixed order each time a page load finishes, so most setters only
 * take effect on the next load, which setThreadContent starts. The page reports back through the
 * bridge object named deskSDK, whose callbacks forward to the EditorListener; submitted content is
 * first rewritten by parseAtMentions. Image requests carrying an f query parameter to the SDK base
 * URL or its contacts counterpart are answered from the app's own streams, and every navigation is
 * handed to an outside activity.
 */
package com.zoho.desk.richtexteditor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zoho.desk.core.ZDeskSdk

import java.io.InputStream
import java.net.URL
import java.util.regex.Pattern

import org.json.JSONObject

import responce.no.iam.com.richtexteditor.R

class ZDRichTextEditor: WebView {

    companion object {
        /**
         * Mutable and shared by all instances; it is read once per view in init as the default
         * text encoding, so changing it only affects views created afterwards.
         */
        var UTF = "UTF-8"
    }

    private var isNightModeEnabled = false
    private var isEditable = false
    private var hint = ""

    private var htmlContent = ""
    private var isHtml = true

    private var onEditListener: EditorListener = object : EditorListener() {}
    private var actionMode: ActionMode? = null
    private var clipboardDisabled: Boolean = false
    private var skipCSSOverwrite = false
    private var baseURL = ""
    private var externalCSS = ""

    /**
     * As an ARGB int, -1 is opaque white, so a white bgColor attribute is treated like no color
     * here; hasBgColor records separately whether the attribute was present at all.
     */
    private var bgColor = -1
    private var txtColor = -1
    private var hasBgColor = false
    private var hasTxtColor = false

    private var overrideWebStyle = false

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {

        // With no attributes, as in the one-argument constructor, every field keeps its declared
        // default.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZDRichTextEditor)
            isNightModeEnabled = typedArray.getBoolean(R.styleable.ZDRichTextEditor_nightMode, false)
            isEditable = typedArray.getBoolean(R.styleable.ZDRichTextEditor_isEditable, false)
            hint = typedArray.getString(R.styleable.ZDRichTextEditor_hint) ?: ""
            baseURL = typedArray.getString(R.styleable.ZDRichTextEditor_baseURL) ?: ""
            bgColor = typedArray.getColor(R.styleable.ZDRichTextEditor_bgColor, -1)
            txtColor = typedArray.getColor(R.styleable.ZDRichTextEditor_txtColor, -1)
            hasBgColor = typedArray.hasValue(R.styleable.ZDRichTextEditor_bgColor)
            hasTxtColor = typedArray.hasValue(R.styleable.ZDRichTextEditor_txtColor)
            overrideWebStyle = typedArray.getBoolean(R.styleable.ZDRichTextEditor_overrideWebViewStyle, false)
            typedArray.recycle()
        }

        if(bgColor != -1) {
            setBackgroundColor(bgColor)
        }

        // The client must be set before the page load below so that onPageFinished pushes the
        // stored state into the first page.
        webViewClient = TicketThreadWebViewClient()

        isHorizontalScrollBarEnabled = false

        isVerticalScrollBarEnabled = false
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        val webSettings = settings

        webSettings.builtInZoomControls = false
        webSettings.loadsImagesAutomatically = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.defaultTextEncodingName = UTF
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        webSettings.displayZoomControls = false

        webSettings.javaScriptEnabled = true
        // The page calls the methods of TicketThreadJSInterface through this name, so the two must
        // match.
        addJavascriptInterface(TicketThreadJSInterface(), "deskSDK")
        loadUrl("file:///android_asset/editor.html")
    }

    /**
     * The hint is stored for later page loads and also sent immediately; JSONObject.quote wraps it
     * as a JavaScript string literal with quotes and backslashes escaped.
     */
    fun setHint(hint: String) {
        this.hint = hint
        if(context != null) {
            loadScript(jsFunctionBuilder("setHint", JSONObject.quote(hint)))
        }
    }

    /**
     * This only stores the flag; it is applied in onPageFinished, so it needs a following page
     * load, such as setThreadContent, to show.
     */
    fun enableNightMode(mode: Boolean) {
        isNightModeEnabled = mode
    }

    fun setEditable(isEditable: Boolean) {
        this.isEditable = isEditable
    }

    fun setOnEditListener(onEditListener: EditorListener) {
        this.onEditListener = onEditListener
    }

    /**
     * Reloading the page is what delivers the new content: onPageFinished appends htmlContent
     * after the mode and styles are set.
     */
    fun setThreadContent(htmlData: String, isHtml: Boolean) {
        htmlContent = htmlData
        this.isHtml = isHtml
        loadUrl("file:///android_asset/editor.html")
    }

    /**
     * On KitKat and later the script runs through evaluateJavascript with its result discarded;
     * the leading "javascript:" then parses as a statement label, so the same string works on both
     * paths.
     */
    private fun loadScript(htmlData: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(htmlData, null)
        } else {
            loadUrl(htmlData)
        }
    }

    /**
     * Returns nothing itself; the page answers through the cursorPoint bridge callback.
     */
    fun getCursorPoint() {
        loadScript("javascript:getCursorPoint()")
    }

    /**
     * String templates turn a null name or id into the text "null" before quoting.
     */
    fun addMentionedData(mentionedData: ZDMentionedData) {
        loadScript(jsFunctionBuilder("setMentionedData",
            JSONObject.quote("${mentionedData.name}"),
            JSONObject.quote("${mentionedData.id}"),
            JSONObject.quote(mentionedData.type.name)))
    }


    /**
     * In plain-text mode the call is ignored without any signal to the caller.
     */
    fun addSnippetOrTemplate(htmlData: String) {
        if(isHtml) {
            loadScript(jsFunctionBuilder("setSnippetOrTemplate", JSONObject.quote(htmlData)))
        }
    }

    // Builds "javascript:fn(arg1,arg2,...)" with param[0] as the function name
    private fun jsFunctionBuilder(vararg param: Any?): String {
        // Arguments are joined as given, so strings must already be quoted; for example
        // ("appendText", "\"<p>a</p>\"", true) yields javascript:appendText("<p>a</p>",true).
        val jsFunction = StringBuilder().append("javascript:").append(param[0]).append("(")
        for (i in 1 until param.size) {
            jsFunction.append(if(i == 1) "" else ",").append(param[i])
        }
        return jsFunction.append(")").toString()
    }

    /**
     * Only asks the page; the current isHtml flag tells the page which form to produce.
     */
    fun getHtmlContent() {
        loadScript("javascript:getHtmlContent($isHtml)")
    }

    private fun isContactUrl(domain: String): Boolean {
        // Every occurrence of "desk" in the base URL is replaced, so a base URL whose host starts
        // with "desk." is matched against the same URL starting with "contacts.".
        val contactsURL = ZDeskSdk.instance.baseUrl.replace("desk", "contacts")
        return domain == contactsURL
    }

    inner class TicketThreadWebViewClient: WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The HTML flag goes first, since the steps after it, such as makePlainText and
            // appendText, depend on the mode.
            loadScript("javascript:setIsHtml($isHtml)")
            if(isNightModeEnabled) {
                loadScript("javascript:css('./css/editor.dark.css')")
            } else {
                // skipCSSOverwrite only suppresses the light stylesheet; night mode still loads
                // the dark one.
                if (!skipCSSOverwrite) {
                    loadScript("javascript:css('./css/editor.light.css')")
                }
            }
            if (!TextUtils.isEmpty(baseURL)) {
                loadScript(jsFunctionBuilder("baseURL", JSONObject.quote(baseURL)))
            }
            if (!TextUtils.isEmpty(externalCSS)) {
                loadScript(jsFunctionBuilder("css", JSONObject.quote(externalCSS)))
            }
            if(!isHtml) {
                loadScript("javascript:makePlainText()")
            }

            if (overrideWebStyle) {
                if (hasBgColor) {
                    loadScript("javascript:updateBgColor('${convertColorToHex(bgColor)}')")
                }
                if (hasTxtColor) {
                    loadScript("javascript:updateTxtColor('${convertColorToHex(txtColor)}')")
                }
            }

            // Content is appended after mode and styling, and editability and hint come last, on
            // every page finish, so reloading replays the whole state.
            loadScript(jsFunctionBuilder("appendText", JSONObject.quote(htmlContent), isHtml))
            loadScript("javascript:contentEditable($isEditable)")
            loadScript(jsFunctionBuilder("setHint", JSONObject.quote(hint)))
        }

        private fun getDomain(urlAddress: String): String {
            var urlAdd = ""
            try {
                val url = URL(urlAddress)
                urlAdd = "${url.protocol}://${url.host}"
            } catch (e: Exception) {
            }
            return urlAdd
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {

            }
            // Returning true keeps the WebView from loading any link itself; a failed launch, for
            // example with no app to handle the URL, is silently ignored.
            return true
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val surl = request.url.toString()
                val domain = getDomain(surl)
                // Only requests with an f query parameter are intercepted; all others fall through
                // to the default loader.
                val fType = request.url.getQueryParameter("f")
                fType?.let {
                    if (domain == ZDeskSdk.instance.baseUrl) {
                        val ext = getImageFormat(fType)
                        val input: InputStream? = getInputStream(surl)
                        // The mime type comes from getImageFormat applied to the f value, and a
                        // null encoding is passed since the body is binary.
                        return WebResourceResponse("image/$ext", null, input)
                    } else if(isContactUrl(domain)) {
                        val ext = "jpg"
                        // Every "file" in the URL becomes "file/download", and the response is
                        // always labelled as jpg whatever the real format.
                        val input: InputStream? = getInputStream(surl.replace("file", "file/download"))
                        return WebResourceResponse("image/$ext", null, input)
                    } else {
                        return super.shouldInterceptRequest(view, request)
                    }
                } ?: return super.shouldInterceptRequest(view, request)
            } else {
                return super.shouldInterceptRequest(view, request)
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }
    }

    /**
     * Bridge methods are called by the page on a WebView background thread, not the main thread,
     * so listener implementations must switch threads before touching views.
     */
    private inner class TicketThreadJSInterface {
        @JavascriptInterface
        fun onSubmit(data: String) {
            // Mention tags are converted before the listener sees the text, whereas
            // onContentChanged passes raw content.
            onEditListener.onSubmit(parseAtMentions(data))
        }
        @JavascriptInterface
        fun onEnterKey() {
            onEditListener.onEnterKey()
        }

        @JavascriptInterface
        fun onContentChanged(data: String) {
            onEditListener.onContentChanged(data)
        }

        @JavascriptInterface
        fun atMention(queryString: String?, isVisible: Boolean) {
            onEditListener.atMentioned(queryString, isVisible)
        }

        @JavascriptInterface
        fun contentLoaded() {
            onEditListener.onPageFinished()
        }

        @JavascriptInterface
        fun cursorPoint(offsetTop: String?) {
            // Non-integer input falls back to 0; for example "123.5" or null both give 0.
            onEditListener.cursorPoint(offsetTop?.toLongOrNull() ?: 0)
        }

        @JavascriptInterface
        fun onMentionClicked(name: String, id: String, type: String) {
            onEditListener.onMentionClicked(name, id, type)
        }
    }

    private fun setHeight(height: Float) {
        if(height > 0 && height < minimumHeight) {
            post {
                layoutParams = layoutParams.apply {
                    this.height = minimumHeight
                }
            }
        }
    }

    // Replaces <desk ...></desk> mention tags with zsu[@...]zsu markers
    private fun parseAtMentions(content: String): String {
        var originalContent = content
        // The lazy (.*?) stops at the first closing tag and, without DOTALL, cannot span a line
        // break.
        val p = Pattern.compile("(<desk)(.*?)(</desk>)")
        val m = p.matcher(content)
        while (m.find()) {
            val group = m.group(2)
            // For ` id-attr="42" name-attr="Ops" type-attr="TEAM">@Ops`, splitting on quotes gives
            // attribute names at even indexes and their values right after them, so userid is 42,
            // team is Ops and type is TEAM.
            val groupArr = group.split("\"")
            var type = ""
            var team = ""
            var userid = ""
            for (i in groupArr.indices) {
                if (groupArr[i].contains("id-attr")) {
                    userid = groupArr[i + 1].trim()
                } else if (groupArr[i].contains("name-attr")) {
                    team = groupArr[i + 1].trim()
                } else if (groupArr[i].contains("type-attr")) {
                    type = groupArr[i + 1].trim()
                }
            }
            // The search text must match exactly, so in plain-text mode only tags followed by
            // &nbsp; are replaced, and the replacement ends in a plain space instead.
            var replaceWith = "<desk$group</desk>${if(isHtml) "" else "&nbsp;"}"
            // An unknown type leaves replaceWith equal to the search text, so the tag is kept
            // unchanged.
            when(type) {
                ZDMentionedType.AGENT.name -> replaceWith = "zsu[@user:$userid]zsu${if(isHtml) "" else " "}"
                // The example tag becomes zsu[@team:42_Ops]zsu in HTML mode.
                ZDMentionedType.TEAM.name -> replaceWith = "zsu[@team:$userid"+'_'+"${team}]zsu${if(isHtml) "" else " "}"
                ZDMentionedType.TICKET.name -> replaceWith = "zsu[@ticket:$userid]zsu${if(isHtml) "" else " "}"
            }
            // replace changes every identical copy of the tag at once, so repeated mentions of the
            // same entity are handled on the first match.
            originalContent = originalContent.replace("<desk$group</desk>${if(isHtml) "" else "&nbsp;"}", replaceWith)
        }
        return originalContent
    }

    fun skipCSSOverwrite(skip: Boolean) {
        skipCSSOverwrite = skip
    }

    fun setBaseURL(url: String) {
        baseURL = url
    }

    fun setExternalCSS(url: String) {
        externalCSS = url
    }

    fun setFocusToContent() {
        loadScript("javascript:setFocusToContent()")
    }

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        // Only this two-argument overload is intercepted; with the clipboard disabled the caller's
        // callback is swapped for one that adds no menu items.
        val mode = super.startActionMode(if (clipboardDisabled) WebViewActionModeCallback() else callback, type)
        actionMode = mode
        return mode
    }

    fun setClipboardDisabled(isDisabled: Boolean) {
        clipboardDisabled = isDisabled
    }

    inner class WebViewActionModeCallback : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Dropping focus on prepare ends the text selection as soon as it starts.
            clearFocus()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null
        }

    }


    /**
     * Like the other style setters, this takes effect on the next page finish and only when
     * overrideWebStyle is true.
     */
    fun setBgColor(color: Int) {
        this.bgColor = color
        this.hasBgColor = true
    }

    fun setTxtColor(color: Int) {
        this.txtColor = color
        this.hasTxtColor = true
    }
    fun overrideWebViewStyle(override: Boolean) {
        overrideWebStyle = override
    }
}
