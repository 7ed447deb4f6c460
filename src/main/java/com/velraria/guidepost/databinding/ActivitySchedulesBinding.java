/*
 * Exposes an included navbar binding, a TabLayout and a ViewPager as public final fields; the
 * subclass supplies them already mapped.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySchedulesBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNavbarBinding layoutToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected ActivitySchedulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNavbarBinding layoutToolbar,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    // Registers the included binding as a child, so this binding becomes its parent and drives its
    // rebinds.
    setContainedBinding(this.layoutToolbar);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
