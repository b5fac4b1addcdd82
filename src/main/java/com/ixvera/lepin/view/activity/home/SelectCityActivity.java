/*
 * Lets the user pick a city and reports the choice through a sticky EventBus `MessageEvent` with
 * code `CITY_LIST`, then closes the screen. `initData` merges the saved selection history with the
 * current city from `Const.city` into `citys`, then fills three lists: every entry of
 * `R.array.city_array` for the indexed list, six fixed hot cities, and a copy of `citys`. A header
 * adapter shows the hot and history grids above the indexed list. Text typed in the search field
 * refilters the shared `mlist_cities` list in place. Picks from the indexed list or the hot grid
 * are added to the history, which is saved through `SpSaveListUtils`.
 */
package com.ixvera.lepin.view.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.Const;
import com.ixvera.lepin.api.Constant;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.SpSaveListUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.adapter.home.CityAdapter;
import com.ixvera.lepin.view.adapter.home.HotCityAdapter;
import com.ixvera.lepin.view.bean.home.CityEntity;
import com.ixvera.lepin.widget.MyGridView;
import com.ixvera.lepin.widget.StatusBarHeightView;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectCityActivity extends BaseActivity {


    /**
     * Holds the one empty string added in `initData`, which gives the header adapter exactly one
     * item: the view that holds both grids.
     */
    private List<String> bannerList = new ArrayList<>();


    /**
     * The list shown by the indexed adapter; it starts as every city in the resource array and is
     * cleared and refilled in place on each search.
     */
    private List<CityEntity> mlist_cities = new ArrayList<>();
    private List<CityEntity> hotList = new ArrayList<CityEntity>();
    /**
     * Filled once from `citys` in `setCityData`, so a city added to the history on this screen
     * appears in this grid only the next time the activity opens.
     */
    private List<CityEntity> locationList = new ArrayList<CityEntity>();
    private BannerHeaderAdapter mBannerHeaderAdapter;
    private HotCityAdapter hotCityAdapter;
    private HotCityAdapter locationAdapter;

    private CityAdapter adapter;

    private String city = "";
    private String areaId = "";

    /**
     * Starts at -1 and nothing in this class changes it, so `initData` adds the header.
     */
    private int type = -1;
    @BindView(R.id.sbv_top)
    StatusBarHeightView mSbvTop;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.tv_area_city)
    TextView mTvAreaCity;
    @BindView(R.id.indexableLayout)
    IndexableLayout mIndexableLayout;
    @BindView(R.id.lay_top)
    LinearLayout mLayTop;
    @BindView(R.id.rl_search_back)
    RelativeLayout mRlSearchBack;
    @BindView(R.id.status)
    TextView mStatus;
    /**
     * Selection history in order: saved names first, then the current city if it was not already
     * saved.
     */
    private List<String> citys = new ArrayList<String>();
    private SpSaveListUtils spSaveListUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the `unregister` call in `onDestroy`.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        super.initView();
        initData();
    }

    @Override
    protected void initData() {
        // The same stripped name is what the history check below looks for, so the label and the
        // stored entry match.
        mTvAreaCity.setText(Const.city.replace("市", ""));
        mEditSearch.setHint("请输入");
        spSaveListUtils = new SpSaveListUtils(mContext, Constant.SELECT_CITY);
        // A null or empty saved list leaves `citys` empty; the list is read up to three times
        // here.
        if (spSaveListUtils.getDataList(Constant.SELECT_CITY_TAG) != null && spSaveListUtils.getDataList(Constant.SELECT_CITY_TAG).size() > 0) {
            citys.addAll(spSaveListUtils.getDataList(Constant.SELECT_CITY_TAG));
        }
        Log.i("SelectCityTag", Const.city);
        // The current city is appended only if absent, so it appears once and after earlier
        // selections.
        if (!citys.contains(Const.city.replace("市", ""))) {
            citys.add(Const.city.replace("市", ""));
        }
        // Must run after `citys` is filled, because it copies `citys` into `locationList`.
        setCityData();
        mRlSearch.setVisibility(View.GONE);
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        // Set up before `setDatas` below, so the city names are converted with the city lexicon
        // when the list is indexed.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        mIndexableLayout.setCompareMode(0);
        mIndexableLayout.showAllLetter(false);
        adapter = new CityAdapter(this);

        mIndexableLayout.setAdapter(adapter);
        mIndexableLayout.setOverlayStyle_Center();
        // A tap records a new name in the history and saves the whole list. A sticky post keeps
        // the event for a subscriber that registers later, and then the screen closes.
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
                if (!citys.contains(entity.getName())) {
                    citys.add(entity.getName());
                    spSaveListUtils.setDataList(Constant.SELECT_CITY_TAG, citys);
                }
                EventBus.getDefault().postSticky(new MessageEvent(HandlerCode.CITY_LIST, entity.getName()));
                finish();
            }
        });
        adapter.setOnItemTitleClickListener(new IndexableAdapter.OnItemTitleClickListener() {
            @Override
            public void onItemClick(View v, int currentPosition, String entity) {

            }
        });

        // Adds the single `#` header whose content is the hot and history grids.
        if (type != 1) {
            bannerList.add("");
            mBannerHeaderAdapter = new BannerHeaderAdapter("#", null, bannerList, hotList,locationList);
            mIndexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
        }


        adapter.setDatas(mlist_cities);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filter the city list 500 ms after the last edit
                Timer timer = new Timer();
                // Each edit creates its own `Timer` and one-shot task, so fast typing queues
                // several tasks. Each task reads the field's text at the moment it runs.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The `Timer` task runs on a background thread, while the list, adapter
                        // and views must be touched on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both branches do the same work. Empty text still matches every
                                // entry, because `indexOf("")` returns 0, so clearing the field
                                // restores the full list.
                                if (StringUtils.isNullOrEmpty(mEditSearch.getText().toString())) {
                                    mlist_cities.clear();
                                    serchCityData(mEditSearch.getText().toString());
                                    adapter.setDatas(mlist_cities);
                                } else {
                                    mlist_cities.clear();
                                    serchCityData(mEditSearch.getText().toString());
                                    adapter.setDatas(mlist_cities);
                                }
                            }
                        });
                        // Cancelling after the single run ends this timer's thread.
                        timer.cancel();
                    }
                }, 500);
            }
        });

    }

    /**
     * Wraps each array entry in a `CityEntity`; the hot list is fixed, and the history list
     * mirrors `citys` at this moment.
     */
    private void setCityData() {
        for (String item : Arrays.asList(getResources().getStringArray(R.array.city_array))) {
            CityEntity cityEntity = new CityEntity();
            cityEntity.setName(item);
            mlist_cities.add(cityEntity);
        }
        Log.i("SelectCitActivity", mlist_cities.size() + "");
        hotList.add(new CityEntity("北京"));
        hotList.add(new CityEntity("上海"));
        hotList.add(new CityEntity("广州"));
        hotList.add(new CityEntity("深圳"));
        hotList.add(new CityEntity("成都"));
        hotList.add(new CityEntity("杭州"));


        for(int i=0;i<citys.size();i++){
            locationList.add(new CityEntity(citys.get(i)));
        }


    }


    /**
     * Appends the array entries that contain `searchStr` as a case-sensitive substring; it does
     * not clear the list, so callers clear `mlist_cities` first.
     */
    private void serchCityData(String searchStr) {
        for (String item : Arrays.asList(getResources().getStringArray(R.array.city_array))) {
            if (item.indexOf(searchStr) != -1) {
                CityEntity cityEntity = new CityEntity();
                cityEntity.setName(item);
                mlist_cities.add(cityEntity);
            }
        }
        Log.i("SelectCitActivity", mlist_cities.size() + "");
    }

    /**
     * Only the back row has a case here; a click on the search row does nothing.
     */
    @OnClick({R.id.rl_search, R.id.rl_search_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search_back:
                onBackPressed();
                break;
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Header section indexed `#` with no title. It binds one view holding two grids: the history
     * grid, which reuses `HotCityAdapter`, and the hot-city grid.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter<String> {
        private List<CityEntity> hotLists;
        private List<CityEntity> locationLists;
        /**
         * The fixed view type reported for this header's content.
         */
        private int TYPE = 2;

        public BannerHeaderAdapter(String index, String title, List<String> datas, List<CityEntity> hotCities,List<CityEntity> list_location) {
            super(index, title, datas);
            this.hotLists = hotCities;
            this.locationLists = list_location;
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            RecyclerView.ViewHolder holder = new HotCityViewHolder(LayoutInflater.from(mContext).inflate(R.layout.header_hot_choose, parent, false));
            return holder;
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String entity) {
            // Every bind builds new grid adapters and replaces the activity's `hotCityAdapter` and
            // `locationAdapter` fields.
            HotCityViewHolder hotCityHolder = (HotCityViewHolder) holder;
            hotCityAdapter = new HotCityAdapter(mContext, hotLists);
            hotCityHolder.gridViewHot.setAdapter(hotCityAdapter);
            locationAdapter = new HotCityAdapter(mContext,locationLists);
            hotCityHolder.gridViewLocation.setAdapter(locationAdapter);
            // Picking from the history posts the name and closes the screen, without saving
            // anything.
            hotCityHolder.gridViewLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    EventBus.getDefault().postSticky(new MessageEvent(HandlerCode.CITY_LIST, locationLists.get(position).getName()));
                    finish();
                }
            });
            // Picking a hot city also stores it through `App.mPreferenceProvider` and adds it to
            // the saved history if it is new.
            hotCityHolder.gridViewHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    App.mPreferenceProvider.setCity(((CityEntity) hotLists.get(position)).getName());
                    EventBus.getDefault().postSticky(new MessageEvent(HandlerCode.CITY_LIST, ((CityEntity) hotLists.get(position)).getName()));
                    if (!citys.contains(((CityEntity) hotLists.get(position)).getName())) {
                        citys.add(((CityEntity) hotLists.get(position)).getName());
                        spSaveListUtils.setDataList(Constant.SELECT_CITY_TAG, citys);
                    }
                    finish();
                }
            });

        }

        /**
         * Looks up the two grids in the header layout once per holder.
         */
        class HotCityViewHolder extends RecyclerView.ViewHolder {
            MyGridView gridViewLocation;
            MyGridView gridViewHot;


            public HotCityViewHolder(View itemView) {
                super(itemView);
                gridViewLocation = (MyGridView) itemView.findViewById(R.id.grad_location);
                gridViewHot = (MyGridView) itemView.findViewById(R.id.grad_hot);
            }
        }
    }


}
