/*
 * Declares the abstract binding for the picture-music layout: two icons, a container and a text
 * view, each exposed as a final public field. The constructor passes the binding component, root
 * and local field count to ViewDataBinding, then stores the four views exactly as given.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class FragmentPicMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addMusicIcon;

  @NonNull
  public final ImageView musicDelIcon;

  @NonNull
  public final StkLinearLayout addMusicLayout;

  @NonNull
  public final TextView musicNameText;

  public FragmentPicMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addMusicIcon, ImageView musicDelIcon, StkLinearLayout addMusicLayout,
      TextView musicNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMusicIcon = addMusicIcon;
    this.musicDelIcon = musicDelIcon;
    this.addMusicLayout = addMusicLayout;
    this.musicNameText = musicNameText;
  }
}
