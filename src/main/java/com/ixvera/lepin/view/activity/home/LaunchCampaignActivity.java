/*
 * Builds the form for publishing a group activity, and for re-publishing an existing one in edit
 * mode, then submits it. initView fills the category grid and the visibility, sex and cost label
 * groups, then fetches the category list. Taps, label listeners and sticky EventBus results from
 * the location and time pickers write into shared fields such as cametId, sex, place_type, the
 * coordinate pairs and releaseActivityTimeBean. Submitting checks the agreement box and each
 * required field in turn. It then uploads a video, uploads a compressed photo, or uploads nothing,
 * as isvideo chooses, and each route ends in releaseActivity, which posts every field in one
 * request. In edit mode the details request runs only after the category list has been parsed, so
 * the stored category can be matched and checked.
 */
package com.ixvera.lepin.view.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.ixvera.commoncore.utils.BitmapUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.AlbumUtils;
import com.ixvera.lepin.utils.GCJ02_BD09;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.mine.FuWenBenWebViewActivity;
import com.ixvera.lepin.view.adapter.home.LaunchCampaignAdapter;
import com.ixvera.lepin.view.bean.home.ActivityDetailsBean;
import com.ixvera.lepin.view.bean.home.LaunchCampaignBean;
import com.ixvera.lepin.view.bean.home.PositionItem;
import com.ixvera.lepin.view.bean.home.ReleaseActivityTimeBean;
import com.ixvera.lepin.view.bean.home.ScreeningBean;
import com.ixvera.lepin.view.bean.home.SelecteActivityInstructionBean;
import com.ixvera.lepin.view.bean.mine.MineBasiBean;
import com.ixvera.lepin.view.bean.mine.SaveVideoBean;
import com.ixvera.lepin.view.popu.LaunchCampaignPop;
import com.ixvera.lepin.view.popu.SelecteActivityInstructionsPupo;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.ixvera.lepin.widget.TitleBar;
import com.donkingliang.labels.LabelsView;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 发布活动
 */
