/*
 * Binds the inbox list screen: a nested RecyclerView with scroll loading, tied to a
 * MainInboxFragmentViewModel, plus an included top bar. The top bar is observed as local field 0
 * and the view model's loading live data as local field 1. Top bar changes set bit 1, loading
 * changes bit 2, setViewModel bit 4 and invalidateAll bit 8. When bit 2, 4 or 8 is set,
 * executeBindings rereads loading and hands it, with the click handler, to the scroll load
 * callback. Page requests come back through onItemClick to fetch notifications.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.lanvafen.core.view.recyclerview.NestedRecyclerView;
import com.lanvafen.core.view.recyclerview.RecyclerViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.ui.viewmodel.MainInboxFragmentViewModel;

import app.ui.callback.MainInboxListCallback;
import callback.ClickHandler;

public final class InboxListBinding extends MainInboxBinding implements ClickHandler.Listener {
   /**
    * Twelve slots. The root, slot 0, holds the top bar include, which lands in slot 2.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
   public static final SparseIntArray VIEWS_BY_ID;
   public long changedBits = -1L;
   /**
    * Has this binding as its listener and is handed to setScrollLoadCallback on each pass that
    * rereads loading.
    */
   public final ClickHandler clickHandler;

   static {
      INCLUDES.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{2}, new int[]{R.layout.view_general_top_bar});
      VIEWS_BY_ID = new SparseIntArray();
      VIEWS_BY_ID.put(R.id.inbox_list_content_srl, 3);
      VIEWS_BY_ID.put(R.id.inbox_list_empty_ll, 4);
      VIEWS_BY_ID.put(R.id.inbox_list_empty_msg_mtv, 5);
      VIEWS_BY_ID.put(R.id.inbox_list_select_multiple_ll, 6);
      VIEWS_BY_ID.put(R.id.inbox_list_select_all_trb, 7);
      VIEWS_BY_ID.put(R.id.inbox_list_select_all_text_mtv, 8);
      VIEWS_BY_ID.put(R.id.inbox_list_empty_space, 9);
      VIEWS_BY_ID.put(R.id.inbox_list_mark_as_read_mb, 10);
      VIEWS_BY_ID.put(R.id.inbox_list_delete_selected_mb, 11);
   }

   public InboxListBinding(androidx.databinding.DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 12, INCLUDES, VIEWS_BY_ID));
   }

   private InboxListBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
      super(component, view, (NestedRecyclerView)views[1], (SwipeRefreshLayout)views[3], (MaterialButton)views[11], (LinearLayout)views[4], (MaterialTextView)views[5], (MaterialButton)views[10], (MaterialTextView)views[8], (ToggleableRadioButton)views[7], (LinearLayout)views[6], (ViewGeneralTopBarBinding)views[2]);
      Space emptySpace = (Space)views[9];
      this.inboxRecyclerView.setTag(null);
      ((ConstraintLayout)views[0]).setTag(null);
      ViewDataBinding included = this.includedTopBar;
      if (included != null) {
         included.mContainingBinding = this;
      }

      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Created before invalidateAll requests the first pass, since that pass hands it to the
      // RecyclerView.
      this.clickHandler = new ClickHandler(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void onItemClick(int page) {
      MainInboxFragmentViewModel model = this.viewModel;
      // Skips the request when there is no view model or the model reports it is already fetching.
      if (model != null && !model.isFetching()) {
         // The page number is lowered by one before the request, so page 3 asks the repository for
         // 2. The callback gets the model.
         model.getInboxRepository().getNotifications(page - 1, new MainInboxListCallback(model));
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.changedBits;
         this.changedBits = 0L;
      }

      MainInboxFragmentViewModel model = this.viewModel;
      // view model (4) or its loading live data (2) changed
      long loadingDirty = dirty & 14L;
      Boolean loading = null;
      // Mask 14 also includes bit 8 from invalidateAll, so the first pass reads the loading state
      // and sets up the scroll callback.
      if (loadingDirty != 0L) {
         androidx.lifecycle.MutableLiveData<Boolean> loadingData;
         if (model != null) {
            loadingData = model.getLoadingLiveData();
         } else {
            loadingData = null;
         }

         // Registers the live data as local field 1, or drops the old registration when it is
         // null. Later value changes then reach onFieldChange and set bit 2.
         this.updateLiveDataRegistration(1, loadingData);
         if (loadingData != null) {
            // loading stays null when there is no model or no live data.
            loading = loadingData.getValue();
         }
      }

      // The spacing decoration of 12 is added only on a full invalidate.
      if ((8L & dirty) != 0L) {
         RecyclerViewExtensionKt.addSpaceItemDecoration(this.inboxRecyclerView, 12);
      }

      if (loadingDirty != 0L) {
         RecyclerViewExtensionKt.setScrollLoadCallback(this.inboxRecyclerView, loading, this.clickHandler, 10);
      }

      this.includedTopBar.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.changedBits != 0L) {
            return true;
         }
      }

      if (this.includedTopBar.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 8 alone drives both the decoration and the loading setup, so no other bit needs to
         // survive.
         this.changedBits = 8L;
      }

      this.includedTopBar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      boolean changed = false;
      // Local field 1 is the loading live data and local field 0 the top bar. Other ids return
      // false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }

         androidx.lifecycle.MutableLiveData loadingData = (androidx.lifecycle.MutableLiveData)object;
         // Only property 0 counts. Bit 2 falls inside mask 14, so the next pass rereads the
         // loading value.
         if (fieldId == 0) {
            synchronized(this) {
               this.changedBits |= 2L;
               changed = true;
            }
         }

         return changed;
      }

      ViewGeneralTopBarBinding topBar = (ViewGeneralTopBarBinding)object;
      // A top bar change sets bit 1, which no mask tests. It only triggers a pass that forwards to
      // the include.
      if (fieldId == 0) {
         synchronized(this) {
            this.changedBits |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.includedTopBar.setLifecycleOwner(owner);
   }

   @Override
   public final void setViewModel(MainInboxFragmentViewModel model) {
      this.viewModel = model;
      synchronized(this) {
         // Bit 4 makes the next pass fetch the loading live data from the new model and move the
         // registration to it.
         this.changedBits |= 4L;
      }

      this.notifyPropertyChanged(4);
      this.requestRebind();
   }
}
