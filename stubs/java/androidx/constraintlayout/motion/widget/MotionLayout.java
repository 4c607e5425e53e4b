package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stand-in for ConstraintLayout 2.x's MotionLayout (2.x is served, but Debian's aapt cannot read its
 * resources, so the build uses ConstraintLayout 1.1.3). It lays out as a ConstraintLayout and runs
 * no motion scene, so a nested pre-scroll moves nothing and consumes nothing. Only the members the
 * app calls: the constructor, isInteractionEnabled/setInteractionEnabled and onNestedPreScroll.
 */
public class MotionLayout extends ConstraintLayout {

    private boolean interactionEnabled = true;

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isInteractionEnabled() {
        return interactionEnabled;
    }

    public void setInteractionEnabled(boolean enabled) {
        interactionEnabled = enabled;
    }

    /** With no transition to drive, the scroll is left to the child. */
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
    }
}
