/*
 * Edits the current user's partner preferences. On start it fetches the saved choices from
 * REMOTE_CHOOSE and shows them in the form, and the save button posts every field to SAVE_CHOOSE.
 * The ButterKnife-bound views are the only state that the fetch, setData and saveMineMessage
 * share, and the network callbacks read and write those views directly. The family value is not
 * typed in but picked from a ChoosePupo popup. Leaving by the back icon or the system back key
 * posts a sticky UPLOAD_MINE event before finishing, while a successful save finishes without
 * posting it.
 */
package com.ixvera.lepin.view.activity.mine;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mine.ChooseBean;
import com.ixvera.lepin.view.popu.ChoosePupo;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 选择伴侣
 */
public class MineChooseMateActivity extends BaseActivity {

    @BindView(R.id.edt_age_msg)
    EditText edtAgeMsg;
    @BindView(R.id.cl_view)
    ConstraintLayout clView;
    @BindView(R.id.edt_constellation)
    EditText edtConstellation;
    @BindView(R.id.edt_height)
    EditText edtHeight;
    @BindView(R.id.edt_weight)
    EditText edtWeight;
    @BindView(R.id.edt_job)
    EditText edtJob;
    @BindView(R.id.edt_mobile)
    EditText edtSalaryMin;
    @BindView(R.id.edt_salary_max)
    EditText edtSalaryMax;
    @BindView(R.id.edt_schooling)
    EditText edtSchooling;
    @BindView(R.id.edt_census_register)
    EditText edtCensusRegister;
    @BindView(R.id.edt_national)
    EditText edtNational;
    @BindView(R.id.edt_faith)
    EditText edtFaith;
    @BindView(R.id.edt_drinking)
    EditText edtDrinking;
    @BindView(R.id.edt_smoking)
    EditText edtSmoking;
    /**
     * Bound as a TextView rather than an EditText. Its text comes from the popup or from setData,
     * and it is the one field that setData fills with text rather than a hint.
     */
    @BindView(R.id.edt_family)
    TextView edtFamily;
    @BindView(R.id.edt_wedding)
    EditText edtWedding;

