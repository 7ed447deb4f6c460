/*
 * Gives a scheduled tour row's picture image view and its date-time, guide and title text views as
 * final fields, each set once by the constructor.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowScheduledTourBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvGuide;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow alphabetical field order, ivPicture then tvDateTime, tvGuide and tvTitle, so
   * a subclass must pass the views in exactly that order.
   */
  protected RowScheduledTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPicture, AppCompatTextView tvDateTime, AppCompatTextView tvGuide,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.tvDateTime = tvDateTime;
    this.tvGuide = tvGuide;
    this.tvTitle = tvTitle;
  }
}
