/*
 * Shows the icon for a vault secret and reports the colors that go with it. bindSecretIcon stores
 * a SecretIcon and setValues tries its sources in a fixed order: an in-memory bitmap, a saved logo
 * file, a website icon (a local file once icons are fetched, otherwise a cache-only favicon URL),
 * a favicon URL, and finally a drawable picked by secret type. Every Glide request goes through
 * loadImage, which uses the type drawable as placeholder and error image and hands the outcome to
 * SecretIconLoadListener. The companion's showIcon records the bitmap and text color on the view
 * and resolves background and text colors for imageChangeListener, from a cache keyed by
 * identification text or through Palette.
 */
package com.zoho.accounts.lannovo.v2.ui.vault.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import appcontext.AppContextProvider
import callbacks.PaletteColorCallback
import colorcache.IconColorCache
import colorcache.IconColors
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.zoho.sdk.vault.model.SecretIcon
import com.zoho.sdk.vault.providers.ProviderDependencies
import com.zoho.sdk.vault.providers.VaultFileStore
import com.zoho.sdk.vault.providers.WebsiteIconFetcher
import com.zoho.sdk.vault.rest.VaultApi
import com.zoho.sdk.vault.util.VaultUtils
import app.paywall.IconsKt.secretIconRes as getIconRes
import iconcolor.IconColorListener
import androidx.palette.graphics.Palette
import com.zoho.accounts.lannovo.R
import com.google.common.util.concurrent.RateLimiter
import app.vault.ui.SecretIconLoadListener
import app.vault.ui.SecretIconWebsiteCheck
import java.io.File
import java.util.concurrent.TimeUnit