public class LaunchCampaignActivity extends BaseActivity {
    public static final String TAG = "LaunchCampaignActivity";
    @BindView(R.id.sex_labels)
    LabelsView sexLabels;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_check)
    CheckBox ivCheck;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rlv_top_active)
    RecyclerView rlvTopActive;
    @BindView(R.id.tv_select_current_location)
    TextView tvSelectCurrentLocation;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    private LaunchCampaignAdapter launchCampaignAdapter;
    @BindView(R.id.tv_selecte_instructions)
    TextView tvSelecteInstructions;
    @BindView(R.id.iv_uploud_pic)
    ImageView ivUploudPic;
    /**
     * Category list from the server. remoteAvtivityType sets it once, and it must be non-null
     * before the time picker opens or remoteActivityDetails matches categories.
     */
    private LaunchCampaignBean launchCampaignBean;
    private LaunchCampaignBean.CateDataBean cateDataBean;
    /**
     * Details of the activity being edited; only remoteActivityDetails sets it. releaseActivity
     * takes its coordinates from here when no place was picked on this screen.
     */
    private ActivityDetailsBean activityDetailsBean;
    /**
     * Id of the activity being edited, sent as activity_id only when is_reset is 1.
     */
    private int acvityId;
    /**
     * The sex label listener writes 0 for 男, 1 for 女 and 2 for 不限; the initial -1 blocks
     * submission.
     */
    private int sex = -1;//性别
    /**
     * Id of the tapped category; -1 means none and blocks submission.
     */
    private int cametId = -1;//活动类型
    /**
     * Chooses which coordinate pairs releaseActivity sends: 1 sends only longitude/latitude, 2
     * only address_longitude/address_latitude, and any other value, including -1, sends both. The
     * location buttons move it to 3 only when it already differs from -1.
     */
    private int address_type = -1;
    /**
     * Set just before LocationSelectionActivity opens and read when its SENDLOCATIONMESSAGE result
     * arrives, to decide which group of fields the picked place fills.
     */
    private int selecter_address_type = -1;//1：活动地点  2：当前地点
    /**
     * uploadeActivity overwrites it from isvideo before any request: video gives 1, photo gives 0,
     * no cover gives 2.
     */
    private int cover_type = 2;//0:图片 1:视频 2：默认
    private int selecteActivityInstructionId = -1;
    /**
     * When 1, releaseActivity adds is_reset and activity_id to the request; only the
     * RERELEASE_ACTIVITY event sets it.
     */
    private int is_reset = -1;//1：再次编辑发布
    private PositionItem instructions_positionItem;
    private SelecteActivityInstructionsPupo choosePupo;
    /**
     * Description chosen in the instructions popup. It is passed down the upload chain and sent as
     * introduce only when non-empty.
     */
    private String introduce;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    /**
     * Set by the time picker event. Submission is refused until it is true, which also means
     * releaseActivityTimeBean is non-null when releaseActivity parses it.
     */
    private boolean isSelectorTime = false;
    private boolean isSelectorAdress = false;
    @BindView(R.id.edt_max_num)
    EditText edtMaxNum;
    @BindView(R.id.edt_min_num)
    EditText edtMinNum;
    @BindView(R.id.feiyong_labels)
    LabelsView feiyongLabels;
    /**
     * Local path of the picked image; releasePhoto returns without uploading while it is empty.
     */
    private String path = "";
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<MineBasiBean> mineBasiBeans;
    private ScreeningBean.ScreeningsBean screeningsBean;
    /**
     * Cost options in label order, so a position from feiyongLabels indexes this list directly;
     * see getMonytype for the id each position carries.
     */
    private ArrayList<ScreeningBean.ScreeningsBean> monytype;
    /**
     * Last place from the location picker. Null means none was picked on this screen, and
     * releaseActivity then uses the coordinates of activityDetailsBean.
     */
    private PositionItem positionItem;
    private ReleaseActivityTimeBean releaseActivityTimeBean;
    /**
     * Activity-location coordinates after conversion by GCJ02_BD09, filled when
     * selecter_address_type is 1. current_longitude and current_latitude hold the same for the
     * current location (type 2).
     */
    private double longitude;
    private double latitude;
    private double current_longitude;
    private double current_latitude;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    /**
     * First item returned by the image picker; releasePhoto reads its path again to build the
     * bitmap it uploads.
     */
    private ImageItem imageItem;

    /**
     * Server result of the video upload; when present, its path and thumb are sent as video and
     * video_cover.
     */
    private SaveVideoBean saveVideoBean;

    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.place_labels)
    LabelsView placeLabels;
    /**
     * Texts of the sex labels. The listeners compare the tapped text with these strings, so the
     * texts and the sex codes must change together.
     */
    private ArrayList<String> strings = new ArrayList<>();
    private ArrayList<String> placeLists = new ArrayList<>();
    /**
     * Picks the upload route in uploadeActivity; the picker callbacks and onActivityResult set it.
     */
    private int isvideo = 0;//0:默认 1:视频 2:图片
    /**
     * Derived as label position + 1 and sent as address_type.
     */
    private int place_type = -1;//1:活动地点 2:当前地点 3:当前和活动地点
    /**
     * One dialog shared by every request. Whichever method shows it first creates it, and the
     * request callbacks dismiss it.
     */
    private IosLoadDialog iosLoadDialog;
    private String videoImageUri;
    /**
     * city, address and address_name are written twice for each pick: at once from positionItem,
     * and again when the reverse geocode returns.
     */
    private String city = "";
    private String address_name = "";
    private String address = "";

    @Override
    protected void initView() {
        // Categories are laid out five per row.
        rlvTopActive.setLayoutManager(new GridLayoutManager(mContext, 5));
        launchCampaignAdapter = new LaunchCampaignAdapter();
        rlvTopActive.setAdapter(launchCampaignAdapter);

        titleBar.setLeftIcon(R.mipmap.icon_back);
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("活动");

        // Any child click records the category id and puts its name in tvTheme as the theme. Only
        // a click on ll_top_icon changes the checked marks.
        launchCampaignAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<LaunchCampaignBean.CateDataBean> data = (List<LaunchCampaignBean.CateDataBean>) adapter.getData();
            cateDataBean = data.get(position);
            cametId = data.get(position).getId();
            tvTheme.setText(data.get(position).getName());
            if (view.getId() == R.id.ll_top_icon) {
                // Every item is cleared first, so the isChecked test below always finds false and
                // the tapped item ends up checked. Tapping the same item again keeps it selected
                // instead of toggling it off.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChecked(false);
                }
                if (data.get(position).isChecked()) {
                    data.get(position).setChecked(false);
                } else {
                    data.get(position).setChecked(true);

                }
                launchCampaignAdapter.notifyDataSetChanged();
            }
        });

        placeLists.add("活动地点");
        placeLists.add("当前地点");
        placeLists.add("当前和活动地点");
        placeLabels.setLabels(placeLists);
        placeLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Position to place_type: 0 (活动地点) gives 1, 1 (当前地点) gives 2, 2 (当前和活动地点) gives 3.
                place_type = position + 1;
                Log.e("ywh", "place_type---" + place_type);
            }
        });

        strings.add("不限");
        strings.add("男");
        strings.add("女");
        sexLabels.setLabels(strings);
        sexLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Matches on label text, not position; tapping position 1 (男) sets sex to 0.
                if ("不限".equals(strings.get(position))) {
                    sex = 2;
                    Log.e("ywh", "不限===");
                }
                if ("男".equals(strings.get(position))) {
                    sex = 0;
                    Log.e("ywh", "男===");
                }
                if ("女".equals(strings.get(position))) {
                    sex = 1;
                    Log.e("ywh", "女===");
                }
            }
        });
        // Label texts come from the cost list in the same order, so position n in feiyongLabels is
        // monytype.get(n).
        monytype = getMonytype();
        ArrayList<String> list = new ArrayList<>();
        for (ScreeningBean.ScreeningsBean screeningsBean : monytype) {
            list.add(screeningsBean.getTitle());
        }
        feiyongLabels.setLabels(list);
        feiyongLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                screeningsBean = monytype.get(position);
            }
        });
        // Fetches categories without details. A later edit event may send the same request again
        // with details.
        remoteAvtivityType(null);
    }

    @OnClick({R.id.iv_uploud_pic, R.id.tv_selecte_instructions, R.id.tv_login, R.id.tv_select_location, R.id.tv_select_current_location, R.id.tv_select_time, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_uploud_pic:
                upLoudImage();
                break;
            case R.id.tv_selecte_instructions:
                // A new popup is built on each tap. Its callback stores the chosen text as
                // introduce, keeps the id, and closes the popup.
                choosePupo = new SelecteActivityInstructionsPupo(mContext, new SelecteActivityInstructionsPupo.OnWornCallback() {
                    @Override
                    public void next(SelecteActivityInstructionBean selecteActivityInstructionBean) {
                        tvSelecteInstructions.setText(selecteActivityInstructionBean.getDesc());
                        introduce = selecteActivityInstructionBean.getDesc();
                        selecteActivityInstructionId = selecteActivityInstructionBean.getId();
                        choosePupo.dismiss();
                    }
                });
                choosePupo.showAtLocation(llView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_login:
                uploadeActivity();
                break;
            case R.id.tv_select_location:
                // Both location buttons open the same picker; selecter_address_type tells
                // onReceiveStickyEvent which fields the returned place fills.
                if (address_type != -1) {
                    address_type = 3;
                }
                selecter_address_type = 1;
                App.openActivity(mContext, LocationSelectionActivity.class);
                break;
            case R.id.tv_select_current_location:
                if (address_type != -1) {
                    address_type = 3;
                }
                selecter_address_type = 2;
                App.openActivity(mContext, LocationSelectionActivity.class);
                break;
            case R.id.tv_select_time:
                // The time picker needs interval_time from the category response, so the tap does
                // nothing until that list has loaded.
                if (launchCampaignBean != null) {

                    Bundle bundle = new Bundle();
                    bundle.putString("interval_time", launchCampaignBean.getInterval_time());
                    App.openActivity(mContext, TimeSelectionActivity.class, bundle);
                }
                break;
            case R.id.tv_xieyi:
                // Posted as a sticky event before the web view opens, so the agreement type is
                // still waiting for that screen when it starts.
                EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.ACTIVITY_AGREEMENT));
                App.openActivity(mContext, FuWenBenWebViewActivity.class);
                break;
        }
    }

    /**
     * Nothing is sent unless the agreement box is ticked. The checks run in a fixed order, and the
     * first missing value shows its toast and stops. The theme check passes once a category has
     * been tapped, because the tap fills tvTheme.
     */
    public void uploadeActivity() {
        if (ivCheck.isChecked()) {
            if (!isSelectorTime) {
                toast("请选择时间");
                return;
            }
            if (StringUtils.isNullOrEmpty(tvSelectLocation.getText().toString())) {
                toast("请选择地点");
                return;
            }
            if (StringUtils.isNullOrEmpty(tvTheme.getText().toString())) {
                toast("请选择请输入主题");
                return;
            }
            if (cametId == -1) {
                toast("请选择活动类型");
                return;
            }
            if (place_type == -1) {
                toast("请选择活动可见地");
                return;
            }
            if (sex == -1) {
                toast("请选择性别");
                return;
            }
            if (StringUtils.isNullOrEmpty(edtMinNum.getText().toString())) {
                toast("请输入最小人数");
                return;
            }
            if (StringUtils.isNullOrEmpty(edtMaxNum.getText().toString())) {
                toast("请输入最大人数");
                return;
            }
            if (screeningsBean == null) {
                toast("请选择费用");
                return;
            }
            Log.e("ywh", "isvideo--" + isvideo);
            // isvideo 1 uploads the video and then posts, 2 uploads the photo and then posts, 0
            // posts at once. Each route sets cover_type first.
            if (isvideo == 1) {
                cover_type = 1;
                saveVideo(videoImageUri, introduce);
            }
            if (isvideo == 2) {
                cover_type = 0;
                releasePhoto(introduce);
            }

            if (isvideo == 0) {
                cover_type = 2;
                releaseActivity(null, introduce);
            }
        } else {
            ToastUtils.showToast(this, "请勾选乐拼活动服务协议！");
        }
    }

    /**
     * Receives sticky results from the location picker, the time picker and the re-publish
     * request; other event types match no case and are ignored.
     */
    @Override
    public void onReceiveStickyEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            case HandlerCode.SENDLOCATIONMESSAGE://搜索地址得到返回
                if (event == null) {
                    return;
                }
                // The picker may send either a PositionItem or an AMap Tip. A Tip is converted
                // into a PositionItem, with its address reused for several fields; its city comes
                // from the reverse geocode below.
                if (event.getData() instanceof PositionItem) {
                    positionItem = (PositionItem) event.getData();
                }
                if (event.getData() instanceof Tip) {
                    Tip tip = (Tip) event.getData();
                    Log.e("搜索地址1", tip.toString());
                    positionItem = new PositionItem(tip.getPoiID(),
                            tip.getPoint(),
                            tip.getName(),
                            tip.getAddress(),
                            getPackageName(),
                            tip.getAddress(),
                            tip.getAddress(),
                            tip.getTypeCode(),
                            true,
                            true);
                }
                // Stops only when no place is stored at all. Data of any other type leaves the
                // previous place in use.
                if (positionItem == null) return;
                LatLonPoint latLonPoint = positionItem.getLatLonPoint();
                GeocodeSearch geocoderSearch = new GeocodeSearch(this);
                // The reverse geocode runs asynchronously. The city it writes into positionItem
                // arrives after the code below has read getCityName(), so it fills city, address
                // and address_name again.
                geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                        // With no result, the fields keep the values the code below set.
                        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) return;
                        String city = regeocodeResult.getRegeocodeAddress().getCity();
                        positionItem.setCityName(city);
                        // The same split as below: type 1 refreshes city and address, type 2 only
                        // address_name.
                        if (selecter_address_type == 1) {
                            LaunchCampaignActivity.this.city = city;
                            address = city + positionItem.getPoiName();
                        } else if (selecter_address_type == 2) {
                            address_name = city + positionItem.getPoiName();
                        }
                        Log.e("formatAddress", "formatAddress:" + city);
                        Log.e("formatAddress", "rCode:" + i);
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    }
                });
                RegeocodeQuery query1 = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.GPS);

                // The query searches within 200 metres and treats the point as AMAP coordinates.
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(regeocodeQuery);

                double latitude = latLonPoint.getLatitude();

                double longitude = latLonPoint.getLongitude();

                // GCJ02_BD09.gcj02_To_Bd09 is called once for each component with the same inputs.
                // Only the converted values are stored and later sent, never the picker's raw
                // point.
                LatLonPoint bdPoint = new LatLonPoint(GCJ02_BD09.gcj02_To_Bd09(longitude, latitude).getLatitude(), GCJ02_BD09.gcj02_To_Bd09(longitude, latitude).getLongitude());

                // Type 1 fills the activity location, which also supplies city; type 2 fills the
                // current location. Any other value only stores positionItem.
                if (selecter_address_type == 1) {
                    tvSelectLocation.setText(positionItem.getPoiName());
                    this.longitude = bdPoint.getLongitude();
                    this.latitude = bdPoint.getLatitude();
                    city = positionItem.getCityName();
                    address = positionItem.getCityName() + positionItem.getPoiName();
                } else if (selecter_address_type == 2) {
                    address_name = positionItem.getCityName() + positionItem.getPoiName();
                    tvSelectCurrentLocation.setText(positionItem.getPoiName());
                    current_longitude = bdPoint.getLongitude();
                    current_latitude = bdPoint.getLatitude();
                }
                break;
            case HandlerCode.REALEASE_ACTIVITY_TIME:
                // The flag lets validation pass. The start and end strings are later parsed with
                // yyyy-MM-dd HH:mm, so the picker must send that format.
                isSelectorTime = true;
                releaseActivityTimeBean = (ReleaseActivityTimeBean) event.getData();
                tvSelectTime.setText(releaseActivityTimeBean.getStartTime() + "-" + releaseActivityTimeBean.getEndTime());
                break;
            case HandlerCode.RERELEASE_ACTIVITY:
                ActivityDetailsBean activityDetailsBeans = (ActivityDetailsBean) event.getData();
                // Switches to edit mode and requests the categories again, this time with the
                // details, so both are known before matching.
                is_reset = 1;
                acvityId = activityDetailsBeans.getAid();
                remoteAvtivityType(activityDetailsBeans);
                break;
        }
    }

    /**
     * 活动详情
     */
    private void remoteActivityDetails(int activityId) {
        // Only remoteAvtivityType calls this, and only after launchCampaignBean is non-null, which
        // the category loop below depends on. Fills the theme, the location text and the label
        // selections from the stored activity.
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.HOME_SCTIVITY_DAETAILS)
                .addParam("activity_id", activityId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        activityDetailsBean = JSONUtils.jsonString2Bean(data, ActivityDetailsBean.class);
                        if (activityDetailsBean == null) return;
                        tvTheme.setText(activityDetailsBean.getTitle());
                        tvSelectLocation.setText(activityDetailsBean.getAddress());
                        // The sex labels are rebuilt and the same text-to-code listener is
                        // attached again before the stored value is selected.
                        strings.clear();
                        strings.add("不限");
                        strings.add("男");
                        strings.add("女");
                        sexLabels.setLabels(strings);
                        sexLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                            @Override
                            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                                if ("不限".equals(strings.get(position))) {
                                    sex = 2;
                                }
                                if ("男".equals(strings.get(position))) {
                                    sex = 0;
                                }
                                if ("女".equals(strings.get(position))) {
                                    sex = 1;
                                }
                            }
                        });


                        // Stored sex code to label position: 0 (男) selects 1, 1 (女) selects 2, 2
                        // (不限) selects 0.
                        if (activityDetailsBean.getSex() == 0) {
                            sexLabels.setSelects(1);
                        }
                        if (activityDetailsBean.getSex() == 1) {
                            sexLabels.setSelects(2);
                        }
                        if (activityDetailsBean.getSex() == 2) {
                            sexLabels.setSelects(0);
                        }
                        // Only the first entry of cate_id is compared. The category whose id
                        // matches becomes cametId and is marked checked.
                        for (int i = 0; i < launchCampaignBean.getCate_data().size(); i++) {
                            if (activityDetailsBean.getCate_id().get(0).getAid() == launchCampaignBean.getCate_data().get(i).getId()) {
                                cametId = launchCampaignBean.getCate_data().get(i).getId();
                                launchCampaignBean.getCate_data().get(i).setChecked(true);
                                launchCampaignAdapter.notifyDataSetChanged();
                            }
                        }

                        // Stored cost id to label position follows getMonytype: ids 0 to 4 select
                        // positions 1 to 5, and id 5 (不限) selects 0. For example, cost 2 (你请客)
                        // selects position 3.
                        if (activityDetailsBean.getCost() == 1) {
                            feiyongLabels.setSelects(2);
                        }

                        if (activityDetailsBean.getCost() == 2) {
                            feiyongLabels.setSelects(3);
                        }

                        if (activityDetailsBean.getCost() == 3) {
                            feiyongLabels.setSelects(4);
                        }

                        if (activityDetailsBean.getCost() == 4) {
                            feiyongLabels.setSelects(5);
                        }
                        if (activityDetailsBean.getCost() == 5) {
                            feiyongLabels.setSelects(0);
                        }
                        if (activityDetailsBean.getCost() == 0) {
                            feiyongLabels.setSelects(1);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException ex) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * 发布活动
     *
     * @param mineBasiBean
     */
    public void releaseActivity( MineBasiBean mineBasiBean, String introduce) {
        // Posts the whole form in one request. The start and end times are parsed with yyyy-MM-dd
        // HH:mm and divided by 1000, so the server receives Unix seconds. A parse failure or any
        // other exception while building the request is caught below.
        Log.e("ywh","sex---"+sex);
        try {
            BaseOkHttpClient.Builder builder = BaseOkHttpClient
                    .newBuilder()
                    .url(NetUrlUtils.RELEASE_ACTIVITY)
                    .addParam("cate_id", cametId)
                    .addParam("title", tvTheme.getText().toString())
                    .addParam("start_time", stringToLong(releaseActivityTimeBean.getStartTime(), "yyyy-MM-dd HH:mm") / 1000)
                    .addParam("end_time", stringToLong(releaseActivityTimeBean.getEndTime(), "yyyy-MM-dd HH:mm") / 1000)
                    .addParam("address", address)
                    .addParam("address_name", address_name)
                    .addParam("sex", sex)
                    .addParam("min_num", edtMinNum.getText().toString())
                    .addParam("total_num", edtMaxNum.getText().toString())
                    .addParam("cost", screeningsBean.getId())
                    .addParam("cover_type", cover_type)
                    .addParam("city", city)
                    .addParam("address_type", place_type);
            // With no place picked here, the coordinates come from the edited activity; otherwise
            // from the fields the picker filled. When a place was picked, the address_ pair
            // carries the current location and the plain pair carries the activity location;
            // address_type decides which pairs are added.
            if (positionItem == null) {
                if (address_type == 1) {
                    builder.addParam("longitude", activityDetailsBean.getLongitude());
                    builder.addParam("latitude", activityDetailsBean.getLatitude());
                } else if (address_type == 2) {
                    builder.addParam("address_longitude", activityDetailsBean.getAddress_longitude());
                    builder.addParam("address_latitude", activityDetailsBean.getAddress_latitude());
                } else {
                    builder.addParam("address_longitude", activityDetailsBean.getAddress_longitude());
                    builder.addParam("address_latitude", activityDetailsBean.getAddress_latitude());
                    builder.addParam("longitude", activityDetailsBean.getLongitude());
                    builder.addParam("latitude", activityDetailsBean.getLatitude());
                }
            } else {
                if (address_type == 1) {
                    builder.addParam("longitude", longitude);
                    builder.addParam("latitude", latitude);
                } else if (address_type == 2) {
                    builder.addParam("address_longitude", current_longitude);
                    builder.addParam("address_latitude", current_latitude);
                } else {
                    builder.addParam("address_longitude", current_longitude);
                    builder.addParam("address_latitude", current_latitude);
                    builder.addParam("longitude", longitude);
                    builder.addParam("latitude", latitude);
                }
            }
            // thumb is the id of the image record returned by releasePhoto's upload; it is absent
            // for a video or for no cover.
            if (mineBasiBean != null) {
                builder.addParam("thumb", mineBasiBean.getId());
            }
            if (saveVideoBean != null) {
                builder.addParam("video", saveVideoBean.getPath());
                builder.addParam("video_cover", saveVideoBean.getThumb());
            }
            // Edit mode adds the flag and the id of the activity being replaced.
            if (is_reset == 1) {
                builder.addParam("is_reset", is_reset);
                builder.addParam("activity_id", acvityId);
            }
            if (!StringUtils.isNullOrEmpty(introduce)) {
                builder.addParam("introduce", introduce);
            }
            builder.post()
                    .build()
                    .enqueue(mContext, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            Log.e("测试数据", data);
                            // On success the activity list is told to refresh through
                            // REFRESHE_ACTIVITY, the picked place is dropped and the screen
                            // closes.
                            iosLoadDialog.dismiss();
                            ToastUtils.showToast(mContext, msg);
                            EventBusUtils.post(new MessageEvent<>(HandlerCode.REFRESHE_ACTIVITY));
                            tvSelectTime = null;
                            positionItem = null;
                            finish();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            iosLoadDialog.dismiss();
                            ToastUtils.showToast(mContext, msg);
                        }

                        @Override
                        public void onFailure(Call call, IOException ex) {
                            iosLoadDialog.dismiss();
                            ToastUtils.showToast(mContext, "~连接服务器失败~");
                        }
                    });
        } catch (Exception e) {
            // Mostly reached from the time parsing. The dialog was created by remoteAvtivityType
            // during initView, so it exists here; it is closed and a generic failure toast is
            // shown.
            Log.e(TAG, "releaseActivity", e);
            iosLoadDialog.dismiss();
            ToastUtils.showToast(mContext, "发布失败");
        }

    }

    /**
     * 上传视频
     *
     * @param imageUri
     */
    public void saveVideo(String imageUri, String introduce) {
        // Uploads the file at imageUri as the multipart field file. When the response parses into
        // a SaveVideoBean, it calls releaseActivity, which then adds video and video_cover.
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();
        BaseOkHttpClient.Builder builder = BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.UPLOAD_VIDEO);
        File imageFile = new File(imageUri);
        builder.addFile("file", imageFile.getName(), imageFile);
        Log.e("ywh", "saveVideo---" + imageFile.getName());
        builder.post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        iosLoadDialog.dismiss();
                        Log.e("测试数据", data);
                        saveVideoBean = com.ixvera.commoncore.utils.JSONUtils.jsonString2Bean(data, SaveVideoBean.class);
                        // An unparseable response ends the chain with no message; the dialog is
                        // already closed.
                        if (saveVideoBean == null) return;
                        releaseActivity(null, introduce);
                        iosLoadDialog.dismiss();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(mContext, msg);
                        iosLoadDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call call, IOException ex) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * Builds the fixed cost options. Label order and ids differ: position 0 is 不限 with id 5, and
     * positions 1 to 5 carry ids 0 to 4, so the cost id sent is not the label position.
     */
    public ArrayList<ScreeningBean.ScreeningsBean> getMonytype() {
        ArrayList<ScreeningBean.ScreeningsBean> screeningsBeans = new ArrayList<>();
        ScreeningBean.ScreeningsBean screeningsBean6 = new ScreeningBean.ScreeningsBean();
        screeningsBean6.setTitle("不限");
        screeningsBean6.setId(5);
        ScreeningBean.ScreeningsBean screeningsBean1 = new ScreeningBean.ScreeningsBean();
        screeningsBean1.setTitle("AA制");
        screeningsBean1.setId(0);
        ScreeningBean.ScreeningsBean screeningsBean2 = new ScreeningBean.ScreeningsBean();
        screeningsBean2.setTitle("我买单");
        screeningsBean2.setId(1);
        ScreeningBean.ScreeningsBean screeningsBean3 = new ScreeningBean.ScreeningsBean();
        screeningsBean3.setTitle("你请客");
        screeningsBean3.setId(2);
        ScreeningBean.ScreeningsBean screeningsBean4 = new ScreeningBean.ScreeningsBean();
        screeningsBean4.setTitle("女士免单");
        screeningsBean4.setId(3);
        ScreeningBean.ScreeningsBean screeningsBean5 = new ScreeningBean.ScreeningsBean();
        screeningsBean5.setTitle("男士免单");
        screeningsBean5.setId(4);
        screeningsBeans.add(screeningsBean6);
        screeningsBeans.add(screeningsBean1);
        screeningsBeans.add(screeningsBean2);
        screeningsBeans.add(screeningsBean3);
        screeningsBeans.add(screeningsBean4);
        screeningsBeans.add(screeningsBean5);
        return screeningsBeans;
    }

    /**
     * Both popup choices open the same combined album and video picker. Only the first returned
     * item is used: a video sets videoImageUri and isvideo 1, an image sets path and isvideo 2,
     * and either one is shown as the preview.
     */
    private void upLoudImage() {
        new LaunchCampaignPop(mContext).setOnImageChooseListener(new LaunchCampaignPop.OnImageChooseListener() {
            @Override
            public void onChooseCamera() {

                AlbumUtils.chooseAlbumAndVideo(LaunchCampaignActivity.this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        imageItem = items.get(0);
                        if (imageItem.isVideo()) {
                            videoImageUri = imageItem.getPath();
                            isvideo = 1;
                            GlideUtils.loadImage(mContext, videoImageUri, ivUploudPic);
                        } else {
                            path = imageItem.path;
                            isvideo = 2;
                            ImageUtils.getCircularPic(path, ivUploudPic, mContext, 0, 0);
                        }
                    }
                });
            }

            @Override
            public void onChooseAlbum() {
                AlbumUtils.chooseAlbumAndVideo(LaunchCampaignActivity.this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        imageItem = items.get(0);
                        if (imageItem.isVideo()) {
                            videoImageUri = imageItem.getPath();
                            isvideo = 1;
                            GlideUtils.loadImage(mContext, videoImageUri, ivUploudPic);
                        } else {
                            path = imageItem.path;
                            isvideo = 2;
                            android.util.Log.e("TAG", "图片集合---->" + path);
                            ImageUtils.getCircularPic(path, ivUploudPic, mContext, 0, 0);
                        }

                    }
                });
            }
        }).showPopupWindow();
    }

    /**
     * Handles request code 188 from PictureSelector and ignores other results. Only the first
     * selected media is examined; an empty list or a media without a path returns early.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : mSelectList) {
                android.util.Log.e("TAG", "图片集合---->" + com.ixvera.commoncore.utils.JSONUtils.toJsonString(mSelectList));
            }
            if (mSelectList.size() == 0) return;
            LocalMedia media = mSelectList.get(0);
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int pictureType = media.getChooseModel();
            String path = "";
            // Path preference: a cut but uncompressed file uses the cut path, any compressed file
            // uses the compressed path, and anything else uses the original.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            Log.i(TAG, "原图地址::" + media.getPath());
            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) {
                Log.i(TAG, "是否开启原图功能::true");
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }
            long duration = media.getDuration();
            // Both branches of the type test end with isvideo set to 1. They differ only in the
            // duration icon, and tvDuration is made visible only for audio.
            isvideo = 2;
            if (pictureType == PictureMimeType.ofAudio()) {
                tvDuration.setVisibility(View.VISIBLE);
                isvideo = 1;
                tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
                isvideo = 1;
            }

            // The MIME type is guessed from the file extension. Only a video type loads a preview,
            // from a cache path built from the current time.
            String extension = MimeTypeMap.getFileExtensionFromUrl(mSelectList.get(0).getPath());
            String mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (!StringUtils.isNullOrEmpty(mimeType)) {
                if (mimeType.contains("video")) {
                    String s = getApplicationContext().getExternalCacheDir() + "/img_" + System.currentTimeMillis() + "_thumbnail.jpg";
                    ImageUtils.getCircularPic(s, ivUploudPic, mContext, 0, 0);
                }
            }
        }
    }

    /**
     * Parses strTime with formatType and returns epoch milliseconds, or 0 if no date comes back. A
     * string that does not match the pattern throws ParseException to the caller.
     */
    public static long stringToLong(String strTime, String formatType)
            throws ParseException {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }


    /**
     * Builds a new SimpleDateFormat on each call with the default locale and time zone, so the
     * parsed instant depends on the device time zone.
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        date = formatter.parse(strTime);
        return date;
    }


    /**
     * Formats epoch milliseconds with pattern, the reverse of stringToLong, using the default time
     * zone.
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);//将milSecond转换成Date
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Shows the shared dialog and requests the category list. The argument is captured by the
     * callback; when it is non-null, its aid is used to load the details once the categories are
     * known.
     */
    public void remoteAvtivityType(final ActivityDetailsBean activityDetailsBean) {
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.REMOTE_RELEASE_ACTIVITY_TYPE)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        iosLoadDialog.dismiss();
                        Log.e("测试数据", data);
                        // Categories are parsed only once. A later response returns here, so the
                        // adapter never gets the list twice; if it is the one carrying the activity
                        // to edit (ev37 and initView both ask), its details are still loaded.
                        if (launchCampaignBean != null) {
                            if (activityDetailsBean != null) remoteActivityDetails(activityDetailsBean.getAid());
                            return;
                        }
                        launchCampaignBean = JSONUtils.jsonString2Bean(data, LaunchCampaignBean.class);
                        if (launchCampaignBean == null) return;
                        launchCampaignAdapter.addData(launchCampaignBean.getCate_data());
                        launchCampaignAdapter.notifyDataSetChanged();
                        if (activityDetailsBean == null) return;
                        remoteActivityDetails(activityDetailsBean.getAid());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException ex) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * Needs a picked image path. Compresses the picked bitmap into a file and uploads it as
     * file[]. It then posts the activity with the first returned record as the thumbnail, or with
     * none if the list is empty.
     */
    private void releasePhoto(String introduce) {
        if (StringUtils.isNullOrEmpty(path)) {
            return;
        }
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath() + imageItem.getPath(), options);
        // BitmapUtils.getBitmap builds the bitmap; compressImage writes it out and then recycles
        // it.
        File file = compressImage((BitmapUtils.getBitmap(imageItem.getPath())));
        Log.e("图片路径", file.getPath());
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOUDIMAGE);
        builder.addFile("file[]", file.getName(), file);
        builder.post().build().enqueue(LaunchCampaignActivity.this, new BaseCallBack<String>() {

            // On success the dialog stays up until releaseActivity's request closes it.
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("测试数据", data);
                mineBasiBeans = JSONUtils.jsonString2Beans(data, MineBasiBean.class);
                Log.e("ywh", "mineBasiBeans---" + mineBasiBeans.size());
                if (mineBasiBeans.size() > 0) {
                    releaseActivity(mineBasiBeans.get(0), introduce);
                } else {
                    releaseActivity(null, introduce);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("TAG", code + msg);
                ToastUtils.showToast(mContext, msg);
                iosLoadDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, IOException ex) {
                Log.e("TAG", "~连接服务器失败~");
                ToastUtils.showToast(mContext, "~连接服务器失败~");
                iosLoadDialog.dismiss();
            }
        });

    }

    //    质量压缩
    public static File compressImage(Bitmap image) {
        // Encodes as JPEG at quality 100, then re-encodes 10 points lower while the result is over
        // 500 KB. The test uses whole kilobytes: 512,000 bytes gives 500 and stops, 513,024 gives
        // 501 and goes on. For example, 900 KB at 100 and 620 KB at 90 keep going, and 480 KB at
        // 80 stops.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        while (baos.toByteArray().length / 1024 > 500) {  //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            int length = baos.toByteArray().length;
        }
        // The file is named after the current time down to the second and placed in the external
        // storage root; the bytes written are the JPEG data.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = format.format(date);

        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }

        // The input bitmap is recycled, so callers must not use it afterwards.
        recycleBitmap(image);
        return file;
    }

    /**
     * Skips null entries and bitmaps that are already recycled, so it can be called more than once
     * on the same bitmap.
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch_campaign;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
