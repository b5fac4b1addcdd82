/*
 * Lets the user pick a sex and an account type on one form and then passes both choices on to
 * PersonalInformactionActivity. Each tap restyles both options of its pair (icons, borders, text
 * colours, check marks) so only the picked one looks chosen, and it records the choice in sex or
 * type. The next button packs those two fields into a Bundle together with a marker showing this
 * screen as the entry point. Nothing checks whether a choice was made, so an untouched form sends
 * the defaults.
 */
package com.ixvera.lepin.view.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.view.activity.mine.PersonalInformactionActivity;

/**
 * 信息填写
 */
public class GatheringInformationActivity extends BaseActivity {
    @BindView(R.id.iv_big_sex_male)
    ImageView ivBigSexMale;
    @BindView(R.id.iv_small_male)
    ImageView ivSmallMale;
    @BindView(R.id.iv_big_sex_female)
    ImageView ivBigSexFemale;
    @BindView(R.id.iv_small_female)
    ImageView ivSmallFemale;
    @BindView(R.id.iv_business_cb)
    ImageView ivBusinessCb;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.ll_male_btn)
    LinearLayout llMaleBtn;
    @BindView(R.id.iv_person_cb)
    ImageView ivPersonCb;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.ll_female_btn)
    LinearLayout llFemaleBtn;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Set only to 0 or 1 by taps on the large icons and sent as an int extra.
     */
    private int sex = 0;//0男，1女
    /**
     * Held as a String rather than an int, so the receiver must read it with getString under
     * "type".
     */
    private String type="0";//0是个人，1是商家

    /**
     * The layout must contain every id bound above, or binding throws when the activity starts.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_gathering_information;
    }

    /**
     * No setup; sex and type keep their defaults until a tap changes them.
     */
    @Override
    protected void initView() {

    }

    /**
     * Does not call super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * Only these five ids are routed here; the small icons and the check marks are display only.
     */
    @OnClick({R.id.iv_big_sex_male, R.id.iv_big_sex_female, R.id.ll_male_btn, R.id.ll_female_btn, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // For example, tapping the female icon after the male one swaps both large images,
            // hides the small male mark and shows the small female one, leaving sex at 1.
            case R.id.iv_big_sex_male://男
                ivBigSexMale.setImageResource(R.mipmap.sex_male_incon_select);
                ivBigSexFemale.setImageResource(R.mipmap.sex_female_icon_unselect);
                ivSmallMale.setVisibility(View.VISIBLE);
                ivSmallFemale.setVisibility(View.GONE);
                sex=0;
                break;
            case R.id.iv_big_sex_female://女
                ivBigSexFemale.setImageResource(R.mipmap.sex_female_icon_select);
                ivBigSexMale.setImageResource(R.mipmap.sex_male_icon_unselect);
                ivSmallFemale.setVisibility(View.VISIBLE);
                ivSmallMale.setVisibility(View.GONE);
                sex=1;
                break;
            // This view selects the business type: a blue border and text on this side, grey on
            // the other, its check mark shown, and type set to "1".
            case R.id.ll_male_btn://商家
                llMaleBtn.setBackgroundResource(R.drawable.shape_round_blue_stroke_50);
                llFemaleBtn.setBackgroundResource(R.drawable.shape_round_gray_stroke_50);
                tvBusiness.setTextColor(Color.parseColor("#004FCC"));
                tvPerson.setTextColor(Color.parseColor("#333333"));
                ivBusinessCb.setVisibility(View.VISIBLE);
                ivPersonCb.setVisibility(View.GONE);
                type="1";
                break;
            // The reverse of the branch above: the personal side is highlighted, the business
            // check mark is hidden and type goes back to "0".
            case R.id.ll_female_btn://个人
                llFemaleBtn.setBackgroundResource(R.drawable.shape_round_blue_stroke_50);
                llMaleBtn.setBackgroundResource(R.drawable.shape_round_gray_stroke_50);
                tvPerson.setTextColor(Color.parseColor("#004FCC"));
                tvBusiness.setTextColor(Color.parseColor("#333333"));
                ivPersonCb.setVisibility(View.VISIBLE);
                ivBusinessCb.setVisibility(View.GONE);
                type="0";
                break;
            // Sends the current sex and type as they stand, with home=1 so the next screen can
            // tell it was opened from here.
            case R.id.tv_next: // 下一步
                Bundle bundle=new Bundle();
                bundle.putInt("sex",sex);
                bundle.putString("type",type);
                bundle.putInt("home",1);//1 本页面进入
                App.openActivity(mContext, PersonalInformactionActivity.class,bundle);
                break;
        }
    }
}
