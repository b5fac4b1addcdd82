/*
 * Binds CheckstanPaydActivity's views and taps. tv_mony is only looked up and stored. tv_zifubao,
 * tv_weixin and bt_commit are stored in the activity's fields and, like img_dynamic_breack, get a
 * debouncing listener that forwards the tapped view to onViewClicked(View). unbind reverses both
 * steps once.
 */
package com.ixvera.lepin.view.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class CheckstanPaydActivity_ViewBinding implements Unbinder {
    private CheckstanPaydActivity target;

    private View view7f0900a1;
    private View view7f09093a;
    private View view7f090941;
    private View view7f090287;

    /**
     * Searches the window's decor view, so the activity's content must be set before this
     * constructor runs.
     */
    public CheckstanPaydActivity_ViewBinding(CheckstanPaydActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckstanPaydActivity_ViewBinding(final CheckstanPaydActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // description string is what that error names.
        target.tvMony = Utils.findRequiredViewAsType(source, R.id.tv_mony, "field 'tvMony'", TextView.class);
        // For a view that is both a field and a click target, one lookup serves both: castView
        // checks its type, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_zifubao, "field 'tvZifubao' and method 'onViewClicked'");
        target.tvZifubao = Utils.castView(view, R.id.tv_zifubao, "field 'tvZifubao'", CheckBox.class);
        view7f090941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onViewClicked'");
        target.tvWeixin = Utils.castView(view, R.id.tv_weixin, "field 'tvWeixin'", CheckBox.class);
        view7f09093a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
        target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
        view7f0900a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back image has no field in the activity, so its view is kept only here, for unbind.
        view = Utils.findRequiredView(source, R.id.img_dynamic_breack, "method 'onViewClicked'");
        view7f090287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared first, so a second unbind throws instead of
        // touching the activity again.
        CheckstanPaydActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields and then the listeners drops every link between these
        // views and the activity.
        target.tvMony = null;
        target.tvZifubao = null;
        target.tvWeixin = null;
        target.btCommit = null;

        view7f090941.setOnClickListener(null);
        view7f090941 = null;
        view7f09093a.setOnClickListener(null);
        view7f09093a = null;
        view7f0900a1.setOnClickListener(null);
        view7f0900a1 = null;
        view7f090287.setOnClickListener(null);
        view7f090287 = null;
    }
}
