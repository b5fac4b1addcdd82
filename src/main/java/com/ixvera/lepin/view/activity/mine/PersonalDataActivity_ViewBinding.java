/*
 * Sets the fields of PersonalDataActivity to views found by id under a source view. Clicks on
 * eight of those views all go to the activity's single onViewClicked, which must tell them apart
 * by the view it receives. Each clickable view is also kept in a private View field of this class,
 * so unbind can detach its listener later. The constructor must run after the activity's layout is
 * in place. unbind nulls every field and listener and may be called only once.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public class PersonalDataActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the check at the top of unbind uses this to reject a second call.
     */
    private PersonalDataActivity target;

    /**
     * Keeps the ll_detail_info view so unbind can remove its listener. The seven fields below do
     * the same for their own clickable views.
     */
    private View view7f0903c2;
    private View view7f0903b4;
    private View view7f0903c3;
    private View view7f090345;
    private View view7f0907f8;
    private View view7f0907e9;
    private View view7f0903d8;
    private View view7f0902e7;

    public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
        // Searches from the window's decor view, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
        this.target = target;

        target.labviewPersonalTags = Utils.findRequiredViewAsType(source, R.id.labview_personal_tags, "field 'labviewPersonalTags'", LabelsView.class);
        target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
        // Reused for each clickable view in turn. The view is found once, cast into its field,
        // stored for unbind and then given a listener.
        View view;
        // findRequiredView throws when the id is absent, with a message naming the field and
        // method. castView then checks the widget type, so a wrong type in the layout also fails
        // here at bind time.
        view = Utils.findRequiredView(source, R.id.ll_detail_info, "field 'llDetailInfo' and method 'onViewClicked'");
        target.llDetailInfo = Utils.castView(view, R.id.ll_detail_info, "field 'llDetailInfo'", LinearLayout.class);
        view7f0903c2 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before its posted re-enable
        // runs. A quick double tap therefore normally reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_biaozhuan, "field 'llBiaozhuan' and method 'onViewClicked'");
        target.llBiaozhuan = Utils.castView(view, R.id.ll_biaozhuan, "field 'llBiaozhuan'", LinearLayout.class);
        view7f0903b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dongtai, "field 'llDongtai' and method 'onViewClicked'");
        target.llDongtai = Utils.castView(view, R.id.ll_dongtai, "field 'llDongtai'", LinearLayout.class);
        view7f0903c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // viewHight is bound as a plain View with no type check, so any widget with this id is
        // accepted.
        target.viewHight = Utils.findRequiredView(source, R.id.view_hight, "field 'viewHight'");
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view7f090345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from here to homeBanner are for display only. They get no listener and so need
        // no stored reference for unbind.
        target.tvDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_detail_info, "field 'tvDetailInfo'", TextView.class);
        target.imgDetailInfo = Utils.findRequiredViewAsType(source, R.id.img_detail_info, "field 'imgDetailInfo'", ImageView.class);
        target.tvBiaozhuan = Utils.findRequiredViewAsType(source, R.id.tv_biaozhuan, "field 'tvBiaozhuan'", TextView.class);
        target.imgBiaozhuan = Utils.findRequiredViewAsType(source, R.id.img_biaozhuan, "field 'imgBiaozhuan'", ImageView.class);
        target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
        target.imgDynamic = Utils.findRequiredViewAsType(source, R.id.img_dynamic, "field 'imgDynamic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvActiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_active_status, "field 'tvActiveStatus'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
        target.tvMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tvMap'", TextView.class);
        target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
        target.tvDeclarationOfLove = Utils.findRequiredViewAsType(source, R.id.tv_declaration_of_love, "field 'tvDeclarationOfLove'", TextView.class);
        // findRequiredViewAsType fails if home_banner is not a Banner, just as it does for a
        // missing id.
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
        target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
        view7f0907f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_chat, "field 'tvGoChat' and method 'onViewClicked'");
        target.tvGoChat = Utils.castView(view, R.id.tv_go_chat, "field 'tvGoChat'", TextView.class);
        view7f0907e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llHobby = Utils.findRequiredViewAsType(source, R.id.ll_hobby, "field 'llHobby'", LinearLayout.class);
        target.tvPhotos = Utils.findRequiredViewAsType(source, R.id.tv_photos, "field 'tvPhotos'", TextView.class);
        target.imgPhotos = Utils.findRequiredViewAsType(source, R.id.img_photos, "field 'imgPhotos'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_photos, "field 'llPhotos' and method 'onViewClicked'");
        target.llPhotos = Utils.castView(view, R.id.ll_photos, "field 'llPhotos'", LinearLayout.class);
        view7f0903d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ablBar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'ablBar'", AppBarLayout.class);
        // iv_back has no field in the activity. This private reference is the only handle to it,
        // and unbind needs it to clear the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0902e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalDataActivity target = this.target;
        // Throws on a second call, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any code in the activity that reads these fields sees null rather than
        // the old views.
        target.labviewPersonalTags = null;
        target.fragmentContent = null;
        target.llDetailInfo = null;
        target.llBiaozhuan = null;
        target.llDongtai = null;
        target.viewHight = null;
        target.ivRight = null;
        target.tvDetailInfo = null;
        target.imgDetailInfo = null;
        target.tvBiaozhuan = null;
        target.imgBiaozhuan = null;
        target.tvDynamic = null;
        target.imgDynamic = null;
        target.tvName = null;
        target.tvActiveStatus = null;
        target.tvId = null;
        target.imgSex = null;
        target.tvAge = null;
        target.tvConstellation = null;
        target.tvMap = null;
        target.tvHobby = null;
        target.tvDeclarationOfLove = null;
        target.homeBanner = null;
        target.tvGuanzhu = null;
        target.tvGoChat = null;
        target.llHobby = null;
        target.tvPhotos = null;
        target.imgPhotos = null;
        target.llPhotos = null;
        target.ablBar = null;

        // Each listener is removed through its stored view before that reference is dropped.
        // Without the eight private fields the views could no longer be reached to detach them.
        view7f0903c2.setOnClickListener(null);
        view7f0903c2 = null;
        view7f0903b4.setOnClickListener(null);
        view7f0903b4 = null;
        view7f0903c3.setOnClickListener(null);
        view7f0903c3 = null;
        view7f090345.setOnClickListener(null);
        view7f090345 = null;
        view7f0907f8.setOnClickListener(null);
        view7f0907f8 = null;
        view7f0907e9.setOnClickListener(null);
        view7f0907e9 = null;
        view7f0903d8.setOnClickListener(null);
        view7f0903d8 = null;
        view7f0902e7.setOnClickListener(null);
        view7f0902e7 = null;
    }
}
