/*
 * Gives tap feedback by scaling to 90% while pressed and back to full size, driven by a
 * GestureDetector that receives every touch event. Taps reach the listener stored by
 * setOnClickListener directly. Scrolls, long presses, confirmed single taps and the lift at the
 * end of a double tap restore the full scale.
 */
package com.lanvafen.core.view.other

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class ScalingView : FrameLayout, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    protected constructor(context: Context) : super(context)

    private var clickListener: View.OnClickListener? = null

    private val gestureDetector = GestureDetector(context, this)

    /**
     * The detector's result is returned; because onDown returns true, the down event is consumed
     * and the rest of the gesture arrives here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private fun animateRelease() = animateScale(1f)

    fun animatePress() = animateScale(0.9f)

    /** Scales both axes to scale over 200 ms. */
    private fun animateScale(scale: Float) {
        val animatorX = ObjectAnimator.ofFloat(this, "scaleX", scale)
        val animatorY = ObjectAnimator.ofFloat(this, "scaleY", scale)
        animatorX.duration = 200
        animatorY.duration = 200
        AnimatorSet()
            .apply {
                play(animatorX).with(animatorY)
                start()
            }
    }

    /**
     * Returning true claims the gesture; returning false would stop the later events that drive
     * the animations.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {
        animatePress()
    }

    /**
     * The release animation is left to onSingleTapConfirmed, or to onDoubleTapEvent when a second
     * tap follows.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        animatePress()
        clickListener?.onClick(this)
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        animateRelease()
        return true
    }

    override fun onLongPress(e: MotionEvent) = animateRelease()

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    /**
     * super is not called, so the listener is invoked only from onSingleTapUp, not through View's
     * own click handling.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    override fun onSingleTapConfirmed(p0: MotionEvent): Boolean {
        animateRelease()
        return true
    }

    override fun onDoubleTap(p0: MotionEvent): Boolean {
        return true
    }

    override fun onDoubleTapEvent(p0: MotionEvent): Boolean {
        if (p0.actionMasked == MotionEvent.ACTION_UP) animateRelease()
        return true
    }

    companion object
}