@SuppressLint("AppCompatCustomView")
class SecretIconView(context: Context, attrs: AttributeSet) : ImageView(context, attrs) {
    /**
     * Last bitmap handed to showIcon, or the one it derived from a drawable; it stays null until
     * showIcon runs.
     */
    var bitmap: Bitmap? = null
    var textColor: Int? = null
    /**
     * Receives the resolved colors; while it is null, showIcon still stores the bitmap and text
     * color but resolves nothing.
     */
    var imageChangeListener: IconColorListener? = null
    private val aspectRatio = RateLimiter.create(0.83333)
    /**
     * Resized to the view's measure-spec size in every onMeasure pass.
     */
    private lateinit var rectF: RectF
    /**
     * One pixel size used for both width and height of each Glide request, so every icon is
     * requested as a square.
     */
    private val iconSize: Int
    private lateinit var paint: Paint
    /**
     * Set only by bindSecretIcon; any load or color path that reads it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var secretIcon: SecretIcon

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.SecretIconView, 0, 0)
        try {
            val string = array.getString(0)
            if (string != null) {
                // The shape attribute is compared but its result is not applied
                "Rectangle" == string
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the attribute
            // throws.
            array.recycle()
        }
        // Clears the will-not-draw flag so onDraw is invoked for this view.
        setWillNotDraw(false)
        rectF = RectF()
        iconSize = resources.getDimensionPixelSize(2131166136)
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.toFloat(), VaultUtils.getApplication().resources.displayMetrics)
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    @SuppressLint("NewApi")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the spec sizes rather than the measured size, so for an AT_MOST spec of 200 px the
        // rect is 200 px wide even if the view measures smaller.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    private fun setSecretTypeIcon(providerDependencies: ProviderDependencies) {
        val drawableId = getIconRes(providerDependencies, secretIcon.secretTypeId)
        Glide.with(context)
            .load(drawableId)
            .override(iconSize, iconSize)
            .into(this)
        // The Glide load only starts here; the type colors are reported right away, without
        // waiting for the image.
        setSecretTypeIconTextAndBgColor(providerDependencies)
    }

    private fun setSecretTypeIconTextAndBgColor(providerDependencies: ProviderDependencies) {
        // The identification text is the secret type id, so cached colors are shared by all
        // secrets of one type.
        val bgColor = AppContextProvider.getContext().resources.getColor(2131101005, null)
        val textColor = AppContextProvider.getContext().resources.getColor(2131101242, null)
        showIcon(imageView = this, textColor = textColor, bgColor = bgColor, identificationText = secretIcon.secretTypeId.toString())
    }

    /**
     * Each source that applies ends the method with return, so later sources are tried only when
     * earlier ones are missing.
     */
    @SuppressLint("CheckResult")
    private fun setValues(websitesProvider: WebsiteIconFetcher) {
        val providers = websitesProvider.baseUrl
        val providerDependencies = websitesProvider.prefs
        val webFetchProvider = websitesProvider.backoff
        val vaultFileStore = websitesProvider.cacheStore
        val requestManager = websitesProvider.appStatePref
        // The stored color is narrowed with toInt before it becomes the paint color.
        secretIcon.color?.let {
            paint.color = it.toInt()
        }

        // A bitmap already held by the SecretIcon is shown directly without Glide, and its colors
        // are taken from it.
        if (secretIcon.bitmap != null) {
            setImageBitmap(secretIcon.bitmap)
            showIcon(imageView = this, bitmap = secretIcon.bitmap!!)
            invalidate()
            return
        }

        if (secretIcon.secretId != null && secretIcon.secretLogoIdentifier != null) {
            val file = vaultFileStore.getFile(secretIcon.secretId!!, secretIcon.secretLogoIdentifier!!)
            // A logo file that is missing or zero bytes long falls through to the website, favicon
            // and type-icon sources.
            if (file.exists() && file.length() > 0) {
                val imageUrl = "file:///${vaultFileStore.getFile(secretIcon.secretId!!, secretIcon.secretLogoIdentifier!!).absolutePath}"
                loadImage(iconLink = imageUrl, providerId = secretIcon.secretLogoIdentifier!!, providerDependencies = providerDependencies)
                return
            }
        }

        // This branch always returns, even when the icon file does not exist, so favIconUrl is
        // never used for a secret with a websiteId.
        if (secretIcon.websiteId != null) {
            val websiteIconId = secretIcon.websiteId!!
            val file = vaultFileStore.getFile(null, VaultFileStore.getWebsiteIconName(websiteIconId))
            if (providerDependencies.dbStatePref.isWebsitesIconsFetched()) {
                // tryAcquire with a zero timeout never blocks and returns true only while the
                // backoff limiter has a permit, so the folder check below runs at most at that
                // rate.
                val isIconCacheLowOnSpace = webFetchProvider.tryAcquire(0, TimeUnit.MICROSECONDS)
                if (isIconCacheLowOnSpace) {
                    val fileDir = File(vaultFileStore.storage.location(), "png")
                    fileDir.mkdirs()
                    if (fileDir.exists()) {
                        val listFiles = fileDir.listFiles()
                        // An empty png folder or a missing icon for this website marks low memory
                        // as triggered and clears the last fetch time.
                        if (listFiles.isNullOrEmpty() || !vaultFileStore.getFile(null, VaultFileStore.getWebsiteIconName(websiteIconId)).exists()) {
                            requestManager.hasLowMemoryTriggeredBefore = true
                            providerDependencies.dbStatePref.websiteIconLastFetchTime = null
                        }
                    } else {
                        requestManager.hasLowMemoryTriggeredBefore = true
                        providerDependencies.dbStatePref.websiteIconLastFetchTime = null
                    }
                }
            }
            val imageUrl = "file:///${file.absolutePath}"
            // isWebsitesIconsFetched is read again here, after the writes above.
            if (providerDependencies.dbStatePref.isWebsitesIconsFetched()) {
                loadImage(iconLink = imageUrl, providerId = secretIcon.websiteId.toString(), providerDependencies = providerDependencies)
            } else {
                // Without fetched icons, the favicon URL comes from the base URL and website id
                // and is requested from Glide's cache only, with SecretIconWebsiteCheck passed to
                // the listener.
                val favLink = VaultApi.getFaviconUrl(providers, websiteIconId)
                loadImage(
                    model = GlideUrl(favLink),
                    providerId = secretIcon.websiteId.toString(),
                    isWebsiteIcon = true,
                    providerDependencies = providerDependencies,
                    check = SecretIconWebsiteCheck(this@SecretIconView, websiteIconId, favLink, providerDependencies)
                )
            }
            return
        }

        if (secretIcon.favIconUrl != null) {
            loadImage(iconLink = secretIcon.favIconUrl, providerId = secretIcon.favIconUrl!!, providerDependencies = providerDependencies)
            return
        }
        // Falls back to the drawable for the secret type when no other source is set.
        setSecretTypeIcon(providerDependencies)
        invalidate()
    }

    /**
     * Binding replaces the stored SecretIcon and starts a new load right away.
     */
    fun bindSecretIcon(secretIcon: SecretIcon, websitesProvider: WebsiteIconFetcher) {
        this.secretIcon = secretIcon
        setValues(websitesProvider = websitesProvider)
    }

