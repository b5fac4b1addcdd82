/*
 * Shows a two-column grid of games fetched once from the server when the screen is built, and
 * opens a game's link in NormalWebViewActivity when a cell is tapped. initView sets up the title
 * bar, then the adapter, then starts the request; the adapter must exist first because the success
 * callback hands the parsed list to it. The beans field is shared: the network callback fills it,
 * and the click listener reads the tapped entry from it.
 */
package com.ixvera.lepin.view.activity.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.SpaceItemDecoration;
import com.ixvera.lepin.view.activity.mine.NormalWebViewActivity;
import com.ixvera.lepin.view.adapter.mall.GameAdapter;
import com.ixvera.lepin.view.fragment.mall.GameBean;
import com.ixvera.lepin.wedget.FullyGridLayoutManager;
import com.ixvera.lepin.widget.TitleBar;
import com.ixvera.video.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class EntertainmentHallActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rv_game)
    RecyclerView rvGame;
    private GameAdapter adapter;
    /**
     * Parsed response list, null until the request succeeds; after a non-empty response it is the
     * same list the adapter shows, so an adapter position indexes straight into it.
     */
    private List<GameBean> beans;

    @Override
    protected void initView() {
        titleBar.setTitle("娱乐大厅");
        titleBar.setLeftIcon(R.mipmap.icon_back);
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecyclerView();
        getGameList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_entertainment_hall;
    }

    private void initRecyclerView() {
        adapter = new GameAdapter();
        // Two spans here and two columns in the decoration below must agree, or the 5dp gaps
        // (converted to pixels for the current screen density) are laid out for the wrong grid.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext,2);
        rvGame.setLayoutManager(layoutManager);
        rvGame.addItemDecoration(new SpaceItemDecoration(DisplayUtils.INSTANCE.dp2px(mContext,5.0F),2));
        rvGame.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The web screen gets the game's href as a page address (isHtmlText false, so it
                // is not rendered as HTML text) and shows the game name as its title.
                bundle.putString("url", beans.get(position).getHref());
                bundle.putString("title",beans.get(position).getGame_name());
                bundle.putBoolean("isHtmlText",false);
                bundle.putBoolean("isShowTitle",true);
                App.openActivity(mContext,NormalWebViewActivity.class,bundle);
            }
        });
    }

    private void getGameList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_GAME_LIST)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("TAG","result"+result);
                        // beans is reassigned even when the parse yields null or an empty list,
                        // but only a non-empty list replaces the adapter's data, so the grid keeps
                        // whatever it showed before.
                        beans = JSONUtils.jsonString2Beans(result,GameBean.class);
                        if(beans!=null&&beans.size()>0){
                            adapter.setNewInstance(beans);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server errors and transport failures both end with a toast only; the
                        // grid stays as it was and nothing retries.
                        ToastUtils.showToast(mContext,msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext,e.getMessage());
                    }
                });
    }
}
