/*
 * Base binding type for the activity_baureihen_verwalten layout, exposing its AdView, a
 * FloatingActionButton and a RecyclerView as final fields. Every inflate and bind overload leads
 * to ViewDataBinding.inflateInternal or bind with R.layout.activity_baureihen_verwalten, and casts
 * the result. For this layout, DataBinderMapperImpl builds that result as an
 * ActivityBaureihenVerwaltenBindingImpl.
 */
package com.vellarix.bremszettel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vellarix.bremszettel.R;

@SuppressWarnings("unused")
public abstract class ActivityBaureihenVerwaltenBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewVerwalten;

  @NonNull
  public final FloatingActionButton btnBaureiheHinzufuegen;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the three views in the order the subclass passes them. _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected ActivityBaureihenVerwaltenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adViewVerwalten, FloatingActionButton btnBaureiheHinzufuegen,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewVerwalten = adViewVerwalten;
    this.btnBaureiheHinzufuegen = btnBaureiheHinzufuegen;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityBaureihenVerwaltenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent(), which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_baureihen_verwalten, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBaureihenVerwaltenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on DataBinderMapperImpl returning ActivityBaureihenVerwaltenBindingImpl when
    // the root tag is layout/activity_baureihen_verwalten_0. A wrong tag throws
    // IllegalArgumentException, and a missing tag throws RuntimeException.
    return (ActivityBaureihenVerwaltenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_baureihen_verwalten, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaureihenVerwaltenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_baureihen_verwalten, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBaureihenVerwaltenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Like the overload above but with no parent and attachToRoot false, so the caller must add
    // the returned root to a view hierarchy itself.
    return (ActivityBaureihenVerwaltenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_baureihen_verwalten, null, false, component);
  }

  public static ActivityBaureihenVerwaltenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBaureihenVerwaltenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view instead of inflating one, and the same tag rules apply.
    return (ActivityBaureihenVerwaltenBinding)bind(component, view, R.layout.activity_baureihen_verwalten);
  }
}
