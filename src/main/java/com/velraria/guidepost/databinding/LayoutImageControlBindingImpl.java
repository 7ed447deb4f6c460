/*
 * Binds a LinearLayout root containing a ViewPager in slot 1 and a share button in slot 2, which
 * mapBindings gathers into a three-slot array. The constructor passes both to the base class,
 * keeps slot 0 as the root, clears its tag, attaches the binding and invalidates. Rebinding only
 * resets the dirty flag.
 */
package com.velraria.guidepost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velraria.guidepost.R;

public class LayoutImageControlBindingImpl extends LayoutImageControlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.btnShare, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutImageControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutImageControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base argument order is button, then pager, so slot 2 comes before slot 1. A swapped pair
    // would throw ClassCastException at construction.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (ViewPager) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any dirty bit is set, which here is only bit 0x1 or the initial all-ones value.
      return mDirtyFlags != 0;
    }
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
  }
}
