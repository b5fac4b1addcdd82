/*
 * Shows another user's partner preferences: when the view is set up, the fragment reads a user_id
 * from its arguments, posts it to the REMOTE_CHOOSE endpoint, parses the JSON reply into a
 * ChooseBean and writes its fields into the bound text views. The reply arrives through
 * BaseCallBack, so the views are filled only after the request completes. A reply that does not
 * parse changes nothing, and server errors and connection failures only raise a toast.
 */
package com.ixvera.lepin.view.fragment.home;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseFragment;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mine.ChooseBean;

import java.io.IOException;

import okhttp3.Call;

public class MateSelectionCriteriaFragment extends BaseFragment {


    @BindView(R.id.tv_mine_age)
    TextView tvMineAge;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_household_register)
    TextView tvHouseholdRegister;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_faith)
    TextView tvFaith;
    @BindView(R.id.tv_drink_wine)
    TextView tvDrinkWine;
    @BindView(R.id.tv_smmoke)
    TextView tvSmmoke;
    @BindView(R.id.tv_family_status)
    TextView tvFamilyStatus;
    @BindView(R.id.tim_of_marriage)
    TextView timOfMarriage;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected void initView() {
        // The fragment must be given an arguments bundle; getInt returns 0 when the user_id key is
        // absent, and 0 is then sent as the id.
        remoteChoose(getArguments().getInt("user_id"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mate_selection_criteria;
    }


    public void remoteChoose(int id) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REMOTE_CHOOSE)
                .addParam("user_id", id)
                .post()
                .build()
                .enqueue(getActivity(), new BaseCallBack<String>() {
                    // Holds the parsed reply; it belongs to this one callback instance, so each
                    // request gets its own.
                    private ChooseBean chooseBean;

                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        chooseBean = JSONUtils.jsonString2Bean(data, ChooseBean.class);
                        // A reply that does not parse leaves every view showing its layout text.
                        if (chooseBean == null) return;
                        setData(chooseBean);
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

    private void setData(ChooseBean chooseBean) {
        // Appending the empty string turns each value into text; for numeric getters this matters
        // because setText(int) would read the number as a string resource id, and a null object
        // value would show as the word null.
        tvMineAge.setText(chooseBean.getAge() + "");
        tvConstellation.setText(chooseBean.getConstellation() + "");
        tvDrinkWine.setText(chooseBean.getDrink() + "");
        tvEducation.setText(chooseBean.getEducation() + "");
        tvFaith.setText(chooseBean.getFaith() + "");
        tvFamilyStatus.setText(chooseBean.getFamily() + "");
        tvHeight.setText(chooseBean.getHeight() + "");
        tvHouseholdRegister.setText(chooseBean.getCensus_register() + "");
        tvNation.setText(chooseBean.getNation() + "");
        // The income range is written only when a minimum is present, joined with a dash, for
        // example 3000 and 5000 give 3000-5000; otherwise the layout text stays.
        if (!StringUtils.isNullOrEmpty(chooseBean.getMin_income())){
            tvShouru.setText(chooseBean.getMin_income()+"-"+chooseBean.getMax_income());
        }
        // Only 0 counts as a non-smoker; every other value, not just 1, is shown as a smoker.
        if (chooseBean.getSmoke() == 0) {
            tvSmmoke.setText("不抽烟");
        } else {
            tvSmmoke.setText("抽烟");
        }
        tvWeight.setText(chooseBean.getWeight() + "");
        tvWork.setText(chooseBean.getJob() + "");
    }
}
