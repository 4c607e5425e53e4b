/*
 * Keeps an ImageCarousel's caption and dot indicator in step with the item snapped into view while
 * its RecyclerView scrolls, and reports that item's position to the carousel's onScrollListener on
 * scroll-state changes. Both callbacks fall back to NO_POSITION (-1) when B or t is null.
 */
package app.carousel

import androidx.recyclerview.widget.RecyclerView
import app.util.getSnapPosition
import org.imaginativeworld.whynotimagecarousel.ImageCarousel

class CarouselScrollListener(
    private val carousel: ImageCarousel
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val snapPosition = carousel.B?.getSnapPosition(recyclerView.layoutManager)
            ?: RecyclerView.NO_POSITION
        val itemPosition = carousel.t?.getRealPosition(snapPosition) ?: RecyclerView.NO_POSITION

        // A -1 position leaves the previous caption in place.
        if (carousel.showCaption && itemPosition >= 0) {
            carousel.t?.getItem(itemPosition)?.let {
                carousel.tvCaption.text = it.caption
            }
        }

        // Move the indicator highlight from the previous dot to the current one
        val indicator = carousel.C
        // Runs only when the position differs from the one stored in l, so repeat calls restart no
        // animation; -1 still resets the old dot and highlights none.
        if (indicator != null && indicator.l != itemPosition) {
            // end() then cancel() snaps a running animator to its final values before it is
            // retargeted.
            if (indicator.i.isRunning) {
                indicator.i.end()
                indicator.i.cancel()
            }
            if (indicator.h.isRunning) {
                indicator.h.end()
                indicator.h.cancel()
            }
            val lastPosition = indicator.l
            if (lastPosition >= 0) {
                indicator.getChildAt(lastPosition)?.let {
                    it.setBackgroundResource(indicator.g)
                    indicator.i.setTarget(it)
                    indicator.i.start()
                }
            }
            indicator.getChildAt(itemPosition)?.let {
                it.setBackgroundResource(indicator.f)
                indicator.h.setTarget(it)
                indicator.h.start()
            }
            indicator.l = itemPosition
        }

        carousel.onScrollListener?.onAttach(recyclerView)
    }

    /**
     * The newState value is not passed on; only a position of 0 or more reaches the listener.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        carousel.onScrollListener?.let {
            val snapPosition = carousel.B?.getSnapPosition(recyclerView.layoutManager)
                ?: RecyclerView.NO_POSITION
            val itemPosition = carousel.t?.getRealPosition(snapPosition)
                ?: RecyclerView.NO_POSITION

            if (itemPosition >= 0) {
                carousel.t?.getItem(itemPosition)
                it.onScrolled(recyclerView, itemPosition)
            }
        }
    }
}
