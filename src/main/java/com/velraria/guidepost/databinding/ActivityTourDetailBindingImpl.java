/*
 * Binds a LinearLayout-rooted layout with nine id-tagged children. mapBindings fills a ten-slot
 * array, with the root in slot 0 and each child in the slot the static block assigns, and the
 * private constructor casts the slots into the base class's fields. With no variables or
 * observables, the dirty flag is the only binding state.
 */
package com.velraria.guidepost.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velraria.guidepost.R;

public class ActivityTourDetailBindingImpl extends ActivityTourDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow this table, not field names; for example R.id.tvTitle goes to slot 1,
    // which the constructor casts to AppCompatTextView and passes last as tvTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.ivImg, 2);
    sViewsWithIds.put(R.id.llOverview, 3);
    sViewsWithIds.put(R.id.tvOverview, 4);
    sViewsWithIds.put(R.id.llIncluded, 5);
    sViewsWithIds.put(R.id.tvIncluded, 6);
    sViewsWithIds.put(R.id.llLocation, 7);
    sViewsWithIds.put(R.id.tvLocation, 8);
    sViewsWithIds.put(R.id.tvBookNow, 9);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTourDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten is the nine mapped ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityTourDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, so slot 2 becomes ivImg first and slot 1
    // becomes tvTitle last.
    super(bindingComponent, root, 0,
        (AppCompatImageView) bindings[2],
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[7],
        (LinearLayout) bindings[3],
        (AppCompatTextView) bindings[9],
        (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[8],
        (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[1]);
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
