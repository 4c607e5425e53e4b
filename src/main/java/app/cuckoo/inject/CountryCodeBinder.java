/*
 * Keeps an icon-and-label row in step with a country-code selection: on each selection the row
 * shows the new entry's mobile code and image.
 */
package app.cuckoo.inject;

import com.lanvafen.core.context.ContextExtensionKt;
import com.peltator.cuckoo.network.model.CountryCode;

import app.listener.SelectionListener;
import app.binding.IconLabelRowBinding;

public final class CountryCodeBinder implements SelectionListener<CountryCode> {
    public final IconLabelRowBinding itemBinding;
    public final BaseActivity activity;

    public CountryCodeBinder(IconLabelRowBinding itemBinding, BaseActivity activity) {
        this.itemBinding = itemBinding;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(CountryCode oldItem, int position, int oldPosition, CountryCode newItem) {
        CountryCode newCountryCode = (CountryCode) newItem;

        itemBinding.labelText.setText(newCountryCode.getMobileCode());
        itemBinding.iconImage.setImageDrawable(ContextExtensionKt.loadDrawable(this.activity, newCountryCode.getImgRes()));
    }
}
