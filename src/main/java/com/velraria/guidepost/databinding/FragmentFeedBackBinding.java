/*
 * Abstract binding with no child-view fields; the constructor only forwards component, root and
 * observed-field count to ViewDataBinding.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentFeedBackBinding extends ViewDataBinding {
  protected FragmentFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
