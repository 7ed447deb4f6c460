/*
 * Exposes the score text view as a final, non-null field set once through the protected
 * constructor.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCongratulationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvScore;

  protected ActivityCongratulationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScore = tvScore;
  }
}
