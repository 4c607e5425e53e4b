package listeners;

import androidx.databinding.ViewDataBinding;

import com.peltator.cuckoo.widget.segmentedbutton.SegmentedButtonGroup;

import app.binding.ViewPagerBinding;

/**
 * Segmented buttons over a pager: the picked button's position becomes the pager's page. kind
 * names the screen it serves (6: My rewards' two pages), so button order must match page order.
 */
public final class ChatActivityListener implements SegmentedButtonGroup.OnPositionChangedListener {
    public final ViewDataBinding binding;
    public final int kind;

    public ChatActivityListener(ViewDataBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onPositionChanged(int position) {
        ((ViewPagerBinding) this.binding).pager.setCurrentItem(position);
    }
}
