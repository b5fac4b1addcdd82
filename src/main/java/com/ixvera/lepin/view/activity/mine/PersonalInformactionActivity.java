/*
 * Shows and edits the signed-in user's profile. initView reads the sex, type and home intent
 * extras, then calls getUserInfo. getUserInfo fetches the profile, caches a UserBean, seeds the
 * personality and hobby label lists and fills the screen through initData. Sticky events from the
 * avatar/name/birthday screen and from the two label pickers replace minePITBean, data or
 * hobbyData and update insertUserBean and the label views. Saving runs getData, which merges
 * stored values, view text and picked labels into insertUserBean and a fresh insertInfoBean, after
 * which saveInfo posts both. The home extra decides where the screen goes after a save or a back
 * press.
 */
package com.ixvera.lepin.view.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.ActivityManager;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.utils.UserUtils;
import com.ixvera.lepin.view.activity.login.GatheringInformationActivity;
import com.ixvera.lepin.view.bean.login.UserBean;
import com.ixvera.lepin.view.bean.mine.InsertInfoBean;
import com.ixvera.lepin.view.bean.mine.InsertUserBean;
import com.ixvera.lepin.view.bean.mine.MineBean;
import com.ixvera.lepin.view.bean.mine.MinePITBean;
import com.ixvera.lepin.view.bean.mine.PersionalityLableBean;
import com.ixvera.lepin.view.popu.ChoosePupo;
import com.donkingliang.labels.LabelsView;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Call;

public class PersonalInformactionActivity extends BaseActivity {


