/*
 * Abstract binding for the play layout, exposing four icons, an album container, an album list and
 * two text views as final public fields. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding, then stores each view as passed. The concrete binding
 * decides which mapped slot feeds each parameter.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playFormatIcon;

  @NonNull
  public final ImageView playLinkIcon;

  @NonNull
  public final ImageView playLocalIcon;

  @NonNull
  public final ImageView takeVideoIcon;

  @NonNull
  public final StkLinearLayout addAlbumLayout;

  @NonNull
  public final StkRecycleView albumListView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView addAlbumText;

  /**
   * Parameters are grouped by type, so callers must pass views in this parameter order rather than
   * by the slot numbers the concrete binding uses.
   */
  public FragmentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playFormatIcon, ImageView playLinkIcon, ImageView playLocalIcon,
      ImageView takeVideoIcon, StkLinearLayout addAlbumLayout, StkRecycleView albumListView,
      TextView addText, TextView addAlbumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playFormatIcon = playFormatIcon;
    this.playLinkIcon = playLinkIcon;
    this.playLocalIcon = playLocalIcon;
    this.takeVideoIcon = takeVideoIcon;
    this.addAlbumLayout = addAlbumLayout;
    this.albumListView = albumListView;
    this.addText = addText;
    this.addAlbumText = addAlbumText;
  }
}
