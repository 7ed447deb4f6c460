/*
 * Exposes the dashboard's background layout, three text views and six menu rows, each row a
 * LayoutDashboardMenuBinding of its own. The protected constructor stores every field and
 * registers each row binding with setContainedBinding, which makes this binding the row's parent
 * so the row's rebind requests go through it.
 */
package com.velraria.guidepost.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clBackground;

  @NonNull
  public final LayoutDashboardMenuBinding llAudioGuide;

  @NonNull
  public final LayoutDashboardMenuBinding llGuideAdmin;

  @NonNull
  public final LayoutDashboardMenuBinding llGuidePortal;

  @NonNull
  public final LayoutDashboardMenuBinding llLogout;

  @NonNull
  public final LayoutDashboardMenuBinding llNotifications;

  @NonNull
  public final LayoutDashboardMenuBinding llProfile;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Parameters come in the same order as the fields, which is the order a subclass must pass them
   * in.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clBackground,
      LayoutDashboardMenuBinding llAudioGuide,
      LayoutDashboardMenuBinding llGuideAdmin,
      LayoutDashboardMenuBinding llGuidePortal,
      LayoutDashboardMenuBinding llLogout,
      LayoutDashboardMenuBinding llNotifications,
      LayoutDashboardMenuBinding llProfile,
      AppCompatTextView tvIntro,
      AppCompatTextView tvLocation,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBackground = clBackground;
    this.llAudioGuide = llAudioGuide;
    // Only the row bindings are registered as contained; the background and text views are plain
    // views.
    setContainedBinding(this.llAudioGuide);
    this.llGuideAdmin = llGuideAdmin;
    setContainedBinding(this.llGuideAdmin);
    this.llGuidePortal = llGuidePortal;
    setContainedBinding(this.llGuidePortal);
    this.llLogout = llLogout;
    setContainedBinding(this.llLogout);
    this.llNotifications = llNotifications;
    setContainedBinding(this.llNotifications);
    this.llProfile = llProfile;
    setContainedBinding(this.llProfile);
    this.tvIntro = tvIntro;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }
}
