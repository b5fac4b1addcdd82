/*
 * Shows a full-width popup that lists the buyer's receiving addresses from the list passed to the
 * constructor, plus an add-address action. Tapping an address marks it as the only checked entry,
 * reports its position to the listener and closes the popup. Tapping add closes the popup and then
 * asks the listener to add an address. The host Activity window is dimmed to alpha 0.4 while the
 * popup is open and restored on dismiss.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.adapter.mall.ReceiveCommodityLocationAdapter;
import com.ixvera.lepin.view.bean.mall.MyReceiveCommodityLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * @description: 地址弹窗
 */
public class BuyerLocationPopWindow extends PopupWindow {
    private Activity mContext;
    private View view;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;
    @BindView(R.id.tv_add_location)
    TextView tvAddLocation;
    BuyerLocationPopListener buyerLocationPopListener;
    /**
     * The addresses shown by the adapter; each item must be a MyReceiveCommodityLocation because
     * the click handler casts every one.
     */
    List<MyReceiveCommodityLocation> list;

    public BuyerLocationPopWindow(Activity context, List<MyReceiveCommodityLocation> list, BuyerLocationPopListener buyerLocationPopListener) {
        super(context);
        this.mContext = context;
        this.buyerLocationPopListener = buyerLocationPopListener;
        this.list = list;
        init();

    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.view = inflater.inflate(R.layout.layout_popwindow_buyer_location, null);
        ButterKnife.bind(this, view);
        // 设置pop的view
        this.setContentView(view);
        // 设置窗口弹出
        this.setAnimationStyle(R.style.AppTheme);
        // 设置窗口宽度
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        ColorDrawable cd = new ColorDrawable(0x000000);
        this.setBackgroundDrawable(cd);
        this.setBackground(0.4f);
        // Runs after ButterKnife.bind, which is what fills rvLocation.
        initRecyclerView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackground(1);
    }

    private void initRecyclerView() {
        ReceiveCommodityLocationAdapter addressAdapter = new ReceiveCommodityLocationAdapter(R.layout.item_pop_select_location);
        rvLocation.setLayoutManager(new LinearLayoutManager(mContext));
        rvLocation.setAdapter(addressAdapter);
        addressAdapter.setNewInstance(list);
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every item's checked flag before setting the tapped one, so exactly one
                // address is checked afterwards; for example, tapping position 2 of 4 leaves items
                // 0, 1 and 3 unchecked.
                List<?> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    ((MyReceiveCommodityLocation) data.get(i)).setChecked(false);
                }
                ((MyReceiveCommodityLocation) data.get(position)).setChecked(true);
                // The listener gets only the index, so the caller must resolve it against the same
                // list it passed in.
                buyerLocationPopListener.selectedLocation(position);
                dismiss();
            }
        });

    }

    /**
     * Sets the alpha of the entire Activity window: 0.4 while the popup is shown and 1 after
     * dismiss.
     */
    private void setBackground(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    @OnClick(R.id.tv_add_location)
    public void onClick() {
        // dismiss runs first, so the host window is back to full opacity before the listener
        // reacts.
        dismiss();
        buyerLocationPopListener.clickAddLocation();
    }

    public interface BuyerLocationPopListener {
        void selectedLocation(int index);

        void clickAddLocation();
    }
}
