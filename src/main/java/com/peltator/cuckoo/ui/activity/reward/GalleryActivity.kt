package com.peltator.cuckoo.ui.activity.reward

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.lanvafen.core.extension.loadImageUrl

/**
 * A reward's image on its own, full screen, from the detail screen (extra
 * "gallery_image_url_extras"). A tap anywhere closes it.
 */
class GalleryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setBackgroundColor(Color.BLACK)
            setOnClickListener { finish() }
        }
        setContentView(imageView)
        imageView.loadImageUrl(intent.getStringExtra("gallery_image_url_extras").orEmpty())
    }
}
