/*
 * Shows a grid of interest labels fetched from the server with type 0, preselects those passed in
 * through the "labls" intent extra, and returns the choice to the caller. initView queues the
 * request, and the success callback stores the parsed list and hands it to setLablse. setLablse
 * fills the LabelsView and attaches listeners that mirror each selection change into the bean
 * flags and the selctesNum counter. The back icon and the system back button both post the flagged
 * beans as a sticky MINE_TAGS event before the screen closes.
 */
package com.ixvera.lepin.view.activity.mine;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.bean.mine.PersionalityLableBean;
import com.donkingliang.labels.LabelsView;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * <p>
 * 描述：兴趣标签
 */
public class MineLablesActivity extends BaseActivity {


    @BindView(R.id.img_mine_label_breack)
    ImageView imgMineLabelBreack;
    @BindView(R.id.labels_personality_info)
    LabelsView labelsPersonalityInfo;

    /**
     * Number of labels currently selected. Preselection raises it, and every select change moves
     * it up or down; the click listener compares it with 5.
     */
    private int selctesNum = 0;
    /**
     * Empty until the response arrives, so an early back press posts no labels. The success
     * callback replaces it with the server list.
     */
    private List<PersionalityLableBean> persionalityLableBeans = new ArrayList<>();
    private PersionalityLableBean persionalityLableBean;

    @Override
    protected void initView() {
        super.initView();

        // Previously chosen labels. setLablse iterates them without a null check, so the extra
        // must be present.
        ArrayList<PersionalityLableBean> data = (ArrayList<PersionalityLableBean>) getIntent().getSerializableExtra("labls");
        remoteLablse(data);

    }

    private void remoteLablse(ArrayList<PersionalityLableBean> data) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PRERSONALITY_LABLS)
                .addParam("type", 0)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        Log.e("测试数据", s);
                        persionalityLableBeans = JSONUtils.jsonString2Beans(s, PersionalityLableBean.class);
                        // Passes the same list object the field holds, so flags set in setLablse
                        // are what the back handlers collect.
                        setLablse(persionalityLableBeans, data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * Builds the label names in server order and marks each server label whose aid appears in
     * data. Example: server aids 4, 5 and 8, with data holding aid 8, give a selection index list
     * of [2] and a count of 1. A data entry repeated with the same aid is counted and indexed once
     * per occurrence.
     */
    public void setLablse(List<PersionalityLableBean> persionalityLableBeans, ArrayList<PersionalityLableBean> data) {
        ArrayList lables = new ArrayList<String>();
        ArrayList lables2 = new ArrayList<Integer>();
        for (int i = 0; i < persionalityLableBeans.size(); i++) {
            lables.add(persionalityLableBeans.get(i).getName());
            for (PersionalityLableBean picBean : data) {
                if (persionalityLableBeans.get(i).getAid() == (picBean.getAid())) {
                    selctesNum++;
                    persionalityLableBeans.get(i).setSelect(true);
                    lables2.add(i);
                }
            }
        }

        labelsPersonalityInfo.setLabels(lables);
        // The indexes point into the labels just set, so this call has to come after setLabels.
        labelsPersonalityInfo.setSelects(lables2);


        labelsPersonalityInfo.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Each change updates both the counter and the bean at position, which lines up
                // with the list index because the labels were built in list order.
                if (isSelect) {
                    selctesNum++;
                    persionalityLableBeans.get(position).setSelect(true);
                } else {
                    selctesNum--;
                    persionalityLableBeans.get(position).setSelect(false);
                }
            }
        });

        labelsPersonalityInfo.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Only shows the notice when the count is exactly 5; it changes no selection or
                // count.
                if (selctesNum == 5) {
                    toast("不能再选了");
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_lables;
    }

    @OnClick(R.id.img_mine_label_breack)
    public void onViewClicked() {

        // Keeps only the flagged beans. If the list is null, an empty selection is posted.
        ArrayList<PersionalityLableBean> s = new ArrayList<>();
        if (persionalityLableBeans != null) {
            for (PersionalityLableBean personalityEntity : persionalityLableBeans) {
                if (personalityEntity.isSelect()) {
                    s.add(personalityEntity);
                }
            }
        }

        // Posted as a sticky event before finish(), so the selection outlives this screen.
        EventBusUtils.postSticky(new MessageEvent(HandlerCode.MINE_TAGS, s));

        finish();
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back-icon handler, so the system back button returns the same selection.
        ArrayList<PersionalityLableBean> s = new ArrayList<>();
        if (persionalityLableBeans != null) {
            for (PersionalityLableBean personalityEntity : persionalityLableBeans) {
                if (personalityEntity.isSelect()) {
                    s.add(personalityEntity);
                }
            }
        }

        EventBusUtils.postSticky(new MessageEvent(HandlerCode.MINE_TAGS, s));

        super.onBackPressed();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
