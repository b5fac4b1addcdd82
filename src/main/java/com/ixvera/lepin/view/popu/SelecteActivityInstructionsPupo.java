/*
 * Shows a full-screen, tinted popup listing activity instructions fetched from the server, and
 * reports the instruction the user taps through OnWornCallback. init inflates and binds the layout
 * and configures the window. It also installs a touch listener that closes the popup on a release
 * above or below the llyt_pop panel, builds the list adapter and starts the request at once. On
 * success the parsed list is stored in mineMonyBean and given to the adapter, and a tap on an
 * item's tv_title passes the matching element to the callback. Errors only show a toast.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.bean.home.SelecteActivityInstructionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class SelecteActivityInstructionsPupo extends PopupWindow {
    @BindView(R.id.rlv_gift)
    RecyclerView rlvGift;
    @BindView(R.id.cl_item)
    ConstraintLayout clItem;
    private View view;
    private Activity mContext;
    private RechargeAdapter rechargeAdapter;
    /**
     * Set only in onSuccess; item clicks index into it by adapter position.
     */
    private List<SelecteActivityInstructionBean> mineMonyBean;
    /**
     * May be null, which the click handler checks; replaced by setOnImageChooseListener.
     */
    private OnWornCallback mOnWornCallback;


    /**
     * Because init runs here, the network request is sent as soon as the popup is constructed,
     * before it is shown.
     */
    public SelecteActivityInstructionsPupo(Activity mContext, OnWornCallback onWornCallback) {
        super(mContext);
        this.mContext = mContext;
        mOnWornCallback = onWornCallback;
        init();
    }

    private void init() {
        //获取LayoutInflater实例
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_selecte_acticity_instructions_pupo, null);
        ButterKnife.bind(this, view);
        //设置PopupWindow的View
        this.setContentView(view);
        //设置PopupWindow是否可超出屏幕范围
        this.setClippingEnabled(false);
        //设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AppTheme);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#88000000")));
        //view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Vertical bounds of llyt_pop: with top 400 and bottom 900, a release at y 300 or
                // 950 dismisses, while y 600 keeps the popup open; x is not checked.
                int height = v.findViewById(R.id.llyt_pop).getTop();
                int y = (int) event.getY();
                // Only ACTION_UP is tested, so a drag that ends inside the panel does not dismiss.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height || y > v.findViewById(R.id.llyt_pop).getBottom()) {
                        SelecteActivityInstructionsPupo.this.dismiss();
                    }
                }
                // Returning true consumes every touch reaching the root view, including those that
                // do not dismiss.
                return true;
            }
        });

        rechargeAdapter = new RechargeAdapter();
        rechargeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps made while no callback is set are ignored.
                if (mOnWornCallback != null) {
                    mOnWornCallback.next(mineMonyBean.get(position));
                }
            }
        });

        // The request is issued during construction; each later success replaces the list and
        // attaches the adapter again.
        remoteInstructions();

    }

    /**
     * Public so the list can be reloaded; each call posts to GET_ACTIVITY_INSTRUSCTION and answers
     * through onSuccess, onError or onFailure.
     */
    public void remoteInstructions() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_ACTIVITY_INSTRUSCTION)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Logs the raw response at error level.
                        Log.e("测试数据", data);
                        // JSONUtils parses data as a list of SelecteActivityInstructionBean; this
                        // list is what the adapter shows and what the click handler indexes, which
                        // keeps positions aligned.
                        mineMonyBean = JSONUtils.jsonString2Beans(data, SelecteActivityInstructionBean.class);
                        // The layout manager and adapter are attached only after data arrives, so
                        // the RecyclerView is empty until the first success.
                        rlvGift.setLayoutManager(new LinearLayoutManager(mContext));
                        rechargeAdapter.setNewInstance(mineMonyBean);
                        rlvGift.setAdapter(rechargeAdapter);

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Shows the server-supplied message and leaves the list as it was.
                        ToastUtils.showToast(mContext, msg);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure shows a fixed toast saying the server could not be
                        // reached.
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * Replaces the callback given to the constructor; passing null turns off item-click reporting.
     */
    public void setOnImageChooseListener(OnWornCallback onImageChooseListener) {
        this.mOnWornCallback = onImageChooseListener;
    }


    /**
     * Puts each instruction's desc into tv_title and registers tv_title as the child view whose
     * clicks reach the listener set in init.
     */
    private class RechargeAdapter extends BaseQuickAdapter<SelecteActivityInstructionBean, BaseViewHolder> {

        public RechargeAdapter() {
            super(R.layout.laytou_terxt);
            addChildClickViewIds(R.id.tv_title);
        }

        @Override
        protected void convert(BaseViewHolder holder, SelecteActivityInstructionBean item) {
            holder.setText(R.id.tv_title,item.getDesc());

        }
    }


    /**
     * Receives the tapped instruction element.
     */
    public interface OnWornCallback {
        public void next(SelecteActivityInstructionBean mMineMonyBean);
    }
}
