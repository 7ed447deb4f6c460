/*
 * Gives a checkbox row's ivCheck image view and tvTitle text view as final fields, assigned once
 * through the constructor.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Passes the shared binding arguments to ViewDataBinding first, then stores both views.
   */
  protected RowCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCheck, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
  }
}
