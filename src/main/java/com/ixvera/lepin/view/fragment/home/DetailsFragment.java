/*
 * Loads one user's profile details from the single-user details endpoint and writes each filled
 * field into its text view. initView reads the "user_id" argument, getUserInfo posts it, and a
 * successful parse is passed to setData. An unparsable reply changes nothing on screen, and errors
 * or network failures only show a toast.
 */
package com.ixvera.lepin.view.fragment.home;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseFragment;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.single.SingleUserBean;

import java.io.IOException;

import okhttp3.Call;

public class DetailsFragment extends BaseFragment {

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
    public int getLayoutId() {
        return R.layout.fragment_details;
    }

    @Override
    protected void initView() {
        // The fragment expects an int "user_id" argument; Bundle.getInt gives 0 when the key is
        // absent.
        getUserInfo(getArguments().getInt("user_id"));
    }

    private void getUserInfo(int user_id) {

        // Posts the user id to the same details endpoint that BlankFragment uses for another
        // user's albums.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SINGLE_DETAILS)
                .addParam("user_id",user_id)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {


                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e("测试数据",data);
                        SingleUserBean singleUserBean = JSONUtils.jsonString2Bean(data, SingleUserBean.class);
                        // A null parse result skips setData, so the layout keeps its initial
                        // texts.
                        if (singleUserBean==null)
                            return;
                        setData(singleUserBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure shows a fixed message and leaves every field as it
                        // was.
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * Each field is written only when its value is neither null nor empty, so a missing value
     * leaves whatever the view already shows instead of blanking it.
     */
    public void setData(SingleUserBean data) {
        if(!StringUtils.isNullOrEmpty(data.getHeight()))//身高
        tvHeight.setText(data.getHeight());

        if(!StringUtils.isNullOrEmpty(data.getDrink()))//饮酒
        tvDrinkWine.setText(data.getDrink());

        if(!StringUtils.isNullOrEmpty(data.getEducation()))//学历
        tvEducation.setText(data.getEducation());

        if(!StringUtils.isNullOrEmpty(data.getFaith()))//信仰
        tvFaith.setText(data.getFaith());

        if(!StringUtils.isNullOrEmpty(data.getFamily()))//家庭情况
        tvFamilyStatus.setText(data.getFamily());

        if(!StringUtils.isNullOrEmpty(data.getCensus_register()))//户口
        tvHouseholdRegister.setText(data.getCensus_register());

        if(!StringUtils.isNullOrEmpty(data.getNation()))//民族
        tvNation.setText(data.getNation());

        if(!StringUtils.isNullOrEmpty(data.getSmoke()))//抽烟
        tvSmmoke.setText(data.getSmoke());

        if(!StringUtils.isNullOrEmpty(data.getWeight()))//体重
        tvWeight.setText(data.getWeight());

        if(!StringUtils.isNullOrEmpty(data.getJob()))//工作
        tvWork.setText(data.getJob());

        if(!StringUtils.isNullOrEmpty(data.getMarry_time()))//结婚时间
        timOfMarriage.setText(data.getMarry_time());

        // The income line shows when either bound is present; a null bound becomes an empty
        // string, so min "5000" with max null shows "5000-", and "5000" with "8000" shows
        // "5000-8000".
        if(!StringUtils.isNullOrEmpty(data.getMin_income())||!StringUtils.isNullOrEmpty(data.getMax_income()))
        tvShouru.setText((data.getMin_income()==null?"":data.getMin_income())+"-"+(data.getMax_income()==null?"":data.getMax_income()));//收入范围
    }

}
