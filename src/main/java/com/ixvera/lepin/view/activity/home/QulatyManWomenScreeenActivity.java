/*
 * Lets the user pick a distance, an age and a sex filter, then hands them to another screen.
 * initView titles the bar, sets up the two seek bars and fills the sex labels. Label taps keep the
 * current sex code in a field. The search button copies both seek bar positions and that code into
 * one ManWoManScreenBean, posts it under HandlerCode.MAN_WOMAN_SCREEN and closes the activity.
 */
package com.ixvera.lepin.view.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.view.bean.home.ManWoManScreenBean;
import com.ixvera.lepin.widget.TitleBar;
import com.donkingliang.labels.LabelsView;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;

public class QulatyManWomenScreeenActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.indseek_bar_ju)
    IndicatorSeekBar indseekBarJu;
    @BindView(R.id.indseek_bar_age)
    IndicatorSeekBar indseekBarAge;
    @BindView(R.id.sex_labels)
    LabelsView sexLabels;
    /**
     * Sex code sent on search is 2 for "不限", 0 for "男" and 1 for "女". It starts at 0, so searching
     * without touching a label sends the "男" code.
     */
    private int sex = 0;
    private ArrayList<String> strings = new ArrayList<>();
    private ManWoManScreenBean manWoManScreenBean = new ManWoManScreenBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_qulaty_man_women_screeen;
    }

    @Override
    protected void initView() {
        onInitTile();
        setParam();
        setLables();
    }

    private void setLables() {
        // The listener matches labels by their text, not their position, so reordering these three
        // adds keeps each label's code the same.
        strings.add("不限");
        strings.add("男");
        strings.add("女");
        sexLabels.setLabels(strings);
        sexLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // The isSelect flag is not checked here, so sex follows whichever label fired
                // last.
                if("不限".equals(strings.get(position))){
                    sex = 2;
                }
                if("男".equals(strings.get(position))){
                    sex = 0;
                }
                if("女".equals(strings.get(position))){
                    sex = 1;
                }
            }
        });

    }

    private void setParam() {

        //设置滑动条
        indseekBarJu.setThumbDrawable(getResources().getDrawable(R.mipmap.huadong_location));
        // The distance bar spans 1 to 1000 and starts at 500; the age bar spans 18 to 35 and
        // starts at 27. These starting values are what gets sent if the user searches without
        // dragging.
        indseekBarJu.setMin(1f);
        indseekBarJu.setMax(1000f);
        indseekBarJu.setProgress(500f);
        indseekBarAge.setThumbDrawable(getResources().getDrawable(R.mipmap.xiaoyeazi));
        indseekBarAge.setMin(18f);
        indseekBarAge.setMax(35f);
        indseekBarAge.setProgress(27f);
    }

    private void onInitTile() {
        titleBar.setTitle("筛选");
        titleBar.setLeftIcon(R.mipmap.icon_back);
        // The listener is set on the whole title bar, not only its left icon, so a click anywhere
        // on it closes the screen.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @OnClick(R.id.tv_seache)
    public void onViewClicked() {
        // Both bar positions are read only at click time, so dragging needs no listener of its
        // own.
        manWoManScreenBean.setAge(indseekBarAge.getProgress());
        manWoManScreenBean.setDistance(indseekBarJu.getProgress());
        manWoManScreenBean.setSex(sex);
        EventBusUtils.postSticky(new MessageEvent<ManWoManScreenBean>(HandlerCode.MAN_WOMAN_SCREEN,manWoManScreenBean));
        finish();
    }


}
