/*
 * Location search screen that fetches AMap input tips for the typed keyword and returns the chosen
 * place. Typing is debounced through a Handler message, while the keyboard search action queries
 * at once. Each result callback drops answers for outdated keywords, puts a synthetic "附近" entry
 * first, filters the tips and refreshes the adapter. Tapping a row posts the selected Tip through
 * EventBusUtils and finishes. mSearchList is shared in place with the adapter, and pending handler
 * messages are cleared in onDestroy.
 */
package com.ixvera.lepin.view.activity.home

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.AMapException
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.ixvera.lepin.R
import com.ixvera.lepin.base.view.LocationBaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.easeui.config.HandlerCode
import com.hyphenate.easeui.config.MessageEvent
import com.hyphenate.easeui.utils.EventBusUtils
import kotlinx.android.synthetic.main.activity_search_position.*
import org.jetbrains.anko.AnkoLogger

class SearchPositionActivity() : LocationBaseActivity(), AnkoLogger {
    companion object {
        /**
         * The what code for the debounced search message, so pending searches can be removed by
         * code.
         */
        const val DELAY_MESSAGE = 2003
    }

    private var tvSearchName: TextView? = null
    private var tvSearchNameDec: TextView? = null
    private lateinit var adapter: SearchAdapter
    /**
     * The adapter is built over this same list, which is cleared and refilled in place rather than
     * replaced.
     */
    private var mSearchList: MutableList<Tip> = arrayListOf<Tip>()
    private var inflate: View? = null

    /**
     * Receives the debounced text: a non-empty string triggers a query, and an empty one clears
     * the shown list.
     */
    val handler = Handler(Handler.Callback { msg ->
        val searchText = msg.obj as String
        if (searchText.length > 0) {
            getInputquery(searchText)
        }else{
            mSearchList.clear()
            adapter.setNewData(mSearchList)
        }
        true
    })

    override fun attachLayoutRes() = R.layout.activity_search_position

    override fun initViewAndData(savedInstanceState: Bundle?) {
        rlv_search.layoutManager = LinearLayoutManager(this)
        adapter = SearchAdapter(mSearchList)
        rlv_search.adapter = adapter
        // These TextViews come from a separately inflated item_search view, not from the
        // RecyclerView rows.
        val inflate = LayoutInflater.from(this).inflate(R.layout.item_search, null)
        tvSearchName = inflate!!.findViewById(R.id.tv_search_name)
        tvSearchNameDec = inflate.findViewById(R.id.tv_search_name_dec)
        // The search key queries right away and bypasses the 500 ms delay; returning false lets
        // default editor handling continue.
        et_search_map.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchList.clear()
                adapter.notifyDataSetChanged()
                var searchText = et_search_map.text.toString()
                getInputquery(searchText)
                val imm: InputMethodManager=mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
                // Relies on some view having focus, because the !! throws if currentFocus is null.
                imm.hideSoftInputFromWindow(mContext.currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            false
        }
        openSoftKey(et_search_map)
        iv_title_back.setOnClickListener { finish() }
        et_search_map.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each edit cancels the pending search and schedules a new one. Typing "abc" with
                // gaps under 500 ms queries only "abc", 500 ms after the last key.
                handler.removeMessages(DELAY_MESSAGE)
                val handlerMsg = handler.obtainMessage()
                handlerMsg.what = DELAY_MESSAGE
                handlerMsg.obj = s.toString()
                handler.sendMessageDelayed(handlerMsg, (1 * 500).toLong())
            }
        })
        // Child clicks fire only for ids registered by addChildClickViewIds, which happens in
        // setSearchText, so rows respond only after the first result callback.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            Log.e("点击", "第" + position + "个条目" + mSearchList.size)
            when (view.id) {
                R.id.llRootview -> {
                    // position indexes mSearchList, the same list the adapter displays.
                    EventBusUtils.post(MessageEvent(HandlerCode.SEND_LOCATION_MESSAGE, mSearchList.get(position)))
                    finish()
                }
            }
        }
        et_search_map.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                var searchStr = et_search_map.text.toString()
                // A blank check also clears on whitespace only, while the handler checks only
                // length, so "  " still gets queried after the delay.
                if (searchStr.isNullOrBlank()) {
                    mSearchList.clear()
                    inflate.visibility = View.VISIBLE
                    adapter.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    fun openSoftKey(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    class SearchAdapter(data: MutableList<Tip>) : BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_search, data) {
        private var search_string = ""
        /**
         * Re-registers the row click id on every call; the stored text is not read by convert.
         */
        fun setSearchText(search_string: String) {
            this.search_string = search_string
            addChildClickViewIds(R.id.llRootview)
        }

        override fun convert(helper: BaseViewHolder, item: Tip) {
            // The second line shows district followed directly by address, with no separator.
            helper.setText(R.id.tv_search_name_dec, item.district + item.address)
            helper.setText(R.id.tv_search_name, item.name)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getInputquery(keyWord: String) {
        /**
         * 第二个参数传入null或者“”代表在全国范围内进行搜索
         */
        val inputquery = InputtipsQuery(keyWord, "")
        //不限制在当前城市
        inputquery.setCityLimit(false)
        val inputTips = Inputtips(this, inputquery)
        inputTips.setInputtipsListener { list, i ->
            if (keyWord != et_search_map.text.toString()) return@setInputtipsListener
            tvSearchName!!.text = keyWord + "附近"
            tvSearchNameDec!!.text = keyWord + "附近"
            mSearchList.clear()
            // On any non-success code the list stays empty and the adapter switches to its empty
            // view.
            if (i == AMapException.CODE_AMAP_SUCCESS) {
                if (list.isNotEmpty()) {
                    // A synthetic "keyword附近" tip copies adcode, district, type, ID and point from
                    // the first result and is put first. Results [A, B] become [keyword附近, A, B].
                    val tip = Tip()
                    tip.address = keyWord + "附近"
                    tip.name = keyWord + "附近"
                    tip.adcode = list[0].getAdcode()
                    tip.district = list[0].district
                    tip.typeCode = list[0].typeCode
                    tip.setID(list[0].poiID)
                    tip.setPostion(list[0].point)
                    list.add(0, tip)
                    //将其他数据放到list中
                    val newToDeal: MutableList<Tip> = ArrayList()
                    for (tempInfo in list) {
                        // Only tips with a point or a non-empty poiID are kept. The synthetic tip
                        // carries list[0]'s values, so it survives exactly when list[0] does.
                        if (tempInfo.point != null || !tempInfo.poiID.isEmpty()) {
                            newToDeal.add(tempInfo)
                        }
                    }
                    mSearchList.addAll(newToDeal)
                }
            }
            adapter.setSearchText(keyWord)
            // The empty view is used only when nothing passed the filter.
            adapter.isUseEmpty = mSearchList.isEmpty()
            adapter.setNewInstance(mSearchList)
            adapter.notifyDataSetChanged()
        }
        // The request is asynchronous, so the listener above may run after further typing, which
        // is why the keyword check is needed.
        inputTips.requestInputtipsAsyn()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending delayed search, so the handler does not query after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
