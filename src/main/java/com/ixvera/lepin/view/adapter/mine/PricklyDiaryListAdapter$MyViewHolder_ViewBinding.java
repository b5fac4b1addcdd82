/*
 * Wires MyViewHolder's seven text fields to views found by id in its item view, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name and runs this constructor. findRequiredViewAsType fails if a view is missing or has
 * another type, and the quoted field name is used in that error message.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class PricklyDiaryListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the binding as cleared.
     */
    private PricklyDiaryListAdapter.MyViewHolder target;

    public PricklyDiaryListAdapter$MyViewHolder_ViewBinding(PricklyDiaryListAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
        target.tvNameMag = Utils.findRequiredViewAsType(source, R.id.tv_name_mag, "field 'tvNameMag'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.tvValueMsg = Utils.findRequiredViewAsType(source, R.id.tv_value_msg, "field 'tvValueMsg'", TextView.class);
        target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    }

    @Override
    public void unbind() {
        PricklyDiaryListAdapter.MyViewHolder target = this.target;
        // A second unbind throws, since the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the views it was bound to.
        target.tvTitle = null;
        target.tvTime = null;
        target.tvNames = null;
        target.tvNameMag = null;
        target.tvValue = null;
        target.tvValueMsg = null;
        target.tvInstructions = null;
    }
}
