/*
 * Binding for the filter tab's layout: its one view field is set by the constructor from what the
 * Impl passes and stays fixed for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Exposes the horizontal list of the filter tab.
 */
public abstract class FragmentPicFilterBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView filterListView;

  public FragmentPicFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView filterListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterListView = filterListView;
  }
}
