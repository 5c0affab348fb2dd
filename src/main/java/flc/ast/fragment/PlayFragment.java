/*
 * Drives the home screen: four shortcut icons open other activities, and the album list supports
 * add, rename and delete through a chain of dialogs. getData rebuilds listShow from the saved list
 * on every onResume and after each change, fills each album's cover and count from its folder, and
 * switches between the list and the empty-state layout. Each edit writes to storage first and then
 * calls getData to reload. Tapping a row's edit icon records selPosition, which the rename and
 * delete handlers use to find the album. Each dialog is built fresh just before it is shown, and
 * its buttons route back to onClickCallback.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.activity.AlbumActivity;
import flc.ast.activity.PlayLinkActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoTakeActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.AlbumBean;
import flc.ast.databinding.FragmentPlayBinding;

import gzhj.tmys.andy.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;

/**
 * Home screen with shortcuts and a list of albums. The albums are stored as a List<AlbumBean>
 * through SPUtil, and each one maps to the path PathUtils.getInternalAppFilesPath() + "/" + name.
 */
public class PlayFragment extends BaseNoModelFragment<FragmentPlayBinding> {

    /**
     * Each dialog field is replaced every time its builder method runs, and the handlers in
     * onClickCallback dismiss whichever instance was built last.
     */
    private Dialog myAddAlbumDialog;
    private EditText dialogAdd;
    private AlbumAdapter albumAdapter;
    /**
     * In-memory copy of the saved album list. getData refills it, and the delete and rename
     * handlers also save it back directly.
     */
    private List<AlbumBean> listShow = new ArrayList<>();
    /**
     * Position of the album whose edit icon was last tapped, read by the rename and delete
     * handlers; it stays 0 until the first edit tap.
     */
    private int selPosition = 0;
    private Dialog myEditDialog;
    private Dialog myDeleteDialog;
    private Dialog myRenameDialog;
    private EditText dialogRename;

    @Override
    public int onCreate() {
        return R.layout.fragment_play;
    }

    @Override
    public void initView() {
        mDataBinding.takeVideoIcon.setOnClickListener(this);
        mDataBinding.playLocalIcon.setOnClickListener(this);
        mDataBinding.playLinkIcon.setOnClickListener(this);
        mDataBinding.playFormatIcon.setOnClickListener(this);
        mDataBinding.addAlbumText.setOnClickListener(this);
        mDataBinding.addText.setOnClickListener(this);

        albumAdapter = new AlbumAdapter();
        mDataBinding.albumListView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mDataBinding.albumListView.setAdapter(albumAdapter);
        // Registers the edit icon, so taps on it go to onItemChildClick, while taps elsewhere on a
        // row open the album through onItemClickCallback.
        albumAdapter.addChildClickViewIds(R.id.ivAlbumItemEdit);
        albumAdapter.setOnItemChildClickListener(this);
        albumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made while another activity was on top.
        getData();
    }

