/*
 * Abstract binding that exposes one non-null RecyclerView, rvLanguages, assigned after the base
 * ViewDataBinding constructor has taken the component, root and field count.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLanguages;

  protected LayoutBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLanguages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLanguages = rvLanguages;
  }
}
