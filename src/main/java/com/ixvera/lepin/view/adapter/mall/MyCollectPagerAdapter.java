/*
 * Pages come straight from the supplied list. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * visible page is resumed and the others stay started.
 */
package com.ixvera.lepin.view.adapter.mall;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 我的收藏的页面适配器，每页一个 Fragment。
 */
public class MyCollectPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MyCollectPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager never asks getItem for one.
        return fragments == null ? 0 : fragments.size();
    }
}