    /**
     * Kept in a field so the selection callback can dismiss it. Each tap on the family field
     * builds a new popup and replaces the old reference.
     */
    private ChoosePupo choosePupo;
    @Override
    protected boolean isStatusBarStatus() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_choose_mate;
    }

    @Override
    protected void initView() {
        super.initView();
        // Server values are mostly shown as hints, not text. A field the user leaves untouched
        // therefore has empty text, and save posts it as an empty string, which keeps the saved value.
        remoteChoose();

    }



    /**
     * One handler serves all three clickable views and switches on the view id. The generated
     * binding attaches it to the family field, the back icon and the save button.
     */
    @OnClick({R.id.img_pers_info_breack,R.id.edt_family,R.id.tv_save})
    public void onViewClicked(View view) {

        switch (view.getId()){

            case R.id.img_pers_info_breack:

                // Uses the same sticky UPLOAD_MINE event as onBackPressed, so both ways out of the
                // screen notify alike.
                EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.UPLOAD_MINE));
                finish();
                break;

            case R.id.edt_family:

                 // The callback receives the TextView of the tapped option and copies its text
                 // into the family field. The value saved is therefore exactly the text that
                 // option shows.
                 choosePupo= new ChoosePupo(mContext, new ChoosePupo.OnWornCallback() {
                    @Override
                    public void next(TextView textView) {

                        edtFamily.setText(textView.getText().toString());
                        choosePupo.dismiss();
                    }
                });
                 // Anchored to the root layout with bottom gravity and no offset, so the popup
                 // appears along the bottom edge of the window.
                 choosePupo.showAtLocation(clView,Gravity.BOTTOM,0,0);

                break;

            case R.id.tv_save:

                saveMineMessage();
                break;
        }

    }

    /**
     * 保存我的信息
     */
    public void saveMineMessage(){

        // Each field is sent as its current text. For a field the user left untouched that text is
        // empty, because setData fills hints. Family is the exception and carries the server value
        // or the popup choice. No check is made here on any value before sending.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SAVE_CHOOSE)
                .addParam("age",edtAgeMsg.getText().toString())
                .addParam("constellation",edtConstellation.getText().toString())
                .addParam("height",edtHeight.getText().toString())
                .addParam("weight",edtWeight.getText().toString())
                .addParam("job",edtJob.getText().toString())
                .addParam("min_income",edtSalaryMin.getText().toString())
                .addParam("max_income",edtSalaryMax.getText().toString())
                .addParam("education",edtSchooling.getText().toString())
                .addParam("census_register",edtCensusRegister.getText().toString())
                .addParam("nation",edtNational.getText().toString())
                .addParam("faith",edtFaith.getText().toString())
                .addParam("drink",edtDrinking.getText().toString())
                .addParam("smoke",edtSmoking.getText().toString())
                .addParam("family",edtFamily.getText().toString())
                .addParam("marry_time",edtWedding.getText().toString())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {


                    @Override
                    public void onSuccess(String data, String msg) {
                        // Only the success path closes the screen. On an error or a connection
                        // failure the screen stays open and the user's input is kept.
                        ToastUtils.showToast(mContext,"修改成功");
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext,msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext,"~连接服务器失败~");
                    }
                });

    }


    /**
     * 搜索中的选择
     */
    public void remoteChoose(){
        // Sent with no parameters. A successful reply is parsed into ChooseBean and handed to
        // setData.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REMOTE_CHOOSE)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    private ChooseBean chooseBean;

                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据",data);

                        // setData reads from the bean at once, so it expects the reply to parse
                        // into a non-null ChooseBean.
                        chooseBean= JSONUtils.jsonString2Bean(data, ChooseBean.class);
                        setData(chooseBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                         ToastUtils.showToast(mContext,msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                        ToastUtils.showToast(mContext,"~连接服务器失败~");

                    }
                });
    }


    /**
     * Shows server values as hints. A null or empty string leaves the layout's hint in place, age
     * is set without that check, and marry_time is not filled from the server.
     */
    public void setData(ChooseBean chooseBean){

        edtAgeMsg.setHint(String.valueOf(chooseBean.getAge()));
        if(!StringUtils.isNullOrEmpty(chooseBean.getCensus_register())){

            edtCensusRegister.setHint(chooseBean.getCensus_register());
        }

        if(!StringUtils.isNullOrEmpty(chooseBean.getConstellation())){

            edtConstellation.setHint(chooseBean.getConstellation());
        }
        if(!StringUtils.isNullOrEmpty(chooseBean.getDrink())) {

            edtDrinking.setHint(chooseBean.getDrink());
        }
        if(!StringUtils.isNullOrEmpty(chooseBean.getFaith())) {

            edtFaith.setHint(chooseBean.getFaith());
        }

        if(!StringUtils.isNullOrEmpty(chooseBean.getFamily())){

            edtFamily.setText(chooseBean.getFamily());
        }
        if(!StringUtils.isNullOrEmpty(chooseBean.getHeight())){

            edtHeight.setHint(chooseBean.getHeight());
        }

        if(!StringUtils.isNullOrEmpty(chooseBean.getNation())) {

            edtNational.setHint(chooseBean.getNation());
        }

        if(!StringUtils.isNullOrEmpty(chooseBean.getMin_income())) {

            edtSalaryMin.setHint(chooseBean.getMin_income());
        }
        if(!StringUtils.isNullOrEmpty(chooseBean.getMax_income())) {

            edtSalaryMax.setHint(chooseBean.getMax_income());
        }
        if(!StringUtils.isNullOrEmpty(chooseBean.getEducation())) {

            edtSchooling.setHint(chooseBean.getEducation());
        }
        // Smoke arrives as a numeric code. A value of 0 or 1 picks one of two hints, and any other
        // value leaves the layout's hint unchanged.
        if(chooseBean.getSmoke()==0){

            edtSmoking.setHint("不抽烟");

        }
        else if(chooseBean.getSmoke()==1){

            edtSmoking.setHint("抽烟");

        }

        if(!StringUtils.isNullOrEmpty(chooseBean.getWeight())) {

            edtWeight.setHint(chooseBean.getWeight());
        }

        if(!StringUtils.isNullOrEmpty(chooseBean.getJob())){

            edtJob.setHint(chooseBean.getJob());
        }





    }

    /**
     * Posts the same sticky UPLOAD_MINE event as the back icon, then lets the default back
     * handling close the screen.
     */
    @Override
    public void onBackPressed() {
        EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.UPLOAD_MINE));
        super.onBackPressed();
    }
}
