/*
 * Exposes the tvProductName text view of a ticket product row as a final field, set once through
 * the constructor for direct access.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowMyTicketsProductBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvProductName;

  /**
   * Base setup runs before the view is stored.
   */
  protected RowMyTicketsProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProductName = tvProductName;
  }
}
