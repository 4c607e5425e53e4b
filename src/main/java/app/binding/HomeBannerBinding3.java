/*
 * Binds a HomeBannerData value to a card that holds a banner image and a caption. setBannerData
 * stores the value, sets bit 1 and asks for a rebind, while invalidateAll sets bit 2.
 * executeBindings later takes and clears the flags under the lock. If either bit is set, it loads
 * the image URL into bannerImage with a placeholder drawable and writes the banner name into
 * bannerText.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.peltator.cuckoo.network.model.HomeBannerData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public final class HomeBannerBinding3 extends HomeBannerBinding2 {
    // Bit 1: banner data changed, bit 2: full rebind requested.
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(Object localFieldId, int i, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setBannerData that arrives while
        // the views update sets a fresh bit and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeBannerData data = this.bannerData;
        String str = null;
        // Mask 3 accepts either bit. After setBannerData alone the flags are 1, and 1 & 3 = 1, so
        // the views update. With nothing pending, 0 & 3 = 0 and no view is touched. Null data
        // gives a null URL here and a null caption below.
        String bannerImageUrl = (dirtyFlags & 3L) == 0 ? null : data != null ? data.getImageUrl() : null;
        if ((dirtyFlags & 3L) != 0) {
            ImageView imageView = this.bannerImage;
            Context context = imageView.getContext();
            ImageViewExtensionKt.loadImage(imageView, bannerImageUrl, AppCompatResources.getDrawable(context, com.peltator.cuckoo.R.drawable.img_banner_placeholder), null, null, false, false, false, false, false, 0, 0, 0, 0, 0, false);
            MaterialTextView materialTextView = this.bannerText;
            if (data != null) {
                str = data.getBannerName();
            }
            TextViewBindingAdapter.setText(materialTextView, str);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by 2, which still
            // passes the mask of 3 in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setBannerData(HomeBannerData bannerData) {
        this.bannerData = bannerData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public HomeBannerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private HomeBannerBinding3(DataBindingComponent bindingComponent, View root, Object[] nodes) {
        super(bindingComponent, root, (ImageView) nodes[1], (MaterialCardView) nodes[0], (MaterialTextView) nodes[2]);
        this.bannerImage.setTag(null);
        this.bannerCard.setTag(null);
        this.bannerText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
