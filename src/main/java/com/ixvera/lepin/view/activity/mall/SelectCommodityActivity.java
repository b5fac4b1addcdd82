/*
 * Keeps no selection state: a tap ends the screen at once with RESULT_OK. The caller then looks up
 * the returned position in the same list it sent.
 */
package com.ixvera.lepin.view.activity.mall;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.view.adapter.mall.SelectCommodityAdapter;
import com.ixvera.lepin.view.bean.mall.ToBeLeaderBean;
import com.ixvera.lepin.widget.TitleBar;

import java.util.ArrayList;

/**
 * 成为团长/经销商时选择产品：列出传入的 "data" 商品，点一个把它的序号作为 "position" 返回。
 */
public class SelectCommodityActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_commodity;
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBar mTitleBar = findViewById(R.id.mTitleBar);
        mTitleBar.setTitle("选择产品");
        mTitleBar.ivHeaderLeft.setOnClickListener(v -> finish());

        // This is null when the caller sent no "data" extra. The adapter then stays empty and
        // leaving returns the default canceled result.
        ArrayList<ToBeLeaderBean.GoodsListDTO> data = getIntent().getParcelableArrayListExtra("data");
        RecyclerView rvCommodity = findViewById(R.id.rv_commodity);
        rvCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        SelectCommodityAdapter adapter = new SelectCommodityAdapter();
        rvCommodity.setAdapter(adapter);
        if (data != null) {
            adapter.setNewInstance(data);
        }
        // No header is added, so the position passed here is the item's index in the "data" list.
        // For example, tapping the third row returns 2.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                // RESULT_OK with the "position" extra is the only result set. Leaving through the
                // title bar's back arrow returns without it.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
