/*
 * Connects the Baureihen list screen's layout to typed fields: the static table gives the ad view,
 * the RecyclerView and the add button their slots, and the private constructor casts those slots
 * into the superclass fields. The layout binds no variable and observes no field. The dirty flags
 * therefore only record whether a pass is pending, and each pass does nothing but clear them.
 */
package com.vellarix.bremszettel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellarix.bremszettel.R;

@SuppressWarnings("unused")
public class ActivityBaureihenVerwaltenBindingImpl extends ActivityBaureihenVerwaltenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot of the array that mapBindings fills; slot 0 is the root, so 4
        // slots cover the root plus these three views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adViewVerwalten, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.btnBaureiheHinzufuegen, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBaureihenVerwaltenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBaureihenVerwaltenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order (ad view, button, list), not the
        // slot numbers, which is why bindings[3] is passed before bindings[2].
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties this binding to root, so the
        // view can lead back to it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields and no variables, bit 0 alone stands for a full rebind. Any
                // nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
