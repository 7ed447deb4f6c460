/*
 * Gives typed access to the icon image view, the text view and the lnr LinearLayout of a more-info
 * row, each set once through the constructor.
 */
package com.velraria.guidepost.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MoreInfoRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout lnr;

  @NonNull
  public final AppCompatTextView text;

  /**
   * The base ViewDataBinding takes the component, root and local field count before the three
   * views are stored.
   */
  protected MoreInfoRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, LinearLayout lnr, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.lnr = lnr;
    this.text = text;
  }
}
