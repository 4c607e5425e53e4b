/*
 * Loads an image file as a bitmap shrunk to fit a maximum width and height, then turns it upright
 * using the EXIF orientation read through a content Uri; it also saves bitmaps as JPEG and creates
 * timestamped image files. decodeScaledBitmap reads only the bounds first, picks a target size and
 * a sample factor from calculateInSampleSize, decodes the sampled pixels, scales them onto a
 * canvas of the exact target size, and finally rotates the result.
 */
package com.lanvafen.core.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import androidx.exifinterface.media.ExifInterface
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt

object ImageUtil {

    /**
     * Starts from the smaller of the rounded height and width ratios, then raises the factor until
     * the sampled pixel count is at most twice the requested area. Example: a 4000x3000 image for
     * 1000x750 gives min(4, 4) = 4, and 12,000,000 / 16 = 750,000 is under the 1,500,000 cap, so 4
     * is returned.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image

        val height = options.outHeight
        val width = options.outWidth

        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = min((height.toFloat() / reqHeight).roundToInt(), (width.toFloat() / reqWidth).roundToInt())
        }

        val totalPixels = (width * height).toFloat()

        // Anything more than 2x the requested pixels we'll sample down further
        val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++
        }

        return inSampleSize
    }

    /**
     * Size and pixels come from imageAbsolutePath, but orientation comes from uri, so both should
     * name the same image. Returns null when the target bitmap cannot be allocated.
     */
    fun decodeScaledBitmap(
        context: Context,
        uri: Uri?,
        imageAbsolutePath: String?,
        maxHeight: Float,
        maxWidth: Float
    ): Bitmap? {
        var scaledBitmap: Bitmap? = null
        val options = BitmapFactory.Options().apply {
            // by setting this field as true, the actual bitmap pixels are not loaded in the memory.
            // Just the bounds are loaded. If  you try the use the bitmap here, you will get null.
            inJustDecodeBounds = true
        }

        // With inJustDecodeBounds set, this call only fills outWidth and outHeight. The pixel
        // decode later reuses the same options object.
        BitmapFactory.decodeFile(imageAbsolutePath, options)

        // Raw height and width of image
        var actualBitmapHeight = options.outHeight
        var actualBitmapWidth = options.outWidth
        var actualRatio = actualBitmapWidth / actualBitmapHeight.toFloat()
        val imgRatio = maxWidth / maxHeight

        // Fits the image inside maxWidth x maxHeight and keeps its aspect ratio; smaller images
        // keep their size. Example: 4000x3000 into 1000x1000 has a ratio of 1.33, above 1, so
        // height becomes 1000 / 4000 * 3000 = 750 and width becomes 1000.
        if (actualBitmapHeight > maxHeight || actualBitmapWidth > maxWidth) {
            if (actualRatio < imgRatio) {
                actualRatio = maxHeight / actualBitmapHeight
                actualBitmapWidth = (actualRatio * actualBitmapWidth).toInt()
                actualBitmapHeight = maxHeight.toInt()
            } else if (actualRatio > imgRatio) {
                actualBitmapHeight = (maxWidth / actualBitmapWidth * actualBitmapHeight).toInt()
                actualBitmapWidth = maxWidth.toInt()
            } else {
                actualBitmapHeight = maxHeight.toInt()
                actualBitmapWidth = maxWidth.toInt()
            }
        }

        // options still holds the raw bounds here, so the factor measures the full image against
        // the target size.
        options.inSampleSize = calculateInSampleSize(options, actualBitmapWidth, actualBitmapHeight)

        options.inJustDecodeBounds = false

        options.inTempStorage = ByteArray(16 * 1024)

        try {
            scaledBitmap = BitmapFactory.decodeFile(imageAbsolutePath, options)
        } catch (e: OutOfMemoryError) {
            logThrowable(e)
        }

        var outputBitmap: Bitmap? = null
        try {
            outputBitmap = Bitmap.createBitmap(
                actualBitmapWidth,
                actualBitmapHeight,
                Bitmap.Config.ARGB_8888
            )
        } catch (e: OutOfMemoryError) {
            logThrowable(e)
        }

        // After the real decode, outWidth and outHeight describe the sampled bitmap, so these
        // ratios stretch it to the exact target. In the example, a 1000x750 sampled bitmap gives
        // ratios of 1.
        val ratioX: Float = actualBitmapWidth / options.outWidth.toFloat()
        val ratioY: Float = actualBitmapHeight / options.outHeight.toFloat()
        val middleX: Float = actualBitmapWidth / 2.0F
        val middleY: Float = actualBitmapHeight / 2.0F

        val scaleMatrix = android.graphics.Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        if (null != outputBitmap) {
            val canvas = Canvas(outputBitmap)

            canvas.setMatrix(scaleMatrix)

            // The matrix scales around the centre, and drawing at the centre minus half the
            // sampled size keeps the image centred.
            canvas.drawBitmap(
                scaledBitmap!!,
                middleX - scaledBitmap.width / 2,
                middleY - scaledBitmap.height / 2,
                Paint(Paint.FILTER_BITMAP_FLAG)
            )
        }

        // check the rotation of the image and display it properly
        var orientation = 0
        try {
            // A null uri or any read failure is caught below and leaves orientation at 0, so no
            // rotation is applied.
            val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri!!, "r")
            parcelFileDescriptor?.use {
                val file = File.createTempFile("exif", "tmp")
                try {
                    // The descriptor's bytes are copied to a temporary file so ExifInterface can
                    // read them by path. The finally block deletes that file even when parsing
                    // fails.
                    FileInputStream(parcelFileDescriptor.fileDescriptor).use { inputStream ->
                        FileOutputStream(file.path).use { outputStream ->
                            val buffer = ByteArray(4 * 1024) // or other buffer size
                            var read: Int
                            while (inputStream.read(buffer).also { read = it } != -1) {
                                outputStream.write(buffer, 0, read)
                            }
                        }
                    }

                    val exif = ExifInterface(file.absolutePath)

                    orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                } finally {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        val matrix = Matrix()
        // 6, 3 and 8 are the EXIF values for 90, 180 and 270 degree rotation. Any other value
        // leaves the matrix as identity.
        if (orientation == 6) {
            matrix.postRotate(90F)
        } else if (orientation == 3) {
            matrix.postRotate(180F)
        } else if (orientation == 8) {
            matrix.postRotate(270F)
        }
        // A 90 or 270 degree turn swaps the width and height of the returned copy.
        return outputBitmap?.let {
            Bitmap.createBitmap(
                it,
                0,
                0,
                it.width,
                it.height,
                matrix,
                true
            )
        }// rotating bitmap
    }

    /**
     * Compresses to JPEG at quality 100 in memory before writing. A write IOException is only
     * logged, so the caller is not told of it.
     */
    fun saveBitmap(file: File, bitmap: Bitmap) {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val byteArray = bytes.toByteArray()

        try {
            FileOutputStream(file).use { stream ->
                stream.write(byteArray)
                stream.flush()
            }
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

    /**
     * createTempFile adds a unique suffix after IMG_ and the timestamp, then appends .jpg.
     * Creation errors propagate as IOException.
     */
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "IMG_$timeStamp"
        // If this app-specific folder is unavailable and null is returned, createTempFile uses the
        // default temporary directory.
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }
}
