package com.lanvafen.core.extension

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.lanvafen.core.R
import com.lanvafen.core.utility.logDebug
import com.lanvafen.core.utility.logThrowable
import logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Applies a tint color to the ImageView's drawable.
 *
 * @param color The color integer to apply.
 */
fun ImageView.applyTint(color: Int) {
    // SRC_IN keeps the drawable's alpha as a mask and replaces its colors with the tint color.
    val mode = PorterDuff.Mode.SRC_IN

    // tint() may hand back a different drawable instance, and it only shows once set on the view.
    // An unchanged instance is not set again.
    drawable.tint(
        colorStateList = ColorStateList.valueOf(color),
        mode = mode,
    ).also { tintedDrawable ->
        if (drawable != tintedDrawable) {
            setImageDrawable(tintedDrawable)
        }
    }
}

/**
 * Applies a tint using a ColorStateList to the ImageView's drawable.
 *
 * @param colorStateList The ColorStateList to apply.
 */
fun ImageView.applyTintList(colorStateList: ColorStateList) {
    // SRC_IN uses the drawable's alpha as a mask filled with the tint, as in applyTint.
    val mode = PorterDuff.Mode.SRC_IN

    drawable.tint(
        colorStateList = colorStateList,
        mode = mode,
    ).also { tintedDrawable ->
        if (drawable != tintedDrawable) {
            setImageDrawable(tintedDrawable)
        }
    }
}

/**
 * The RequestOptions calls below change the instance in place, and their returned values are
 * ignored on purpose.
 */
@SuppressLint("CheckResult")
/**
 * Loads an image into the ImageView using Glide with a wide range of customization options.
 *
 * This extension function simplifies image loading by providing defaults for common use cases while allowing
 * granular control over placeholders, error images, scaling, shape, corners, and loading indicators.
 *
 * @param imageSource The image to load (URL, Uri, File, Drawable, Bitmap, or resource ID).
 * @param placeholderSource Optional placeholder shown when the image is loading.
 * @param placeholderTintSource Tint applied to the view's current drawable (color resource or attribute ID,
 *        or ColorStateList).
 * @param errorImageSource Optional error image shown if loading fails.
 * @param showLoadingIndicator If true and no placeholder is given, shows an animated circular
 *        loading indicator as placeholder.
 * @param applyCenterCrop If true, applies `centerCrop` scale type.
 * @param applyFitCenter If true, applies `fitCenter` scale type.
 * @param applyCenterInside If true, applies `centerInside` scale type.
 * @param roundedCornerRadius Corner radius in dp to apply rounded corners to all corners.
 * @param roundedCornerTopLeftRadius, roundedCornerTopRightRadius, etc.:
 *        Granular corner radius values in dp for specific corners (only one type can be active).
 * @param applyCircleCrop If true and no corner radius is given, crops the image to a circle shape.
 * @param crossfadeTransitionEnabled If true, applies a crossfade animation when the image is set.
 */
