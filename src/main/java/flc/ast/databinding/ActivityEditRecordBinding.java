/*
 * Exposes typed final references to the edit-record screen's views: back button, clear button,
 * record list, empty-state text and event container. ActivityEditRecordBindingImpl supplies them
 * once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityEditRecordBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivEditRecordBack;
    @NonNull
    public final StkRecycleView rvRecordList;
    @NonNull
    public final TextView tvEditRecordClear;
    @NonNull
    public final TextView tvSelVideoNoData;

    /**
     * bi is forwarded as the ViewDataBinding local field count; every view argument is stored
     * unchanged in its matching field.
     */
    public ActivityEditRecordBinding(Object component, View view, int bi,
        StkEvent5Container event5Container, ImageView ivEditRecordBack,
        StkRecycleView rvRecordList, TextView tvEditRecordClear, TextView tvSelVideoNoData) {
        super(component, view, bi);
        this.event5Container = event5Container;
        this.ivEditRecordBack = ivEditRecordBack;
        this.rvRecordList = rvRecordList;
        this.tvEditRecordClear = tvEditRecordClear;
        this.tvSelVideoNoData = tvSelVideoNoData;
    }
}
