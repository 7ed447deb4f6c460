/*
 * Binds a my-tickets row that exposes no child views, forwarding only its constructor arguments to
 * ViewDataBinding.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RowMyTicketsBinding extends ViewDataBinding {
  protected RowMyTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
