/*
 * Builds ActivityLiveTourBinding from an inflated root in six slots: the root in 0, tvTitle in 1,
 * the status and image-control includes in 2 and 3, and the mute and end buttons in 4 and 5. Each
 * pass on this binding also covers the two included bindings: invalidateAll marks them dirty,
 * hasPendingBindings asks them and executeBindings runs them. With no variables of its own, this
 * binding's pass only clears mDirtyFlags.
 */
package com.velraria.guidepost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velraria.guidepost.R;

public class ActivityLiveTourBindingImpl extends ActivityLiveTourBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The includes are direct children of the root in slot 0; layout_tour_status goes to slot 2
    // and layout_image_control to slot 3, matched by index across the three arrays.
    sIncludes.setIncludes(0,
        new String[] {"layout_tour_status",
            "layout_image_control"},
        new int[] {2, 3},
        new int[] {R.layout.layout_tour_status,
            R.layout.layout_image_control});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    // The buttons take slots 4 and 5, after the two include slots.
    sViewsWithIds.put(R.id.btnMute, 4);
    sViewsWithIds.put(R.id.btnEnd, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityLiveTourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length of 6 covers slots 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityLiveTourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot to field: 5 is btnEnd, 4 btnMute, 3 layoutImages, 2 layoutStatus and 1 tvTitle.
    super(bindingComponent, root, 0,
        (AppCompatButton) bindings[5],
        (AppCompatButton) bindings[4],
        (LayoutImageControlBinding) bindings[3],
        (LayoutTourStatusBinding) bindings[2],
        (AppCompatTextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Both included bindings are marked dirty as well, so the first pass binds them.
    layoutImages.invalidateAll();
    layoutStatus.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included bindings are checked after the lock is released; either one pending makes this
    // binding pending.
    if (layoutImages.hasPendingBindings()) {
      return true;
    }
    if (layoutStatus.hasPendingBindings()) {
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
    // After its own flags are cleared, the pending passes of both included bindings run.
    executeBindingsOn(layoutImages);
    executeBindingsOn(layoutStatus);
  }
}
