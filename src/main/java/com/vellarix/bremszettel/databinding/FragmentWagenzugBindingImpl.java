/*
 * Binds the five train inputs to the view model in both directions. Each EditText gets a text
 * watcher that stores typed text in the LiveData chosen by viewModelField. Each pass of
 * executeBindings observes the same five LiveData under ids 0 to 4 and copies their values into
 * the fields. A change of any of them sets its bit and causes a pass that rewrites all five. The
 * position in mInputs, the case in viewModelField and the local field id are one and the same
 * number.
 */
package com.vellarix.bremszettel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.vellarix.bremszettel.BR;
import com.vellarix.bremszettel.MainViewModel;
import com.vellarix.bremszettel.R;

@SuppressWarnings("unused")
public class FragmentWagenzugBindingImpl extends FragmentWagenzugBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wagenzugGewichtInput, 1);
        sViewsWithIds.put(R.id.wagenzugLaengeInput, 2);
        sViewsWithIds.put(R.id.wagenzugBremsgewichtGInput, 3);
        sViewsWithIds.put(R.id.wagenzugBremsgewichtPInput, 4);
        sViewsWithIds.put(R.id.eigeneAbzuegeInput, 5);
        sViewsWithIds.put(R.id.btnWeiter, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // The inputs in the order of their local field ids, each bound both ways to viewModelField(id).
    @NonNull
    private final EditText[] mInputs;

    public FragmentWagenzugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root and the six ids above. btnWeiter is only looked up and gets no
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWagenzugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, ids 0 to 4. The views follow the superclass parameter order, which is
        // why slot 6 comes first.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Example: eigeneAbzuegeInput sits at index 4, so it uses id 4 and the default branch,
        // getEigeneAbzuege.
        mInputs = new EditText[] {wagenzugGewichtInput, wagenzugLaengeInput,
            wagenzugBremsgewichtGInput, wagenzugBremsgewichtPInput, eigeneAbzuegeInput};
        for (int i = 0; i < mInputs.length; i++) {
            final int localFieldId = i;
            // android:text="@={viewModel.…}": what is typed goes into the view model's LiveData.
            TextViewBindingAdapter.setTextWatcher(mInputs[i], () -> {
                // The field is looked up on each change rather than once, so the watcher follows
                // whichever view model is current.
                MutableLiveData<String> field = viewModelField(localFieldId);
                // With no view model yet, typed text is kept only by the EditText.
                if (field != null) {
                    field.setValue(mInputs[localFieldId].getText().toString());
                }
            });
        }
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    private MutableLiveData<String> viewModelField(int localFieldId) {
        MainViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return null;
        }
        switch (localFieldId) {
            case 0: return viewModel.getWagenzugGewicht();
            case 1: return viewModel.getWagenzugLaenge();
            case 2: return viewModel.getWagenzugBremsgewichtG();
            case 3: return viewModel.getWagenzugBremsgewichtP();
            default: return viewModel.getEigeneAbzuege();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0 to 4 are the inputs, 0x20 (bit 5) is the view model and 0x40 (bit 6) is a
                // full invalidation. Every flag sits one bit higher than on the Lok page because
                // of the fifth input.
                mDirtyFlags = 0x40L;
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
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Example: getWagenzugLaenge, id 1, sets 0x2; the bit is cleared again at the start of
            // the next pass.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Each pass treats all five inputs as changed, whichever bits were set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        for (int i = 0; i < mInputs.length; i++) {
            MutableLiveData<String> field = viewModelField(i);
            // With no view model, null drops any earlier registration for id i, and setText leaves
            // the field empty.
            updateLiveDataRegistration(i, field);
            TextViewBindingAdapter.setText(mInputs[i], field != null ? field.getValue() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
