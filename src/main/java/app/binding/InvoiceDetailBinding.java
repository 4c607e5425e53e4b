/*
 * Abstract holder for the invoice detail screen. It keeps the title, subtitle, item container and
 * list, two image views, the amount view and the included top bar binding passed in by a subclass.
 * It also holds the invoice data, which subclasses set through setInvoiceDetail.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.InvoiceDetailData;

public abstract class InvoiceDetailBinding extends ViewDataBinding {
    public final ViewGeneralTopBarBinding topBarBinding;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final LinearLayout itemContainer;
    public final RecyclerView itemList;
    public final ImageView iconView;
    public final MaterialTextView amountView;
    public final ImageView statusIconView;
    public InvoiceDetailData invoiceDetail;

    public InvoiceDetailBinding(Object component, View root,
            MaterialTextView titleView,
            MaterialTextView subtitleView,
            LinearLayout itemContainer,
            RecyclerView itemList,
            ImageView iconView,
            MaterialTextView amountView,
            ImageView statusIconView,
            ViewGeneralTopBarBinding topBarBinding) {
        // Reserves one observed-field slot for the subclass.
        super(component, root, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.itemContainer = itemContainer;
        this.itemList = itemList;
        this.iconView = iconView;
        this.amountView = amountView;
        this.statusIconView = statusIconView;
        this.topBarBinding = topBarBinding;
    }

    /**
     * Sets the invoiceDetail template dependency.
     *
     * @param invoiceDetail The dependency to use.
     */
    public abstract void setInvoiceDetail(InvoiceDetailData invoiceDetail);
}
