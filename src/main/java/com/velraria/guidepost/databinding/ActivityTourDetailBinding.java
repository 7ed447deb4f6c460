/*
 * Holds nine views of a layout as public final fields: one image view, three LinearLayouts and
 * five text views. The subclass finds each view by id and passes them in constructor-parameter
 * order, which is alphabetical by field name rather than the order of the layout's slots. A new
 * view must therefore be inserted in both the parameter list and the matching cast.
 */
package com.velraria.guidepost.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTourDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final LinearLayout llIncluded;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llOverview;

  @NonNull
  public final AppCompatTextView tvBookNow;

  @NonNull
  public final AppCompatTextView tvIncluded;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvOverview;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each argument lands in the field of the same name after the base class is initialised.
   */
  protected ActivityTourDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImg,
      LinearLayout llIncluded,
      LinearLayout llLocation,
      LinearLayout llOverview,
      AppCompatTextView tvBookNow,
      AppCompatTextView tvIncluded,
      AppCompatTextView tvLocation,
      AppCompatTextView tvOverview,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.llIncluded = llIncluded;
    this.llLocation = llLocation;
    this.llOverview = llOverview;
    this.tvBookNow = tvBookNow;
    this.tvIncluded = tvIncluded;
    this.tvLocation = tvLocation;
    this.tvOverview = tvOverview;
    this.tvTitle = tvTitle;
  }
}
