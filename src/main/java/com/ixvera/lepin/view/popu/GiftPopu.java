/*
 * Shows a full-screen gift picker. On construction it inflates the gift layout, binds its views
 * and posts a request for the gift list, then fills a four-column grid when the response arrives.
 * Tapping a gift hands its GiftBean to the listener set through setOnItemGiftOncliklter. The close
 * icon, or a release above or below the panel, dismisses the popup, and the recharge button swaps
 * this popup for a RechargePopu whose events go to the OnClicke set through setOnClicke. Both
 * listeners should therefore be set right after construction, before the user can tap.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.bean.chat.GiftBean;
import com.ixvera.lepin.view.bean.mine.TopUpRulesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 礼物列表弹框
 */
public class GiftPopu extends PopupWindow {
    @BindView(R.id.rlv_gift)
    RecyclerView rlvGift;
    @BindView(R.id.tv_go_chongzhi)
    TextView tvGoChongzhi;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    private Activity mContext;
    private View view;
    private int[] icons ={R.mipmap.rolse_icon,R.mipmap.kiss_icon,R.mipmap.masonry_icon,R.mipmap.cake_icon,R.mipmap.coffee_icon,R.mipmap.coffee_icon,};
    /**
     * Set through setOnItemGiftOncliklter; the gift click handler calls it directly on every tap
     * on a gift cell.
     */
    onItemGiftOncliklter oncliklter;

    /**
     * All setup, including the network request, runs from init, so building the popup starts the
     * gift download even if it is never shown.
     */
    public GiftPopu(Activity context) {
        super(context);

        this.mContext = context;
        init();
    }
    private  String timeStamp ;
    private void init() {
        // Inflated with a null parent, so the root layout params are not applied; the window size
        // comes from setWidth and setHeight below.
        view = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.gift_item, null);
        // Fills rlvGift, tvGoChongzhi, llytPop and ivDelete, so it has to run before any of them
        // is used below.
        ButterKnife.bind(this, view);
        setContentView(view);
        // Lets the window extend past the screen bounds, which the oversized height below needs.
        setClippingEnabled(false);
        setAnimationStyle(R.style.AppTheme);

        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Adds the status and navigation bar heights to the screen height, e.g. 1920 + 60 + 120 =
        // 2220 pixels, so the transparent window spans the whole display.
        int height = ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext);
        this.setHeight(height);

        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable

        ColorDrawable dw = new ColorDrawable(0x00000000);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 点击内容区域以外时关闭弹框
        view.setOnTouchListener(new View.OnTouchListener() {

            // Compares positions in the root view's coordinates: with llyt_pop spanning y 800 to
            // 1600, a release at y 500 or 1700 dismisses, while one at 1000 keeps the popup open.
            // Only the vertical position is checked, and returning true consumes every touch on
            // the root.
            public boolean onTouch(View v, MotionEvent event) {

                int height = v.findViewById(R.id.llyt_pop)
                        .getTop();
                int y=v.findViewById(R.id.llyt_pop)
                        .getBottom();
                int y1 = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y1<height||y1>y) {
                        dismiss();
                    }
                }
                return true;
            }
        });


        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_ALL_GIFT)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        List<GiftBean> giftBeans = JSONUtils.jsonString2Beans(result, GiftBean.class);
                        // A null parse result leaves the grid without a layout manager or adapter,
                        // so nothing is shown.
                        if(giftBeans==null){
                            return;
                        }

                        // The grid and its adapter are created only here, so giftAdapter stays
                        // null until a successful response.
                        rlvGift.setLayoutManager(new GridLayoutManager(mContext,4));
                       giftAdapter = new GiftAdapter();
                        giftAdapter.setNewInstance(giftBeans);
                        rlvGift.setAdapter(giftAdapter);
                        // Fires for the ll_rootview child registered in GiftAdapter; position
                        // indexes the adapter's own data, so the bean passed on is the one shown
                        // in that cell.
                        giftAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            GiftBean giftBean = (GiftBean) adapter.getData().get(position);
                            oncliklter.onGiftClik(giftBean);
                        });
                    }
                    @Override
                    public void onError(int code, String msg) {
                        // Server errors show the server's message as a toast, while transport
                        // failures below show a fixed connection-failed text.
                        ToastUtils.showToast(mContext, msg);
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext,"~连接服务器失败~");
                    }
                });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvGoChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReChargePopu();
            }
        });
    }

    /**
     * Closes this popup, then shows the recharge popup centred over the activity's window. Taps on
     * ll_recharge and tv_xieyi are relayed to onClicke, and other ids are ignored. Nothing is
     * relayed while onClicke is null.
     */
    private void showReChargePopu() {
        dismiss();
        // RechargePopu reports tv_xieyi taps with a null TopUpRulesBean and ll_recharge taps with
        // the chosen rule, so a listener set through setOnClicke has to accept a null bean for
        // tv_xieyi.
        RechargePopu rechargePopu = new RechargePopu(mContext, new RechargePopu.OnClicke() {
            @Override
            public void onClicke(View view, TopUpRulesBean topUpRulesBean) {
                switch (view.getId()){
                    case R.id.ll_recharge:
                        if (onClicke==null){
                            return;

                        }
                        onClicke.onClicke(view, topUpRulesBean);
                        break;
                    case R.id.tv_xieyi:
                        if (onClicke==null){
                            return;

                        }
                        onClicke.onClicke(view, topUpRulesBean);
                        break;

                }
            }
        });
        // Anchored on the decor view, so the recharge popup is centred over the whole activity
        // window.
        rechargePopu.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void setOnItemGiftOncliklter(  onItemGiftOncliklter oncliklter ){
        this.oncliklter= oncliklter;
    }
    public interface onItemGiftOncliklter{
        void onGiftClik(GiftBean giftBean);
    }

    /**
     * Assigned only in the gift-list success callback.
     */
    private GiftAdapter giftAdapter;

    /**
     * Shows each GiftBean in gift_child_item with its name, its price with the unit appended (e.g.
     * 52 becomes "52椒币") and its image loaded through ImageUtils.
     */
    private  class GiftAdapter extends BaseQuickAdapter<GiftBean,BaseViewHolder> {
        public GiftAdapter() {
            super(R.layout.gift_child_item);
            // Registering ll_rootview is what makes the child click listener set in init fire for
            // taps on a gift cell.
            addChildClickViewIds(R.id.ll_rootview);
        }

        @Override
        protected void convert(BaseViewHolder holder, GiftBean item) {
            holder.setText(R.id.tv_name_mag,item.getName())
                    .setText(R.id.tv_money,item.getMoney()+"椒币");
            ImageUtils.getPic(item.getImage(),holder.getView(R.id.iv_gift),getContext());
        }
    }
    public interface OnClicke{
        void onClicke(View view, TopUpRulesBean topUpRulesBean);
    }
    /**
     * Receives recharge events forwarded from the RechargePopu opened by showReChargePopu; while
     * it is null those events are dropped.
     */
    private OnClicke onClicke;

    public void setOnClicke(OnClicke onClicke) {
        this.onClicke = onClicke;
    }
}
