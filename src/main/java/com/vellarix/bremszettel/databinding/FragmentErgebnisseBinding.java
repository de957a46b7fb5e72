/*
 * Base binding type for the fragment_ergebnisse layout. It holds fifteen view fields, mostly
 * TextViews for lok, wagenzug and gesamt values, plus a Button and a LinearLayout, and one
 * bindable MainViewModel. Because this layout has a variable, setViewModel is abstract and left to
 * subclasses. getViewModel returns the protected mViewModel field, which subclasses can write. The
 * static inflate and bind overloads all resolve through R.layout.fragment_ergebnisse and cast the
 * library's result to this type.
 */
package com.vellarix.bremszettel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellarix.bremszettel.MainViewModel;
import com.vellarix.bremszettel.R;

@SuppressWarnings("unused")
public abstract class FragmentErgebnisseBinding extends ViewDataBinding {
  @NonNull
  public final TextView abzuegeView;

  @NonNull
  public final TextView bremshundertstelView;

  @NonNull
  public final TextView bremsstellungView;

  @NonNull
  public final Button btnNeueBerechnung;

  @NonNull
  public final TextView gesamtBremsgewichtView;

  @NonNull
  public final TextView gesamtGewichtView;

  @NonNull
  public final TextView gesamtLaengeView;

  @NonNull
  public final LinearLayout llErgebnisse;

  @NonNull
  public final TextView lokBremsgewichtView;

  @NonNull
  public final TextView lokGewichtView;

  @NonNull
  public final TextView lokLaengeView;

  @NonNull
  public final TextView wagenzugBremsgewichtView;

  @NonNull
  public final TextView wagenzugGewichtView;

  @NonNull
  public final TextView wagenzugLaengeView;

  @NonNull
  public final TextView warnungView;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Only stores the fifteen views in parameter order and passes _localFieldCount through to
   * ViewDataBinding.
   */
  protected FragmentErgebnisseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abzuegeView, TextView bremshundertstelView, TextView bremsstellungView,
      Button btnNeueBerechnung, TextView gesamtBremsgewichtView, TextView gesamtGewichtView,
      TextView gesamtLaengeView, LinearLayout llErgebnisse, TextView lokBremsgewichtView,
      TextView lokGewichtView, TextView lokLaengeView, TextView wagenzugBremsgewichtView,
      TextView wagenzugGewichtView, TextView wagenzugLaengeView, TextView warnungView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abzuegeView = abzuegeView;
    this.bremshundertstelView = bremshundertstelView;
    this.bremsstellungView = bremsstellungView;
    this.btnNeueBerechnung = btnNeueBerechnung;
    this.gesamtBremsgewichtView = gesamtBremsgewichtView;
    this.gesamtGewichtView = gesamtGewichtView;
    this.gesamtLaengeView = gesamtLaengeView;
    this.llErgebnisse = llErgebnisse;
    this.lokBremsgewichtView = lokBremsgewichtView;
    this.lokGewichtView = lokGewichtView;
    this.lokLaengeView = lokLaengeView;
    this.wagenzugBremsgewichtView = wagenzugBremsgewichtView;
    this.wagenzugGewichtView = wagenzugGewichtView;
    this.wagenzugLaengeView = wagenzugLaengeView;
    this.warnungView = warnungView;
  }

  /**
   * Subclasses decide how a new view model is stored and rebound, and null is an accepted value.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentErgebnisseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ergebnisse, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentErgebnisseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds when DataBinderMapperImpl finds the tag layout/fragment_ergebnisse_0 on the
    // root. Otherwise the mapper throws before the cast is reached.
    return (FragmentErgebnisseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ergebnisse, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErgebnisseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ergebnisse, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentErgebnisseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so no parent layout parameters are
    // applied to the root view.
    return (FragmentErgebnisseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ergebnisse, null, false, component);
  }

  public static FragmentErgebnisseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentErgebnisseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_ergebnisse view, and a view from another layout fails the
    // mapper's tag check.
    return (FragmentErgebnisseBinding)bind(component, view, R.layout.fragment_ergebnisse);
  }
}
