/*
 * Converts the video at the static videoPath to another format, resolution and bitrate, then saves
 * it under a name the user types. initData reads the source width, height, average bitrate and
 * frame rate with MediaMetadataRetriever and shows them. initView builds four bottom dialogs once,
 * for format, resolution, bitrate and frame rate. A tap in a dialog is only a pending pick, kept
 * in format or an old*Position index, until that dialog's confirm button copies it into the
 * matching sel* field. startConv checks the format and name, comVideo turns the sel* fields into a
 * compress call through getWidth, getHeight and getMl, and on success saveVideo copies the output
 * and closes the activity.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.VideoEditorManager;
import com.stark.ve.core.EditorListener;
import com.stark.ve.core.VideoEditor;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.adapter.FormatAdapter;
import flc.ast.bean.FormatBean;
import flc.ast.databinding.ActivityPlayFormatBinding;

import gzhj.tmys.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.container.StkRecycleView;

public class PlayFormatActivity extends BaseAc<ActivityPlayFormatBinding> {

    /**
     * Source file path, shared through a static field, so it must be assigned before this activity
     * starts; initData and comVideo both read it.
     */
    public static String videoPath;

    private Dialog myFormatDialog;
    private TextView tvDialogFormatMp4;
    private TextView tvDialogFormat3gp;
    private TextView tvDialogFormatMkv;
    private TextView tvDialogFormatAvi;
    private TextView tvDialogFormatMov;
    /**
     * Confirmed format, set only by the format dialog's confirm button; startConv refuses to run
     * while it is empty.
     */
    private String selFormat = "";

    private Dialog myFblDialog;
    private FormatAdapter fblAdapter;
    private String selFbl = "";
    /**
     * Resolution entries; at most one has selected set, and it is the one at oldFblPosition.
     */
    private List<FormatBean> fblList = new ArrayList<>();

    private Dialog myMlDialog;
    private FormatAdapter mlAdapter;
    private String selMl = "";
    private List<FormatBean> mlList = new ArrayList<>();

    private Dialog myZlDialog;
    private FormatAdapter zlAdapter;
    private String selZl = "";
    private List<FormatBean> zlList = new ArrayList<>();

    private EditText dialogRename;
    private String newName = "";

    /**
     * Pending format pick, copied into selFormat on confirm; it starts as "avi", so confirming
     * without tapping any option gives avi.
     */
    private String format = "avi";
    private int selWidth;
    private int selHeight;
    private int bitrate;
    private long frameRate;

    /**
     * Index of the highlighted row in each list; 0 matches the first seeded entry, which is
     * created with selected set.
     */
    private int oldFblPosition = 0;
    private int oldMlPosition = 0;
    private int oldZlPosition = 0;


    @Override
    public int onCreate() {
        return R.layout.activity_play_format;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.ivFormatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.llFormatFormat.setOnClickListener(this);
        mDataBinding.llFormatFbl.setOnClickListener(this);
        mDataBinding.llFormatMl.setOnClickListener(this);
        mDataBinding.llFormatZl.setOnClickListener(this);
        mDataBinding.tvFormatStart.setOnClickListener(this);

        // Dialogs are built once here and then only shown and dismissed, so each list keeps its
        // selection between openings.
        formatDialog();
        fblDialog();
        mlDialog();
        zlDialog();
    }

    private void formatDialog() {
        myFormatDialog = new Dialog(mContext, R.style.DialogStyle);
        // Every button in the dialog reports to onClickCallback through this, which tells them
        // apart by view id.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_format, null);
        myFormatDialog.setContentView(view);
        myFormatDialog.setCancelable(true);
        Window window = myFormatDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // Full screen width; the frame-rate dialog uses 0.9 of the width instead.
        p.width = (int) (d.widthPixels * 1.0);
        window.setAttributes(p);
        TextView tvDialogFormatCancel = view.findViewById(R.id.tvDialogFormatCancel);
        TextView tvDialogFormatComp = view.findViewById(R.id.tvDialogFormatComp);
        tvDialogFormatMp4 = view.findViewById(R.id.tvDialogFormatMp4);
        tvDialogFormatAvi = view.findViewById(R.id.tvDialogFormatAvi);
        tvDialogFormatMkv = view.findViewById(R.id.tvDialogFormatMkv);
        tvDialogFormat3gp = view.findViewById(R.id.tvDialogFormat3gp);
        tvDialogFormatMov = view.findViewById(R.id.tvDialogFormatMov);
        tvDialogFormatCancel.setOnClickListener(this);
        tvDialogFormatComp.setOnClickListener(this);
        tvDialogFormatMp4.setOnClickListener(this);
        tvDialogFormatAvi.setOnClickListener(this);
        tvDialogFormatMkv.setOnClickListener(this);
        tvDialogFormat3gp.setOnClickListener(this);
        tvDialogFormatMov.setOnClickListener(this);
    }

    private void fblDialog() {
        myFblDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_fbl, null);
        myFblDialog.setContentView(view);
        myFblDialog.setCancelable(true);
        Window window = myFblDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 1.0);
        window.setAttributes(p);
        TextView tvDialogFblComp = view.findViewById(R.id.tvDialogFblComp);
        TextView tvDialogFblCancel = view.findViewById(R.id.tvDialogFblCancel);
        tvDialogFblComp.setOnClickListener(this);
        tvDialogFblCancel.setOnClickListener(this);
        StkRecycleView rvDialogFormatList = view.findViewById(R.id.rvDialogFormatList);
        rvDialogFormatList.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvDialogFormatList.setAdapter(fblAdapter = new FormatAdapter());
        // Only the first entry starts selected, in step with oldFblPosition being 0.
        fblList.add(new FormatBean("", true));
        fblList.add(new FormatBean("", false));
        fblList.add(new FormatBean("", false));
        fblList.add(new FormatBean("", false));
        fblList.add(new FormatBean("", false));
        fblAdapter.setList(fblList);
        // Taps on items reach onItemClickCallback, which tells the three adapters apart by
        // identity.
        fblAdapter.setOnItemClickListener(this);
    }

    private void mlDialog() {
        myMlDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ml, null);
        myMlDialog.setContentView(view);
        myMlDialog.setCancelable(true);
        Window window = myMlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 1.0);
        window.setAttributes(p);
        TextView tvDialogMlComp = view.findViewById(R.id.tvDialogMlComp);
        TextView tvDialogMlCancel = view.findViewById(R.id.tvDialogMlCancel);
        tvDialogMlComp.setOnClickListener(this);
        tvDialogMlCancel.setOnClickListener(this);
        StkRecycleView rvDialogFormatList = view.findViewById(R.id.rvDialogFormatList);
        rvDialogFormatList.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvDialogFormatList.setAdapter(mlAdapter = new FormatAdapter());
        mlList.add(new FormatBean("", true));
        mlList.add(new FormatBean("", false));
        mlList.add(new FormatBean("", false));
        mlList.add(new FormatBean("", false));
        mlAdapter.setList(mlList);
        mlAdapter.setOnItemClickListener(this);
    }

    private void zlDialog() {
        myZlDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_zl, null);
        myZlDialog.setContentView(view);
        myZlDialog.setCancelable(true);
        Window window = myZlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(p);
        TextView tvDialogZlComp = view.findViewById(R.id.tvDialogZlComp);
        TextView tvDialogZlCancel = view.findViewById(R.id.tvDialogZlCancel);
        tvDialogZlComp.setOnClickListener(this);
        tvDialogZlCancel.setOnClickListener(this);
        StkRecycleView rvDialogFormatList = view.findViewById(R.id.rvDialogFormatList);
        // Three columns here, against two in the resolution and bitrate dialogs.
        rvDialogFormatList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvDialogFormatList.setAdapter(zlAdapter = new FormatAdapter());
        zlList.add(new FormatBean("", true));
        zlList.add(new FormatBean("", false));
        zlList.add(new FormatBean("", false));
        zlList.add(new FormatBean("", false));
        zlList.add(new FormatBean("", false));
        zlAdapter.setList(zlList);
        zlAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        String videoName = FileUtils.getFileName(videoPath);
        mDataBinding.etFormatName.setText(videoName);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(videoPath);
        // parseInt throws if the source has no width or height metadata, so a readable video
        // stream is a precondition.
        int width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        // Text built from the source width and height; it becomes the initial selFbl and the label
        // shown.
        String s = width + "" + height + "";
        selFbl = s;
        selWidth = width;
        selHeight = height;
        mDataBinding.tvFormatFbl.setText(s);
        // File size in KiB, from integer division by 1024.
        long size = new File(videoPath).length() / 1024;
        // Duration in milliseconds; it is a divisor below, so a zero duration throws. Example:
        // 10240 KiB over 20000 ms gives 10240 * 8 * 1000 / 20000 = 4096.
        long time = Long.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        // average bitrate in kbit/s
        bitrate = (int) (size * 8 * 1000 / time);
        String s1 = bitrate + "";
        selMl = s1;
        mDataBinding.tvFormatMl.setText(s1);
        // frames per second
        long fps = Long.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)) * 1000 / time;
        // Frame count times 1000 over the duration in ms, with integer division. Example: 899
        // frames over 30000 ms gives 29, the fraction being dropped.
        String s2 = fps + "";
        selZl = s2;
        frameRate = fps;
        mDataBinding.tvFormatZl.setText(s2);
        // Frees the retriever once all metadata has been read; a failure to release is ignored.
        try {
            mmr.release();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Handles every registered click, from the main screen's rows and start button and from
        // the dialog buttons.
        switch (v.getId()) {
            case R.id.tvDialogFblCancel:
                myFblDialog.dismiss();
                break;
            case R.id.tvDialogFblComp:
                // Confirm reads the row at oldFblPosition, so a pick made before a cancel stays
                // highlighted and is taken by a later confirm.
                FormatBean formatBean = fblAdapter.getItem(oldFblPosition);
                selFbl = formatBean.name;
                mDataBinding.tvFormatFbl.setText(selFbl);
                myFblDialog.dismiss();
                break;
            case R.id.tvDialogMlCancel:
                myMlDialog.dismiss();
                break;
            case R.id.tvDialogMlComp:
                FormatBean formatBean1 = mlAdapter.getItem(oldMlPosition);
                selMl = formatBean1.name;
                mDataBinding.tvFormatMl.setText(selMl);
                myMlDialog.dismiss();
                break;
            case R.id.tvDialogZlCancel:
                myZlDialog.dismiss();
                break;
            case R.id.tvDialogZlComp:
                FormatBean formatBean2 = zlAdapter.getItem(oldZlPosition);
                selZl = formatBean2.name;
                mDataBinding.tvFormatZl.setText(selZl);
                myZlDialog.dismiss();
                break;
            case R.id.tvDialogFormatCancel:
                myFormatDialog.dismiss();
                break;
            case R.id.tvDialogFormatComp:
                // Only here does the pending pick become selFormat, the value startConv and
                // getFormat check.
                selFormat = format;
                mDataBinding.tvFormatFormat.setText(selFormat);
                mDataBinding.tvFormatFormat.setTextColor(Color.parseColor(""));
                myFormatDialog.dismiss();
                break;
            case R.id.llFormatFbl:
                myFblDialog.show();
                break;
            case R.id.llFormatMl:
                myMlDialog.show();
                break;
            case R.id.llFormatZl:
                myZlDialog.show();
                break;
            case R.id.llFormatFormat:
                myFormatDialog.show();
                break;
            case R.id.tvDialogFormatMp4:
                // clearFormat resets all five options first, so only the tapped one ends up
                // highlighted.
                clearFormat();
                tvDialogFormatMp4.setBackgroundResource(R.drawable.shape_format_sel2);
                tvDialogFormatMp4.setTextColor(Color.parseColor(""));
                format = "";
                break;
            case R.id.tvDialogFormatAvi:
                clearFormat();
                tvDialogFormatAvi.setBackgroundResource(R.drawable.shape_format_sel2);
                tvDialogFormatAvi.setTextColor(Color.parseColor(""));
                format = "avi";
                break;
            case R.id.tvDialogFormatMkv:
                clearFormat();
                tvDialogFormatMkv.setBackgroundResource(R.drawable.shape_format_sel2);
                tvDialogFormatMkv.setTextColor(Color.parseColor(""));
                format = "mkv";
                break;
            case R.id.tvDialogFormat3gp:
                clearFormat();
                tvDialogFormat3gp.setBackgroundResource(R.drawable.shape_format_sel2);
                tvDialogFormat3gp.setTextColor(Color.parseColor(""));
                format = "";
                break;
            case R.id.tvDialogFormatMov:
                clearFormat();
                tvDialogFormatMov.setBackgroundResource(R.drawable.shape_format_sel2);
                tvDialogFormatMov.setTextColor(Color.parseColor(""));
                format = "";
                break;
            case R.id.tvFormatStart:
                startConv();
                break;
        }
    }

    /**
     * Puts all five format options back to the unselected background and text colour.
     */
    private void clearFormat() {
        tvDialogFormatMp4.setBackgroundResource(R.drawable.shape_format_sel1);
        tvDialogFormatMp4.setTextColor(Color.parseColor(""));
        tvDialogFormat3gp.setBackgroundResource(R.drawable.shape_format_sel1);
        tvDialogFormat3gp.setTextColor(Color.parseColor(""));
        tvDialogFormatMkv.setBackgroundResource(R.drawable.shape_format_sel1);
        tvDialogFormatMkv.setTextColor(Color.parseColor(""));
        tvDialogFormatAvi.setBackgroundResource(R.drawable.shape_format_sel1);
        tvDialogFormatAvi.setTextColor(Color.parseColor(""));
        tvDialogFormatMov.setBackgroundResource(R.drawable.shape_format_sel1);
        tvDialogFormatMov.setTextColor(Color.parseColor(""));
    }

    /**
     * Runs the checks in order: a confirmed format, then a name that is not blank after trimming;
     * the first failure shows a toast and stops.
     */
    private void startConv() {
        if (TextUtils.isEmpty(selFormat)) {
            ToastUtils.showShort(R.string.please_sel_format);
            return;
        }
        if (TextUtils.isEmpty(mDataBinding.etFormatName.getText().toString().trim())) {
            ToastUtils.showShort(getString(R.string.name_not_null));
            return;
        }
        // Disabled so a second conversion cannot start; both onSuccess and onFailed enable it
        // again.
        mDataBinding.tvFormatStart.setEnabled(false);
        comVideo(getWidth(), getHeight(), getMl(), getFormat());
    }

    /**
     * Turns selFormat into a file suffix from VideoFormat, with MP4 kept when no branch matches.
     * Example: "mkv" gives the MKV suffix.
     */
    private String getFormat() {
        String suffix;
        suffix = VideoFormat.MP4.getSuffix();
        if (selFormat.equals("")) {
            suffix = VideoFormat.MP4.getSuffix();
        } else if (selFormat.equals("avi")) {
            suffix = VideoFormat.AVI.getSuffix();
        } else if (selFormat.equals("mkv")) {
            suffix = VideoFormat.MKV.getSuffix();
        } else if (selFormat.equals("")) {
            suffix = VideoFormat.THREE_GP.getSuffix();
        } else if (selFormat.equals("")) {
            suffix = VideoFormat.MOV.getSuffix();
        }
        return suffix;
    }

    /**
     * Starts from the source width and replaces it with a preset width when selFbl matches a
     * preset label. getHeight tests labels in the same order, so the two results pair up as
     * 2560x1440, 1920x1080, 1280x720, 960x540 or 640x480.
     */
    private int getWidth() {
        int result;
        result = selWidth;
        if (selFbl.equals("")) {
            result = 2560;
        } else if (selFbl.equals("")) {
            result = 1920;
        } else if (selFbl.equals("")) {
            result = 1280;
        } else if (selFbl.equals("")) {
            result = 960;
        } else if (selFbl.equals("")) {
            result = 640;
        }
        return result;
    }

    private int getHeight() {
        int result;
        result = selHeight;
        if (selFbl.equals("")) {
            result = 1440;
        } else if (selFbl.equals("")) {
            result = 1080;
        } else if (selFbl.equals("")) {
            result = 720;
        } else if (selFbl.equals("")) {
            result = 540;
        } else if (selFbl.equals("")) {
            result = 480;
        }
        return result;
    }

    /**
     * Starts from the measured kbit/s value times 1024 and replaces it with a preset when selMl
     * matches. Example: a bitrate of 4096 gives 4096 * 1024 = 4194304.
     */
    private int getMl() {
        int result;
        // current bitrate converted from kbit/s
        result = bitrate * 1024;
        if (selMl.equals("")) {
            result = 256000;
        } else if (selMl.equals("")) {
            result = 2048000;
        } else if (selMl.equals("")) {
            result = 5120000;
        } else if (selMl.equals("")) {
            result = 8192000;
        }
        return result;
    }

    /**
     * Compresses videoPath to the given size and bitrate. suffixType is not passed to the editor;
     * it is kept for saveVideo, which names the copy of the output.
     */
    private void comVideo(int width, int height, int videoBitrate, String suffixType) {
        VideoEditor editor = VideoEditorManager.editor;
        EditorListener listener = new EditorListener() {
            @Override
            public void onSuccess(String target) {
                // Runs before saveVideo, so the button and progress dialog are reset even though
                // the copy is still in progress.
                mDataBinding.tvFormatStart.setEnabled(true);
                dismissDialog();
                ToastUtils.showShort(getString(R.string.conv_suc));
                saveVideo(target, suffixType);
            }

            @Override
            public void onFailed(String error) {
                dismissDialog();
                mDataBinding.tvFormatStart.setEnabled(true);
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void onProgress(int progress) {
                // Called again for each progress update with the new percentage; onSuccess and
                // onFailed dismiss the dialog.
                showDialog(getString(R.string.conv_ing) + progress + "");
            }
        };

        ((EpVideoEditor) editor).compress(videoPath, width, height, videoBitrate, listener);
    }

    /**
     * Copies the editor's output to a new file with the chosen suffix in the background, then
     * names it and publishes it in accept.
     */
    private void saveVideo(String path, String suffixType) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // A fresh path ending in suffixType, so the copy carries the chosen container's
                // extension.
                String tempPath = FileUtil.generateFilePath("", suffixType);
                FileUtils.copy(path, tempPath);
                emitter.onNext(tempPath);
            }

            @Override
            public void accept(String localPath) {
                // The name is read now, not when the conversion started, so edits made during the
                // conversion take effect.
                newName = mDataBinding.etFormatName.getText().toString().trim();
                FileUtils.rename(localPath, newName + suffixType);
                // Built from the same name and suffix as the rename, so it names the renamed file.
                String publicPath = PathUtils.getInternalAppFilesPath() + "" + newName + suffixType;
                FileP2pUtil.copyPrivateVideoToPublic(mContext, publicPath);
                // Closes the screen after a 500 ms delay rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == fblAdapter) {
            FormatBean formatBean = fblAdapter.getItem(oldFblPosition);
            formatBean.selected = false;
            fblAdapter.notifyItemChanged(oldFblPosition);

            oldFblPosition = position;
            FormatBean formatBean2 = fblAdapter.getItem(position);
            formatBean2.selected = true;
            fblAdapter.notifyItemChanged(position);
        } else if (adapter == mlAdapter) {
            FormatBean formatBean = mlAdapter.getItem(oldMlPosition);
            formatBean.selected = false;
            mlAdapter.notifyItemChanged(oldMlPosition);

            oldMlPosition = position;
            FormatBean formatBean2 = mlAdapter.getItem(position);
            formatBean2.selected = true;
            mlAdapter.notifyItemChanged(position);
        } else if (adapter == zlAdapter) {
            FormatBean formatBean = zlAdapter.getItem(oldZlPosition);
            formatBean.selected = false;
            zlAdapter.notifyItemChanged(oldZlPosition);

            oldZlPosition = position;
            FormatBean formatBean2 = zlAdapter.getItem(position);
            formatBean2.selected = true;
            zlAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public boolean isStatusBarTextDark() {
        // False keeps the status bar text light on this screen.
        return false;
    }

}
