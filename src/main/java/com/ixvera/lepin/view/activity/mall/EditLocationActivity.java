/*
 * Shows a form that adds a new delivery address or edits an existing one, then posts it to the
 * server. initView chooses the mode from an optional Parcelable "data" extra, fills the form in
 * edit mode, and sends MSG_LOAD_DATA so that a worker thread parses a province/city/district asset
 * into three parallel lists, which the handler hands back to the main thread for the region
 * picker. Clicks update the fields that checkData validates and that addLocation or editLocation
 * send as form parameters. In edit mode the title bar's right text opens a confirmation popup that
 * deletes the record.
 */
package com.ixvera.lepin.view.activity.mall;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.bean.JsonBean;
import com.ixvera.lepin.utils.GetJsonDataUtil;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mall.MyReceiveCommodityLocation;
import com.ixvera.lepin.view.popu.DeleteLocationPopWindow;
import com.ixvera.lepin.widget.TitleBar;
import com.ixvera.video.utils.DisplayUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

import razerdp.util.KeyboardUtils;

/**
 * Holds the form state in string fields and not in the views alone, because the request builders
 * read the fields. The views are bound by ButterKnife through the annotations below.
 */
public class EditLocationActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.ed_receiver)
    EditText edReceiver;
    @BindView(R.id.cb_man)
    CheckBox cbMan;
    @BindView(R.id.cb_woman)
    CheckBox cbWoman;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.iv_select_location)
    ImageView ivSelectLocation;
    @BindView(R.id.ed_location)
    EditText edLocation;
    @BindView(R.id.tv_firm)
    TextView tvFirm;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.iv_default_location)
    ImageView ivDefaultLocation;

    /**
     * Filled from the record in edit mode. province, city and district are otherwise set only by
     * the picker callback, and name, mobile and address only when checkData runs.
     */
    private String name, mobile, province, city, district, address;

    /**
     * Stays 0 only until initView runs, which always sets it to 1 or 2.
     */
    private int type = 0;// 1表示编辑地址，2表示添加地址

    /**
     * These defaults are what a new address sends if the user never taps them: label "公司", sex "0"
     * (the man box) and is_default "1".
     */
    private String label = "公司", sex = "0", is_default = "1";

    private MyReceiveCommodityLocation myReceiveCommodityLocation;

    //地址选择
    private List<JsonBean> mOptions1Items = new ArrayList<>();
    /**
     * Index i of mOptions2Items lists the cities of province i in mOptions1Items.
     * mOptions3Items.get(i).get(c) lists the districts of that province's city c.
     */
    private ArrayList<ArrayList<String>> mOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3Items = new ArrayList<>();
    /**
     * It is static, so once set it stays true for later instances of this activity in the same
     * process.
     */
    private static boolean isLoaded = false;

    private static final int MSG_LOAD_DATA = 1;

    private static final int MSG_LOAD_SUCCESS = 2;

    private static final int MSG_LOAD_FAILED = 3;

    private Thread mThread;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_location;
    }

    @Override
    protected void initView() {
        super.initView();

        // With no extras, or no "data" Parcelable among them, the screen adds a new address.
        // Otherwise it edits the given record.
        Bundle bundle = getIntent().getExtras();

        if (bundle == null) {
            //表示添加地址
            type = 2;
        } else {
            myReceiveCommodityLocation = bundle.getParcelable("data");
            if (myReceiveCommodityLocation == null) {
                //表示添加地址
                type = 2;
            } else {
                //表示编辑地址
                type = 1;
            }
        }
        if (type == 0) {
            finish();
            return;
        }
        // Region loading starts in both modes, so the picker lists are built while the user fills
        // in the rest of the form.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        if (type == 1) {
            mTitleBar.setTitle("编辑地址");
            mTitleBar.setRightTitle("删除");
            mTitleBar.setRightTextColor(R.color.color_004FCC);
            mTitleBar.tvHeaderRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //弹出选择删除地址的弹窗
                    popDeleteLocationPopWindow();
                }
            });
            // Runs only in edit mode, where myReceiveCommodityLocation is known to be non-null.
            initViewData();
        } else {
            mTitleBar.setTitle("添加地址");
        }

        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Copies the record into the fields first, so that saving without touching a control resends
     * the stored values.
     */
    private void initViewData() {
        name = myReceiveCommodityLocation.getName();
        mobile = myReceiveCommodityLocation.getMobile();
        province = myReceiveCommodityLocation.getProvince();
        city = myReceiveCommodityLocation.getCity();
        is_default = myReceiveCommodityLocation.getIs_default();
        district = myReceiveCommodityLocation.getDistrict();
        address = myReceiveCommodityLocation.getAddress();
        sex = myReceiveCommodityLocation.getSex();
        label = myReceiveCommodityLocation.getLebal();
        // Any label other than "公司" or "家" highlights the school tab. This method sets backgrounds
        // and mCurrentLabel only, not text colours.
        if (myReceiveCommodityLocation.getLebal().equals("公司")) {
            tvFirm.setBackgroundResource(R.drawable.shape_confirm_order_location);
            tvHome.setBackgroundResource(R.drawable.shape_add_location);
            tvSchool.setBackgroundResource(R.drawable.shape_add_location);
        } else if (myReceiveCommodityLocation.getLebal().equals("家")) {
            // mCurrentLabel must match the highlighted tab. Otherwise setLabelBackground's early
            // return would skip or repeat a redraw. "公司" keeps the initial value 1.
            mCurrentLabel = 2;
            tvFirm.setBackgroundResource(R.drawable.shape_add_location);
            tvHome.setBackgroundResource(R.drawable.shape_confirm_order_location);
            tvSchool.setBackgroundResource(R.drawable.shape_add_location);
        } else {
            mCurrentLabel = 3;
            tvFirm.setBackgroundResource(R.drawable.shape_add_location);
            tvHome.setBackgroundResource(R.drawable.shape_add_location);
            tvSchool.setBackgroundResource(R.drawable.shape_confirm_order_location);
        }
        edReceiver.setText(myReceiveCommodityLocation.getName());
        // Only the exact value "0" checks the man box. Null or any other value checks the woman
        // box, while the sex field keeps the record's raw value.
        if (myReceiveCommodityLocation.getSex() != null && myReceiveCommodityLocation.getSex().equals("0")) {
            cbMan.setChecked(true);
            cbWoman.setChecked(false);
        } else {
            cbMan.setChecked(false);
            cbWoman.setChecked(true);
        }
        edPhone.setText(myReceiveCommodityLocation.getMobile());
        // These locals hold the same values as the fields set above and are used only to build the
        // region text, e.g. "P" + "C" + "D" shows "PCD".
        String province = myReceiveCommodityLocation.getProvince();
        String city = myReceiveCommodityLocation.getCity();
        String district = myReceiveCommodityLocation.getDistrict();
        tvSelectLocation.setText(province + city + district);
        edLocation.setText(myReceiveCommodityLocation.getAddress());
        // This icon must agree with is_default, because the toggle in onClick flips whatever the
        // current string is.
        if (myReceiveCommodityLocation.getIs_default().equals("1")) {
            ivDefaultLocation.setImageResource(R.mipmap.icon_default_location_press);
        } else {
            ivDefaultLocation.setImageResource(R.mipmap.icon_default_location_normal);
        }
    }

    /**
     * Called only from the edit-mode title bar listener. The popup's delete callback goes straight
     * to deleteLocation.
     */
    private void popDeleteLocationPopWindow() {
        DeleteLocationPopWindow deleteLocationPopWindow = new DeleteLocationPopWindow(mContext, new DeleteLocationPopWindow.DeleteLocationListener() {
            @Override
            public void clickDelete() {
                deleteLocation();
            }
        });
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // The popup is the screen width minus 74 dp converted to pixels. For example, a 1080 px
        // screen with 74 dp converting to 222 px gives 858 px.
        deleteLocationPopWindow.setWidth(point.x - DisplayUtils.INSTANCE.dp2px(mContext, 74.0f));
        // It is centred over the root layout, so it floats in the middle of the form.
        deleteLocationPopWindow.showAtLocation(llParent, Gravity.CENTER, 0, 0);
    }

    /**
     * 删除地址
     */
    private void deleteLocation() {
        if (myReceiveCommodityLocation == null)
            return;
        // The record's id is sent as "address_ids". On success the server's message is shown and
        // the screen closes. The two failure paths only show a toast, so the user stays on the
        // form.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETE_LOCATION)
                .addParam("address_ids", myReceiveCommodityLocation.getAddress_id())
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, e.getMessage());
            }
        });
    }

    @OnClick({R.id.iv_default_location, R.id.tv_man, R.id.cb_man, R.id.cb_woman,
            R.id.tv_woman, R.id.iv_select_location, R.id.tv_select_location,
            R.id.tv_firm, R.id.tv_home, R.id.tv_school, R.id.tv_save})
    public void onClick(View view) {
        // A box and its text label share a case, so tapping either one gives the same result. Both
        // boxes are set by hand, so exactly one of them stays checked.
        switch (view.getId()) {
            case R.id.tv_man:
            case R.id.cb_man:
                sex = "0";
                cbWoman.setChecked(false);
                cbMan.setChecked(true);
                break;
            case R.id.tv_woman:
            case R.id.cb_woman:
                sex = "1";
                cbWoman.setChecked(true);
                cbMan.setChecked(false);
                break;
            case R.id.iv_select_location:
            case R.id.tv_select_location:
                // The soft keyboard is closed before the picker opens, so it does not cover the
                // picker.
                if (KeyboardUtils.isOpen()) {
                    KeyboardUtils.close(mContext);
                }
                // If loading has not finished yet, the picker gets the empty starting lists.
                showPickerView();
                break;
            case R.id.tv_firm:
                label = "公司";
                setLabelBackground(1);
                break;
            case R.id.tv_home:
                label = "家";
                setLabelBackground(2);
                break;
            case R.id.tv_school:
                label = "学校";
                setLabelBackground(3);
                break;
            case R.id.iv_default_location:
                // This toggles between "0" and "1". Any value other than "0", null excepted,
                // counts as set and becomes "0".
                if (is_default.equals("0")) {
                    is_default = "1";
                    ivDefaultLocation.setImageResource(R.mipmap.icon_default_location_press);
                } else {
                    ivDefaultLocation.setImageResource(R.mipmap.icon_default_location_normal);
                    is_default = "0";
                }
                break;
            case R.id.tv_save:
                // Save does not send directly. The request goes out only if checkData finds every
                // field valid.
                checkData();
                break;
        }
    }

    /**
     * Holds the highlighted label tab: 1 company, 2 home, 3 school. It starts at 1 to match the
     * default label "公司".
     */
    private int mCurrentLabel = 1;

    /**
     * Tapping the tab that is already active returns early. Otherwise the chosen tab gets the
     * highlight text colour and the confirm-style background, and the other two tabs are reset.
     */
    private void setLabelBackground(int position) {
        if (mCurrentLabel == position)
            return;
        mCurrentLabel = position;
        switch (position) {
            case 1:
                tvFirm.setTextColor(getResources().getColor(R.color.color_fe5961));
                tvHome.setTextColor(getResources().getColor(R.color.color_333));
                tvSchool.setTextColor(getResources().getColor(R.color.color_333));
                tvFirm.setBackgroundResource(R.drawable.shape_confirm_order_location);
                tvHome.setBackgroundResource(R.drawable.shape_add_location);
                tvSchool.setBackgroundResource(R.drawable.shape_add_location);
                break;
            case 2:
                tvFirm.setTextColor(getResources().getColor(R.color.color_333));
                tvHome.setTextColor(getResources().getColor(R.color.color_fe5961));
                tvSchool.setTextColor(getResources().getColor(R.color.color_333));
                tvFirm.setBackgroundResource(R.drawable.shape_add_location);
                tvHome.setBackgroundResource(R.drawable.shape_confirm_order_location);
                tvSchool.setBackgroundResource(R.drawable.shape_add_location);
                break;
            case 3:
                tvFirm.setTextColor(getResources().getColor(R.color.color_333));
                tvHome.setTextColor(getResources().getColor(R.color.color_333));
                tvSchool.setTextColor(getResources().getColor(R.color.color_fe5961));
                tvFirm.setBackgroundResource(R.drawable.shape_add_location);
                tvHome.setBackgroundResource(R.drawable.shape_add_location);
                tvSchool.setBackgroundResource(R.drawable.shape_confirm_order_location);
                break;
        }
    }

    /**
     * 校验数据:收货人、手机号、省市区、详细地址
     */
    private void checkData() {
        // Phone and receiver are read from the views on every save, so they overwrite whatever
        // initViewData copied.
        mobile = edPhone.getText().toString().trim();
        name = edReceiver.getText().toString().trim();
        // The checks run in order, and the first one that fails shows its toast and stops: empty
        // name, empty phone, bad phone format, no region, and then empty detail address.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToast(mContext, "收货人不能为空");
        } else if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showToast(mContext, "收货人手机号必须填写");
        } else if (!InputCheckUtil.checkPhoneNum(mobile)) {
            ToastUtils.showToast(mContext, "请输入正确的手机号");
        } else if (StringUtils.isEmpty(tvSelectLocation.getText().toString().trim())
                || tvSelectLocation.getText().toString().trim().equals("请选择省市区县、乡镇")) {
            ToastUtils.showToast(mContext, "请选择省市地址");
        } else {
            address = edLocation.getText().toString().trim();
            if (StringUtils.isEmpty(address)) {
                ToastUtils.showToast(mContext, "请输入详细地址");
            } else {
                // The mode fixed in initView decides whether the data is added as a new record or
                // saved over the existing one.
                if (type == 1) {
                    editLocation();
                } else {
                    addLocation();
                }
            }
        }
    }

    /**
     * 添加地址
     */
    private void addLocation() {
        // Sends the fields as they are. The label goes under the key "lebal", the same spelling
        // the record's getter uses. On success the screen closes with the server's message.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_LOCATION)
                .addParam("name", name)
                .addParam("mobile", mobile)
                .addParam("is_default", is_default)
                .addParam("address", address)
                .addParam("city", city)
                .addParam("province", province)
                .addParam("district", district)
                .addParam("lebal", label)
                .addParam("sex", sex)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, e.getMessage());
            }
        });
    }

    /**
     * 编辑地址
     */
    private void editLocation() {
        // Sends the same parameters as addLocation plus the record's "address_id", so the server
        // updates that record instead of creating a new one.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.EDIT_LOCATION)
                .addParam("name", name)
                .addParam("mobile", mobile)
                .addParam("is_default", is_default)
                .addParam("address", address)
                .addParam("city", city)
                .addParam("province", province)
                .addParam("district", district)
                .addParam("lebal", label)
                .addParam("sex", sex)
                .addParam("address_id", myReceiveCommodityLocation.getAddress_id())
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, e.getMessage());
            }
        });
    }

    private void showPickerView() {// 弹出选择器

        // The three indices returned are positions in the parallel lists. For example, (0, 1, 2)
        // reads province 0, mOptions2Items.get(0).get(1) and mOptions3Items.get(0).get(1).get(2).
        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditLocationActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String pickedProvince = "";
                String pickedCity = "";
                String pickedDistrict = "";
                // A level that has no data leaves its part as an empty string, so the text shown
                // and the field saved can have fewer parts.
                if (mOptions1Items.size() > 0) {
                    pickedProvince = mOptions1Items.get(options1).getPickerViewText();
                }

                if (mOptions2Items.size() > 0
                        && mOptions2Items.get(options1).size() > 0) {
                    pickedCity = mOptions2Items.get(options1).get(options2);
                }

                if (mOptions2Items.size() > 0
                        && mOptions3Items.get(options1).size() > 0
                        && mOptions3Items.get(options1).get(options2).size() > 0) {
                    pickedDistrict = mOptions3Items.get(options1).get(options2).get(options3);
                }

                String pickedArea = pickedProvince + pickedCity + pickedDistrict;
                province = pickedProvince;
                // Qualified with the outer class, so the activity field is set and not a name
                // inside the listener.
                EditLocationActivity.this.city = pickedCity;
                district = pickedDistrict;
                // Only this callback writes the region fields and text after a pick. Cancelling
                // the picker leaves the earlier values.
                tvSelectLocation.setText(pickedArea);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The lists are read when the picker opens, so a picker opened before loading finishes
        // keeps the empty lists it was given.
        pvOptions.setPicker(mOptions1Items, mOptions2Items, mOptions3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. It reads the asset, parses it, and builds new lists locally
     * without touching the fields.
     */
    private void initJsonData() {

        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        // Index i is the same province in all three lists, and index c is the same city in the
        // second and third levels. The picker depends on this alignment.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // For example, a province with two cities adds two city names to CityList and two
            // district lists to Province_AreaList, in the same order.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // The fields are swapped on the main thread, where the picker reads them. This runnable is
        // queued before MSG_LOAD_SUCCESS on the same handler, so the lists are in place before
        // isLoaded becomes true.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mOptions1Items = jsonBean;
                mOptions2Items = options2Items;
                mOptions3Items = options3Items;
            }
        });
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * The handler is created with the activity, so it runs on the main thread. The worker thread
     * reaches the main thread only through this handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // All cases run on the main thread. MSG_LOAD_DATA starts the worker, and the other two
            // messages report how loading ended.
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check means each activity instance starts at most one loading
                    // thread, even if MSG_LOAD_DATA is sent again.
                    if (mThread == null) {
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        mThread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                // Sent by parseData when parsing throws. It only shows a toast. MSG_LOAD_SUCCESS
                // still follows, because initJsonData goes on with whatever was parsed.
                case MSG_LOAD_FAILED:
                    Toast.makeText(mContext, "解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Each array element is parsed into one JsonBean. On any exception, such as malformed JSON,
     * the beans parsed so far are returned, so the list may be partial or empty.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);

        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages and posted runnables are dropped, so a load that finishes after destroy
        // does not assign lists or show a toast for this activity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
