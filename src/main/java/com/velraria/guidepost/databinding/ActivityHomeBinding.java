/*
 * Exposes the home screen's container and header FrameLayouts, two image views, the navigation
 * RecyclerView and the header text as final, non-null fields. The protected constructor stores
 * each once in the order given; there are no included layouts, so no contained bindings are
 * registered.
 */
package com.velraria.guidepost.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final RecyclerView rvNavigation;

  @NonNull
  public final AppCompatTextView tvHeader;

  /**
   * A subclass must pass the views in this parameter order, which need not match slot order.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      FrameLayout headerFrame,
      AppCompatImageView ivAdd,
      AppCompatImageView ivLogo,
      RecyclerView rvNavigation,
      AppCompatTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerFrame = headerFrame;
    this.ivAdd = ivAdd;
    this.ivLogo = ivLogo;
    this.rvNavigation = rvNavigation;
    this.tvHeader = tvHeader;
  }
}
