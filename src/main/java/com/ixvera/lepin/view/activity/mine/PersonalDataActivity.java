/*
 * Shows another user's profile page: it loads that user's details from the server using the
 * "user_id" intent extra, then fills the header views, album banner, tags and hobbies, and
 * switches four tab fragments inside one container. initView reads the id and shows the first tab
 * before the details request is sent, and each tab fragment gets the same id in its arguments. The
 * top-right menu blocks the user first on the server and then in the IM client. The follow button
 * posts to the server, and the chat button stores the other user's nickname and first album image
 * before opening a chat. Images returned through onActivityResult are uploaded, their ids are
 * saved, and then the profile is reloaded.
 */
package com.ixvera.lepin.view.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.bean.find.FoucusBean;
import com.ixvera.lepin.view.bean.find.UserViewInfo;
import com.ixvera.lepin.view.bean.mine.IsNoticeBean;
import com.ixvera.lepin.view.bean.mine.MineBasiBean;
import com.ixvera.lepin.view.bean.mine.UserPhotosBean;
import com.ixvera.lepin.view.bean.single.SingleUserBean;
import com.ixvera.lepin.view.fragment.home.BlankFragment;
import com.ixvera.lepin.view.fragment.home.DetailsFragment;
import com.ixvera.lepin.view.fragment.home.DynamicFragment;
import com.ixvera.lepin.view.fragment.home.MateSelectionCriteriaFragment;
import com.ixvera.lepin.widget.GlideImageLoaderHome;
import com.ixvera.lepin.widget.ImageLoader;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PersonalDataActivity extends BaseActivity {

    @BindView(R.id.ll_hobby)
    LinearLayout llHobby;
    @BindView(R.id.img_biaozhuan)
    ImageView imgBiaozhuan;
    @BindView(R.id.img_photos)
    ImageView imgPhotos;
    @BindView(R.id.img_dynamic)
    ImageView imgDynamic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_active_status)
    TextView tvActiveStatus;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_map)
    TextView tvMap;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_go_chat)
    TextView tvGoChat;
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.img_detail_info)
    ImageView imgDetailInfo;
    @BindView(R.id.ll_detail_info)
    LinearLayout llDetailInfo;
    @BindView(R.id.tv_detail_info)
    TextView tvDetailInfo;
    @BindView(R.id.tv_biaozhuan)
    TextView tvBiaozhuan;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.tv_photos)
    TextView tvPhotos;
    @BindView(R.id.abl_bar)
    AppBarLayout ablBar;
    @BindView(R.id.ll_biaozhuan)
    LinearLayout llBiaozhuan;
    @BindView(R.id.ll_dongtai)
    LinearLayout llDongtai;
    @BindView(R.id.ll_photos)
    LinearLayout llPhotos;
    @BindView(R.id.labview_personal_tags)
    LabelsView labviewPersonalTags;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.view_hight)
    View viewHight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_declaration_of_love)
    TextView tvDeclarationOfLove;

    /**
     * Tab fragments are created the first time their tab is picked and then kept in these fields,
     * so later switches hide and show the same instances instead of adding new ones.
     */
    private DetailsFragment detailsFragment;
    private MateSelectionCriteriaFragment criteriaFragment;
    private DynamicFragment dynamicFragment;
    private BlankFragment photosFragment;
    private FragmentManager fragmentManager;
    /**
     * Replaced by a new transaction on every selectFragment call, because a committed transaction
     * cannot be reused.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Null until the details request succeeds; the follow and chat clicks return early while it is
     * null.
     */
    private SingleUserBean personalDetalsBean;
    /**
     * Id of the profile owner, or 0 when the intent has no "user_id" extra. It is sent to the
     * server and copied into every tab fragment's arguments.
     */
    private int userId;
    /**
     * Media from the picker result. It is cleared when the upload fails or when the save request
     * ends, whether that ends in success, error or failure.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Entries parsed from the upload response; saveImage joins their ids into the save request.
     */
    private List<MineBasiBean> basiBeans;
    /**
     * Ids in this list are placed in front of the newly uploaded ids when saveImage builds its
     * request.
     */
    private List<UserPhotosBean> userPhotosBeans=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes clicks on the ids listed on onViewClicked to that
        // method.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The preview library needs its image loader set before a banner click opens
        // GPreviewBuilder.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // Read before initFrament, because selectFragment copies userId into each fragment's
        // arguments.
        userId = getIntent().getIntExtra("user_id", 0);
        initFrament();
        remoteSingleDetales();
    }

    private void remoteSingleDetales() {
        // Posts user_id to SINGLE_DETAILS and parses the response body as a SingleUserBean.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SINGLE_DETAILS)
                .addParam("user_id", userId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String message) {
                        Log.e("测试数据", response);
                        personalDetalsBean = JSONUtils.jsonString2Bean(response, SingleUserBean.class);
                        // If the body cannot be parsed, the screen keeps its layout defaults and
                        // the follow and chat buttons stay inactive.
                        if (personalDetalsBean == null) {
                            return;
                        }
                        // is_public 0 hides the photos tab button, so tab 3 cannot be chosen from
                        // the row.
                        if (personalDetalsBean.getIs_public() == 0) {
                            llPhotos.setVisibility(View.GONE);
                        }
                        setData(personalDetalsBean);
                        // Sets the follow label: 0 shows the add text and 1 shows the followed
                        // text. Any other value keeps the current text.
                        if (personalDetalsBean.getIs_follow() == 0) {
                            tvGuanzhu.setText("加关注");
                        } else if (personalDetalsBean.getIs_follow() == 1) {
                            tvGuanzhu.setText("已关注");
                        }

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
     * Copies the bean's fields into the header views; the tags, hobbies, introduction, sex icon
     * and banner each have their own empty-value handling below.
     */
    private void setData(SingleUserBean bean) {
        tvName.setText(bean.getUser_nickname());
        tvAge.setText(bean.getAge() + "");
        tvActiveStatus.setText(bean.getActive_status());
        tvConstellation.setText(bean.getConstellation());
        tvId.setText(bean.getUnique_str());
        // The location is shown only when a city is present. For example, city "A" with distance 3
        // gives "A 3km", and an empty city leaves tvMap as laid out.
        if (!StringUtils.isNullOrEmpty(bean.getCity())) {
            tvMap.setText(bean.getCity() + " " + bean.getDistance() + "km");
        }


        // Tag titles are kept in server order. If tags is null, the empty list clears the labels
        // view.
        List<String> tvList = new ArrayList<>();
        if (bean.getTags() != null) {
            for (SingleUserBean.TagsBean t : bean.getTags()) {
                tvList.add(t.getTitle());
            }
        }
        labviewPersonalTags.setLabels(tvList);

        // Hobby titles are joined with "、" and no trailing separator, so titles a, b, c give
        // "a、b、c". An empty list gives empty text and hides the view, and a null list leaves it as
        // laid out.
        if (bean.getHobby() != null) {
            StringBuffer str = new StringBuffer();
            for (int i = 0; i < bean.getHobby().size(); i++) {
                if (i == bean.getHobby().size() - 1) {
                    str.append(bean.getHobby().get(i).getTitle());
                } else {
                    str.append(bean.getHobby().get(i).getTitle() + "、");
                }
            }
            tvHobby.setText(str.toString());
            if (bean.getHobby().size() == 0) {
                tvHobby.setVisibility(View.GONE);
            }
        }
        // An empty introduction hides the view rather than showing blank text.
        if (!StringUtils.isNullOrEmpty(bean.getIntroduce())) {
            tvDeclarationOfLove.setText(bean.getIntroduce());
        } else {
            tvDeclarationOfLove.setVisibility(View.GONE);
        }
        // Sex 0 and sex 1 each select one of two icons; any other value keeps the icon from the
        // layout.
        if (bean.getSex() == 0) {
            imgSex.setImageDrawable(getDrawable(R.mipmap.ic_min_man));
        }
        if (bean.getSex() == 1) {
            imgSex.setImageDrawable(getDrawable(R.mipmap.img_sex));
        }


        // The banner is built and shown only when the album has at least one entry.
        if (bean.getAlbums().size()==0){
            homeBanner.setVisibility(View.GONE);
        }else {
            getBanner(bean.getAlbums());
            homeBanner.setVisibility(View.VISIBLE);
        }
        //设置banner的尺寸
        ViewGroup.LayoutParams layoutParams = homeBanner.getLayoutParams();
        // The width times 375/375 keeps the banner square, so a screen 1080 px wide gives a banner
        // 1080 px high.
        layoutParams.width = ScreenUtils.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width * 375 / 375;
    }

    /**
     * Configures the album banner with the album strings, adds a tap-to-preview listener, and then
     * starts it.
     */
    private void getBanner(List<String> bannerBeans) {
        //设置图片加载器
        homeBanner.setImageLoader(new GlideImageLoaderHome());
        homeBanner.setImages(bannerBeans);
        //设置banner的切换效果
        homeBanner.setBannerAnimation(Transformer.Accordion);
        //设置是否自动轮播
        homeBanner.isAutoPlay(true);
        //设置轮播时间间隔
        homeBanner.setDelayTime(2500);
        //设置指示器位置
        homeBanner.setIndicatorGravity(2);

        // On a tap, each album entry becomes a UserViewInfo carrying the banner's on-screen
        // rectangle, and the preview opens at the tapped index. Every entry shares that single
        // rectangle because only the banner's bounds are measured.
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                List<UserViewInfo> list = new ArrayList<>();
                Rect bounds = new Rect();
                homeBanner.getGlobalVisibleRect(bounds);
                for (int i = 0; i < bannerBeans.size(); i++) {
                    UserViewInfo info = new UserViewInfo(bannerBeans.get(i));
                    info.setBounds(bounds);
                    list.add(info);
                }
                GPreviewBuilder.from(PersonalDataActivity.this)
                        .setData(list)
                        .setCurrentIndex(position)
                        .setSingleFling(true)//是否支持上滑手势
                        .setDrag(true)//是否允许拖动手势
                        .setType(GPreviewBuilder.IndicatorType.Number)//指示器类型
                        .start();


            }
        });
        // Called after all the settings above so the banner is built with them.
        homeBanner.start();

    }

    /**
     * Sizes the status-bar spacer and opens the default tab.
     */
    private void initFrament() {
        // The spacer takes the height of the status bar, so the content below it starts under the
        // bar.
        viewHight.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);

        fragmentManager = getSupportFragmentManager();

        // The details tab is the default, and its fragment is added in this first transaction.
        selectFragment(0);

    }

    /**
     * Tab index 0 is details, 1 criteria, 2 dynamic and 3 photos. The method hides every created
     * fragment, adds the requested one on first use with user_id in its arguments, and shows it.
     * The selected label becomes 19sp in #004FCC with its indicator image visible; the other three
     * become 16sp in color_999999 with their indicators gone. An index outside 0 to 3 only hides
     * all fragments.
     */
    private void selectFragment(int nub) {
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
        // The hides must go into the same transaction as the show, so that only the chosen
        // fragment is visible after the commit.
        fragmentTransaction = fragmentManager.beginTransaction();
        HideFragment(fragmentTransaction);
        switch (nub) {
            case 0:
                ablBar.setFocusable(true);
                ablBar.setFocusableInTouchMode(true);
                ablBar.requestFocus();
                ablBar.requestFocusFromTouch();//切换fragment时让顶部栏获取焦点
                if (detailsFragment == null) {
                    detailsFragment = new DetailsFragment();
                    detailsFragment.setArguments(bundle);
                    // The null check means each fragment is added to the container exactly once;
                    // adding an instance that is already added throws.
                    fragmentTransaction.add(R.id.fragment_content, detailsFragment);
                }

                tvDetailInfo.setTextSize(19);
                tvDetailInfo.setTextColor(Color.parseColor("#004FCC"));
                imgDetailInfo.setVisibility(View.VISIBLE);

                tvBiaozhuan.setTextColor(getResources().getColor(R.color.color_999999));
                tvBiaozhuan.setTextSize(16);
                imgBiaozhuan.setVisibility(View.GONE);

                tvDynamic.setTextColor(getResources().getColor(R.color.color_999999));
                tvDynamic.setTextSize(16);
                imgDynamic.setVisibility(View.GONE);

                // Because this show comes after HideFragment in the same transaction, the fragment
                // ends up visible even though it was just hidden.
                fragmentTransaction.show(detailsFragment);

                tvPhotos.setTextSize(16);
                tvPhotos.setTextColor(getResources().getColor(R.color.color_999999));
                imgPhotos.setVisibility(View.GONE);
                break;
            case 1:
                ablBar.setFocusable(true);
                ablBar.setFocusableInTouchMode(true);
                ablBar.requestFocus();
                ablBar.requestFocusFromTouch();//切换fragment时让顶部栏获取焦点
                if (criteriaFragment == null) {
                    criteriaFragment = new MateSelectionCriteriaFragment();
                    criteriaFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.fragment_content, criteriaFragment);
                }
                tvDetailInfo.setTextSize(16);
                tvDetailInfo.setTextColor(getResources().getColor(R.color.color_999999));
                imgDetailInfo.setVisibility(View.GONE);

                tvBiaozhuan.setTextColor(Color.parseColor("#004FCC"));
                tvBiaozhuan.setTextSize(19);
                imgBiaozhuan.setVisibility(View.VISIBLE);

                tvDynamic.setTextColor(getResources().getColor(R.color.color_999999));
                tvDynamic.setTextSize(16);
                imgDynamic.setVisibility(View.GONE);

                fragmentTransaction.show(criteriaFragment);

                tvPhotos.setTextSize(16);
                tvPhotos.setTextColor(getResources().getColor(R.color.color_999999));
                imgPhotos.setVisibility(View.GONE);
                break;
            case 2:
                ablBar.setFocusable(true);
                ablBar.setFocusableInTouchMode(true);
                ablBar.requestFocus();
                ablBar.requestFocusFromTouch();//切换fragment时让顶部栏获取焦点
                if (dynamicFragment == null) {
                    dynamicFragment = new DynamicFragment();
                    dynamicFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.fragment_content, dynamicFragment);
                }
                tvDetailInfo.setTextSize(16);
                tvDetailInfo.setTextColor(getResources().getColor(R.color.color_999999));
                imgDetailInfo.setVisibility(View.GONE);

                tvBiaozhuan.setTextColor(getResources().getColor(R.color.color_999999));
                tvBiaozhuan.setTextSize(16);
                imgBiaozhuan.setVisibility(View.GONE);

                tvDynamic.setTextColor(Color.parseColor("#004FCC"));
                tvDynamic.setTextSize(19);
                imgDynamic.setVisibility(View.VISIBLE);

                fragmentTransaction.show(dynamicFragment);

                tvPhotos.setTextSize(16);
                tvPhotos.setTextColor(getResources().getColor(R.color.color_999999));
                imgPhotos.setVisibility(View.GONE);
                break;

            case 3:
                ablBar.setFocusable(true);
                ablBar.setFocusableInTouchMode(true);
                ablBar.requestFocus();
                ablBar.requestFocusFromTouch();//切换fragment时让顶部栏获取焦点
                if (photosFragment == null) {
                    photosFragment = new BlankFragment();
                    photosFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.fragment_content, photosFragment);
                }
                tvDetailInfo.setTextSize(16);
                tvDetailInfo.setTextColor(getResources().getColor(R.color.color_999999));
                imgDetailInfo.setVisibility(View.GONE);

                tvBiaozhuan.setTextColor(getResources().getColor(R.color.color_999999));
                tvBiaozhuan.setTextSize(16);
                imgBiaozhuan.setVisibility(View.GONE);

                tvDynamic.setTextColor(getResources().getColor(R.color.color_999999));
                tvDynamic.setTextSize(16);
                imgDynamic.setVisibility(View.GONE);

                tvPhotos.setTextSize(19);
                tvPhotos.setTextColor(Color.parseColor("#004FCC"));
                imgPhotos.setVisibility(View.VISIBLE);

                fragmentTransaction.show(photosFragment);

                break;
        }

        // The FragmentManager applies the commit asynchronously, while the label changes above
        // take effect at once.
        fragmentTransaction.commit();

    }

    /**
     * Adds a hide operation for each created tab fragment to the caller's transaction; the caller
     * commits it.
     */
    private void HideFragment(FragmentTransaction transaction) {
        if (detailsFragment != null) {
            transaction.hide(detailsFragment);
        }
        if (criteriaFragment != null) {
            transaction.hide(criteriaFragment);
        }
        if (dynamicFragment != null) {
            transaction.hide(dynamicFragment);
        }
        if (photosFragment != null) {
            transaction.hide(photosFragment);
        }
    }

    /**
     * Adds remove operations for the details, criteria and dynamic fragments that exist; the
     * caller commits the transaction.
     */
    private void RemoveFragment(FragmentTransaction transaction) {
        if (detailsFragment != null) {
            transaction.remove(detailsFragment);
        }
        if (criteriaFragment != null) {
            transaction.remove(criteriaFragment);
        }
        if (dynamicFragment != null) {
            transaction.remove(dynamicFragment);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public boolean isRestricted() {
        return true;
    }

    @Override
    protected boolean isStatusBarStatus() {
        return true;
    }

    /**
     * Opens a popup under the top-right icon with block and report entries; the remarks entry is
     * hidden.
     */
    public void creatDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_personal_details_dialog, null);
        // The last argument makes the popup focusable so it takes touches. The background drawable
        // set next lets a touch outside the popup dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 设置好参数之后再show
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        popupWindow.showAsDropDown(ivRight);


        TextView tvShielding = contentView.findViewById(R.id.tv_shielding);
        TextView tvToReport = contentView.findViewById(R.id.tv_to_report);
        TextView tvRemarks = contentView.findViewById(R.id.tv_remarks);
        tvRemarks.setVisibility(View.GONE);
        tvToReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The self check compares userId as a decimal string with the stored uid, so 42
                // matches a stored "42".
                if (String.valueOf(userId).equals(App.mPreferenceProvider.getUId())) {
                    toast("不能举报自己");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("user_id", userId);

                // The report screen gets the same user_id; the popup stays open after this click.
                App.openActivity(mContext, ToReportActivity.class, bundle);


            }
        });
        tvShielding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (String.valueOf(userId).equals(App.mPreferenceProvider.getUId())) {
                    toast("不能拉黑自己");
                    return;
                }
                // The popup is dismissed as soon as the request is queued, not when it finishes.
                mShielding();
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Posts user_id to JOIN_BACKE; on success the flow continues into the IM blacklist call below.
     */
    public void mShielding() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.JOIN_BACKE)
                .addParam("user_id", userId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String message) {
                        Log.e("测试数据", response);
                        // The server blacklist call runs first. Only after it succeeds is the same
                        // user added to the IM blacklist, under the chat id "lp_" + userId. The toast
                        // and the finish() happen only inside the IM success callback, and an IM
                        // error shows its message.
                        EMClient.getInstance().contactManager()
                                .aysncAddUserToBlackList("lp_" + userId, true, new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        // The server response is parsed only here, inside the IM
                                        // success callback. is_black 1 means the user is now
                                        // blocked: the event is posted and the page closes. Any
                                        // other value shows the cancel-block text and the page
                                        // stays open.
                                        IsNoticeBean noticeBean = JSONUtils.jsonString2Bean(response, IsNoticeBean.class);
                                        if (noticeBean.getIs_black() == 1) {
                                            toast("拉黑成功");
                                            // Publishes LAHEI_REFRASH through EventBusUtils for
                                            // any subscriber before this screen closes.
                                            EventBusUtils.post(new MessageEvent<>(HandlerCode.LAHEI_REFRASH));
                                            finish();
                                        } else {
                                            toast("取消拉黑");
                                        }

                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        // Shows the IM error text as it is; by this point the
                                        // server request has already succeeded.
                                        toast(s);
                                    }

                                    @Override
                                    public void onProgress(int i, String s) {

                                    }
                                });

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
     * Click dispatch: the four tab rows call selectFragment with 0 to 3, iv_right opens the popup
     * menu, and iv_back closes the page.
     */
    @OnClick({R.id.iv_back, R.id.ll_detail_info, R.id.ll_biaozhuan, R.id.ll_dongtai, R.id.iv_right, R.id.ll_photos, R.id.tv_guanzhu, R.id.tv_go_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_detail_info:
                selectFragment(0);
                break;
            case R.id.ll_biaozhuan:
                selectFragment(1);
                break;
            case R.id.ll_dongtai:
                selectFragment(2);
                break;
            case R.id.iv_right:
                creatDialog();
                break;
            case R.id.ll_photos:
                selectFragment(3);

                break;
            case R.id.tv_guanzhu:
                // Following needs the loaded bean for the target id. Your own profile is refused
                // by comparing the stored uid with the bean's user_id as a string.
                if (personalDetalsBean == null) {
                    return;
                }
                if (App.mPreferenceProvider.getUId().equals(String.valueOf(personalDetalsBean.getUser_id()))) {
                    toast("不能关注自己");
                    return;
                }
                remoteDocusOrFns();
                break;
            case R.id.tv_go_chat:
                if (personalDetalsBean == null) {
                    return;
                }
                if (App.mPreferenceProvider.getUId().equals(String.valueOf(personalDetalsBean.getUser_id()))) {
                    toast("不能和自己聊天");
                    return;
                }
                // Before opening the chat, the first album image and the nickname are stored
                // against the chat id "lp_" plus user_id. The image is stored only when the album
                // is not empty.
                if (personalDetalsBean.getAlbums().size()>0){
                    App.mPreferenceProvider.setOthersHeader("lp_"+personalDetalsBean.getUser_id(),personalDetalsBean.getAlbums().get(0));
                }
                App.mPreferenceProvider.setOthersUserName("lp_"+personalDetalsBean.getUser_id(),personalDetalsBean.getUser_nickname());

                Bundle bundle = new Bundle();
                // The chat id uses the same "lp_" prefix as the IM blacklist call, and chatType 1
                // is passed as is.
                bundle.putString("userId","lp_"+personalDetalsBean.getUser_id());
                bundle.putInt("chatType", 1);
                App.openActivity(mContext, HXChatActivity.class, bundle);
                break;

        }
    }
    /**
     * Posts the target's user_id to FOCUS_FOR. The follow value in the response sets the label, 0
     * for the add text and 1 for the followed text, and each case shows the server message. Any
     * other value changes nothing.
     */
    public void remoteDocusOrFns() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FOCUS_FOR)
                .addParam("user_id", personalDetalsBean.getUser_id())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String message) {
                        Log.e("测试数据", response);
                        FoucusBean foucusBean = JSONUtils.jsonString2Bean(response, FoucusBean.class);
                        if (foucusBean.getFollow() == 0) {
                            tvGuanzhu.setText("加关注");
                            toast(message);

                        } else if (foucusBean.getFollow() == 1) {
                            tvGuanzhu.setText("已关注");
                            toast(message);
                        }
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results with request code 188 are handled; anything else stops after the
        // super call.
        if (resultCode == RESULT_OK && requestCode == 188) {
            mSelectList = PictureSelector.obtainMultipleResult(data);

            for (LocalMedia media : mSelectList) {
                Log.e("TAG", "图片集合---->" + com.ixvera.commoncore.utils.JSONUtils.toJsonString(mSelectList));
            }
            // The dialog is shown before the empty check, so an empty selection shows it and
            // cancels it at once.
            IosLoadDialog iosLoadDialog = new IosLoadDialog(mContext);
            iosLoadDialog.show();

            if (mSelectList.size() == 0) {
                iosLoadDialog.cancel();
                return;
            }
            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.UPLOUDIMAGE);
            //把选中的图片逐个作为文件上传
            for (int i = 0; i < mSelectList.size(); i++) {
                // Each item's path comes from App.selectPhotoShow and is sent as a "file[]" part
                // under its file name; the path is resolved twice per item.
                builder.addFile("file[]", "" + new File(App.selectPhotoShow(mContext, mSelectList.get(i))).getName(), new File(App.selectPhotoShow(mContext, mSelectList.get(i))));

            }
            builder.post()
                    .build()
                    .enqueue(this, new BaseCallBack<String>() {
                        @Override
                        public void onError(int code, String msg) {
                            mSelectList.clear();
                            ToastUtils.showToast(mContext, msg);
                            iosLoadDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(String response, String message) {
                            Log.e("测试数据", response);
                            // The response is parsed as a list of MineBasiBean and handed to
                            // saveImage. The dialog closes once the save request is queued, not
                            // when it finishes.
                            basiBeans = com.ixvera.commoncore.utils.JSONUtils.jsonString2Beans(response, MineBasiBean.class);
                            saveImage(basiBeans);
                            iosLoadDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            mSelectList.clear();
                            ToastUtils.showToast(mContext, "~连接服务器失败~");
                            iosLoadDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Builds a comma-separated id string: each id in userPhotosBeans is followed by a comma, then
     * the new ids are joined with commas and no comma after the last. Existing id 3 with new ids 7
     * and 9 gives "3,7,9"; with no existing ids it gives "7,9".
     */
    private void saveImage(List<MineBasiBean> data) {
        StringBuffer mStr = new StringBuffer();
        for (int i = 0; i < userPhotosBeans.size(); i++) {
            mStr.append(userPhotosBeans.get(i).getId() + ",");
        }

        for (int i = 0; i < data.size(); i++) {

            if (i < data.size() - 1) {
                mStr.append(data.get(i).getId() + ",");
            } else if (i == data.size() - 1) {
                mStr.append(data.get(i).getId());
            }
        }
        // Sends the joined ids as image_id to SAVEIMAGE.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SAVEIMAGE)
                .addParam("image_id", mStr.toString())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String message) {
                        Log.e("测试数据", response);
                        ToastUtils.showToast(mContext, message);
                        // After a successful save, the photos fragment reloads its photos.
                        // remoteSingleDetales then fetches the details again so setData rebuilds
                        // the banner from the new album, and the selection is cleared.
                        photosFragment.setPhotos();
                        remoteSingleDetales();
                        mSelectList.clear();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mSelectList.clear();
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        mSelectList.clear();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });

    }
}
