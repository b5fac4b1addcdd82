/*
 * Binds GroupListFragment's fields to views in the inflated layout. It looks up each required id,
 * casts the view to the field's type, and gives the two tab views debounced click listeners that
 * call onViewClicked. unbind reverses this by clearing the fields and listeners, and it can
 * succeed only once.
 */
package com.ixvera.lepin.view.fragment.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GroupListFragment_ViewBinding implements Unbinder {
    private GroupListFragment target;

    /**
     * Kept so that unbind can remove the click listeners from the same views.
     */
    private View viewTvMeSend;
    private View viewTvMeJoined;

    public GroupListFragment_ViewBinding(GroupListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so a layout mismatch shows up at bind time.
        view = Utils.findRequiredView(source, R.id.tv_me_send, "field 'tvMeSend' and method 'onViewClicked'");
        target.tvMeSend = Utils.castView(view, R.id.tv_me_send, "field 'tvMeSend'", TextView.class);
        viewTvMeSend = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap does not start two
        // page-1 loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_me_joined, "field 'tvMeJoined' and method 'onViewClicked'");
        target.tvMeJoined = Utils.castView(view, R.id.tv_me_joined, "field 'tvMeJoined'", TextView.class);
        viewTvMeJoined = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rcvMessageList = Utils.findRequiredViewAsType(source, R.id.rcv_message_list, "field 'rcvMessageList'", RecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
        target.etGroupSearch = Utils.findRequiredViewAsType(source, R.id.et_group_search, "field 'etGroupSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        GroupListFragment target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMeSend = null;
        target.tvMeJoined = null;
        target.rcvMessageList = null;
        target.ivEmpty = null;
        target.tvNoData = null;
        target.llytNoData = null;
        target.srfLayout = null;
        target.etGroupSearch = null;

        // Detaching the listeners drops their captured references to the fragment.
        viewTvMeSend.setOnClickListener(null);
        viewTvMeSend = null;
        viewTvMeJoined.setOnClickListener(null);
        viewTvMeJoined = null;
    }
}
