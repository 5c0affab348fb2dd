package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPicTurnBinding extends ViewDataBinding {
  /**
   * Exposes no view fields. Only the base binding state is set up here.
   */
  public FragmentPicTurnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView rvPicTurnList) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
