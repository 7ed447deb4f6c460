/*
 * Exposes an included navbar binding and a WebView as public final fields, filled in by the
 * subclass.
 */
package com.velraria.guidepost.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNavbarBinding layoutToolbar;

  @NonNull
  public final WebView webview;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNavbarBinding layoutToolbar,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    // Makes this binding the parent of the navbar binding, so their rebinds are linked.
    setContainedBinding(this.layoutToolbar);
    this.webview = webview;
  }
}
