/*
 * Abstract binding exposing a share button and a ViewPager as non-null public fields. The
 * constructor takes them as btnShare, then viewPager, and assigns each once after the base
 * ViewDataBinding setup.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class LayoutImageControlBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final ViewPager viewPager;

  protected LayoutImageControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnShare, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.viewPager = viewPager;
  }
}
