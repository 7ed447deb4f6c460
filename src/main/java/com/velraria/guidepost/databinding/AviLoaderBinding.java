/*
 * Base binding for a layout with no exposed views; the root lives in ViewDataBinding.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AviLoaderBinding extends ViewDataBinding {
  protected AviLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
