/*
 * Exposes every view of a three-option question layout. These are the question text, a tvNiceWork
 * text view, and, for each number 1 to 3, an option frame, an option text view, a correct image
 * view and a wrong image view. All fourteen are final and set once by the constructor.
 */
package com.velraria.guidepost.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCorrect1;

  @NonNull
  public final AppCompatImageView ivCorrect2;

  @NonNull
  public final AppCompatImageView ivCorrect3;

  @NonNull
  public final AppCompatImageView ivWrong1;

  @NonNull
  public final AppCompatImageView ivWrong2;

  @NonNull
  public final AppCompatImageView ivWrong3;

  /**
   * The three option frames are FrameLayouts, while the image and text views use the AppCompat
   * classes.
   */
  @NonNull
  public final FrameLayout optionFrame1;

  @NonNull
  public final FrameLayout optionFrame2;

  @NonNull
  public final FrameLayout optionFrame3;

  @NonNull
  public final AppCompatTextView tvNiceWork;

  @NonNull
  public final AppCompatTextView tvOption1;

  @NonNull
  public final AppCompatTextView tvOption2;

  @NonNull
  public final AppCompatTextView tvOption3;

  @NonNull
  public final AppCompatTextView tvQuestion;

  /**
   * Parameters come in alphabetical field order, not layout order: six image views, then three
   * frames, then five text views, so a subclass must pass each view in exactly that position.
   */
  protected QuestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCorrect1, AppCompatImageView ivCorrect2, AppCompatImageView ivCorrect3,
      AppCompatImageView ivWrong1, AppCompatImageView ivWrong2, AppCompatImageView ivWrong3,
      FrameLayout optionFrame1, FrameLayout optionFrame2, FrameLayout optionFrame3,
      AppCompatTextView tvNiceWork, AppCompatTextView tvOption1, AppCompatTextView tvOption2,
      AppCompatTextView tvOption3, AppCompatTextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCorrect1 = ivCorrect1;
    this.ivCorrect2 = ivCorrect2;
    this.ivCorrect3 = ivCorrect3;
    this.ivWrong1 = ivWrong1;
    this.ivWrong2 = ivWrong2;
    this.ivWrong3 = ivWrong3;
    this.optionFrame1 = optionFrame1;
    this.optionFrame2 = optionFrame2;
    this.optionFrame3 = optionFrame3;
    this.tvNiceWork = tvNiceWork;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvQuestion = tvQuestion;
  }
}
