/*
 * Concrete binding for the activity_baureihe_hinzufuegen_aendern layout. Its constructor has
 * mapBindings collect the root and the seven views with ids into an array, passes them to the base
 * class, and clears the root's tag. The layout has no variables and no observed fields, so the
 * dirty-flag methods only track whether a rebind was requested.
 */
package com.vellarix.bremszettel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellarix.bremszettel.R;

@SuppressWarnings("unused")
public class ActivityBaureiheHinzufuegenAendernBindingImpl extends ActivityBaureiheHinzufuegenAendernBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 7 are used here, and
        // slot 0 holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adViewHinzufuegenAendern, 1);
        sViewsWithIds.put(R.id.nameInput, 2);
        sViewsWithIds.put(R.id.gewichtInput, 3);
        sViewsWithIds.put(R.id.laengeInput, 4);
        sViewsWithIds.put(R.id.bremsgewichtGInput, 5);
        sViewsWithIds.put(R.id.bremsgewichtPInput, 6);
        sViewsWithIds.put(R.id.btnHinzufuegen, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBaureiheHinzufuegenAendernBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at index 0 plus seven id slots. So bindings[1] is the
        // AdView and bindings[7] is the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBaureiheHinzufuegenAendernBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are reordered to match the base constructor's parameters: [5] and [6] are
        // the two bremsgewicht inputs, [3] is gewicht, [4] is laenge and [2] is name.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then links the
        // root view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind as soon as it is constructed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero mDirtyFlags counts as pending, and 0x1 is the only bit this layout
                // sets.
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
            // The flags are read and cleared under the same lock that invalidateAll uses, so an
            // invalidate that happens at the same time is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
