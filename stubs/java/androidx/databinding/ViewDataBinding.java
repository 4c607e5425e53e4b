package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served).
 * A generated-style binding finds its views with {@link #mapBindings}, keeps dirty flags, and
 * writes its views in {@link #executeBindings}; this base schedules those passes on the main
 * thread, hands included bindings to the binding that contains them, and watches LiveData fields.
 */
public abstract class ViewDataBinding implements ViewBinding, Observable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The binding of the layout that includes this one, or null for a top-level binding. */
    public ViewDataBinding mContainingBinding;

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final LiveData<?>[] mLiveDataFields;
    private final Observer<Object>[] mLiveDataObservers;
    private final List<OnPropertyChangedCallback> mPropertyCallbacks = new ArrayList<>();
    private LifecycleOwner mLifecycleOwner;
    private LifecycleObserver mStartObserver;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLiveDataFields = new LiveData<?>[localFieldCount];
        mLiveDataObservers = new Observer[localFieldCount];
    }

    /** Writes the current values into the views and clears the dirty flags. */
    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Marks every value dirty and schedules a pass. */
    public abstract void invalidateAll();

    /** A watched field changed; true when that makes the binding dirty. */
    protected abstract boolean onFieldChange(Object object, int localFieldId, int fieldId);

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Runs the pending pass now, through the containing binding when there is one. */
    public void executePendingBindings() {
        if (mContainingBinding != null && !mContainingBinding.mIsExecutingPendingBindings) {
            mContainingBinding.executePendingBindings();
            return;
        }
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs an included binding's pending pass as part of this binding's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    /** Schedules one pass on the main thread, or asks the containing binding to. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    /**
     * LiveData fields are observed for this owner, and a pass held back while the owner was not
     * started runs when it starts.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mStartObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mStartObserver == null) {
                mStartObserver = new StartObserver(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mStartObserver);
        }
        for (int i = 0; i < mLiveDataFields.length; i++) {
            LiveData<?> field = mLiveDataFields[i];
            if (field != null) {
                mLiveDataFields[i] = null;
                updateLiveDataRegistration(i, field);
            }
        }
    }

    /** Watches the LiveData held in local field localFieldId; true when the field changed. */
    @SuppressWarnings("unchecked")
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveData<?> old = mLiveDataFields[localFieldId];
        if (old == observable && (observable == null || mLiveDataObservers[localFieldId] != null)) {
            return false;
        }
        if (old != null && mLiveDataObservers[localFieldId] != null) {
            old.removeObserver((Observer) mLiveDataObservers[localFieldId]);
        }
        mLiveDataFields[localFieldId] = observable;
        mLiveDataObservers[localFieldId] = null;
        if (observable != null && mLifecycleOwner != null) {
            Observer<Object> observer = value -> {
                if (onFieldChange(observable, localFieldId, 0)) {
                    requestRebind();
                }
            };
            mLiveDataObservers[localFieldId] = observer;
            ((LiveData<Object>) observable).observe(mLifecycleOwner, observer);
        }
        return old != observable;
    }

    /** An included binding hands its rebinds to this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Tags the root view (or each root of a merged layout) with this binding. */
    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mPropertyCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mPropertyCallbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : new ArrayList<>(mPropertyCallbacks)) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    /** The binding a view was tagged with as the root of its layout, or null. */
    public static ViewDataBinding getBinding(View view) {
        Object binding = view == null ? null : view.getTag(androidx.databinding.library.R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * Collects the views of a layout into an array of numBindings slots: the root by its
     * "layout/name_0" tag (slot 0), views tagged "binding_N" into slot N, views with an id into the
     * slot viewsWithIds gives, and each included layout, found as a direct child of the view that
     * includes it, bound to its own binding class.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            slot = underscore > 0 ? parseIndex(tag, underscore + 1) : -1;
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            slot = parseIndex(tag, BINDING_TAG_PREFIX.length());
        }
        if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // A layout included several times fills its entries in order: each match starts after the last.
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int position = slot >= 0 && includes != null ? includes.position(slot, child.getTag(), nextInclude) : -1;
            if (position >= 0) {
                nextInclude = position + 1;
                int includeSlot = includes.indexes[slot][position];
                if (bindings[includeSlot] == null) {
                    bindings[includeSlot] = DataBindingUtil.bind(bindingComponent, child,
                            includes.layoutIds[slot][position]);
                }
            } else {
                mapView(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String tag, int start) {
        if (start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** The layouts that the view in each slot includes, with the slots their bindings take. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** The first entry at or after from that includes the layout whose root carries childTag. */
        int position(int parentSlot, Object childTag, int from) {
            String[] names = layouts[parentSlot];
            if (names == null || !(childTag instanceof String)) {
                return -1;
            }
            for (int i = from; i < names.length; i++) {
                if (childTag.equals("layout/" + names[i] + "_0")) {
                    return i;
                }
            }
            return -1;
        }
    }

    private static final class StartObserver implements LifecycleObserver {
        private final ViewDataBinding binding;

        StartObserver(ViewDataBinding binding) {
            this.binding = binding;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            binding.executePendingBindings();
        }
    }
}
