/*
 * Shows an AMap map with the device's position and a list of nearby places, and lets the user pick
 * one to send. A one-shot location fix goes through locationSuccess, which drops markers, adds a
 * "current location" entry and asks searchNearby to append up to ten POIs. Dragging the map clears
 * the list and searches again around the new centre, and a search screen result seeds the list
 * with the chosen tip. Picking a row or pressing send posts the selected PositionItem as a sticky
 * SENDLOCATIONMESSAGE event and closes the screen. mLocationList is shared by reference with the
 * adapter, and isTouch decides which camera moves trigger a new search.
 */
package com.ixvera.lepin.view.activity.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.AlphaAnimation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.ixvera.lepin.R
import com.ixvera.lepin.base.view.LocationBaseActivity
import com.ixvera.lepin.view.bean.home.PositionItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.easeui.config.HandlerCode
import com.hyphenate.easeui.config.MessageEvent
import com.hyphenate.easeui.utils.EventBusUtils

import kotlinx.android.synthetic.main.activity_location_selection2.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.startActivityForResult

class LocationSelectionActivity : LocationBaseActivity(), AnkoLogger {
    companion object {
        /**
         * Request code used to launch SearchPositionActivity and recognise its result in
         * onActivityResult.
         */
        const val SEARCH_REQUEST_CODE = 2001
        const val POSITION_REQUEST_CODE = 2002
        /**
         * Intent extra key under which the search screen returns the chosen Tip.
         */
        const val SELECT_POSITION = "SELECT_POSITION"
        const val SURE_POSITION = "SURE_POSITION"
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_location_selection2
    }