    private fun loadImage(
        model: GlideUrl? = null,
        iconLink: String? = null,
        providerId: String?,
        isWebsiteIcon: Boolean = false,
        providerDependencies: ProviderDependencies,
        check: SecretIconWebsiteCheck? = null
    ) {
        // The GlideUrl model takes precedence; when it is null, iconLink must be non-null or the
        // !! throws.
        val builder = if (model != null) {
            Glide.with(context).load(model)
        } else {
            Glide.with(context).load(iconLink!!)
        }
        // The type drawable serves as both placeholder and error image, so a failed or cache-miss
        // load still shows an icon. onlyRetrieveFromCache is true only for the favicon request,
        // which then fails instead of going to the network when the icon is not cached.
        builder.placeholder(getIconRes(providerDependencies, secretIcon.secretTypeId))
            .error(getIconRes(providerDependencies, secretIcon.secretTypeId))
            .override(iconSize, iconSize)
            .onlyRetrieveFromCache(isWebsiteIcon)
            .skipMemoryCache(false)
            .addListener(SecretIconLoadListener(this, providerDependencies, check, providerId))
            .into(this) // target
    }

    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun applyTypeIconText(view: SecretIconView, providerDependencies: ProviderDependencies) {
            view.setSecretTypeIconTextAndBgColor(providerDependencies = providerDependencies)
        }

        @JvmStatic
        fun showIcon(imageView: SecretIconView, drawable: Drawable? = null, bitmap: Bitmap? = null, bgColor: Int? = null, textColor: Int? = null, identificationText: String? = null) {
            var localBitmap = bitmap
            imageView.bitmap = localBitmap
            imageView.textColor = textColor
            // The bitmap and text color are stored before this check, so they are kept even when
            // no listener is set.
            val loadListener = imageView.imageChangeListener ?: return

            // If identification text is provided, check color cache
            identificationText?.let { identText ->
                val cachedColorData = IconColorCache.getColorMap()[identText] ?: run {
                    val cachedColor = IconColorCache.getPreferences().getInt("bgColor_$identText", -1)
                    val cachedColortext = IconColorCache.getPreferences().getInt("textColor_$identText", -1)
                    if (cachedColor != -1 && cachedColortext != -1) {
                        IconColors(cachedColor, cachedColortext).also { IconColorCache.getColorMap()[identText] = it }
                    } else {
                        null
                    }
                }

                // A cache hit reports the colors and returns before any bitmap work or Palette
                // pass.
                cachedColorData?.let {
                    (loadListener as IconColorListener).onColorsResolved(it.bgColor, it.textColor)
                    return
                }
            }

            // If bitmap is null, try to derive bitmap from drawable
            if (localBitmap == null) {
                drawable?.let {
                    val imageWidth = imageView.width
                    val imageHeight = imageView.height

                    // A BitmapDrawable's bitmap is reused when it already matches the view size;
                    // otherwise it is scaled. For example, a 48×48 bitmap in a 96×96 view yields a
                    // scaled 96×96 copy.
                    localBitmap = if (it is BitmapDrawable) {
                        val bitmap = it.bitmap ?: throw IllegalArgumentException("bitmap is null")
                        if (imageWidth == bitmap.width && imageHeight == bitmap.height) {
                            it.bitmap
                        } else {
                            Bitmap.createScaledBitmap(it.bitmap, imageWidth, imageHeight, true)
                        }
                    } else {
                        // Other drawables are drawn into a new ARGB_8888 bitmap at the view size,
                        // and their original bounds are restored afterwards so their layout
                        // elsewhere is not changed.
                        val bounds = it.bounds
                        val left = bounds.left
                        val top = bounds.top
                        val right = bounds.right
                        val bottom = bounds.bottom

                        Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888).also { bmp ->
                            it.setBounds(0, 0, imageWidth, imageHeight)
                            val canvas = Canvas(bmp)
                            it.draw(canvas)
                            it.setBounds(left, top, right, bottom)
                        }
                    }
                }

                imageView.bitmap = localBitmap
            }

            // With no bitmap to analyse, the given colors are reported unchanged.
            localBitmap ?: run {
                (loadListener as IconColorListener).onColorsResolved(bgColor, textColor)
                return
            }

            // Extract the colors from the bitmap asynchronously
            val colorCallback = PaletteColorCallback(loadListener, bgColor, textColor, identificationText, 1)
            // Palette runs asynchronously, and the listener is reached through
            // PaletteColorCallback.
            Palette.from(localBitmap!!).generate(colorCallback)
        }

    }
}
