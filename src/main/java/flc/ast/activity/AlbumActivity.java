/*
 * Shows the videos in one album folder under the app's internal files directory and lets the user
 * import, rename, share or delete them. The caller sets the static albumPath before launch.
 * initView turns it into the title, and getData lists the folder into listShow, which the adapter
 * displays. Tapping a row's edit icon stores selPosition and opens a bottom dialog whose buttons
 * open the rename or delete dialog or share the file, each acting on
 * listShow.get(selPosition).path. A delete, a successful rename and an import each end by calling
 * getData, so the list is rebuilt from disk rather than patched.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.VideoRecord;
import flc.ast.databinding.ActivityAlbumBinding;

import gzhj.tmys.andy.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;

/**
 * Lists the files found under PathUtils.getInternalAppFilesPath() plus albumPath and offers import, rename, share and delete
 * through dialogs.
 */
public class AlbumActivity extends BaseAc<ActivityAlbumBinding> {

    /**
     * Each dialog is rebuilt by its builder method every time it is opened, so these fields hold
     * only the most recent instance, and the dismiss calls in onClickCallback close that one.
     */
    private Dialog myEditDialog;
    private Dialog myRenameDialog;
    private Dialog myDeleteDialog;
    /**
     * Text field of the current rename dialog; it is replaced whenever renameDialog runs and read
     * when the rename is confirmed.
     */
    private EditText dialogRename;
    /**
     * Mirrors the album folder in listing order, and the same list is handed to the adapter, so an
     * adapter position from onItemChildClick indexes it directly.
     */
    private List<VideoRecord> listShow = new ArrayList<>();
    /**
     * Must be set before launch. It is appended straight to the internal files path and its first
     * character is dropped for the title, so a value such as "/Trip" lists <files dir>/Trip and
     * shows "Trip".
     */
    public static String albumPath;
    private RecordAdapter recordAdapter;
    /**
     * Row whose edit icon was tapped last; it points into listShow as it stood then, and getData
     * rebuilds that list.
     */
    private int selPosition;

