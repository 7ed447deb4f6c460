/*
 * Exposes the tvListeners and tvStatus text views of a tour status layout as final fields, filled
 * once by a subclass constructor so callers can reach them without view lookups.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTourStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvListeners;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding before storing
   * the two views.
   */
  protected LayoutTourStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvListeners, AppCompatTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvListeners = tvListeners;
    this.tvStatus = tvStatus;
  }
}
