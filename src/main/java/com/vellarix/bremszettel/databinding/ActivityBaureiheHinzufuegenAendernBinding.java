/*
 * Base binding type for the activity_baureihe_hinzufuegen_aendern layout, holding final references
 * to its AdView, five EditText inputs and one Button. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_baureihe_hinzufuegen_aendern.
 * The library's mapper lookup, which DataBinderMapperImpl serves, builds an
 * ActivityBaureiheHinzufuegenAendernBindingImpl that is cast to this type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.vellarix.bremszettel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.vellarix.bremszettel.R;

@SuppressWarnings("unused")
public abstract class ActivityBaureiheHinzufuegenAendernBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewHinzufuegenAendern;

  @NonNull
  public final EditText bremsgewichtGInput;

  @NonNull
  public final EditText bremsgewichtPInput;

  @NonNull
  public final Button btnHinzufuegen;

  @NonNull
  public final EditText gewichtInput;

  @NonNull
  public final EditText laengeInput;

  @NonNull
  public final EditText nameInput;

  /**
   * Only stores the views it is given, and passes _localFieldCount through to ViewDataBinding.
   * ActivityBaureiheHinzufuegenAendernBindingImpl passes 0 here.
   */
  protected ActivityBaureiheHinzufuegenAendernBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adViewHinzufuegenAendern, EditText bremsgewichtGInput,
      EditText bremsgewichtPInput, Button btnHinzufuegen, EditText gewichtInput,
      EditText laengeInput, EditText nameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewHinzufuegenAendern = adViewHinzufuegenAendern;
    this.bremsgewichtGInput = bremsgewichtGInput;
    this.bremsgewichtPInput = bremsgewichtPInput;
    this.btnHinzufuegen = btnHinzufuegen;
    this.gewichtInput = gewichtInput;
    this.laengeInput = laengeInput;
    this.nameInput = nameInput;
  }

  @NonNull
  public static ActivityBaureiheHinzufuegenAendernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, which is
    // null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_baureihe_hinzufuegen_aendern, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBaureiheHinzufuegenAendernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl builds only
    // ActivityBaureiheHinzufuegenAendernBindingImpl for this layout id. A root view with a
    // different tag throws IllegalArgumentException there, before any cast.
    return (ActivityBaureiheHinzufuegenAendernBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_baureihe_hinzufuegen_aendern, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaureiheHinzufuegenAendernBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_baureihe_hinzufuegen_aendern, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBaureiheHinzufuegenAendernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflater has no parent, so it applies no parent layout parameters to
    // the root view.
    return (ActivityBaureiheHinzufuegenAendernBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_baureihe_hinzufuegen_aendern, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating. The view's tag must be
   * layout/activity_baureihe_hinzufuegen_aendern_0, or the mapper throws.
   */
  public static ActivityBaureiheHinzufuegenAendernBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBaureiheHinzufuegenAendernBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBaureiheHinzufuegenAendernBinding)bind(component, view, R.layout.activity_baureihe_hinzufuegen_aendern);
  }
}
