/*
 * Holds the single ivImage image view of an image row as a final field, set once through the
 * constructor.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class RowImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * ivImage is stored after the base ViewDataBinding constructor runs.
   */
  protected RowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }
}