    @Override
    public int onCreate() {
        return R.layout.activity_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        // substring(1) throws if albumPath is null or empty, so the caller must set a value of at
        // least one character.
        String item = albumPath.substring(1);
        mDataBinding.tvAlumName.setText(item);
        mDataBinding.ivAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.tvImportVideo.setOnClickListener(this);
        mDataBinding.rvVideoList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new RecordAdapter();
        mDataBinding.rvVideoList.setAdapter(recordAdapter);
        // Only the edit icon is registered for child clicks; taps elsewhere on a row have no
        // handler here.
        recordAdapter.addChildClickViewIds(R.id.ivRecordItemEdit);
        recordAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Confirmation dialog for deleting the selected file; it is not cancelable, so back and
     * outside taps are ignored and the user must choose cancel or confirm.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_video, null);
        myDeleteDialog.setContentView(view1);
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Eighty percent of the screen width, e.g. 864 px on a 1080 px wide display.
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        TextView dialogDeleteVideoCancel = view1.findViewById(R.id.tvDialogDeleteVideoCancel);
        TextView dialogDeleteVideoConfirm = view1.findViewById(R.id.tvDialogDeleteVideoConfirm);
        dialogDeleteVideoCancel.setOnClickListener(this);
        dialogDeleteVideoConfirm.setOnClickListener(this);
    }

    /**
     * Bottom action dialog for the selected row, 90 percent of the screen width (972 px on a 1080
     * px display) and raised 50 px from the bottom edge.
     */
    private void editDialog() {
        myEditDialog = new Dialog(mContext, R.style.DialogStyle);
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit, null);
        myEditDialog.setContentView(view1);
        myEditDialog.setCancelable(true);
        Window window = myEditDialog.getWindow();
        //获取屏幕宽高
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        //宽高
        params.width = (int) (dm.widthPixels * 0.9);
        //y轴偏移量
        params.y = 50;
        //设置生效
        window.setAttributes(params);
        TextView dialogEditRename = view1.findViewById(R.id.tvDialogEditRename);
        TextView dialogEditShare = view1.findViewById(R.id.tvDialogEditShare);
        TextView dialogEditDelete = view1.findViewById(R.id.tvDialogEditDelete);
        TextView dialogEditCancel = view1.findViewById(R.id.tvDialogEditCancel);
        dialogEditRename.setOnClickListener(this);
        dialogEditShare.setOnClickListener(this);
        dialogEditDelete.setOnClickListener(this);
        dialogEditCancel.setOnClickListener(this);
    }

    /**
     * Centered rename dialog; its text field is kept in dialogRename so the confirm handler can
     * read it.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(view1);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.8);
        params.y = 50;
        window.setAttributes(params);
        TextView dialogRenameConfirm = view1.findViewById(R.id.tvDialogRenameConfirm);
        TextView dialogRenameCancel = view1.findViewById(R.id.tvDialogRenameCancel);
        dialogRename = view1.findViewById(R.id.etDialogRenameText);
        dialogRenameConfirm.setOnClickListener(this);
        dialogRenameCancel.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Dispatches by view id the clicks registered with this activity, both from the page and
        // from the three dialogs.
        switch (view.getId()) {
            case R.id.tvImportVideo:
                gotoAlbum();
                break;
            case R.id.tvDialogDeleteVideoCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteVideoConfirm:
                // Deletes the file on disk first, then getData re-reads the folder so the row
                // disappears.
                FileUtils.delete(listShow.get(selPosition).path);
                getData();
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameConfirm:
                // Blank or all-space input is rejected with a toast, and the dialog stays open for
                // another try.
                String newName = dialogRename.getText().toString().trim();
                if (newName.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.name_not_null));
                } else {
                    // ".mp4" is always appended, so typing "clip" renames the file to clip.mp4 in
                    // its current folder.
                    FileUtils.rename(listShow.get(selPosition).path, newName + ".mp4");
                    getData();
                    myRenameDialog.dismiss();
                }
                break;
            case R.id.tvDialogEditRename:
                // The rename dialog is built fresh and the edit dialog is closed, and the field is
                // then filled with the row's current name.
                renameDialog();
                myEditDialog.dismiss();
                myRenameDialog.show();
                dialogRename.setText(listShow.get(selPosition).name);
                break;
            case R.id.tvDialogEditShare:
                // Sharing leaves the edit dialog open.
                share(listShow.get(selPosition).path);
                break;
            case R.id.tvDialogEditDelete:
                deleteDialog();
                myEditDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.tvDialogEditCancel:
                myEditDialog.dismiss();
                break;
        }
    }

    /**
     * Opens the system document picker filtered to video types; the result arrives in
     * onActivityResult under request code 1001.
     */
    private void gotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/*");
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, so data is only read when a file was chosen.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            Uri uri = data.getData();
            // The destination is a generated path for albumPath with a .mp4 suffix; if none is
            // produced the import stops without a toast.
            String out = FileUtil.generateFilePath(albumPath, ".mp4");
            if (TextUtils.isEmpty(out)) return;
            // The picked content is copied into the app's storage, and the list is then re-read so
            // the new file appears.
            FileP2pUtil.copyToPrivate(uri, out);
            getData();
            ToastUtils.showShort(R.string.import_suc);

        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivRecordItemEdit) {
            editDialog();
            myEditDialog.show();
            // The position is stored after the dialog opens but before any of its buttons can be
            // tapped, so their handlers see it.
            selPosition = position;
        }
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Converts the file path to a Uri for other apps and offers it through a chooser titled
     * "Share".
     */
    private void share(String out) {
        Uri uri = UriUtil.path2Uri(mContext, out);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Rebuilds listShow from the album folder without descending into subfolders; clearing it
     * first keeps repeated calls from duplicating rows.
     */
    private void getData() {
        listShow.clear();
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + albumPath, false);

        if (fileList.size() > 0) {
            for (File file : fileList) {
                // The file's date, pattern yyyy/MM/dd: four-digit year, two-digit month and day.
                String date = TimeUtils.millis2String(file.lastModified(), new SimpleDateFormat("yyyy/MM/dd"));
                // Each record holds the file name, its duration as text from getMmss, its size,
                // the date above and the full path used by delete, rename and share.
                listShow.add(new VideoRecord(FileUtils.getFileName(file.getPath()), TimeUtil.getMmss(MediaUtil.getDuration(file.getPath())), FileUtils.getSize(file.getPath()), date, file.getPath()));
            }
        }
        if (listShow.size() > 0) {
            recordAdapter.setList(listShow);
            mDataBinding.rvVideoList.setVisibility(View.VISIBLE);
            mDataBinding.tvAlbumNoData.setVisibility(View.GONE);
        } else {
            // The adapter is not updated in this branch; the list is hidden and the empty-state
            // text shown instead.
            mDataBinding.rvVideoList.setVisibility(View.GONE);
            mDataBinding.tvAlbumNoData.setVisibility(View.VISIBLE);
        }
    }
}