    /**
     * Views are bound by ButterKnife in onCreate; the ids edt_id_nub and edt_mobile fill edtJob
     * and edtSalaryMin.
     */
    @BindView(R.id.img_pers_info_breack)
    ImageView imgPersInfoBreack;
    @BindView(R.id.img_gender)
    ImageView imgGender;
    @BindView(R.id.img_mine_aboult)
    ImageView imgMineAboult;
    @BindView(R.id.tv_uset_id)
    TextView tvUsetId;
    @BindView(R.id.tv_person_info_name)
    TextView tvPersonInfoName;
    @BindView(R.id.tv_mine_constellation)
    TextView tvMineConstellation;
    @BindView(R.id.tv_mine_age)
    TextView tvMineAge;
    @BindView(R.id.tv_mine_map)
    TextView tvMineMap;
    @BindView(R.id.labels_personality_info)
    LabelsView labelsPersonalityInfo;
    @BindView(R.id.tv_mine_label)
    TextView tvMineLabel;
    @BindView(R.id.tv_mine_hobby)
    TextView tvMineHobby;
    @BindView(R.id.labels_interest_info)
    LabelsView labelsInterestInfo;
    @BindView(R.id.edt_height)
    EditText edtHeight;
    @BindView(R.id.edt_id_nub)
    EditText edtJob;
    @BindView(R.id.edt_mobile)
    EditText edtSalaryMin;
    @BindView(R.id.edt_salary_max)
    EditText edtSalaryMax;
    @BindView(R.id.edt_schooling)
    EditText edtSchooling;
    @BindView(R.id.edt_census_register)
    EditText edtCensusRegister;
    @BindView(R.id.edt_weight)
    EditText edtWeight;
    @BindView(R.id.edt_national)
    EditText edtNational;
    @BindView(R.id.edt_faith)
    EditText edtFaith;
    @BindView(R.id.edt_drinking)
    EditText edtDrinking;
    @BindView(R.id.edt_smoking)
    EditText edtSmoking;
    /**
     * Declared as a TextView because its value comes from the ChoosePupo pick in onViewClicked,
     * not from typing.
     */
    @BindView(R.id.edt_family)
    TextView edtFamily;
    @BindView(R.id.item_xiao)
    View itemXiaoXi;
    @BindView(R.id.edt_wedding)
    EditText edtWedding;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.cl_view)
    ConstraintLayout clView;
    /**
     * Taken from the "sex" intent extra with a default of 2; 0 and 1 choose the gender icon, and 2
     * makes getData send the stored sex from mineBean instead.
     */
    private int sex = 0;
    /**
     * Taken from the "type" intent extra, so it is null when the extra is absent.
     */
    private String type = "";
    private String weight = "";
    /**
     * Stays null until a MINE_PIT event arrives; getData treats null as "take birthday, nickname
     * and city from the fetched profile".
     */
    private MinePITBean minePITBean;
    private String work = "";
    private String monthly_income = "";
    private String education = "";
    private String household_register = "";
    private String nation = "";
    private String faith = "";
    private String drink_wine = "";
    private String smmoking = "";
    private String family_status = "";
    private String expected_marriage_time = "";
    /**
     * Seeded from the fetched profile, replaced wholesale by a MINE_TAGS event, and handed to the
     * picker under the key "labls".
     */
    private ArrayList<PersionalityLableBean> data = new ArrayList<>();//个性数据
    private ArrayList<PersionalityLableBean> hobbyData = new ArrayList<>();//兴趣数据
    /**
     * From the "home" extra, default 0; 0 closes the screen with an UPLOAD_MINE event after saving
     * or on back, 1 continues to MainActivity after saving and ignores back.
     */
    private int home;
    /**
     * Kept in a field so its own callback can dismiss it.
     */
    private ChoosePupo choosePupo;
    /**
     * Created in initView so the MINE_PIT handler can write into it before any save; sent as the
     * "user" parameter.
     */
    private InsertUserBean insertUserBean;
    private InsertInfoBean insertInfoBean;
    /**
     * The last fetched profile; null until getUserInfo succeeds.
     */
    private MineBean mineBean;
    /**
     * Set only inside getUserInfo's success callback, so it doubles as a "profile loaded" flag for
     * getData.
     */
    private UserBean userBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_informaction;
    }

    @Override
    public boolean isRestricted() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @OnClick({R.id.img_pers_info_breack, R.id.item_xiao, R.id.tv_mine_label, R.id.tv_mine_hobby, R.id.tv_save, R.id.edt_family})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pers_info_breack:
                // Posts the same sticky UPLOAD_MINE event as onBackPressed, but unlike
                // onBackPressed this finishes even when home is 1.
                EventBusUtils.postSticky(new MessageEvent(HandlerCode.UPLOAD_MINE));
                finish();
                break;
            case R.id.item_xiao:
                App.openActivity(mContext, MinePITActivity.class);
                break;
            case R.id.tv_mine_label: //个性
                // The picker receives the current selection under "labls"; its result comes back
                // as a MINE_TAGS sticky event.
                Bundle bundle = new Bundle();
                bundle.putSerializable("labls", data);
                App.openActivity(mContext, MineLablesActivity.class, bundle);
                break;
            case R.id.tv_mine_hobby://兴趣

                // Same pattern for hobbies; the result returns as MINE_THOBBYS.
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("labls", hobbyData);
                App.openActivity(mContext, MineHobbyLabelActivity.class, bundle1);
                break;


            case R.id.tv_save:
                getData();
                break;
            case R.id.edt_family:

                // A new popup is built on every tap; the callback copies the chosen text into
                // edtFamily and then dismisses that popup, which is shown at the bottom of clView.
                choosePupo = new ChoosePupo(mContext, new ChoosePupo.OnWornCallback() {
                    @Override
                    public void next(TextView text) {
                        edtFamily.setText(text.getText().toString());
                        choosePupo.dismiss();
                    }
                });
                choosePupo.showAtLocation(clView, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Builds both request beans from the current screen state and sends them; called only from the
     * save button.
     */
    private void getData() {

        // A save before the profile has loaded does nothing; passing this check also means
        // mineBean is non-null for the fallbacks below.
        if (userBean == null) {
            return;
        }
        if (insertInfoBean == null) {
            insertInfoBean = new InsertInfoBean();
        }
        if (insertUserBean == null) {
            insertUserBean = new InsertUserBean();
        }

        // Without a MINE_PIT result the stored birthday is sent as is; getUserInfo multiplies it
        // by 1000 to format it, so it is in seconds, matching the seconds that the MINE_PIT
        // handler writes.
        if (minePITBean == null) {
            insertUserBean.setBirthday(Long.valueOf(mineBean.getBirthday()));
            insertUserBean.setUser_nickname(mineBean.getUser_nickname());
            insertUserBean.setCity(mineBean.getCensus_register());
        }
        // Age and user type are sent only when the age text is non-empty; the type picked in
        // onboarding wins over the stored one. Integer.valueOf throws on text that is not a whole number.
        if (!StringUtils.isNullOrEmpty(tvMineAge.getText().toString())) {
            insertUserBean.setAge(Integer.valueOf(tvMineAge.getText().toString()));
            insertUserBean.setUser_type(type != null ? type : mineBean.getUser_type() + "");
        }

        // The constellation view holds either the server value from initData or the one computed
        // on MINE_PIT, so either is sent.
        insertUserBean.setConstellation(tvMineConstellation.getText().toString());
        // This runs after any MINE_PIT update, so the sex written there is replaced here by the
        // intent value unless that value is 2.
        if (sex == 2) {
            insertUserBean.setSex(mineBean.getSex());
        } else {
            insertUserBean.setSex(sex);
        }


        // Both label strings go into insertUserBean before the info bean is built.
        addTags();
        addHobbys();

        // The info bean is rebuilt on every save from the current text of the edit fields; because
        // initData only sets hints, a field the user did not type in sends an empty string.
        insertInfoBean = new InsertInfoBean();
        insertInfoBean.setCensus_register(edtCensusRegister.getText().toString());
        insertInfoBean.setDrink(edtDrinking.getText().toString());
        insertInfoBean.setEducation(edtSchooling.getText().toString());
        insertInfoBean.setFaith(edtFaith.getText().toString());
        insertInfoBean.setFamily(edtFamily.getText().toString());
        insertInfoBean.setHeight(edtHeight.getText().toString());
        insertInfoBean.setJob(edtJob.getText().toString());
        insertInfoBean.setMarry_time(edtWedding.getText().toString());
        insertInfoBean.setMax_income(edtSalaryMax.getText().toString());
        insertInfoBean.setMin_income(edtSalaryMin.getText().toString());
        insertInfoBean.setNation(edtNational.getText().toString());
        insertInfoBean.setWeight(edtWeight.getText().toString());
        insertInfoBean.setSmoke(edtSmoking.getText().toString());

        saveInfo();


    }

    /**
     * Joins the aid of every entry in data with commas and no trailing comma, so aids 3, 7 and 9
     * give "3,7,9" and an empty list gives "". When data is null, the ids of the fetched profile's
     * tags are joined instead.
     */
    public void addTags() {
        StringBuffer stringBuffer = new StringBuffer();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (i < data.size() - 1) {
                    stringBuffer.append(data.get(i).getAid() + ",");
                } else {
                    stringBuffer.append(data.get(i).getAid());
                }
            }
        } else {
            List<MineBean.TagsBean> tags = mineBean.getTags();
            for (int i = 0; i < tags.size(); i++) {
                if (i < tags.size() - 1) {
                    stringBuffer.append(tags.get(i).getId() + ",");
                } else {
                    stringBuffer.append(tags.get(i).getId());
                }
            }
        }

        insertUserBean.setTags(stringBuffer.toString());
    }

    /**
     * Same joining as addTags, over hobbyData or the profile's hobby ids, stored as the hobby
     * string.
     */
    public void addHobbys() {
        StringBuffer stringBuffer = new StringBuffer();
        if (hobbyData != null) {
            for (int i = 0; i < hobbyData.size(); i++) {
                if (i < hobbyData.size() - 1) {
                    stringBuffer.append(hobbyData.get(i).getAid() + ",");
                } else {
                    stringBuffer.append(hobbyData.get(i).getAid());
                }
            }
        } else {
            List<MineBean.HobbyBean> tags = mineBean.getHobby();
            for (int i = 0; i < tags.size(); i++) {
                if (i < tags.size() - 1) {
                    stringBuffer.append(tags.get(i).getId() + ",");
                } else {
                    stringBuffer.append(tags.get(i).getId());
                }
            }
        }

        insertUserBean.setHobby(stringBuffer.toString());
    }

    /**
     * Receives the results of the three child screens opened from this one; each case stores the
     * payload in a field and refreshes the matching views.
     */
    @Override
    public void onReceiveStickyEvent(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        switch (messageEvent.getType()) {
            // The payload time is in milliseconds; dividing by 1000 stores seconds, so a time of
            // 86400000 becomes a birthday of 86400.
            case HandlerCode.MINE_PIT:
                minePITBean = (MinePITBean) messageEvent.getData();

                insertUserBean.setBirthday(minePITBean.getTime() / 1000);
                insertUserBean.setSex(minePITBean.getSex());
                insertUserBean.setUser_nickname(minePITBean.getName());
                insertUserBean.setUser_type(type);
                // Formatting to yyyy-MM-dd and parsing back drops the time of day, leaving local
                // midnight of that date; null comes only from a failed parse.
                Date date = parseLocalTime(stampToDate(minePITBean.getTime()), "yyyy-MM-dd");
                if (date == null) {
                    toast("请前往选择生日");
                    return;
                }
                // The computed age is shown and also written to the bean, so getData's
                // Integer.valueOf on the age text sees the same number.
                int age = getAge(date);
                tvMineAge.setText("" + age);
                insertUserBean.setAge(age);
                insertUserBean.setHead_img(minePITBean.getHead_img());
                int y = date.getYear();
                // 月份从1开始，日期取当月第几天
                int m = date.getMonth() + 1;
                int d = date.getDate();

                // Month and day come from the parsed date; for example month 3 and day 25 give
                // "白羊座".
                String str = getConstellation(y, m, d);
                tvMineConstellation.setText(str);
                tvPersonInfoName.setText(minePITBean.getName());
                break;
            case HandlerCode.MINE_TAGS:
                // The picker's list replaces the seeded one, so addTags later sends exactly these
                // aids.
                data = (ArrayList<PersionalityLableBean>) messageEvent.getData();
                ArrayList<String> tags = new ArrayList<>();
                for (PersionalityLableBean lablesBean : data) {
                    tags.add(lablesBean.getName());
                }
                labelsPersonalityInfo.setLabels(tags);
                break;
            case HandlerCode.MINE_THOBBYS:
                // Hobby picks replace hobbyData in the same way and feed addHobbys.
                hobbyData = (ArrayList<PersionalityLableBean>) messageEvent.getData();
                ArrayList<String> hobby = new ArrayList<>();
                for (PersionalityLableBean lablesBean : hobbyData) {
                    hobby.add(lablesBean.getName());
                }
                labelsInterestInfo.setLabels(hobby);
                break;
            default:
                break;

        }


    }

    /**
     * Posts insertUserBean and insertInfoBean as JSON strings under "user" and "info"; the
     * callbacks toast the server error or a connection failure.
     */
    private void saveInfo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHANGEUSERINFO)
                .addParam("user", JSONUtils.toJsonString(insertUserBean))
                .addParam("info", JSONUtils.toJsonString(insertInfoBean))
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.showToast(mContext, "保存成功");
                        if (home == 0) {
                            EventBusUtils.postSticky(new MessageEvent(HandlerCode.UPLOAD_MINE));
                            finish();
                        }
                        // A home value other than 0 or 1 only shows the success toast and stays on
                        // this screen.
                        if (home == 1) {
                            getUserInfo(); // stores the saved avatar and nickname (UserUtils.saveData), as the login does
                            App.openActivity(mContext, MainActivity.class);
                            ActivityManager.getInstance().killActivity(GatheringInformationActivity.class);
                            ActivityManager.getInstance().killActivity(PersonalInformactionActivity.class);
                        }

                    }

                    @Override
                    public void onError(int code, String error) {
                        ToastUtils.showToast(mContext, error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }


    @Override
    protected void initView() {
        insertUserBean = new InsertUserBean();
        // The default of 2 leaves the gender icon unchanged and marks "use stored sex" for
        // getData.
        sex = getIntent().getIntExtra("sex", 2);
        type = getIntent().getStringExtra("type");
        home = getIntent().getIntExtra("home", 0);
        if (sex == 0) {
            imgGender.setImageDrawable(getDrawable(R.mipmap.ic_min_man));
        }
        if (sex == 1) {
            imgGender.setImageDrawable(getDrawable(R.mipmap.img_sex));
        }
        insertUserBean.setUser_type(type);
        getUserInfo();
        // Tapping any label opens the picker with the whole list, as the text buttons do.
        labelsPersonalityInfo.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {

            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                Bundle bundle = new Bundle();
                // The qualified field name is needed because the callback parameter named data
                // hides the field.
                bundle.putSerializable("labls", PersonalInformactionActivity.this.data);
                App.openActivity(mContext, MineLablesActivity.class, bundle);

            }

        });
        labelsInterestInfo.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("labls", hobbyData);
                App.openActivity(mContext, MineHobbyLabelActivity.class, bundle);
            }
        });
    }

    /**
     * Fetches the profile for the stored user id. On success it parses MineBean, caches a UserBean
     * through UserUtils.saveData, appends tags and hobbies to data and hobbyData, and then calls
     * initData. A null parse result stops before any of this.
     */
    private void getUserInfo() {


        String user_id = App.mPreferenceProvider.getUId();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GETUSERINFODETAILK)
                .addParam("user_id", user_id)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e("测试数据", data);
                        mineBean = JSONUtils.jsonString2Bean(data, MineBean.class);
                        if (mineBean == null) {
                            return;
                        }
                        userBean = new UserBean();

                        UserBean.UserinfoBean userinfoBean = new UserBean.UserinfoBean();
                        // The 1000L factor makes the product long, so a seconds value such as
                        // 946684800 becomes 946684800000 instead of overflowing int.
                        userinfoBean.setBirthday(stampToDate(mineBean.getBirthday() * 1000L));
                        userinfoBean.setHead_img(mineBean.getHead_img());
                        userinfoBean.setId(mineBean.getUser_id());
                        userinfoBean.setMobile(mineBean.getMobile());
                        // Only the values 0 and 1 are copied; any other value leaves sex unset
                        // on the cached user.
                        if (mineBean.getSex() == 0) {
                            userinfoBean.setSex(0);
                        } else if (mineBean.getSex() == 1) {
                            userinfoBean.setSex(1);
                        }
                        userinfoBean.setUser_name(mineBean.getUser_nickname());
                        userinfoBean.setUser_type(mineBean.getUser_type());
                        userBean.setUserinfo(userinfoBean);
                        UserUtils.saveData(userBean);

                        // Each tag's id and title become the aid and name that addTags and the
                        // picker use; entries are appended to the existing lists.
                        for (MineBean.TagsBean tagsBean : mineBean.getTags()) {
                            PersionalityLableBean persionalityLableBean = new PersionalityLableBean();
                            persionalityLableBean.setAid(tagsBean.getId());
                            persionalityLableBean.setName(tagsBean.getTitle());
                            PersonalInformactionActivity.this.data.add(persionalityLableBean);
                        }
                        for (MineBean.HobbyBean tagsBean : mineBean.getHobby()) {
                            PersionalityLableBean persionalityLableBean = new PersionalityLableBean();
                            persionalityLableBean.setAid(tagsBean.getId());
                            persionalityLableBean.setName(tagsBean.getTitle());
                            PersonalInformactionActivity.this.hobbyData.add(persionalityLableBean);
                        }
                        initData(mineBean);
                    }

                    @Override
                    public void onError(int code, String error) {
                        ToastUtils.showToast(mContext, error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * Fills the screen from a fetched profile. Labels show titles. The stored values of the edit
     * fields go into hints only, so their text stays empty unless the user types.
     */
    protected void initData(MineBean dataBean) {
        if (dataBean.getTags().size() != 0 && dataBean.getTags() != null) {
            labelsPersonalityInfo.setLabels(dataBean.getTags(), new LabelsView.LabelTextProvider<MineBean.TagsBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, MineBean.TagsBean data) {
                    return data.getTitle();
                }
            });
        }

        if (dataBean.getHobby().size() != 0 && dataBean.getHobby() != null) {
            labelsInterestInfo.setLabels(dataBean.getHobby(), new LabelsView.LabelTextProvider<MineBean.HobbyBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, MineBean.HobbyBean data) {
                    return data.getTitle();
                }
            });

        }
        tvPersonInfoName.setText(dataBean.getUser_nickname());
        tvMineConstellation.setText(dataBean.getConstellation());
        // Concatenating with "" turns the numeric age into the text that getData later parses
        // back.
        tvMineAge.setText(dataBean.getAge() + "");
        if (!StringUtils.isNullOrEmpty(dataBean.getCity())) {
            // A city with a distance of 3 shows as that city name followed by " 3km".
            tvMineMap.setText(dataBean.getCity() + " " + dataBean.getDistance() + "km");
        }
        // The server's sex decides the icon here, overriding the one that initView picked from the
        // intent.
        if (dataBean.getSex() == 0) {
            imgGender.setImageDrawable(getDrawable(R.mipmap.ic_min_man));
        }
        if (dataBean.getSex() == 1) {
            imgGender.setImageDrawable(getDrawable(R.mipmap.img_sex));
        }
        tvUsetId.setText("ID：" + dataBean.getUnique_str());
        if (!StringUtils.isNullOrEmpty(dataBean.getHeight())) {
            edtHeight.setHint(dataBean.getHeight() + "");
        }
        if (!StringUtils.isNullOrEmpty(dataBean.getDrink())) {
            edtDrinking.setHint(dataBean.getDrink() + "");
        }
        if (!StringUtils.isNullOrEmpty(dataBean.getFaith())) {
            edtFaith.setHint(dataBean.getFaith() + "");
        }
        if (!StringUtils.isNullOrEmpty(dataBean.getFamily())) {
            edtFamily.setHint(dataBean.getFamily() + "");
        }
        if (!StringUtils.isNullOrEmpty(dataBean.getCensus_register())) {
            edtCensusRegister.setHint(dataBean.getCensus_register() + "");
        }
        if (!StringUtils.isNullOrEmpty(dataBean.getJob())) {
            edtJob.setHint(dataBean.getJob() + "");
        }
        if (!StringUtils.isNullOrEmpty(dataBean.getNation())) {
            edtNational.setHint(dataBean.getNation() + "");
        }
        if (!StringUtils.isNullOrEmpty(dataBean.getMax_income())) {
            edtSalaryMax.setHint(dataBean.getMax_income() + "");
        }
        if (!StringUtils.isNullOrEmpty(dataBean.getMin_income())) {
            edtSalaryMin.setHint(dataBean.getMin_income() + "");
        }
        if (!StringUtils.isNullOrEmpty(dataBean.getEducation())) {
            edtSchooling.setHint(dataBean.getEducation() + "");
        }
        if (!StringUtils.isNullOrEmpty(dataBean.getSmoke())) {
            edtSmoking.setHint(dataBean.getSmoke() + "");
        }
        if (!StringUtils.isNullOrEmpty(dataBean.getMarry_time())) {
            edtWedding.setHint(dataBean.getMarry_time() + "");
        }
        if (!StringUtils.isNullOrEmpty(dataBean.getWeight())) {
            edtWeight.setHint(dataBean.getWeight() + "");
        }
        if (!StringUtils.isNullOrEmpty(dataBean.getCity())) {
            tvMineMap.setHint(dataBean.getCity() + "");
        }
    }

    /**
     * Parses in a fixed GMT+8 zone with a Chinese locale and a default pattern of yyyy-MM-dd
     * HH:mm:ss; any parse exception, including one from a null string, returns null.
     */
    public static Date parseServerTime(String timeStr, String format) {
        if (format == null || format.isEmpty()) format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            Date parse = sdf.parse(timeStr);
            return parse;
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Unlike parseServerTime this uses the device time zone, matching stampToDate, so a date
     * string round-trips to the same local day.
     */
    private static Date parseLocalTime(String timeStr, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINESE).parse(timeStr);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns seconds since the epoch in the device zone, or 0L when parsing fails.
     */
    public static Long date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date_str).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Starts from the difference in years and subtracts one if this year's birthday is still
     * ahead. For example, with today on the 10th and a birthday on the 15th of the same month, one
     * is subtracted. Any exception returns 0.
     */
    public int getAge(Date birthDay) {
        try {
            Calendar cal = Calendar.getInstance();

            cal.before(birthDay);

            int yearNow = cal.get(Calendar.YEAR);
            // Calendar months are zero-based for both values, so the comparison is consistent.
            int monthNow = cal.get(Calendar.MONTH);
            int dayOfMonthNow = cal.get(Calendar.DATE);

            cal.setTime(birthDay);
            int yearBirth = cal.get(Calendar.YEAR);
            int monthBirth = cal.get(Calendar.MONTH);
            int dayOfMonthBirth = cal.get(Calendar.DATE);

            int age = yearNow - yearBirth;//先大致赋值

            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth) {
                    if (dayOfMonthNow < dayOfMonthBirth) {
                        age--;
                    }
                } else {
                    age--;
                }
            }
            return age;
        } catch (Exception e) {
            Log.e("TAG", e.toString());
            return 0;
        }
    }

    /**
     * Takes milliseconds and formats them in the device time zone as yyyy-MM-dd.
     */
    public String stampToDate(long time) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        res = simpleDateFormat.format(date);
        return res;
    }

    @Override
    public void onBackPressed() {
        if (home != 1) {
            EventBusUtils.postSticky(new MessageEvent(HandlerCode.UPLOAD_MINE));

            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding fills the @BindView fields and wires the @OnClick handler; before this call
        // those fields are null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Expects a 1-based month, such as the one built in the MINE_PIT handler. Each case splits the
     * month at a fixed day, so month 8 with day 23 gives "狮子座" and with day 24 gives "处女座". A
     * month outside 1 to 12 returns "".
     */
    public String getConstellation(int y, int m, int d) {
        String constellation = "";
        switch (m) {
            case 1:
                constellation = d < 20 ? "摩羯座" : "水瓶座";
                break;
            case 3:
                constellation = d < 21 ? "双鱼座" : "白羊座";
                break;
            case 4:
                constellation = d < 21 ? "白羊座" : "金牛座";
                break;
            case 5:
                constellation = d < 22 ? "金牛座" : "双子座";
                break;
            case 6:
                constellation = d < 22 ? "双子座" : "巨蟹座";
                break;
            case 7:
                constellation = d < 23 ? "巨蟹座" : "狮子座";
                break;
            case 8:
                constellation = d < 24 ? "狮子座" : "处女座";
                break;
            case 9:
                constellation = d < 24 ? "处女座" : "天秤座";
                break;
            case 10:
                constellation = d < 24 ? "天秤座" : "天蝎座";
                break;
            case 11:
                constellation = d < 23 ? "天蝎座" : "射手座";
                break;
            case 12:
                constellation = d < 22 ? "射手座" : "摩羯座";
                break;
            case 2:
                constellation = d < 20 ? "水瓶座" : "双鱼座";
                break;
            default:
                break;
        }
        return constellation;
    }

}
