/*
 * Builds ActivityHomeBinding from an inflated root in seven slots: the LinearLayout root in slot 0
 * and six views found by id in slots 1 to 6. The private constructor reorders those slots into the
 * parent's parameter order, and with no variables the rebind methods only manage mDirtyFlags.
 */
package com.velraria.guidepost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velraria.guidepost.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers are the ones the constructor reads; container is slot 6 even though it is
    // the first argument.
    sViewsWithIds.put(R.id.headerFrame, 1);
    sViewsWithIds.put(R.id.ivLogo, 2);
    sViewsWithIds.put(R.id.tvHeader, 3);
    sViewsWithIds.put(R.id.ivAdd, 4);
    sViewsWithIds.put(R.id.rvNavigation, 5);
    sViewsWithIds.put(R.id.container, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * All bits set so the binding is pending until invalidateAll narrows the flags to bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length of 7 is the root plus six views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot to field: 6 is container, 1 headerFrame, 4 ivAdd, 2 ivLogo, 5 rvNavigation and 3
    // tvHeader.
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[6],
        (FrameLayout) bindings[1],
        (AppCompatImageView) bindings[4],
        (AppCompatImageView) bindings[2],
        (RecyclerView) bindings[5],
        (AppCompatTextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // All access to mDirtyFlags locks on this binding.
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
    // No variables exist, so every id is refused.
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
