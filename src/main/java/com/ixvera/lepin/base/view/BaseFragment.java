/*
 * Base fragment that inflates a layout once, binds its views with ButterKnife, then runs the view
 * and listener setup hooks after the activity is created. Subclasses supply the layout and can opt
 * into EventBus, which registers in onCreate and unregisters in onDetach, so the main-thread
 * handlers get events only while the fragment is attached.
 */
package com.ixvera.lepin.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    protected View rootView = null;
    public BaseActivity mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a BaseActivity, otherwise this cast throws.
        mContext = (BaseActivity) this.getActivity();
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in rootView, so a later view creation returns the same bound
        // view instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The hooks run here, after onCreateView, so bound views are already available to them.
        super.onActivityCreated(savedInstanceState);
        initView();
        initListener();
    }

    protected void initView() {

    }


    protected void initListener() {

    }

    protected boolean isRegisteredEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MessageEvent messageEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(MessageEvent messageEvent) {
    }

    public void onLocationChanged(AMapLocation amapLocation) {

    }

    public abstract int getLayoutId();

    @Override
    public void onDetach() {
        super.onDetach();
        // Checks the same flag as onCreate, so register and unregister calls stay paired.
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
    }
    public boolean imagePreview() {
        return false;
    }

}
