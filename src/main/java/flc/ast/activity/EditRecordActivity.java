/*
 * Shows a three-column grid of saved VideoRecord entries read through SPUtil and lets the user
 * clear them. initData loads the list stored under the Gson type of List<VideoRecord> into
 * listShow and switches between the grid and the empty-state view. Confirming the clear dialog
 * saves an empty list under the same type and reruns initData, which then finds nothing and shows
 * the empty state.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.EditRecordAdapter;
import flc.ast.bean.VideoRecord;
import flc.ast.databinding.ActivityEditRecordBinding;

import gzhj.tmys.andy.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class EditRecordActivity extends BaseAc<ActivityEditRecordBinding> {

    /**
     * Built once in initView and reused for every clear request.
     */
    private Dialog myClearDialog;
    private EditRecordAdapter editRecordAdapter;
    /**
     * Working copy of the stored records that backs the grid adapter.
     */
    private List<VideoRecord> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_edit_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.ivEditRecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.rvRecordList.setLayoutManager(new GridLayoutManager(mContext,3));
        editRecordAdapter = new EditRecordAdapter();
        mDataBinding.rvRecordList.setAdapter(editRecordAdapter);
        mDataBinding.tvEditRecordClear.setOnClickListener(this);
        clearDialog();
    }

    @Override
    public void initData() {
        // Cleared first so that calling initData again, as the clear handler does, does not
        // duplicate entries.
        listShow.clear();
        Type type = new TypeToken<List<VideoRecord>>() {}.getType();
        // A missing list and an empty stored list both lead to the empty-state branch.
        List<VideoRecord> listEdit = SPUtil.getObject(mContext,type);

        if (listEdit != null && listEdit.size() > 0){
            listShow.addAll(listEdit);
            editRecordAdapter.setList(listShow);
            mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
            mDataBinding.tvSelVideoNoData.setVisibility(View.GONE);
            mDataBinding.tvEditRecordClear.setVisibility(View.VISIBLE);
        }else {
            // The adapter is not updated in this branch; the grid and the clear button are hidden
            // and the empty-state text shown.
            mDataBinding.rvRecordList.setVisibility(View.GONE);
            mDataBinding.tvEditRecordClear.setVisibility(View.GONE);
            mDataBinding.tvSelVideoNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Centered confirmation dialog, 80 percent of the screen width, that can be dismissed with
     * back or an outside tap.
     */
    private void clearDialog() {
        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear, null);
        myClearDialog.setContentView(view1);
        myClearDialog.setCancelable(true);
        Window window = myClearDialog.getWindow();
        //获取屏幕宽高
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        //宽高
        params.width = (int) (dm.widthPixels * 0.8);
        //y轴偏移量
        params.y = 50;
        //设置生效
        window.setAttributes(params);
        TextView dialogClearConfirm = view1.findViewById(R.id.tvDialogClearConfirm);
        TextView dialogClearCancel = view1.findViewById(R.id.tvDialogClearCancel);
        dialogClearConfirm.setOnClickListener(this);
        dialogClearCancel.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.tvEditRecordClear:
                myClearDialog.show();
                break;
            case R.id.tvDialogClearConfirm:
                // The empty list is saved over the stored records before initData runs, so the
                // reload reads back nothing and the empty state appears.
                listShow.clear();
                Type type = new TypeToken<List<VideoRecord>>() {}.getType();
                SPUtil.putObject(mContext,listShow,type);
                initData();
                myClearDialog.dismiss();
                break;
            case R.id.tvDialogClearCancel:
                myClearDialog.dismiss();
                break;
        }
    }
    
}