    /**
     * This same list instance is handed to the adapter, so clearing or appending here changes what
     * the adapter shows. When present, index 0 is the seed entry (current location or search tip),
     * and POIs from searchNearby follow it.
     */
    private var mLocationList: MutableList<PositionItem> = mutableListOf()
    private lateinit var aMap: AMap
    private lateinit var adapter: LocationAdapter
    /**
     * Set true by any map touch and set false before each programmatic animateCamera, so
     * onCameraChangeFinish only searches again after the user has moved the map.
     */
    private var isTouch: Boolean = false//是否是用户移动地图产生的中断
    /**
     * Assigned only in locationSuccess.
     */
    private lateinit var centerMaker: Marker
    override fun initViewAndData(savedInstanceState: Bundle?) {
        // MapView needs its lifecycle forwarded; onDestroy forwards the matching call.
        map_view.onCreate(savedInstanceState)
        aMap = map_view.map
        initMap(aMap)
        EventBusUtils.register(this)
        rlv_locations.layoutManager = LinearLayoutManager(this)
        adapter = LocationAdapter(mLocationList)
        // The empty view is inflated against the list's parent only for layout params, and it
        // stays disabled until a search completes, so it doesn't flash before the first results
        // arrive.
        val emptyView = layoutInflater.inflate(R.layout.view_data_empty, rlv_locations.parent as ViewGroup, false)
        adapter.setEmptyView(emptyView)
        adapter.isUseEmpty = false
        rlv_locations.adapter = adapter
        // ll_rootview is registered as a child-click view in LocationAdapter.convert, which is
        // what routes row taps here.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ll_rootview) {
                if (mLocationList.isEmpty()) return@setOnItemChildClickListener
                //点击item
                isTouch = false
                aMap.animateCamera(
                    CameraUpdateFactory.changeLatLng(
                        LatLng(
                            mLocationList[position].latLonPoint.latitude,
                            mLocationList[position].latLonPoint.longitude
                        )
                    )
                )
                // Keeps a single selection: every item is cleared, then only the tapped one is
                // marked.
                mLocationList.forEach {
                    it.isSelect = false
                }
                mLocationList[position].isSelect = true
                adapter.notifyDataSetChanged()
                // The id "current location" is only given to the entry built in locationSuccess,
                // so the locate icon shows as selected only when that entry is picked.
                if (mLocationList[position].id == "current location") {
                    iv_my_location.setBackgroundResource(R.mipmap.ic_my_location_sel)
                } else {
                    iv_my_location.setBackgroundResource(R.mipmap.ic_my_location)
                }
                //将选中的位置返回发送
                val positionItem = mLocationList.filter {
                    it.isSelect == true
                }
                // Sticky posting lets a subscriber that registers after this activity finishes
                // still receive the chosen place.
                EventBusUtils.postSticky(MessageEvent(HandlerCode.SENDLOCATIONMESSAGE, positionItem[0]))
                finish()
            }


        }
        aMap.setOnMapTouchListener {
            isTouch = true
        }
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {
            }

            // Example: the user drags the map, so the touch listener sets isTouch true. When the
            // camera stops, the list is emptied and POIs around the new target are fetched. An
            // item tap or a fix sets isTouch false before animating, so its camera move does not
            // trigger a new search.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                if (isTouch) {
                    val latLng = cameraPosition.target
                   //移动地图之后清空以前的数据重新请求
                    mLocationList.clear()
                    adapter.setNewData(mLocationList)
                    searchNearby(latLng)
                }
            }

        })

        // Re-runs the fix, which also empties the list before the new results arrive.
        iv_my_location.setOnClickListener {
            getCurrentLocation {
                locationSuccess(it)
            }
        }
        tv_search.setOnClickListener {
            //搜索触发
            startActivityForResult<SearchPositionActivity>(SEARCH_REQUEST_CODE)
        }
        iv_title_back.setOnClickListener {
            finish()
        }
        //定位
        getCurrentLocation {
            locationSuccess(it)
        }
        // Posts the selected item only when the list has entries; the screen closes either way.
        tv_send_position.setOnClickListener {
            if (mLocationList.isNotEmpty()) {
                //将选中的位置返回发送
                val positionItem = mLocationList.filter {
                    it.isSelect == true
                }
                EventBusUtils.postSticky(MessageEvent(HandlerCode.SENDLOCATIONMESSAGE, positionItem[0]))
            }
            finish()
        }
    }


    /**
     * Runs on the main thread. The underscored SEND_LOCATION_MESSAGE event, sent when the search
     * returns a city, is re-posted as SENDLOCATIONMESSAGE so the receiver sees one event type. The
     * screen then closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: MessageEvent<*>?) {
        when (event?.getType()) {
            HandlerCode.SEND_LOCATION_MESSAGE -> {//搜索城市返回
                aMap.clear()
                val cityItem = event!!.data
                EventBusUtils.postSticky(MessageEvent(HandlerCode.SENDLOCATIONMESSAGE, cityItem))
                Log.e("搜索城市返回", "---------------")
                finish()
            }
        }
    }
    /**
     * A search result resets the list and zooms to the tip at level 18. It then seeds the list
     * with the tip and searches around it. isTouch is cleared first so the zoom does not start a
     * second search.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == RESULT_OK) { //搜索返回的
            val tipItem = data!!.getParcelableExtra<Tip>(SELECT_POSITION)
            mLocationList.clear()
            adapter.setNewData(mLocationList)
            isTouch = false
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(tipItem!!.point.latitude, tipItem.point.longitude), 18F))
            iv_my_location.setBackgroundResource(R.mipmap.ic_my_location)
            // The id is empty, so the "current location" checks treat this entry like a POI; the
            // district is used when the tip has no address.
            val item = PositionItem("",LatLonPoint(tipItem.point.latitude,tipItem.point.longitude),tipItem.name,if (tipItem.address.isEmpty()) tipItem.district else tipItem.address)
            item.isSelect = true
            // isMyLocation keeps searchNearby from auto-selecting another entry and makes the
            // adapter show the address alone.
            item.isMyLocation = true

            mLocationList.add(item)
            searchNearby(LatLng(tipItem.point.latitude, tipItem.point.longitude))

        }
    }

    /**
     * 获取当前位置
     */
    fun getCurrentLocation(success: (AMapLocation) -> Unit) {
        // The locate icon is highlighted and the list emptied before the fix, so stale results
        // disappear while waiting.
        iv_my_location.setBackgroundResource(R.mipmap.ic_my_location_sel)
        //清空列表
        mLocationList.clear()
        adapter.setNewInstance(mLocationList)

        // A new client is created on each call. It asks for a single high-accuracy fix with
        // caching off and a 50000 ms HTTP timeout.
        val mLocationClient = AMapLocationClient(this)
        val mLocationOption = AMapLocationClientOption()
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption.setHttpTimeOut(50000)
        mLocationOption.setLocationCacheEnable(false)
        mLocationOption.isOnceLocation = true
        mLocationClient.setLocationOption(mLocationOption)
        mLocationClient.startLocation()
        // The client is stopped and destroyed on the first callback. success runs only when
        // errorCode is 0, so on a failed fix the list simply stays empty.
        mLocationClient.setLocationListener {location->
            mLocationClient.stopLocation()
            mLocationClient.onDestroy()
            if (location != null) {
                if (location.errorCode == 0) {
                    // 成功
                    Log.e("Address success===", location.toStr())
                    success(location)
                }
            }

        }

    }

    /**
     * 点下面的item切换位置
     */
    fun locatoinClikcer(position: Int) {
        // Same steps as the item child-click handler in initViewAndData; LocationAdapter calls it
        // directly for row 0.
        isTouch = false
        aMap.animateCamera(
            CameraUpdateFactory.changeLatLng(
                LatLng(
                    mLocationList[position].latLonPoint.latitude,
                    mLocationList[position].latLonPoint.longitude
                )
            )
        )

        mLocationList.forEach {
            it.isSelect = false
        }
        mLocationList[position].isSelect = true
        adapter.notifyDataSetChanged()
        if (mLocationList[position].id == "current location") {
            iv_my_location.setBackgroundResource(R.mipmap.ic_my_location_sel)
        } else {
            iv_my_location.setBackgroundResource(R.mipmap.ic_my_location)
        }

        val positionItem = mLocationList.filter {
            it.isSelect == true
        }
        EventBusUtils.postSticky(MessageEvent(HandlerCode.SENDLOCATIONMESSAGE, positionItem[0]))
        finish()
    }

    /**
     * 定位成功
     */
    fun locationSuccess(location: AMapLocation) {
        // Adds two markers: a pulsing dot at the fix, and a needle pinned to the centre of the
        // screen.
        val currentLatlng = LatLng(location.latitude, location.longitude)
        val marker_position = LayoutInflater.from(this)
            .inflate(R.layout.marker_location_point, map_view, false)
        val locationMarker = aMap.addMarker(
            MarkerOptions()
                .position(currentLatlng)
                .title("")
                .snippet("")
                .icon(BitmapDescriptorFactory.fromView(marker_position))
        )

        // The dot fades between full and half opacity every 1000 ms and keeps repeating.
        val animation = AlphaAnimation(1F, 0.5F)//闪烁效果
        animation.setDuration(1000)
        animation.setRepeatCount(-1)
        animation.setRepeatMode(2)
        locationMarker.setAnimation(animation)
        locationMarker.startAnimation()
        val marker_position_needle = LayoutInflater.from(this)
            .inflate(R.layout.marker_position_needle, map_view, false)

        centerMaker = aMap.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(marker_position_needle))
                .position(currentLatlng)
                .draggable(true)
                .title("")
                .snippet("")
        )
        // Pinning the needle by pixel at half the map view's width and height keeps it at screen
        // centre while the camera moves. This uses the view's measured size.
        centerMaker.setPositionByPixels(map_view.width / 2, map_view.height / 2)
        // Cleared before animating, so reaching the fix doesn't count as a user move and start a
        // second search.
        isTouch = false
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatlng, 18F))
        // "current location" is the id the click handlers compare against to highlight the locate
        // icon; adName receives the location's adCode.
        val positionItem = PositionItem(
            "current location",
            LatLonPoint(location.latitude, location.longitude),
            location.poiName,
            location.address
        )
        positionItem.provinceName = location.province
        positionItem.cityName = location.city
        positionItem.adName = location.adCode
        positionItem.cityCode = location.cityCode
        positionItem.isSelect = true
        positionItem.isMyLocation = true
        mLocationList.add(positionItem)
        // Nearby POIs are appended after this entry, which stays selected.
        searchNearby(currentLatlng)


    }

    /**
     * 查看附近
     */
    private fun searchNearby(latLng: LatLng) {

        // No keyword, type or city filter is set. Results are limited to one page of 10 within a
        // 10000 m circle around latLng.
        var query = PoiSearch.Query("", "", "")
        query.setPageSize(10)
        var poiSearch = PoiSearch(this, query)
        poiSearch.bound = PoiSearch.SearchBound(
            LatLonPoint(
                latLng.latitude,
                latLng.longitude
            ), 10000
        )
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                // 1000 is AMap's success code; any other code leaves the list unchanged.
                if (rCode == 1000) {
                    val list = result?.pois
                    // Each POI is appended after whatever seed entry the caller already added.
                    list?.forEach {
                        mLocationList.add(
                            PositionItem(
                                it.poiId,
                                it.latLonPoint,
                                it.title,
                                it.snippet,
                                it.provinceName,
                                it.cityName,
                                it.adName,
                                it.cityCode
                            )
                        )
                    }
                    // Example: after a map drag the list was empty before the search, so the first
                    // POI becomes selected. After a fix or a search tip, index 0 is the
                    // already-selected seed entry and is left as it is.
                    if (mLocationList.isNotEmpty() && !mLocationList[0].isMyLocation) {
                        mLocationList[0].isSelect = true
                    }
                    // The empty view is enabled only when neither a seed entry nor any POI is
                    // present.
                    adapter.isUseEmpty = mLocationList.isEmpty()
                    adapter.setNewInstance(mLocationList)
                    adapter.notifyDataSetChanged()

                } else {
                    // On failure, only the empty view is enabled; the list is not rebound here.
                    adapter.isUseEmpty = true
                }
            }

            override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
            }

        })
        poiSearch.searchPOIAsyn()//异步搜索
    }

    /**
     * 初始化amap对象
     */
    fun initMap(aMap: AMap) {
        // Hides the zoom, compass and locate controls, since this screen has its own locate
        // button; the logo is moved by a negative bottom margin.
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isCompassEnabled = false//禁掉指南针
        aMap.uiSettings.isMyLocationButtonEnabled = false//禁掉默认定位按钮
        aMap.uiSettings.setLogoBottomMargin(-80)

        aMap.isMyLocationEnabled = false
    }

    /**
     * Unregisters from EventBus, matching the registration in initViewAndData.
     */
    override fun onDestroy() {
        super.onDestroy()
        map_view.onDestroy()
        //取消监听
        EventBusUtils.unregister(this)
        Log.e("搜索城市返回", "---------------onDestroy")
    }

    /**
     * Inner class, so rows can call the activity's locatoinClikcer.
     */
    inner class LocationAdapter constructor(data: MutableList<PositionItem>) :
        BaseQuickAdapter<PositionItem, BaseViewHolder>(R.layout.item_location, data) {

        override fun convert(helper: BaseViewHolder, item: PositionItem) {
            helper.setText(R.id.tv_location_name, item.poiName)
            helper.setText(
                R.id.tv_location_name_dec,
                if (item.isMyLocation) item.address else item.provinceName + item.cityName + item.address
            )
            helper.setVisible(R.id.iv_position_select, item.isSelect)
            // Makes taps on ll_rootview reach the activity's item child-click listener.
            addChildClickViewIds(R.id.ll_rootview)
            // The row holding the item at data index 0 also gets a direct click listener. It
            // subtracts the header count to turn the adapter position into a list index.
            if (getItemPosition(item) == 0) {
                helper.getView<LinearLayout>(R.id.ll_rootview).setOnClickListener {
                    locatoinClikcer(helper.adapterPosition - headerLayoutCount)
                }
            }


        }
    }
}
