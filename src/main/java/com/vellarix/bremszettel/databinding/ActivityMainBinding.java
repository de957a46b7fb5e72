package com.vellarix.bremszettel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Typed handle for activity_main: the ad view, the pager with the three pages and the bottom
 * navigation. None is null once constructed.
 */
@SuppressWarnings("unused")
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewMain;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewMain, BottomNavigationView bottomNavigationView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewMain = adViewMain;
    this.bottomNavigationView = bottomNavigationView;
    this.viewPager = viewPager;
  }
}
