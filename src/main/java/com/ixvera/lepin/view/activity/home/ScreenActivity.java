/*
 * Shows fixed filter groups and fills a query object for an activity list from the user's choices.
 * getData supplies three groups and ScreenAdapter displays them. The adapter's label callback
 * writes ids into integers for the multi-select "报名情况" group, and straight into
 * remotActivityParameter for "性别" and "赞". That parameter object arrives as a sticky event of type
 * HandlerCode.ACTIVITY_ID, so it has to be delivered before any label is tapped or search is
 * pressed. On search the collected ids are joined into the sort string, and the object is posted
 * under HandlerCode.SCREEN_ACTIVITY before the screen closes.
 */
package com.ixvera.lepin.view.activity.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.view.adapter.home.ScreenAdapter;
import com.ixvera.lepin.view.bean.home.RemotActivityParameter;
import com.ixvera.lepin.view.bean.home.ScreeningBean;
import com.ixvera.lepin.widget.TitleBar;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.util.ArrayList;

public class ScreenActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rlv_screen)
    RecyclerView rlvScreen;
    /**
     * Ids chosen in the "报名情况" group, in the order they were tapped; they are joined with commas
     * on search.
     */
    private ArrayList<Integer> integers;
    private ScreenAdapter screenAdapter;

    @Override
    protected void initView() {
        titleBar.setTitle("筛选");
        titleBar.setLeftIcon(R.mipmap.icon_back);
        // Only the left icon of the title bar closes this screen.
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        onInitData();
    }

    private void onInitData() {
        ArrayList<ScreeningBean> data = getData();
        integers = new ArrayList<>();
        screenAdapter = new ScreenAdapter();
        rlvScreen.setLayoutManager(new LinearLayoutManager(mContext));
        screenAdapter.setNewInstance(data);
        rlvScreen.setAdapter(screenAdapter);
        screenAdapter.setLabelSelectOnclick(new ScreenAdapter.OnLabelSelectOnclick() {
            @Override
            public void listener(Object bean, String title, boolean isSelect) {
                // Each item the adapter passes is cast to ScreeningsBean. title names the group it
                // belongs to and picks the branch below.
                ScreeningBean.ScreeningsBean screeningsBean = (ScreeningBean.ScreeningsBean) bean;
                // Selecting a label acts in every group, but deselecting one only matters for
                // "报名情况". Tapping off a "性别" or "赞" label leaves the last chosen id in place.
                if (isSelect || title.equals("报名情况")) {
                    if (title.equals("报名情况")) {
                        if (isSelect) {
                            integers.add(screeningsBean.getId());
                        } else {
                            // Scans for the deselected label's id and removes it from the list.
                            for (int i = 0; i < integers.size(); i++) {
                                if (integers.get(i) == screeningsBean.getId()) {
                                    integers.remove(i);
                                }
                            }
                        }
                    }
                    if (title.equals("性别")) {
                        // Sex ids follow the "性别" group in getData: 2 for "不限", 0 for "男", 1 for
                        // "女".
                        remotActivityParameter.setSex(screeningsBean.getId());
                    }
                    if (title.equals("赞")) {
                        // Cost ids follow the "赞" group: 5 for "不限" and 0 to 4 for the other
                        // labels in list order.
                        remotActivityParameter.setCost(screeningsBean.getId());
                    }
                }
            }
        });
    }

    /**
     * Set only by onReceiveStickyEvent. Label taps and the search button both write into this
     * object, so both depend on that event having arrived.
     */
    private RemotActivityParameter remotActivityParameter;

    @Override
    public void onReceiveStickyEvent(MessageEvent event) {
        // Sticky events of any other type are ignored, leaving the current parameter object in
        // place.
        if (event.getType() == HandlerCode.ACTIVITY_ID) {
            if (event == null) return;
            remotActivityParameter = (RemotActivityParameter) event.getData();
        }
    }

    /**
     * Builds the three groups in display order. Each label's id is the value later written into
     * integers, setSex or setCost, so changing an id changes what is sent, not what is shown.
     */
    public ArrayList<ScreeningBean> getData() {
        ArrayList<ScreeningBean> list = new ArrayList<>();
        ScreeningBean screeningBean = new ScreeningBean();
        screeningBean.setTitle("报名情况");
        ArrayList<ScreeningBean.ScreeningsBean> list1 = new ArrayList<>();
        ScreeningBean.ScreeningsBean screeningsBean = new ScreeningBean.ScreeningsBean();
        screeningsBean.setTitle("最新发布");
        // Ids 0 to 3 in this group become sort keys, and several can be selected at once.
        screeningsBean.setId(0);
        ScreeningBean.ScreeningsBean screeningsBean1 = new ScreeningBean.ScreeningsBean();
        screeningsBean1.setTitle("离我最近");
        screeningsBean1.setId(1);
        ScreeningBean.ScreeningsBean screeningsBean2 = new ScreeningBean.ScreeningsBean();
        screeningsBean2.setTitle("快来报名吧");
        screeningsBean2.setId(2);

        ScreeningBean.ScreeningsBean screeningsBean3 = new ScreeningBean.ScreeningsBean();
        screeningsBean3.setTitle("即将成团");
        screeningsBean3.setId(3);

        list1.add(screeningsBean);
        list1.add(screeningsBean1);
        list1.add(screeningsBean2);
        list1.add(screeningsBean3);
        screeningBean.setScreeningsBean(list1);
        list.add(screeningBean);


        ScreeningBean screeningBean2 = new ScreeningBean();
        screeningBean2.setTitle("性别");
        ArrayList<ScreeningBean.ScreeningsBean> list2 = new ArrayList<>();
        ScreeningBean.ScreeningsBean screeningsBean11 = new ScreeningBean.ScreeningsBean();
        screeningsBean11.setTitle("不限");
        // "不限" uses 2 while "男" and "女" use 0 and 1, the same codes QulatyManWomenScreeenActivity
        // sends.
        screeningsBean11.setId(2);
        ScreeningBean.ScreeningsBean screeningsBean12 = new ScreeningBean.ScreeningsBean();
        screeningsBean12.setTitle("男");
        screeningsBean12.setId(0);
        ScreeningBean.ScreeningsBean screeningsBean13 = new ScreeningBean.ScreeningsBean();
        screeningsBean13.setTitle("女");
        screeningsBean13.setId(1);
        list2.add(screeningsBean11);
        list2.add(screeningsBean12);
        list2.add(screeningsBean13);
        screeningBean2.setScreeningsBean(list2);
        list.add(screeningBean2);

        ScreeningBean screeningBean3 = new ScreeningBean();
        screeningBean3.setTitle("赞");
        ArrayList<ScreeningBean.ScreeningsBean> list3 = new ArrayList<>();

        ScreeningBean.ScreeningsBean screeningsBean21 = new ScreeningBean.ScreeningsBean();
        screeningsBean21.setTitle("不限");
        // "不限" is 5, after the five specific options numbered 0 to 4.
        screeningsBean21.setId(5);
        ScreeningBean.ScreeningsBean screeningsBean31 = new ScreeningBean.ScreeningsBean();
        screeningsBean31.setTitle("AA制");
        screeningsBean31.setId(0);
        ScreeningBean.ScreeningsBean screeningsBean32 = new ScreeningBean.ScreeningsBean();
        screeningsBean32.setTitle("我买单");
        screeningsBean32.setId(1);
        ScreeningBean.ScreeningsBean screeningsBean33 = new ScreeningBean.ScreeningsBean();
        screeningsBean33.setTitle("你请客");
        screeningsBean33.setId(2);
        ScreeningBean.ScreeningsBean screeningsBean34 = new ScreeningBean.ScreeningsBean();
        screeningsBean34.setTitle("女士免单");
        screeningsBean34.setId(3);
        ScreeningBean.ScreeningsBean screeningsBean35 = new ScreeningBean.ScreeningsBean();
        screeningsBean35.setTitle("男士免单");
        screeningsBean35.setId(4);
        list3.add(screeningsBean21);
        list3.add(screeningsBean31);
        list3.add(screeningsBean32);
        list3.add(screeningsBean33);
        list3.add(screeningsBean34);
        list3.add(screeningsBean35);
        screeningBean3.setScreeningsBean(list3);
        list.add(screeningBean3);
        return list;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }


    @OnClick(R.id.tv_seache)
    public void onViewClicked() {
        // Joins the ids with commas and no trailing separator. For example, [0, 3] gives "0,3", a
        // single id gives just that number, and no selection gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < integers.size(); i++) {
            // The else-if holds exactly for the last index, so each element is appended once.
            if (i < integers.size() - 1) {
                stringBuffer.append(String.valueOf(integers.get(i)) + ",");
            } else if (i == integers.size() - 1) {
                stringBuffer.append(integers.get(i));
            }
        }
        remotActivityParameter.setSort(stringBuffer.toString());
        // Sent with a plain post, unlike the sticky event that delivered the object.
        EventBusUtils.post(new MessageEvent<RemotActivityParameter>(HandlerCode.SCREEN_ACTIVITY, remotActivityParameter));
        finish();
    }
}
