/*
 * Wraps an inflated question layout. The static table gives each of the fourteen id-tagged views a
 * slot, and mapBindings fills those slots plus the root LinearLayout into a fifteen-slot array.
 * The private constructor then reorders them into the alphabetical parameter order the base class
 * expects. mDirtyFlags is the only state, and executeBindings only clears it.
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

import com.velraria.guidepost.R;

public class QuestionLayoutBindingImpl extends QuestionLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids are slotted in the listed order: tvQuestion at 1, then for each option its frame, text,
    // correct image and wrong image, ending with tvNiceWork at 14.
    sViewsWithIds.put(R.id.tvQuestion, 1);
    sViewsWithIds.put(R.id.optionFrame1, 2);
    sViewsWithIds.put(R.id.tvOption1, 3);
    sViewsWithIds.put(R.id.ivCorrect1, 4);
    sViewsWithIds.put(R.id.ivWrong1, 5);
    sViewsWithIds.put(R.id.optionFrame2, 6);
    sViewsWithIds.put(R.id.tvOption2, 7);
    sViewsWithIds.put(R.id.ivCorrect2, 8);
    sViewsWithIds.put(R.id.ivWrong2, 9);
    sViewsWithIds.put(R.id.optionFrame3, 10);
    sViewsWithIds.put(R.id.tvOption3, 11);
    sViewsWithIds.put(R.id.ivCorrect3, 12);
    sViewsWithIds.put(R.id.ivWrong3, 13);
    sViewsWithIds.put(R.id.tvNiceWork, 14);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public QuestionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: slot 0 for the root plus fourteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private QuestionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast picks the slot of the field at that parameter position; for example, ivCorrect1
    // comes first and is slot 4, while tvQuestion comes last and is slot 1. A mismatch casts the
    // wrong view or throws ClassCastException.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[4],
        (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[12],
        (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[9],
        (AppCompatImageView) bindings[13], (FrameLayout) bindings[2], (FrameLayout) bindings[6],
        (FrameLayout) bindings[10], (AppCompatTextView) bindings[14],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[1]);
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
