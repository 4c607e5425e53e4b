/*
 * Base activity for the edit-profile screen that turns a camera capture or a gallery pick into a
 * saved image file, then calls onImageSaved for subclasses. The camera path starts in
 * onPermissionGranted, which creates imageFile and passes its provider URI as the capture output,
 * so cameraLauncher only has to check for success. onGalleryResult decodes a picked image, writes
 * it to a new imageFile, and overwrites that file with a scaled-down copy. imageFile is the state
 * both paths fill before onImageSaved runs.
 */
package app.cuckoo.inject

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import com.lanvafen.core.utility.ImageUtil
import com.peltator.cuckoo.R
import java.io.File
import java.io.IOException
import logging.ErrorLogger

abstract class EditProfileActivity2<T : ViewDataBinding> : BaseActivity<T>(R.layout.activity_edit_profile) {

    /**
     * Replaced by a new file on each camera launch or gallery result, and null when file creation
     * fails before a camera launch.
     */
    var imageFile: File? = null

    /**
     * The camera writes straight into imageFile through EXTRA_OUTPUT, so only the result code is
     * checked. After a cancel, imageFile still names the empty file created before the launch.
     */
    val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                showLoading()
                onImageSaved()
            }
        }

    /**
     * Launchers are registered while the activity is being constructed, as the result API requires
     * before the activity starts; results for this one go to ActivityCallbacks built with this
     * activity.
     */
    val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ActivityCallbacks(this))

    /**
     * Non-OK or data-less results are ignored. Any exception inside, including a null URI or a
     * null scaled bitmap hitting !!, is logged, and onImageSaved is not called.
     */
    fun onGalleryResult(result: ActivityResult) {
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                try {
                    imageFile = ImageUtil.createImageFile(this)
                    val imageUri = data.data!!
                    // ImageDecoder exists only from API 28, so older devices use the MediaStore
                    // getter.
                    val bitmap = if (Build.VERSION.SDK_INT < 28) {
                        MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                    } else {
                        val source = ImageDecoder.createSource(contentResolver, imageUri)
                        ImageDecoder.decodeBitmap(source)
                    }
                    // The full-size bitmap is written first so getScaledSize can read its bounds
                    // from the file.
                    ImageUtil.saveBitmap(imageFile!!, bitmap)
                    val imagePath = imageFile!!.absolutePath
                    // The pair holds height first and width second, matching getScaledSize's
                    // return value and the argument order passed on.
                    val (scaledHeight, scaledWidth) = getScaledSize(imagePath)
                    val resizedBitmap =
                        ImageUtil.decodeScaledBitmap(
                            this,
                            imageUri,
                            imagePath,
                            scaledHeight,
                            scaledWidth
                        )!!
                    // Overwrites the same file, so imageFile ends up holding only the reduced
                    // image.
                    ImageUtil.saveBitmap(imageFile!!, resizedBitmap)
                    onImageSaved()
                } catch (exception: Exception) {
                    ErrorLogger.logError(exception)
                }
            }
        }

    // Reads the image bounds and scales them down so the height is at most 100.
    private fun getScaledSize(imagePath: String?): Pair<Float, Float> {
        val bmpFactoryOptions = BitmapFactory.Options()
        bmpFactoryOptions.inJustDecodeBounds = true
        val sampleThumb = 100
        BitmapFactory.decodeFile(imagePath, bmpFactoryOptions)
        var neededHeight = bmpFactoryOptions.outHeight.toFloat()
        var neededWidth = bmpFactoryOptions.outWidth.toFloat()
        // Example: height 400 and width 300 give a ratio of 100/400 = 0.25, so the result is 100
        // and 75. Images 100 tall or less keep their size.
        if (neededHeight > sampleThumb) {
            val originalHeight = neededHeight
            neededHeight = neededHeight * (sampleThumb / originalHeight)
            neededWidth = neededWidth * (sampleThumb / originalHeight)
        }
        return Pair(neededHeight, neededWidth)
    }


    /**
     * Subclass hook, run after either path has written imageFile; by default it does nothing.
     */
    open fun onImageSaved() = Unit

    /**
     * An IOException while creating the file shows an error and clears imageFile, which skips the
     * launch; any other exception is logged.
     */
    final override fun onPermissionGranted() {
        try {
            try {
                imageFile = ImageUtil.createImageFile(this)
            } catch (e: IOException) {
                imageFile = null
                showError(getString(R.string.label_image_selection_open_camera_error))
            }
            if (imageFile != null) {
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws and the outer catch logs it.
                val uri: Uri = FileProvider.getUriForFile(this, "com.peltator.cuckoo.provider", imageFile!!)
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, uri)
                }
                cameraLauncher.launch(cameraIntent)
            }
        } catch (exception: Exception) {
            ErrorLogger.logError(exception)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
