/*
 * Holds the Wagenzug page's button and five EditTexts as public final fields, plus the bindable
 * view model slot that the implementation class reads. Nothing is bound here; the constructor only
 * stores the views it is given.
 */
package com.vellarix.bremszettel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vellarix.bremszettel.MainViewModel;

/**
 * Typed handle for fragment_wagenzug: the train's five inputs, bound both ways to viewModel, and
 * the button on to the Lok page.
 */
@SuppressWarnings("unused")
public abstract class FragmentWagenzugBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWeiter;

  @NonNull
  public final EditText eigeneAbzuegeInput;

  @NonNull
  public final EditText wagenzugBremsgewichtGInput;

  @NonNull
  public final EditText wagenzugBremsgewichtPInput;

  @NonNull
  public final EditText wagenzugGewichtInput;

  @NonNull
  public final EditText wagenzugLaengeInput;

  /**
   * Null until setViewModel runs. FragmentWagenzugBindingImpl reads it on every text change and
   * every pass, so assigning another model redirects both directions.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The views arrive in this parameter order, which FragmentWagenzugBindingImpl follows when it
   * passes its slots. _localFieldCount is 5 there, one for each input.
   */
  protected FragmentWagenzugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWeiter, EditText eigeneAbzuegeInput, EditText wagenzugBremsgewichtGInput,
      EditText wagenzugBremsgewichtPInput, EditText wagenzugGewichtInput,
      EditText wagenzugLaengeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWeiter = btnWeiter;
    this.eigeneAbzuegeInput = eigeneAbzuegeInput;
    this.wagenzugBremsgewichtGInput = wagenzugBremsgewichtGInput;
    this.wagenzugBremsgewichtPInput = wagenzugBremsgewichtPInput;
    this.wagenzugGewichtInput = wagenzugGewichtInput;
    this.wagenzugLaengeInput = wagenzugLaengeInput;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }
}
