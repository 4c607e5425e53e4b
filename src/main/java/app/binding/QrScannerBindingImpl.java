/*
 * Holds the QR scanner screen's scanner view and back image for AbstractScannerBinding without
 * binding any data. The constructor maps four views, registers itself on the root and requests one
 * pass that only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.peltator.cuckoo.R;

public final class QrScannerBindingImpl extends AbstractScannerBinding{
    /**
     * Gives slots 1 to 3 to the scanner view, the back image and the guideline; slot 0, the root
     * layout, is found by its binding tag.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public QrScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private QrScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, so the base receives the back image first and the
        // scanner view second.
        super(bindingComponent, root, (ImageView)bindings[2], (CodeScannerView)bindings[1]);
        dirtyFlags = -1;
        Guideline scannerGuideline = (Guideline)bindings[3];
        ConstraintLayout scannerNavCsv = (ConstraintLayout)bindings[0];
        scannerNavCsv.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the only flag, which keeps hasPendingBindings true until the next pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object observable, int index, int flag) {
        return false;
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.qr_scanner_csv, 1);
        viewIds.put(R.id.qr_scanner_back_img, 2);
        viewIds.put(R.id.qr_scanner_guideline, 3);
    }
}
