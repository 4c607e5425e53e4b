package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.peltator.cuckoo.R;

/**
 * Layout-only scanner screen. It has no variables, so f() only clears the flag and n() never
 * reports a change.
 */
public final class QrScannerBindingImpl extends AbstractScannerBinding{
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public QrScannerBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        // Four slots: root 0, then scanner view 1, back image 2 and guideline 3, all found by id.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 4, null, viewIds));
    }

    private QrScannerBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView)bindings[2], (CodeScannerView)bindings[1]);
        dirtyFlags = -1;
        Guideline scannerGuideline = (Guideline)bindings[3];
        ConstraintLayout scannerNavCsv = (ConstraintLayout)bindings[0];
        scannerNavCsv.setTag(null);
        root.setTag(a1.a_2.dataBinding, this);
        k();
    }

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Bit 1 is the only flag. Clearing it in f() touches no view.
            dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(Object observable, int index, int flag) {
        return false;
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.qr_scanner_csv, 1);
        viewIds.put(R.id.qr_scanner_back_img, 2);
        viewIds.put(R.id.qr_scanner_guideline, 3);
    }
}
