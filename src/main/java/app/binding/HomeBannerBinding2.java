/*
 * Base binding for a banner made of a background image, a card and a text view. Subclasses bind
 * the banner data through setBannerData.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.HomeBannerData;

public abstract class HomeBannerBinding2 extends ViewDataBinding {
    /**
     * Holds the current banner data; setBannerData in a subclass is expected to assign it and
     * schedule a rebind.
     */
    public HomeBannerData bannerData;
    public final ImageView bannerImage;
    public final MaterialCardView bannerCard;
    public final MaterialTextView bannerText;

    public HomeBannerBinding2(final Object bindingComponent, final View view, final ImageView backgroundImageView, final MaterialCardView bannerMaterialCardView,
                              final MaterialTextView bannerTextMaterialTextView) {
        // Zero local fields, so nothing is observed through onFieldChange at this level.
        super(bindingComponent, view, 0);
        this.bannerImage = backgroundImageView;
        this.bannerCard = bannerMaterialCardView;
        this.bannerText = bannerTextMaterialTextView;
    }

    public abstract void setBannerData(final HomeBannerData bannerData);
}
