/*
 * Hosts the main tabs from a radio group: home, single and mine are fragments created once, added
 * to fl_main_content on first pick and then only hidden and shown, while the message tab reveals
 * an in-layout TabLayout and ViewPager instead. initView builds this, selects home and then asks
 * for location permission; a grant posts REFRESH_LOCATION on the event bus.
 */
package com.ixvera.lepin;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.view.adapter.chat.MyPagerAdapter;
import com.ixvera.lepin.view.fragment.home.HomeFragment;
import com.ixvera.lepin.view.fragment.mine.MineFragment;
import com.ixvera.lepin.view.fragment.single.SingleFragment;

import butterknife.BindView;

/**
 * The tab host: 首页, 单身, 消息 (chats and activity groups) and 我的.
 */
public class MainActivity extends BaseActivity {
    private static final int REQUEST_LOCATION = 1;

    @BindView(R.id.rg_main_tab)
    RadioGroup rgMainTab;
    @BindView(R.id.ll_main_message)
    LinearLayout llMainMessage;
    @BindView(R.id.tl_message)
    TabLayout tlMessage;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;

    private HomeFragment homeFragment;
    private SingleFragment singleFragment;
    private MineFragment mineFragment;
    /**
     * The fragment now shown, or null while the message tab is active; showTab hides it before
     * showing the next.
     */
    private Fragment current;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        homeFragment = HomeFragment.newInstance();
        singleFragment = SingleFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        // Hides the soft keyboard using the window token of the view that the mine fragment passes
        // in.
        mineFragment.setOnClickeHideKeyboard(edtTitle -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edtTitle.getWindowToken(), 0);
        });
        initMessagePage();
        // The listener is set before check so the initial selection of home runs showTab and adds
        // the home fragment.
        rgMainTab.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        rgMainTab.check(R.id.rb_main_home);
        requestLocation();
    }

    private void initMessagePage() {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), this);
        vpMessage.setAdapter(adapter);
        tlMessage.setupWithViewPager(vpMessage);
        for (int i = 0; i < tlMessage.getTabCount(); i++) {
            View tabView = adapter.getCustomView(i);
            // Only the initially selected tab keeps its selected look; the others are reset
            // through clearstate.
            if (i != vpMessage.getCurrentItem()) {
                adapter.clearstate(tabView);
            }
            tlMessage.getTabAt(i).setCustomView(tabView);
        }
        tlMessage.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing the custom view first lets the tab take a new view from getCustomView.
                tab.setCustomView(null);
                tab.setCustomView(adapter.getCustomView(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                adapter.clearstate(tab.getCustomView());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void showTab(int checkedId) {
        Fragment next = null;
        if (checkedId == R.id.rb_main_home) {
            next = homeFragment;
        } else if (checkedId == R.id.rb_main_single) {
            next = singleFragment;
        } else if (checkedId == R.id.rb_main_mine) {
            next = mineFragment;
        }
        // The message pager is a layout view, not a fragment, so it is toggled by visibility; next
        // stays null for that tab.
        llMainMessage.setVisibility(checkedId == R.id.rb_main_message ? View.VISIBLE : View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (next != null) {
            // Adding only on first use and then showing keeps each fragment's views and state
            // across tab switches.
            if (next.isAdded()) {
                transaction.show(next);
            } else {
                transaction.add(R.id.fl_main_content, next);
            }
        }
        // commitNow applies the change synchronously, so isAdded is already true the next time
        // this tab is picked.
        transaction.commitNow();
        current = next;
    }

    /**
     * Home locates the user; once the permission is granted it is told to locate again.
     */
    private void requestLocation() {
        // Only fine location is checked; when it is missing, fine and coarse are requested
        // together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, fine location, decides; an empty array, as when the request is
        // interrupted, posts nothing.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            EventBusUtils.post(new MessageEvent(HandlerCode.REFRESH_LOCATION));
        }
    }
}
