/*
 * Holds the icon image view and text view of a navigation list item as final fields, assigned once
 * by the constructor for direct access without lookups.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class NavigationRecyclerviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView text;

  protected NavigationRecyclerviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.text = text;
  }
}
