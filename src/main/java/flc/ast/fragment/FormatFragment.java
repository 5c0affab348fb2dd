/*
 * Shows up to three stored video records and lets the user rename, share or delete one. getData
 * reloads the full record list from SPUtil into listShow on every resume and after each change,
 * and the adapter displays at most the first three entries. Tapping a row's edit icon stores its
 * index in selPosition and opens a bottom action dialog. The dialog's buttons open rename or
 * delete dialogs, built anew each time, whose confirm buttons edit listShow at selPosition, write
 * the whole list back and reload. Other clicks start the picture or video selection screens or the
 * record list screen.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.activity.EditRecordActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.VideoRecord;
import flc.ast.databinding.FragmentFormatBinding;

import gzhj.tmys.andy.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.UriUtil;

public class FormatFragment extends BaseNoModelFragment<FragmentFormatBinding> {

    private RecordAdapter recordAdapter;
    private Dialog myDeleteDialog;
    private Dialog myEditDialog;
    private Dialog myRenameDialog;
    /**
     * The full stored record list. The adapter shows a subList view of it, and selPosition indexes
     * into it.
     */
    private List<VideoRecord> listShow = new ArrayList<>();
    /**
     * Row index from the last edit-icon tap. It is valid for listShow because the displayed rows
     * are its first entries in the same order.
     */
    private int selPosition;
    /**
     * Text field of the latest rename dialog, read by the rename confirm branch.
     */
    private EditText dialogRename;

    /**
     * Builds a fresh delete dialog on each call. It is not cancelable, so only its cancel or
     * confirm button closes it. Its width is 80% of the screen, e.g. 864 px on a 1080 px display.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(view);
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);
        TextView tvDialogDeleteCancel = view.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteConfirm = view.findViewById(R.id.tvDialogDeleteConfirm);
        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteConfirm.setOnClickListener(this);
    }

    /**
     * Clears listShow and refills it from storage; a null or empty result shows the placeholder
     * view instead of the list.
     */
    private void getData(){
        listShow.clear();
        List<VideoRecord> videoRecordList = SPUtil.getObject(mContext, new TypeToken<List<VideoRecord>>() {}.getType());
        if (videoRecordList != null && videoRecordList.size() > 0) {
            listShow.addAll(videoRecordList);
            // listShow keeps every stored record, so the rename and delete branches write all of them
            // back. Only the first three are shown: with 5 stored, indexes 0 to 2.
            recordAdapter.setList(listShow.size() > 3 ? listShow.subList(0, 3) : listShow);
            mDataBinding.recordListView.setVisibility(View.VISIBLE);
            mDataBinding.noRecordView.setVisibility(View.GONE);
        } else {
            mDataBinding.recordListView.setVisibility(View.GONE);
            mDataBinding.noRecordView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the bottom action dialog at 90% of screen width (972 px on 1080 px), offset by y = 50
     * and cancelable with back. All four of its buttons route to onClickCallback.
     */
    private void moreDialog() {
        myEditDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit, null);
        myEditDialog.setContentView(view);
        myEditDialog.setCancelable(true);
        Window window = myEditDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 50;
        window.setAttributes(p);
        TextView tvDialogEditRename = view.findViewById(R.id.tvDialogEditRename);
        TextView tvDialogEditShare = view.findViewById(R.id.tvDialogEditShare);
        TextView tvDialogEditDelete = view.findViewById(R.id.tvDialogEditDelete);
        TextView tvDialogEditCancel = view.findViewById(R.id.tvDialogEditCancel);
        tvDialogEditRename.setOnClickListener(this);
        tvDialogEditShare.setOnClickListener(this);
        tvDialogEditDelete.setOnClickListener(this);
        tvDialogEditCancel.setOnClickListener(this);
    }

    /**
     * Builds the rename dialog at 80% width and keeps its text field in dialogRename for the
     * confirm branch.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(view);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        p.y = 50;
        window.setAttributes(p);
        TextView tvDialogRenameConfirm = view.findViewById(R.id.tvDialogRenameConfirm);
        TextView tvDialogRenameCancel = view.findViewById(R.id.tvDialogRenameCancel);
        dialogRename = view.findViewById(R.id.etDialogRenameText);
        tvDialogRenameConfirm.setOnClickListener(this);
        tvDialogRenameCancel.setOnClickListener(this);
    }

    private void share(String path) {
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void initView() {
        mDataBinding.enterEditText.setOnClickListener(this);
        mDataBinding.videoFormatIcon.setOnClickListener(this);
        mDataBinding.picFormatIcon.setOnClickListener(this);
        mDataBinding.moreRecordText.setOnClickListener(this);
        mDataBinding.recordListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new RecordAdapter();
        mDataBinding.recordListView.setAdapter(recordAdapter);
        // Only taps on a row's edit icon reach onItemChildClick; plain row taps have no listener.
        recordAdapter.addChildClickViewIds(R.id.ivRecordItemEdit);
        recordAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_format;
    }

    @Override
    public void onClickCallback(View v) {
        // Every listener in this fragment and its dialogs shares this dispatcher, keyed by view
        // id.
        switch (v.getId()) {
            case R.id.ivPicFormat:
                startActivity(SelPicActivity.class);
                break;
            case R.id.ivVideoFormat:
                // Sets the static type field before launching: 7 here, and 6 for the edit entry
                // below.
                SelVideoActivity.type = 7;
                startActivity(SelVideoActivity.class);
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteConfirm:
                // Removes the record from the full list, saves all remaining records, then reloads
                // so the view shows the new first three. For example, deleting row 1 of 5 leaves 4
                // records, and rows 0 to 2 become the old rows 0, 2 and 3.
                listShow.remove(selPosition);
                SPUtil.putObject(mContext, listShow, new TypeToken<List<VideoRecord>>() {}.getType());
                getData();
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogEditCancel:
                myEditDialog.dismiss();
                break;
            case R.id.tvDialogEditDelete:
                // deleteDialog must run before show, since myDeleteDialog is only assigned there.
                deleteDialog();
                myEditDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.tvDialogEditRename:
                // renameDialog must run first: it creates myRenameDialog and sets dialogRename,
                // which the prefill below uses.
                renameDialog();
                myEditDialog.dismiss();
                myRenameDialog.show();
                dialogRename.setText(listShow.get(selPosition).name);
                break;
            case R.id.tvDialogEditShare:
                // Shares the selected record's file; the action dialog stays open.
                share(listShow.get(selPosition).path);
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameConfirm:
                // Stores the trimmed text as the new name, so blank input is saved as an empty
                // name.
                listShow.get(selPosition).name=dialogRename.getText().toString().trim();
                SPUtil.putObject(mContext, listShow, new TypeToken<List<VideoRecord>>() {}.getType());
                getData();
                myRenameDialog.dismiss();
                break;
            case R.id.tvEnterEdit:
                SelVideoActivity.type = 6;
                startActivity(SelVideoActivity.class);
                break;
            case R.id.tvMoreRecord:
                startActivity(EditRecordActivity.class);
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivRecordItemEdit) {
            moreDialog();
            myEditDialog.show();
            selPosition = position;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

}
