/*
 * Builds ActivityDashboardBinding from an inflated root in eleven slots: slot 0 is clBackground,
 * slots 1 to 3 the text views found by id, slots 4 to 9 six layout_dashboard_menu includes and
 * slot 10 the LinearLayout that holds them. invalidateAll, hasPendingBindings and executeBindings
 * each act on this binding and then on the six row bindings, so one call covers the whole tree.
 * With no variables of its own, this binding's pass only clears mDirtyFlags.
 */
package com.velraria.guidepost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velraria.guidepost.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 11 here matches the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The six includes sit inside the view in slot 10; the names, target slots 4 to 9 and layout
    // ids are parallel arrays matched by index.
    sIncludes.setIncludes(10,
        new String[] {"layout_dashboard_menu",
            "layout_dashboard_menu",
            "layout_dashboard_menu",
            "layout_dashboard_menu",
            "layout_dashboard_menu",
            "layout_dashboard_menu"},
        new int[] {4, 5, 6, 7, 8, 9},
        new int[] {R.layout.layout_dashboard_menu,
            R.layout.layout_dashboard_menu,
            R.layout.layout_dashboard_menu,
            R.layout.layout_dashboard_menu,
            R.layout.layout_dashboard_menu,
            R.layout.layout_dashboard_menu});
    sViewsWithIds = new SparseIntArray();
    // tvIntro goes to slot 1, tvName to 2 and tvLocation to 3; the constructor reads them as
    // bindings[1], [3] and [2] because the parent takes them as tvIntro, tvLocation, tvName.
    sViewsWithIds.put(R.id.tvIntro, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvLocation, 3);
  }

  @NonNull
  private final LinearLayout mboundView10;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length of 11 covers slots 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: llAudioGuide is slot 6,
    // llGuideAdmin 8, llGuidePortal 5, llLogout 4, llNotifications 9 and llProfile 7, so the first
    // include listed, slot 4, becomes llLogout.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[0],
        (LayoutDashboardMenuBinding) bindings[6],
        (LayoutDashboardMenuBinding) bindings[8],
        (LayoutDashboardMenuBinding) bindings[5],
        (LayoutDashboardMenuBinding) bindings[4],
        (LayoutDashboardMenuBinding) bindings[9],
        (LayoutDashboardMenuBinding) bindings[7],
        (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[2]);
    // clBackground is the root in slot 0, so its tag is cleared before setRootTag records this
    // binding.
    this.clBackground.setTag(null);
    // The row container is kept only so its tag can be cleared.
    this.mboundView10 = (LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Each row is marked dirty too, so the first pass binds all six.
    llAudioGuide.invalidateAll();
    llGuideAdmin.invalidateAll();
    llGuidePortal.invalidateAll();
    llLogout.invalidateAll();
    llNotifications.invalidateAll();
    llProfile.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The rows are checked after the lock is released; any row with pending work makes the whole
    // binding pending.
    if (llAudioGuide.hasPendingBindings()) {
      return true;
    }
    if (llGuideAdmin.hasPendingBindings()) {
      return true;
    }
    if (llGuidePortal.hasPendingBindings()) {
      return true;
    }
    if (llLogout.hasPendingBindings()) {
      return true;
    }
    if (llNotifications.hasPendingBindings()) {
      return true;
    }
    if (llProfile.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // After its own flags are cleared, each row's pending pass runs through executeBindingsOn.
    executeBindingsOn(llAudioGuide);
    executeBindingsOn(llGuideAdmin);
    executeBindingsOn(llGuidePortal);
    executeBindingsOn(llLogout);
    executeBindingsOn(llNotifications);
    executeBindingsOn(llProfile);
  }
}
