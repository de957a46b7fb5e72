/*
 * Declares the Lok page's spinner, button and four EditTexts as public final fields, plus the
 * bindable view model slot that FragmentLokBindingImpl reads. The constructor only stores the
 * views its caller looked up.
 */
package com.vellarix.bremszettel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vellarix.bremszettel.MainViewModel;

/**
 * Typed handle for fragment_lok: the Baureihen spinner, the locomotive's four inputs, bound both
 * ways to viewModel, and the button on to Ergebnisse.
 */
@SuppressWarnings("unused")
public abstract class FragmentLokBinding extends ViewDataBinding {
  @NonNull
  public final Spinner baureihenSpinner;

  @NonNull
  public final Button btnBerechne;

  @NonNull
  public final EditText lokBremsgewichtGInput;

  @NonNull
  public final EditText lokBremsgewichtPInput;

  @NonNull
  public final EditText lokGewichtInput;

  @NonNull
  public final EditText lokLaengeInput;

  /**
   * Null until setViewModel runs. The implementation reads it on each text change and each pass to
   * pick the LiveData behind each input.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed fields may be registered.
   * FragmentLokBindingImpl passes 4, one for each EditText.
   */
  protected FragmentLokBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner baureihenSpinner, Button btnBerechne, EditText lokBremsgewichtGInput,
      EditText lokBremsgewichtPInput, EditText lokGewichtInput, EditText lokLaengeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baureihenSpinner = baureihenSpinner;
    this.btnBerechne = btnBerechne;
    this.lokBremsgewichtGInput = lokBremsgewichtGInput;
    this.lokBremsgewichtPInput = lokBremsgewichtPInput;
    this.lokGewichtInput = lokGewichtInput;
    this.lokLaengeInput = lokLaengeInput;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }
}
