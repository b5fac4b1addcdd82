/*
 * Shows two collection pages in a pager and switches between them from two tab labels, moving the
 * underline and highlight colour with the page. A manage button, visible only on the second page,
 * toggles its label and broadcasts the new mode for the pages to act on. The second page's
 * fragment reports through the CollectNoData callback whether it has items. That flag decides
 * whether the button shows when the user returns to that tab.
 */
package com.ixvera.lepin.view.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.view.adapter.mall.MyCollectPagerAdapter;
import com.ixvera.lepin.view.fragment.mall.MyCollectFragment;
import com.ixvera.lepin.view.fragment.mall.MyCommodityFragment;
import com.ixvera.lepin.wedget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity implements MyCommodityFragment.CollectNoData {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.line_content)
    View lineContent;
    @BindView(R.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R.id.line_commodity)
    View lineCommodity;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    /**
     * List order is the pager index: 0 is the collection fragment and 1 the commodity fragment,
     * matching the setCurrentItem calls in onClick.
     */
    List<Fragment> list;

    /**
     * False until the commodity fragment calls noData; it is read only when the commodity tab is
     * tapped.
     */
    private boolean commodityNoData;

    @Override
    protected void initView() {
        super.initView();
        // initViewPager uses vpContent, so it relies on the bound views being in place at this
        // point.
        initViewPager();
    }

    private void initViewPager() {
        list = new ArrayList<>();
        MyCollectFragment collectFragment = new MyCollectFragment();
        MyCommodityFragment commodityFragment = new MyCommodityFragment(this);
        list.add(collectFragment);
        list.add(commodityFragment);
        MyCollectPagerAdapter adapter = new MyCollectPagerAdapter(getSupportFragmentManager(), list);
        vpContent.setAdapter(adapter);
    }




    @OnClick({R.id.tv_content, R.id.tv_commodity, R.id.iv_back, R.id.tv_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_content:
                vpContent.setCurrentItem(0);
                lineContent.setVisibility(View.VISIBLE);
                lineCommodity.setVisibility(View.GONE);
                tvManager.setVisibility(View.GONE);
                tvContent.setTextColor(getResources().getColor(R.color.color_004FCC));
                tvCommodity.setTextColor(getResources().getColor(R.color.color_666));
                break;
            case R.id.tv_commodity:
                vpContent.setCurrentItem(1);
                lineContent.setVisibility(View.GONE);
                lineCommodity.setVisibility(View.VISIBLE);
                // The button shows only when the last report from the commodity fragment was
                // hasData, or when no report has arrived yet.
                tvManager.setVisibility(commodityNoData ? View.GONE : View.VISIBLE);
                tvContent.setTextColor(getResources().getColor(R.color.color_666));
                tvCommodity.setTextColor(getResources().getColor(R.color.color_004FCC));
                break;
            case R.id.tv_manager:
                // type 1 enters manage mode, type 2 leaves it
                Intent intent = new Intent("com.collect.click");
                // The mode is read from the label. With 管理 showing, the tap sends 1 and sets 完成,
                // and the next tap sends 2 and restores 管理. Any other label text counts as manage
                // mode and sends 2.
                if (tvManager.getText().toString().equals("管理")) {
                    intent.putExtra("type",1);
                    tvManager.setText("完成");
                } else {
                    intent.putExtra("type",2);
                    tvManager.setText("管理");
                }
                sendBroadcast(intent);
                break;

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void noData() {
        // Hides the button but keeps its label, so if the button is shown again it resumes from
        // the last mode. Until hasData, switching to the commodity tab leaves it hidden.
        commodityNoData = true;
        tvManager.setVisibility(View.GONE);
    }

    @Override
    public void hasData() {
        // This only clears the flag; the button stays hidden until the commodity tab is tapped
        // again.
        commodityNoData = false;
    }
}
