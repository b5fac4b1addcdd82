/*
 * Connects MineSettingActivity to its views: the constructor finds the two Switch fields and sets
 * a debounced click listener on twelve views, each passing the clicked view to onViewClicked,
 * which picks the action by view id. Each view given a listener is kept in its own field so unbind
 * can detach that listener. unbind clears the activity's switch fields, detaches all twelve
 * listeners and may run only once.
 */
package com.ixvera.lepin.view.activity.mine.setting;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

/**
 * 我的设置页面的视图绑定
 */
public class MineSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private MineSettingActivity target;

    /**
     * Each of these fields holds one view that got a click listener, kept only so unbind can
     * remove that listener.
     */
    private View view2131297721;
    private View view2131296938;
    private View view2131297883;
    private View view2131297720;
    private View view2131296939;
    private View view2131297722;
    private View view2131297726;
    private View view2131296942;
    private View view2131297724;
    private View view2131296944;
    private View view2131296424;
    private View view2131297723;

    /**
     * Searches the window's decor view, so the activity's content must already be set when this
     * runs, or the lookups below fail.
     */
    public MineSettingActivity_ViewBinding(MineSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup uses findRequiredView, which throws an IllegalStateException quoting its
     * description string when the id is not under source, so a layout that drops one of these ids
     * fails here at bind time.
     */
    public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
        this.target = target;
        View view;
        // settingSwitch is only assigned here; its click listener is set in the activity's
        // initView instead.
        target.settingSwitch = Utils.findRequiredViewAsType(source, R.id.setting_switch, "field 'settingSwitch'", Switch.class);
        // The is_public switch is both a field and a click target, so one lookup serves both, and
        // castView checks that it really is a Switch.
        view = Utils.findRequiredView(source, R.id.setting_pohone_is_public_switch, "field 'settingPohoneIsPublicSwitch' and method 'onViewClicked'");
        target.settingPohoneIsPublicSwitch = Utils.castView(view, R.id.setting_pohone_is_public_switch, "field 'settingPohoneIsPublicSwitch'", Switch.class);
        view2131297721 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are bound for clicks only, in the same way: look the view up, keep
        // it in a field, forward the click.
        view = Utils.findRequiredView(source, R.id.img_setting_breack, "method 'onViewClicked'");
        view2131296938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tc_setting_alerts, "method 'onViewClicked'");
        view2131297883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_df_pas_itme, "method 'onViewClicked'");
        view2131297720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_setting_df_pas, "method 'onViewClicked'");
        view2131296939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_praty_areement_itme, "method 'onViewClicked'");
        view2131297722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_user_agryment_itme, "method 'onViewClicked'");
        view2131297726 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_setting_user_agryment, "method 'onViewClicked'");
        view2131296942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_settingback_list_itme, "method 'onViewClicked'");
        view2131297724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_settingback_list, "method 'onViewClicked'");
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_setting_exit, "method 'onViewClicked'");
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_setting_exit_itme, "method 'onViewClicked'");
        view2131297723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineSettingActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so the check above fails for every later call.
        this.target = null;

        target.settingSwitch = null;
        target.settingPohoneIsPublicSwitch = null;

        // Each listener is removed before its reference is dropped, so these views stop calling
        // into the activity.
        view2131297721.setOnClickListener(null);
        view2131297721 = null;
        view2131296938.setOnClickListener(null);
        view2131296938 = null;
        view2131297883.setOnClickListener(null);
        view2131297883 = null;
        view2131297720.setOnClickListener(null);
        view2131297720 = null;
        view2131296939.setOnClickListener(null);
        view2131296939 = null;
        view2131297722.setOnClickListener(null);
        view2131297722 = null;
        view2131297726.setOnClickListener(null);
        view2131297726 = null;
        view2131296942.setOnClickListener(null);
        view2131296942 = null;
        view2131297724.setOnClickListener(null);
        view2131297724 = null;
        view2131296944.setOnClickListener(null);
        view2131296944 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131297723.setOnClickListener(null);
        view2131297723 = null;
    }
}
