/*
 * Abstract binding exposing three non-null views of one layout: the LinearLayout llEmpty, the
 * RecyclerView rvRecentAlerts and a StatefulLayout from the stateful package. The constructor
 * takes them in field order and assigns each once.
 */
package com.velraria.guidepost.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stateful.StatefulLayout;

public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvRecentAlerts;

  @NonNull
  public final StatefulLayout stateful;

  protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, RecyclerView rvRecentAlerts, StatefulLayout stateful) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rvRecentAlerts = rvRecentAlerts;
    this.stateful = stateful;
  }
}
