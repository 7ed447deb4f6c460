/*
 * Builds ActivityBookNowBinding from an inflated root: mapBindings walks the view tree into a
 * three-slot array, with the root in slot 0 and each view in sViewsWithIds at its listed slot, and
 * the private constructor casts those slots into the fields. The layout declares no variables or
 * observed fields, so a binding pass only clears mDirtyFlags.
 */
package com.velraria.guidepost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.velraria.guidepost.R;

public class ActivityBookNowBindingImpl extends ActivityBookNowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are indexes into the bindings array; the constructor reads appBar from slot 1
    // and toolbar from slot 2, so the two must match.
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * All bits are set at first so the binding counts as pending until invalidateAll narrows the
   * flags to bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityBookNowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length of 3 is the root plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityBookNowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppBarLayout) bindings[1],
        (Toolbar) bindings[2]);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // The root's tag is cleared, then setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags locks on this, so a rebind request and executeBindings
    // do not interleave.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is reported as not set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so the pass only marks the binding clean.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
