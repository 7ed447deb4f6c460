/*
 * Exposes the live-tour screen's end and mute buttons, title text and two included layouts, status
 * and image controls, each a binding of its own. The constructor stores all five and registers the
 * two included bindings with setContainedBinding, which is how LiveTourActivity reaches their
 * views as binding.layoutStatus and binding.layoutImages.
 */
package com.velraria.guidepost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLiveTourBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEnd;

  @NonNull
  public final AppCompatButton btnMute;

  @NonNull
  public final LayoutImageControlBinding layoutImages;

  @NonNull
  public final LayoutTourStatusBinding layoutStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters are taken in field order, which a subclass must follow when passing slots.
   */
  protected ActivityLiveTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnEnd,
      AppCompatButton btnMute,
      LayoutImageControlBinding layoutImages,
      LayoutTourStatusBinding layoutStatus,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnd = btnEnd;
    this.btnMute = btnMute;
    this.layoutImages = layoutImages;
    // Only the two included bindings are registered as contained; the buttons and title are plain
    // views.
    setContainedBinding(this.layoutImages);
    this.layoutStatus = layoutStatus;
    setContainedBinding(this.layoutStatus);
    this.tvTitle = tvTitle;
  }
}