fun ImageView.loadImage(
    imageSource: Any?,
    placeholderSource: Any? = null,
    placeholderTintSource: Any? = null,
    errorImageSource: Any? = null,
    showLoadingIndicator: Boolean = false,
    applyCenterCrop: Boolean = false,
    applyFitCenter: Boolean = false,
    applyCenterInside: Boolean = false,
    applyCircleCrop: Boolean = false,
    roundedCornerRadius: Int = 0,
    roundedCornerTopLeftRadius: Int = 0,
    roundedCornerTopRightRadius: Int = 0,
    roundedCornerBottomRightRadius: Int = 0,
    roundedCornerBottomLeftRadius: Int = 0,
    crossfadeTransitionEnabled: Boolean = false,
) {
    // A null source returns early, so the view keeps its current image and gets no placeholder,
    // tint or error image.
    if (imageSource == null) return

    RequestOptions().also { requestOptions ->

        // Disable disk cache for resource, drawable and bitmap sources
        if (imageSource is Int || imageSource is Drawable || imageSource is Bitmap) {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
        }

        when {
            // Apply a circular loading indicator if no placeholder is provided
            showLoadingIndicator && placeholderSource == null -> {
                // This branch runs when the flag is true and no placeholder is given.
                // placeholderTintSource is then ignored, because tinting only happens in the else
                // branch.
                val circularProgressDrawable =
                    CircularProgressDrawable(context).apply {
                        // Resolve colorPrimary from a color resource or a theme attribute
                        val colorPrimary = R.attr.colorPrimary
                        val primaryColor = when (getResourceType(context, colorPrimary)) {
                            "color" -> ContextCompat.getColor(context, colorPrimary)
                            "attr" -> {
                                val typedArray = context.obtainStyledAttributes(
                                    TypedValue().data,
                                    intArrayOf(colorPrimary),
                                )
                                // Reads 0, which is transparent, when the attribute does not
                                // resolve to a color.
                                val resolvedColor = typedArray.getColor(0, 0)
                                typedArray.recycle()
                                resolvedColor
                            }

                            else -> {
                                logDebug("Failed to convert $colorPrimary to color")
                                colorPrimary
                            }
                        }
                        setColorSchemeColors(primaryColor)
                        // set the radius of the indicator
                        centerRadius = 48f
                        // set the stroke width of the indicator
                        strokeWidth = 8f
                        // call .start() to run the progress indicator
                        start()
                    }

                requestOptions.placeholder(circularProgressDrawable)
            }

            else -> {
                // Apply static placeholder if provided
                when (placeholderSource) {
                    is Drawable -> requestOptions.placeholder(placeholderSource)
                    is Int -> requestOptions.placeholder(placeholderSource)
                }

                // Apply tint to drawable if defined
                drawable?.also {
                    // This tints the drawable the view shows before this load, not the
                    // placeholder. It is skipped when the view has no drawable.
                    when (placeholderTintSource) {
                        is Int -> {
                            // Resolve a ColorStateList from a color resource or a theme attribute
                            val state = intArrayOf(android.R.attr.state_enabled)
                            applyTintList(
                                colorStateList = when (getResourceType(context, placeholderTintSource)) {
                                    "color" -> ColorStateList.valueOf(
                                        ContextCompat.getColor(context, placeholderTintSource)
                                    )

                                    "attr" -> {
                                        // With a null attribute set, the value comes from the
                                        // context theme.
                                        val typedArray = context.obtainStyledAttributes(
                                            null,
                                            intArrayOf(placeholderTintSource),
                                        )
                                        // The finally block recycles the array even if reading the
                                        // color state list throws.
                                        try {
                                            typedArray.getColorStateList(0)?.let {
                                                ColorStateList.valueOf(
                                                    it.getColorForState(state, it.defaultColor)
                                                )
                                            } ?: ColorStateList.valueOf(Color.TRANSPARENT)
                                        } finally {
                                            typedArray.recycle()
                                        }
                                    }

                                    else -> {
                                        logDebug("Failed to convert $placeholderTintSource to ColorStateList")
                                        // With SRC_IN, a transparent tint makes the whole drawable
                                        // invisible.
                                        ColorStateList.valueOf(Color.TRANSPARENT)
                                    }
                                }
                            )
                        }

                        is ColorStateList -> applyTintList(colorStateList = placeholderTintSource)
                    }
                }
            }
        }

        // Apply error drawable if provided
        when (errorImageSource) {
            is Drawable -> requestOptions.error(errorImageSource)
            is Int -> requestOptions.error(errorImageSource)
        }

        // Apply the requested scale types
        if (applyCenterCrop) {
            requestOptions.centerCrop()
        }
        // Glide keeps one transformation per resource class, so each call replaces the one set
        // before it. When several flags are true, the last one set takes effect.
        if (applyFitCenter) {
            requestOptions.fitCenter()
        }
        if (applyCenterInside) {
            requestOptions.centerInside()
        }

        // Apply corner transformation
        when {
            // Only the first matching shape applies. A uniform radius wins over per-corner radii,
            // and circle crop is used only when no radius is positive.
            roundedCornerRadius > 0 -> requestOptions.transform(
                RoundedCorners(roundedCornerRadius.dpToPx())
            )

            // Any one positive corner enables this branch. Corners left at 0 stay square.
            roundedCornerTopLeftRadius > 0 || roundedCornerTopRightRadius > 0
                    || roundedCornerBottomRightRadius > 0 || roundedCornerBottomLeftRadius > 0
            -> requestOptions.transform(
                GranularRoundedCorners(
                    roundedCornerTopLeftRadius.dpToPx().toFloat(),
                    roundedCornerTopRightRadius.dpToPx().toFloat(),
                    roundedCornerBottomRightRadius.dpToPx().toFloat(),
                    roundedCornerBottomLeftRadius.dpToPx().toFloat(),
                )
            )

            applyCircleCrop -> requestOptions.transform(CircleCrop())
        }

        // Create the RequestManager and build the request based on source type
        val requestManager = Glide.with(context)
        // The options above are applied to this request only, not to the manager from
        // Glide.with(context), which is shared for that context.
        val requestBuilder = when (imageSource) {
            is String -> requestManager.load(imageSource)
            is Uri -> requestManager.load(imageSource)
            is File -> requestManager.load(imageSource)
            is Drawable -> requestManager.load(imageSource)
            is Bitmap -> requestManager.load(imageSource)
            is Int -> requestManager.load(imageSource)
            else -> requestManager.load(imageSource)
        }.apply(requestOptions)

        // Apply crossfade transition and set into ImageView
        if (crossfadeTransitionEnabled) {
            requestBuilder
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this)
        } else {
            // Set into ImageView
            requestBuilder
                .into(this)
        }
    }
}

