/*
 * Abstract binding for a row with an image and two text views, exposed as the non-null public
 * fields ivImg, tvBookNow and tvTitle. The constructor receives them in that order and assigns
 * each once, passing the rest to ViewDataBinding.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HomeRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatTextView tvBookNow;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected HomeRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImg, AppCompatTextView tvBookNow, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvBookNow = tvBookNow;
    this.tvTitle = tvTitle;
  }
}
