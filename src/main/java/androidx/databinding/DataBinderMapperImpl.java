/*
 * Turns a layout resource id and the root view already inflated from it into the matching
 * generated binding object. The data binding library looks up this mapper and calls getDataBinder
 * whenever a layout is bound, for example through DataBindingUtil.setContentView in
 * BaseAc.onCreate. The library then casts the result to the binding type the caller asked for.
 * Each case builds a fresh Impl, whose constructor walks the view tree once and keeps the views it
 * finds in final fields, so the returned object is ready to use at once.
 */
package androidx.databinding;

import android.view.View;

import flc.ast.databinding.ActivityAlbumBindingImpl;
import flc.ast.databinding.ActivityAudioExtBindingImpl;
import flc.ast.databinding.ActivityEditRecordBindingImpl;
import flc.ast.databinding.ActivityGifConvertBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityPicConvertBindingImpl;
import flc.ast.databinding.ActivityPlayFormatBindingImpl;
import flc.ast.databinding.ActivityPlayLinkBindingImpl;
import flc.ast.databinding.ActivityPlayLocalBindingImpl;
import flc.ast.databinding.ActivitySelPicBindingImpl;
import flc.ast.databinding.ActivitySelVideoBindingImpl;
import flc.ast.databinding.ActivityVideoCompressBindingImpl;
import flc.ast.databinding.ActivityVideoFormatBindingImpl;
import flc.ast.databinding.ActivityVideoRotateBindingImpl;
import flc.ast.databinding.ActivityVideoSpliceBindingImpl;
import flc.ast.databinding.ActivityVideoTakeBindingImpl;
import flc.ast.databinding.ActivityVideoUpendBindingImpl;
import flc.ast.databinding.FragmentFormatBindingImpl;
import flc.ast.databinding.FragmentPicFilterBindingImpl;
import flc.ast.databinding.FragmentPicMusicBindingImpl;
import flc.ast.databinding.FragmentPlayBindingImpl;

import gzhj.tmys.andy.R;

/**
 * The app's layout to binding table: each layout with a binding class gets its Impl, others null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * bindingComponent goes to the Impl unchanged. view must be the root inflated from layoutId,
     * because each Impl looks up its views by the ids and types of that one layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each R.layout constant is a distinct int, so at most one case matches. A new layout with
        // a binding class needs its own case here; without one, binding that layout ends in the
        // default branch.
        switch (layoutId) {
            case R.layout.activity_album:
                return new ActivityAlbumBindingImpl(bindingComponent, view);
            case R.layout.activity_audio_ext:
                return new ActivityAudioExtBindingImpl(bindingComponent, view);
            case R.layout.activity_edit_record:
                return new ActivityEditRecordBindingImpl(bindingComponent, view);
            case R.layout.activity_gif_convert:
                return new ActivityGifConvertBindingImpl(bindingComponent, view);
            case R.layout.activity_home:
                return new ActivityHomeBindingImpl(bindingComponent, view);
            case R.layout.activity_pic_convert:
                return new ActivityPicConvertBindingImpl(bindingComponent, view);
            case R.layout.activity_play_format:
                return new ActivityPlayFormatBindingImpl(bindingComponent, view);
            case R.layout.activity_play_link:
                return new ActivityPlayLinkBindingImpl(bindingComponent, view);
            case R.layout.activity_play_local:
                return new ActivityPlayLocalBindingImpl(bindingComponent, view);
            case R.layout.activity_sel_pic:
                return new ActivitySelPicBindingImpl(bindingComponent, view);
            case R.layout.activity_sel_video:
                return new ActivitySelVideoBindingImpl(bindingComponent, view);
            case R.layout.activity_video_compress:
                return new ActivityVideoCompressBindingImpl(bindingComponent, view);
            case R.layout.activity_video_format:
                return new ActivityVideoFormatBindingImpl(bindingComponent, view);
            case R.layout.activity_video_rotate:
                return new ActivityVideoRotateBindingImpl(bindingComponent, view);
            case R.layout.activity_video_splice:
                return new ActivityVideoSpliceBindingImpl(bindingComponent, view);
            case R.layout.activity_video_take:
                return new ActivityVideoTakeBindingImpl(bindingComponent, view);
            case R.layout.activity_video_upend:
                return new ActivityVideoUpendBindingImpl(bindingComponent, view);
            case R.layout.fragment_format:
                return new FragmentFormatBindingImpl(bindingComponent, view);
            case R.layout.fragment_pic_filter:
                return new FragmentPicFilterBindingImpl(bindingComponent, view);
            case R.layout.fragment_pic_music:
                return new FragmentPicMusicBindingImpl(bindingComponent, view);
            case R.layout.fragment_play:
                return new FragmentPlayBindingImpl(bindingComponent, view);
            // Any id not listed above lands here, including layouts that have no binding class and
            // unknown ids. The caller gets null rather than an exception.
            default:
                return null;
        }
    }
}
