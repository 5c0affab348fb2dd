/*
 * Lets the user pick an audio track for the photo movie or remove it, and mirrors that choice in
 * the music row's text, icon, delete button and background. A pick goes out through
 * IntentUtil.pickAudio, comes back in onActivityResult, has its display name read from the content
 * resolver, and then reaches setMusic. The delete icon instead calls setMusic(null) and restores
 * the empty-row look. Both paths write to the static PicConvertActivity.mMoviePresenter, so that
 * presenter must exist before either one runs. After a new track is stored, the current movie type
 * is reapplied.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.stark.photomovie.PhotoMoviePlayer;
import com.stark.pmu.PhotoMoviePresenter;

import flc.ast.activity.PicConvertActivity;
import flc.ast.databinding.FragmentPicMusicBinding;

import gzhj.tmys.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicMusicFragment extends BaseNoModelFragment<FragmentPicMusicBinding> {

    /**
     * Request code given to the audio picker and matched in onActivityResult; results carrying any
     * other code are ignored there.
     */
    public static final int REQ_MUSIC = 1;
    private String selPath = "";

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_music;
    }

    @Override
    public void initView() {
        mDataBinding.addMusicLayout.setOnClickListener(this);
        mDataBinding.musicDelIcon.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (any result other than RESULT_OK) leaves the current music and the
        // row's look unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_MUSIC) {
                Uri audioUri = data.getData();
                if (audioUri != null) {
                    String selectedAudioName = null;
                    // 获取音频文件名
                    Cursor cursor = getActivity().getContentResolver().query(audioUri, null, null, null, null);
                    // When the query returns no row, selectedAudioName stays null, so the name
                    // text is set to null while the track is still applied below.
                    if (cursor != null && cursor.moveToFirst()) {
                        selectedAudioName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                    }
                    // Closed whether or not a row was found, because a cursor may be returned even
                    // when it is empty.
                    if (cursor != null) {
                        cursor.close();
                    }
                    // The row switches to its filled look: dark text, music icon, visible delete
                    // icon and a new background. The delete branch in onClickCallback reverses
                    // each of these steps.
                    mDataBinding.musicNameText.setText(selectedAudioName);
                    mDataBinding.musicNameText.setTextColor(Color.parseColor("#FF202020"));
                    mDataBinding.addMusicIcon.setImageResource(R.drawable.icon_yy);
                    mDataBinding.musicDelIcon.setVisibility(View.VISIBLE);
                    mDataBinding.addMusicLayout.setBackgroundResource(R.drawable.shape_speed1);
                    setMusic(audioUri);
                }
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.llAddMusic) {
            IntentUtil.pickAudio(this, REQ_MUSIC);
        } else if (id == R.id.ivMusicDel) {
            setMusic(null);
            mDataBinding.musicNameText.setText(getString(R.string.add_music));
            mDataBinding.musicNameText.setTextColor(Color.parseColor("#FF8C8C8C"));
            mDataBinding.addMusicIcon.setImageResource(R.drawable.icon_tj);
            mDataBinding.musicDelIcon.setVisibility(View.GONE);
            mDataBinding.addMusicLayout.setBackgroundResource(R.drawable.shape_splice_add);
        }
    }

    public void setMusic(Uri uri) {
        Log.e(TAG, "setMusic: ");
        // A null uri removes the music from the presenter and returns before the loading dialog is
        // shown.
        if (uri == null) {
            PicConvertActivity.mMoviePresenter.musicUri = null;
            return;
        }
        showDialog(getString(R.string.loading));
        // doBackground stores the uri and hands it to the player, then emits true; accept receives
        // that value, reapplies the movie type and dismisses the loading dialog shown just above.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                PhotoMoviePresenter moviePresenter = PicConvertActivity.mMoviePresenter;
                // The uri is stored on the presenter even when moviePlayer is null, so the
                // selection is kept without a player.
                moviePresenter.musicUri = uri;
                PhotoMoviePlayer moviePlayer = moviePresenter.moviePlayer;
                if (moviePlayer != null) {
                    moviePlayer.setMusic(moviePresenter.context, uri);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                PhotoMoviePresenter moviePresenter = PicConvertActivity.mMoviePresenter;
                // Passing the presenter's own movieType keeps the current transition; this runs
                // only after the music change made in doBackground.
                moviePresenter.applyMovieType(moviePresenter.movieType);
                dismissDialog();
            }
        });
    }
}
