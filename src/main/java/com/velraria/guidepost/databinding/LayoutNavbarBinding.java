/*
 * Abstract binding exposing one non-null AppCompatTextView, tvTitle, which the constructor assigns
 * once after ViewDataBinding takes the component, root and field count.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNavbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  protected LayoutNavbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }
}
