/*
 * Binds a web content screen made of an included top bar and a WebView inside a LinearLayout root.
 * It has no data variables of its own: its dirty flags only track a full invalidation (0x2) and a
 * change reported by the top bar include (0x1). Each pass clears the flags and runs the include's
 * pending bindings. Invalidation, pending checks and the lifecycle owner are forwarded to the
 * include so both bindings stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peltator.cuckoo.R;

public final class WebviewContentBinding extends WebViewBinding {

   public static final ViewDataBinding.IncludedLayouts includedLayouts;

   public static final SparseIntArray viewIds;
   static {
      // There are three slots, and the root at slot 0 includes the top bar at slot 1.
      includedLayouts = new ViewDataBinding.IncludedLayouts(3);
      includedLayouts.setIncludes(0,
            new String[] {"view_general_top_bar"},
            new int[] {1},
            new int[] {R.layout.view_general_top_bar});
      viewIds = new SparseIntArray();
      // The WebView is found by id and placed in slot 2.
      viewIds.put(R.id.webview_content_wv, 2);
   }

   // dirty flag
   public long dirtyFlags = -1;

   public WebviewContentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
   }

   private WebviewContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The top bar include and the WebView go to the parent in that order; the root only has its
      // tag reset.
      super(
            bindingComponent,
            root,
            (ViewGeneralTopBarBinding) bindings[1],
            (WebView) bindings[2]
      );
      ((LinearLayout) bindings[0]).setTag(null);
      if (this.topBar != null) {
         // With this link, a rebind requested by the top bar is forwarded to this binding, which
         // runs the include's pass from executeBindings.
         this.topBar.mContainingBinding = this;
      }
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Sets bit 0x2 and invalidates the top bar, so the first pass covers both bindings.
      invalidateAll();

   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 0x2 is the full-refresh bit; the include is invalidated too so its own views
         // refresh.
         dirtyFlags = 0x2L;
      }
      topBar.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      // Pending work in the include counts as pending work of this binding.
      if (topBar.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      switch (localFieldId) {
         case 0:
            // Local field 0, the top bar include, is the only one registered; other ids return
            // false.
            return topBar((ViewGeneralTopBarBinding) object, fieldId);
      }
      return false;
   }

   /**
    * Returning true schedules a rebind. Bit 0x1 only marks pending work, because executeBindings
    * never tests it.
    */
   private boolean topBar(ViewGeneralTopBarBinding TopBar, int fieldId) {
      // 0 is BR._all
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The top bar gets the same lifecycle owner as this binding.
      topBar.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public void executeBindings() {
      // No bit selects any work here, so the flags are cleared without being read.
      synchronized (this) {
         this.dirtyFlags = 0;
      }
      // The include's pending pass runs on every pass of this binding.
      topBar.executePendingBindings();
   }
   /* flag mapping
       flag 0 (0x1L): topBar
       flag 1 (0x2L): null
   flag mapping end*/
}
