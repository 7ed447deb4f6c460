/*
 * Exposes a single WebView from a layout as a public final field; the subclass finds the view and
 * hands it to the constructor, which stores it.
 */
package com.velraria.guidepost.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPdfviewerBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  protected ActivityPdfviewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }
}
