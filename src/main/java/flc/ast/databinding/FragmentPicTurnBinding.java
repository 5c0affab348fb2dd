/*
 * Abstract binding that keeps the picture-turn layout's list view in a final public field,
 * assigned once after ViewDataBinding has received the binding component, root and local field
 * count.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPicTurnBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView rvPicTurnList;

  /**
   * Exposes the picture list view.
   */
  public FragmentPicTurnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView rvPicTurnList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPicTurnList = rvPicTurnList;
  }
}
