// Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Base of the generated binding classes: finds the layout's views, observes the LiveData that the
 * binding expressions read (local fields) for its lifecycle owner, and rebinds when one changes.
 */
public abstract class ViewDataBinding {
    private final View mRoot;
    private final LiveData<?>[] mLocalFields;
    private final Observer<Object>[] mLocalFieldObservers;
    private LifecycleOwner mLifecycleOwner;
    private boolean mRebinding;
    private boolean mRebindAgain;

    /** Only a type name for the generated classes; this app includes no layouts. */
    public static class IncludedLayouts {
    }

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFields = new LiveData<?>[localFieldCount];
        mLocalFieldObservers = new Observer[localFieldCount];
        for (int i = 0; i < localFieldCount; i++) {
            final int localFieldId = i;
            mLocalFieldObservers[i] = value -> {
                if (onFieldChange(localFieldId, mLocalFields[localFieldId], 0)) {
                    requestRebind();
                }
            };
        }
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs the pending bindings now; a change made while they run runs them once more. */
    protected void requestRebind() {
        if (mRebinding) {
            mRebindAgain = true;
            return;
        }
        mRebinding = true;
        try {
            do {
                mRebindAgain = false;
                executeBindings();
            } while (mRebindAgain);
        } finally {
            mRebinding = false;
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < mLocalFields.length; i++) {
            if (mLocalFields[i] != null) {
                mLocalFields[i].removeObserver(mLocalFieldObservers[i]);
                observe(i);
            }
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Observes the LiveData under a local field id; returns whether it is another one than before. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveData<?> old = mLocalFields[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeObserver(mLocalFieldObservers[localFieldId]);
        }
        mLocalFields[localFieldId] = observable;
        observe(localFieldId);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(int localFieldId) {
        if (mLocalFields[localFieldId] != null && mLifecycleOwner != null) {
            ((LiveData<Object>) mLocalFields[localFieldId]).observe(mLifecycleOwner, mLocalFieldObservers[localFieldId]);
        }
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects the views of a layout: slot 0 is the root, which carries the layout's tag, and each
     * view whose id viewsWithIds names goes into that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