    private void getData(){
        // Cleared first so that repeated calls never duplicate rows.
        listShow.clear();
        // The TypeToken keeps the generic element type so Gson-backed storage can rebuild a
        // List<AlbumBean>; the same token is built wherever the list is read or written.
        Type type = new TypeToken<List<AlbumBean>>() {}.getType();
        List<AlbumBean> albumBeanList = SPUtil.getObject(mContext,type);
        if (albumBeanList != null && albumBeanList.size() > 0){
            listShow.addAll(albumBeanList);
            for (int i = 0; i < listShow.size(); i++){
                // Non-recursive listing of the album's folder. For example, an album named Trip
                // whose folder holds three files gets count 3 and the first listed file as its
                // cover.
                List<File> list = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath()+"/"+listShow.get(i).name, false);
                // When the folder lists no files, coverPath and count keep whatever values were
                // deserialized with the bean.
                if (list.size() > 0){
                    // 以相册中的第一个文件作为封面
                    listShow.get(i).coverPath = list.get(0).getPath();
                    listShow.get(i).count = list.size();
                }
            }
            // Non-empty case: show the list and the top add text and hide the empty-state layout.
            // The else branch does the reverse, including when nothing has been saved yet (null).
            albumAdapter.setList(listShow);
            mDataBinding.albumListView.setVisibility(View.VISIBLE);
            mDataBinding.addText.setVisibility(View.VISIBLE);
            mDataBinding.addAlbumLayout.setVisibility(View.GONE);
        }else {
            mDataBinding.albumListView.setVisibility(View.GONE);
            mDataBinding.addText.setVisibility(View.GONE);
            mDataBinding.addAlbumLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends an album with the given name to the saved list, or saves a new one-element list when
     * nothing is stored. Only storage changes here, so callers must call getData to show the new
     * album.
     */
    private void addAlbum(String name) {
        List<AlbumBean> albumBeanList = new ArrayList<>();
        albumBeanList.add(new AlbumBean(name,0,""));
        Type type = new TypeToken<List<AlbumBean>>() {}.getType();
        List<AlbumBean> list = SPUtil.getObject(mContext,type);
        // A saved list that is empty falls to the else branch, which gives the same result as
        // appending to it.
        if (list != null && list.size() > 0){
            list.addAll(albumBeanList);
            SPUtil.putObject(mContext,list,type);
        }else {
            SPUtil.putObject(mContext,albumBeanList,type);
        }
    }

    /**
     * Builds a centered add-album dialog at 80% of the screen width; on a 1080-pixel-wide screen
     * that is (int)(1080 * 0.8) = 864. It is not shown here, so the caller must show it, and
     * dialogAdd points at this instance's text field.
     */
    private void addAlbumDialog() {
        myAddAlbumDialog = new Dialog(mContext,R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_album,null);
        myAddAlbumDialog.setContentView(inflate);
        myAddAlbumDialog.setCancelable(true);
        Window window = myAddAlbumDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int)( d.widthPixels * 0.8);
        // With center gravity, y moves the window 50 pixels away from its centered position.
        params.y = 50;
        window.setAttributes(params);
        TextView tvAddConfirm = inflate.findViewById(R.id.tvDialogAddAlbumConfirm);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogAddAlbumCancel);
        dialogAdd = inflate.findViewById(R.id.etDialogAddAlbumText);
        tvAddConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * Options dialog pinned to the bottom at 90% width, offering rename, delete and cancel.
     */
    private void editDialog() {
        myEditDialog = new Dialog(mContext,R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_album_edit,null);
        myEditDialog.setContentView(inflate);
        myEditDialog.setCancelable(true);
        Window window = myEditDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int)( d.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);
        TextView tvRename = inflate.findViewById(R.id.tvDialogAlbumEditRename);
        TextView tvDelete = inflate.findViewById(R.id.tvDialogAlbumEditDelete);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogAlbumEditCancel);
        tvRename.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext,R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_album,null);
        myDeleteDialog.setContentView(inflate);
        // Not cancelable, so the user has to tap cancel or confirm to close it.
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int)( d.widthPixels * 0.8);
        window.setAttributes(params);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogDeleteAlbumCancel);
        TextView tvDelete = inflate.findViewById(R.id.tvDialogDeleteAlbumConfirm);

        tvCancel.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
    }

    /**
     * Uses the same size and position rules as the add dialog; dialogRename points at this
     * instance's field, which the caller prefills.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext,R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename,null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int)( d.widthPixels * 0.8);
        params.y = 50;
        window.setAttributes(params);
        TextView tvRenameConfirm = inflate.findViewById(R.id.tvDialogRenameConfirm);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        dialogRename = inflate.findViewById(R.id.etDialogRenameText);
        tvRenameConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.ivPlayFormat:
                // The static type is set before startActivity so the opened screen can read it; 9
                // here and 8 for the local-play icon are the only two values used.
                SelVideoActivity.type = 9;
                startActivity(SelVideoActivity.class);
                break;
            case R.id.ivPlayLink:
                startActivity(PlayLinkActivity.class);
                break;
            case R.id.ivPlayLocal:
                SelVideoActivity.type = 8;
                startActivity(SelVideoActivity.class);
                break;
            case R.id.ivTakeVideo:
                startActivity(VideoTakeActivity.class);
                break;
            // Both the top add text and the empty-state text open the same dialog.
            case R.id.tvAdd:
            case R.id.tvAddAlbum:
                addAlbumDialog();
                myAddAlbumDialog.show();
                break;
            case R.id.tvDialogAddAlbumCancel:
                myAddAlbumDialog.dismiss();
                break;
            case R.id.tvDialogAddAlbumConfirm:
                // A name that is empty after trimming is refused with a toast and the dialog stays
                // open. Otherwise the album is saved and the list reloaded before the dialog
                // closes.
                if (dialogAdd.getText().toString().trim().isEmpty()){
                    ToastUtils.showShort(getString(R.string.name_not_null));
                    return;
                }
                addAlbum(dialogAdd.getText().toString());
                getData();
                myAddAlbumDialog.dismiss();
                break;
            case R.id.tvDialogAlbumEditCancel:
                myEditDialog.dismiss();
                break;
            case R.id.tvDialogAlbumEditDelete:
                // The edit dialog is swapped for a confirmation dialog, and selPosition keeps the
                // value from the edit tap.
                deleteDialog();
                myEditDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.tvDialogAlbumEditRename:
                renameDialog();
                myEditDialog.dismiss();
                myRenameDialog.show();
                // Prefills the field with the selected album's current name.
                dialogRename.setText(listShow.get(selPosition).name);
                break;
            case R.id.tvDialogDeleteAlbumCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteAlbumConfirm:
                // The folder is deleted first, then the entry is removed from listShow and that
                // list is saved, so disk and storage agree before getData reloads.
                FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/" + listShow.get(selPosition).name);
                listShow.remove(selPosition);
                Type type = new TypeToken<List<AlbumBean>>() {}.getType();
                SPUtil.putObject(mContext,listShow,type);
                getData();
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameConfirm:
                if (dialogRename.getText().toString().trim().isEmpty()){
                    ToastUtils.showShort(getString(R.string.name_not_null));
                    return;
                }
                // FileUtils.rename takes only the new file name, so the folder stays in the app
                // files directory. The same trimmed name is then stored on the bean so that its
                // path keeps matching the folder.
                FileUtils.rename(PathUtils.getInternalAppFilesPath() + "/" + listShow.get(selPosition).name, dialogRename.getText().toString().trim());
                listShow.get(selPosition).name = dialogRename.getText().toString().trim();
                Type type1 = new TypeToken<List<AlbumBean>>() {}.getType();
                SPUtil.putObject(mContext,listShow,type1);
                getData();
                myRenameDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // selPosition is set right after show; the handlers that read it run only on a later
        // button tap, so this order has no effect.
        if (view.getId() == R.id.ivAlbumItemEdit){
            editDialog();
            myEditDialog.show();
            selPosition = position;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The static field holds the album name with a leading slash, for example "/Trip" for an
        // album named Trip. It is set before startActivity so the opened screen can use it.
        AlbumActivity.albumPath = "/" + listShow.get(position).name;
        startActivity(AlbumActivity.class);
    }

}
