/*
 * Shows a full-screen loading dialog with a dimmed background and a frame-animated image. The
 * layout is inflated and set as content before the window is sized. The animation starts only if
 * the image's background resolves to an AnimationDrawable.
 */
package app.appt.ui

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.binding.LoadingBinding
import app.cuckoo.inject.BaseActivity
import com.lanvafen.core.view.dialog.BaseDialog
import com.peltator.cuckoo.R

class LoadingDialog(context: BaseActivity<*>) : BaseDialog(context) {

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding: LoadingBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_loading,
            null,
            false
        )
        setContentView(binding.root)

        val window: Window? = window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        applyEdgeToEdge()

        window?.setBackgroundDrawableResource(R.color.black_40)

        with(binding) {
            // The drawable has to be set as the background before it is read back and started. If
            // it is not an AnimationDrawable, the as? cast yields null and nothing starts.
            mainImage.setBackgroundResource(R.drawable.anim_loading_main)
            val mainImageBg: Drawable = mainImage.background
            val mainImageAnimate: AnimationDrawable? = mainImageBg as? AnimationDrawable
            mainImageAnimate?.start()
        }
    }
}
