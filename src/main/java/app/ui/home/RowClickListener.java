package app.ui.home;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {

    public final BaseBottomSheetFragment fragment;
    public final int level;

    public RowClickListener(BaseBottomSheetFragment fragment, int level) {
        this.fragment = fragment;
        this.level = level;
    }

    /**
     * Forwards the click to selectLevel with the level fixed at construction. The clicked view is
     * not used.
     */
    @Override
    public final void onClick(View view) {
        int i = BaseBottomSheetFragment.zeroIndex;
        BaseBottomSheetFragment fragment = this.fragment;
        m8.i_2.f(fragment, "this$0");
        fragment.selectLevel(this.level);
    }
}