/**
 * Loads an image from a URL string.
 *
 * @param url The URL of the image to load.
 */
fun ImageView.loadImageUrl(url: String) {
    // Loads with no placeholder and no loading indicator, and crossfades the image in.
    loadImage(
        imageSource = url,
        placeholderSource = null,
        placeholderTintSource = null,
        crossfadeTransitionEnabled = true,
    )
}

/**
 * Loads an image from a Base64-encoded string into the ImageView.
 *
 * If the view is not laid out yet, it adds a one-time layout listener
 * to delay setting the image until after layout is complete.
 *
 * @param base64 The Base64-encoded image string (optionally prefixed with a data URI).
 * @param imageView The ImageView to which the image will be set.
 */
private fun loadBase64Image(base64: String?, imageView: ImageView) {
    base64?.let {
        // The part after the first comma is decoded, which strips a prefix such as
        // "data:image/png;base64,". Malformed Base64 throws and is caught here. Bytes that are not
        // an image make decodeByteArray return null without logging.
        val image = try {
            // Decode the Base64 string to byte array
            val decodedString = Base64.decode(
                if (base64.contains(",")) base64.split(",")[1] else base64, Base64.DEFAULT
            )
            // Return the bitmap
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            // Log the failure
            ErrorLogger.log(e)
            logThrowable("Invalid Base64 string")
            null
        }

        // The bitmap is set now only if the view is laid out with no layout pending. Otherwise it
        // waits for the next layout pass.
        image?.also {
            // Set the image to the view
            when {
                (ViewCompat.isLaidOut(imageView) && !imageView.isLayoutRequested) ->
                    GlobalScope.launch(Dispatchers.Main) {
                        // The view is updated on the main thread, so the function can be called
                        // from a background thread.
                        imageView.setImageBitmap(it)
                    }

                else -> {
                    imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first, so it fires only once, even if
                            // setting the bitmap causes another layout.
                            view.removeOnLayoutChangeListener(this)
                            GlobalScope.launch(Dispatchers.Main) {
                                imageView.setImageBitmap(it)
                            }
                        }
                    })
                }
            }
        }
    }
}

/**
 * Generates a QR code bitmap from the specified [content] string and sets it to this [ImageView].
 *
 * @param content The string data to encode into the QR code.
 */
private suspend fun ImageView.setImageQr(content: CharSequence) {
    // QR code size (width and height)
    val width = 512
    // ZXing may return a larger matrix than requested when the code needs more modules, so the
    // bitmap size is taken from the matrix.
    val height = 512

    // Create bitmap of QR code
    var bitmap: Bitmap? = null

    try {
        // Generate BitMatrix for QR code
        val codeWriter = MultiFormatWriter()
        // Content too long for a QR code throws here. It is logged, no bitmap is made, and the
        // view keeps its image.
        val bitMatrix = codeWriter.encode(
            content.toString(),
            BarcodeFormat.QR_CODE,
            width,
            height,
            null,
        )
        val matrixWidth = bitMatrix.width
        val matrixHeight = bitMatrix.height

        bitmap = Bitmap.createBitmap(
            matrixWidth,
            matrixHeight,
            Bitmap.Config.ARGB_8888,
        )

        // A 512x512 matrix means 262,144 setPixel calls. These run on the caller's dispatcher, and
        // only the final view update switches to Main.
        for (x in 0 until matrixWidth) {
            for (y in 0 until matrixHeight) {
                bitmap.setPixel(
                    x,
                    y,
                    if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE,
                )
            }
        }
    } catch (error: Exception) {
        // log error
        ErrorLogger.log(error)
    }

    // set image bitmap on the main thread
    bitmap?.also { img ->
        val imageView = this
        withContext(Dispatchers.Main) { imageView.setImageBitmap(img) }
    }
}
