/*
 * Fills the Ergebnisse page from a MainViewModel. The nine input LiveData objects are observed
 * under local field ids 0 to 8, and a change of any of them sets its bit and leads to a new pass
 * of executeBindings. Each pass reads the inputs and the derived values from the view model and
 * writes thirteen TextViews. Nine of them get a German label and a unit around the value, and four
 * get the value as it stands. setViewModel and invalidateAll use their own bits above the field
 * bits, and until a view model is set a pass writes nothing.
 */
package com.vellarix.bremszettel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vellarix.bremszettel.BR;
import com.vellarix.bremszettel.MainViewModel;
import com.vellarix.bremszettel.R;

@SuppressWarnings("unused")
public class FragmentErgebnisseBindingImpl extends FragmentErgebnisseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llErgebnisse, 1);
        sViewsWithIds.put(R.id.wagenzugGewichtView, 2);
        sViewsWithIds.put(R.id.wagenzugLaengeView, 3);
        sViewsWithIds.put(R.id.lokGewichtView, 4);
        sViewsWithIds.put(R.id.lokLaengeView, 5);
        sViewsWithIds.put(R.id.gesamtGewichtView, 6);
        sViewsWithIds.put(R.id.gesamtLaengeView, 7);
        sViewsWithIds.put(R.id.wagenzugBremsgewichtView, 8);
        sViewsWithIds.put(R.id.lokBremsgewichtView, 9);
        sViewsWithIds.put(R.id.gesamtBremsgewichtView, 10);
        sViewsWithIds.put(R.id.bremshundertstelView, 11);
        sViewsWithIds.put(R.id.abzuegeView, 12);
        sViewsWithIds.put(R.id.bremsstellungView, 13);
        sViewsWithIds.put(R.id.warnungView, 14);
        sViewsWithIds.put(R.id.btnNeueBerechnung, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentErgebnisseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentErgebnisseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local fields, matching ids 0 to 8 in onFieldChange and
        // executeBindings. The views follow the superclass parameter order, not their slot
        // numbers.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: bits 0 to 8 are the inputs, 0x200 (bit 9) is the view model and
                // 0x400 (bit 10) is a full invalidation.
                mDirtyFlags = 0x400L;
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
            // Bit 9 marks a new view model; the pass after it registers that model's LiveData
            // under the same ids 0 to 8.
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    /**
     * Local fields 0..8 are the nine inputs; a change of any of them changes every result.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Example: getLokGewicht is registered as id 4, so a change there sets 1L << 4 = 0x10.
            // Ids stay below 9, so the shift stays well inside the long.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        // The flags are already cleared at this point, so without a view model the pass ends and
        // the texts keep what they showed before.
        if (viewModel == null) {
            return;
        }
        // Registration is renewed on every pass. For the same LiveData it stays in place, and for
        // a new view model the old observers are dropped. Only these nine are observed, so a
        // derived value reaches the screen on a pass caused by one of them, by setViewModel or by
        // invalidateAll.
        updateLiveDataRegistration(0, viewModel.getWagenzugGewicht());
        updateLiveDataRegistration(1, viewModel.getWagenzugLaenge());
        updateLiveDataRegistration(2, viewModel.getWagenzugBremsgewichtG());
        updateLiveDataRegistration(3, viewModel.getWagenzugBremsgewichtP());
        updateLiveDataRegistration(4, viewModel.getLokGewicht());
        updateLiveDataRegistration(5, viewModel.getLokLaenge());
        updateLiveDataRegistration(6, viewModel.getLokBremsgewichtG());
        updateLiveDataRegistration(7, viewModel.getLokBremsgewichtP());
        updateLiveDataRegistration(8, viewModel.getEigeneAbzuege());

        // Java string concatenation turns a value not yet set into the word null, so an empty
        // LiveData shows as, for example, "Wagenzuggewicht: null t".
        TextViewBindingAdapter.setText(wagenzugGewichtView, "Wagenzuggewicht: " + viewModel.getWagenzugGewicht().getValue() + " t");
        TextViewBindingAdapter.setText(wagenzugLaengeView, "Wagenzuglänge: " + viewModel.getWagenzugLaenge().getValue() + " m");
        TextViewBindingAdapter.setText(lokGewichtView, "Lokgewicht: " + viewModel.getLokGewicht().getValue() + " t");
        TextViewBindingAdapter.setText(lokLaengeView, "Loklänge: " + viewModel.getLokLaenge().getValue() + " m");
        TextViewBindingAdapter.setText(gesamtGewichtView, "Gesamtgewicht: " + viewModel.getGesamtGewicht().getValue() + " t");
        TextViewBindingAdapter.setText(gesamtLaengeView, "Gesamtlänge: " + viewModel.getGesamtLaenge().getValue() + " m");
        TextViewBindingAdapter.setText(wagenzugBremsgewichtView, "Wagenzugbremsgewicht: " + viewModel.getWagenzugBremsgewicht().getValue() + " t");
        TextViewBindingAdapter.setText(lokBremsgewichtView, "Lokbremsgewicht: " + viewModel.getLokBremsgewicht().getValue() + " t");
        TextViewBindingAdapter.setText(gesamtBremsgewichtView, "Gesamtbremsgewicht: " + viewModel.getGesamtBremsgewicht().getValue() + " t");
        // These four get no label or unit: their values go to setText as they are, and a null
        // value leaves the view empty.
        TextViewBindingAdapter.setText(bremshundertstelView, viewModel.getBremshundertstel().getValue());
        TextViewBindingAdapter.setText(abzuegeView, viewModel.getAbzuege().getValue());
        TextViewBindingAdapter.setText(bremsstellungView, viewModel.getBremsstellung().getValue());
        TextViewBindingAdapter.setText(warnungView, viewModel.getWarnung().getValue());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
