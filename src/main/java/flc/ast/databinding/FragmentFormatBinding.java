/*
 * Declares the format tab's binding type with six final view handles. The constructor sets each
 * handle once from arguments the implementation casts, and nothing here changes them afterward.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * View handles for the format tab, assigned once by the implementation's constructor.
 */
public abstract class FragmentFormatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView picFormatIcon;

  @NonNull
  public final ImageView videoFormatIcon;

  @NonNull
  public final StkRecycleView recordListView;

  @NonNull
  public final TextView enterEditText;

  @NonNull
  public final TextView moreRecordText;

  @NonNull
  public final TextView noRecordView;

  /**
   * The argument order must match the casts in the implementation's super call.
   */
  public FragmentFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView picFormatIcon, ImageView videoFormatIcon, StkRecycleView recordListView,
      TextView enterEditText, TextView moreRecordText, TextView noRecordView) {
    // ViewDataBinding keeps the component, the root and the local field count; the implementation
    // passes 0 because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.picFormatIcon = picFormatIcon;
    this.videoFormatIcon = videoFormatIcon;
    this.recordListView = recordListView;
    this.enterEditText = enterEditText;
    this.moreRecordText = moreRecordText;
    this.noRecordView = noRecordView;
  }
}
