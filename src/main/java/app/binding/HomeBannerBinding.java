/*
 * Abstract binding base for a home banner row. It holds a list view and two text views, set once
 * in the constructor, plus a HomeBannerCategory variable that subclasses receive through
 * setBannerCategory.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.HomeBannerCategory;

public abstract class HomeBannerBinding extends ViewDataBinding  {
    public final RecyclerView bannerRv;
    public final MaterialTextView bannerTitleMtv;
    public final MaterialTextView bannerMoreMtv;
    /**
     * Null until assigned. This class never reads it.
     */
    public HomeBannerCategory bannerCategory;

    public HomeBannerBinding(Object bindingComponent, View root, RecyclerView bannerRv, MaterialTextView bannerTitleMtv, MaterialTextView bannerMoreMtv) {
        // Count 0: no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.bannerRv = bannerRv;
        this.bannerTitleMtv = bannerTitleMtv;
        this.bannerMoreMtv = bannerMoreMtv;
    }

    public abstract void setBannerCategory(HomeBannerCategory bannerCategory);
}
