/*
 * Shows a full-screen recharge panel with top-up options in a three-column grid and the user's
 * current balance. Construction inflates the layout, queues the top-up rules request, wires the
 * grid and buttons, then requests the balance; both responses fill the views asynchronously. A
 * tapped option is reported to the OnClicke given to the constructor, together with the
 * TopUpRulesBean at the same position, but only while the agreement checkbox is ticked. A tap on
 * the agreement text is reported with a null bean.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.adapter.mine.ToUpPriceAdapter;
import com.ixvera.lepin.view.bean.chat.RechargeBean;
import com.ixvera.lepin.view.bean.mine.MineMonyBean;
import com.ixvera.lepin.view.bean.mine.TopUpRulesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 充值弹框
 */
public class RechargePopu extends PopupWindow {
    @BindView(R.id.rlv_gift)
    RecyclerView rlvGift;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    private Activity mContext;
    private View view;
    /**
     * Receives option and agreement taps; setOnClick can replace it.
     */
    private OnClicke onClick;

    /**
     * The callback is stored before init because the click handlers set up there call it.
     */
    public RechargePopu(Activity context, OnClicke onClicke) {
        super(context);
        this.mContext = context;
        this.onClick= onClicke;
        init();
    }
    private  String timeStamp ;
    private void init() {
        view = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.recharge_item, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setClippingEnabled(false);
        // Starts each popup with an empty display list for the rules callback to append to.
        giftBeans = new ArrayList<>();
        setAnimationStyle(R.style.AppTheme);

        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Sized like the gift popup: screen height plus the status and navigation bar heights.
        int height = ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext);
        this.setHeight(height);

        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable

        ColorDrawable dw = new ColorDrawable(0x00000000);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Only queues the request; its success callback writes into giftAdapter, which init
        // assigns a few lines further down.
        mRemoteTopUpRules();
        // 点击内容区域以外时关闭弹框
        view.setOnTouchListener(new View.OnTouchListener() {

            // Dismisses on a release above or below llyt_pop, e.g. with the panel between y 900
            // and 1800 a release at y 400 closes it. The horizontal position is ignored, and every
            // touch is consumed.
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
        rlvGift.setLayoutManager(new GridLayoutManager(mContext,3));
        giftAdapter = new RechargeAdapter();
        // Looked up directly rather than bound; its checked state gates every option tap below.
        CheckBox cb_select = view.findViewById(R.id.cb_select);
        TextView textView = view.findViewById(R.id.tv_xieyi);
        textView.setOnClickListener(view1 -> {
            // Agreement taps carry no rule, so the bean is null.
            onClick.onClicke(textView,null);
        });
        rlvGift.setAdapter(getGiftAdapter());
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        // Only ll_recharge, the child registered in RechargeAdapter, reaches this handler.
        getGiftAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id==R.id.ll_recharge){
                if (!cb_select.isChecked()){
                    ToastUtils.showToast(mContext,"请勾选充值协议");
                    return;
                }
                // Positions match because the display list gets one entry per rule in the same
                // order, e.g. rules [A, B, C] give rows 0 to 2 and a tap on row 1 sends B; a
                // position equal to the list size is ignored.
                if (topUpRulesBeans.size()==position){
                    return;
                }
                onClick.onClicke(view,topUpRulesBeans.get(position));
            }

        });
        // The balance request runs independently of the rules request, so either response may
        // arrive first.
        remoteMony();
    }

    private RechargeAdapter getGiftAdapter() {
        return giftAdapter;
    }

    private RechargeAdapter giftAdapter;
    /**
     * Null until the rules request succeeds; indexed by grid position when an option is tapped.
     */
    private List<TopUpRulesBean> topUpRulesBeans;
    /**
     * Display rows built from topUpRulesBeans, one per rule.
     */
    private List<RechargeBean>giftBeans= new ArrayList<>();

    private ToUpPriceAdapter mToUpPriceAdapter;
    private TopUpRulesBean topUpRulesBean;
    /**
     * 获取充值规则
     */
    private void mRemoteTopUpRules() {
        // Requests the rules for group 0 with GET.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.TOP_UP_RULES)
                .addParam("group", 0)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据",result);
                        topUpRulesBeans = JSONUtils.jsonString2Beans(result, TopUpRulesBean.class);
                        // A null parse leaves the grid empty.
                        if (topUpRulesBeans==null){
                            return;
                        }
                        // Copies each rule's name and money into a RechargeBean, keeping the
                        // rules' order so grid positions map back to topUpRulesBeans.
                        for (int i = 0; i < topUpRulesBeans.size(); i++) {
                            RechargeBean rechargeBean = new RechargeBean();
                            rechargeBean.setName(topUpRulesBeans.get(i).getName());
                            rechargeBean.setPrice(topUpRulesBeans.get(i).getMoney());
                            giftBeans.add(rechargeBean);
                        }
                        giftAdapter.setNewInstance(giftBeans);

                    }
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext,"~连接服务器失败~");
                    }
                });
    }
    /**
     * Public, so the balance text can be refreshed again later; init calls it once.
     */
    public void remoteMony() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REMOTER_MONEY)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据",result);
                        MineMonyBean mineMonyBean = (MineMonyBean) JSONUtils.jsonString2Bean(result, MineMonyBean.class);
                      // For example, a user_money of 120 shows as "余额：120椒币".
                      tvYue.setText("余额："+mineMonyBean.getUser_money()+"椒币");

                    }
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext,"~连接服务器失败~");
                    }
                });
    }
    /**
     * Renders each RechargeBean in recharge_child_item, e.g. name 100 and price 10 become "100椒币"
     * and "¥10".
     */
    private  class RechargeAdapter extends BaseQuickAdapter<RechargeBean,BaseViewHolder> {
        public RechargeAdapter() {
            super(R.layout.recharge_child_item);
            // Registering ll_recharge makes the child click listener set in init receive taps on
            // an option.
            addChildClickViewIds(R.id.ll_recharge);
        }

        @Override
        protected void convert(BaseViewHolder holder, RechargeBean item) {
            holder.setText(R.id.tv_name_mag,item.getName()+"椒币")
                    .setText(R.id.tv_money,"¥"+item.getPrice());

        }

    }
    /**
     * The click handlers read this field at tap time, so the new callback takes effect for later
     * taps.
     */
    public void setOnClick(OnClicke onClick) {
        this.onClick = onClick;
    }

    public interface OnClicke{
        void onClicke(View view, TopUpRulesBean topUpRulesBean);
    }
}
