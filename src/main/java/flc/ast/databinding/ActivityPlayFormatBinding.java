/*
 * Abstract binding for the format-convert layout. The Impl finds its thirteen views once and
 * passes them to this constructor, and screens reach them through public final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds the format-convert screen's views, set once by the Impl constructor.
 */
public abstract class ActivityPlayFormatBinding extends ViewDataBinding {
    /**
     * The only EditText among the fields.
     */
    @NonNull
    public final EditText etFormatName;
    /**
     * A container type from the stark library, unlike the five StkLinearLayout fields.
     */
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivFormatBack;
    /**
     * Each of the five StkLinearLayout fields shares its suffix with a TextView field or, for
     * Name, with etFormatName.
     */
    @NonNull
    public final StkLinearLayout llFormatFbl;
    @NonNull
    public final StkLinearLayout llFormatFormat;
    @NonNull
    public final StkLinearLayout llFormatMl;
    @NonNull
    public final StkLinearLayout llFormatName;
    @NonNull
    public final StkLinearLayout llFormatZl;
    @NonNull
    public final TextView tvFormatFbl;
    @NonNull
    public final TextView tvFormatFormat;
    @NonNull
    public final TextView tvFormatMl;
    @NonNull
    public final TextView tvFormatStart;
    @NonNull
    public final TextView tvFormatZl;

    /**
     * The Impl passes views in exactly this order, matching its casts.
     */
    public ActivityPlayFormatBinding(Object component, View view, int bi,
        EditText etFormatName, StkEvent5Container event5Container, ImageView ivFormatBack,
        StkLinearLayout llFormatFbl, StkLinearLayout llFormatFormat, StkLinearLayout llFormatMl,
        StkLinearLayout llFormatName, StkLinearLayout llFormatZl, TextView tvFormatFbl,
        TextView tvFormatFormat, TextView tvFormatMl, TextView tvFormatStart,
        TextView tvFormatZl) {
        // bi becomes ViewDataBinding's count of observed local fields.
        super(component, view, bi);
        // Assignments follow the parameter order. Swapping two TextView or StkLinearLayout
        // arguments in the Impl would still compile but bind the wrong views.
        this.etFormatName = etFormatName;
        this.event5Container = event5Container;
        this.ivFormatBack = ivFormatBack;
        this.llFormatFbl = llFormatFbl;
        this.llFormatFormat = llFormatFormat;
        this.llFormatMl = llFormatMl;
        this.llFormatName = llFormatName;
        this.llFormatZl = llFormatZl;
        this.tvFormatFbl = tvFormatFbl;
        this.tvFormatFormat = tvFormatFormat;
        this.tvFormatMl = tvFormatMl;
        this.tvFormatStart = tvFormatStart;
        this.tvFormatZl = tvFormatZl;
    }
}
