/*
 * Builds the city choice list for a screen hosted by CtityChoiceActivity, with the located city
 * shown in a separate header row and the other cities in a grid. initView reads the province data
 * from the activity, then dealLocation picks either onLocationSuc or onLocationFail based on the
 * city LocationPresenter has saved. Both paths fill mDatas with a -99 entry at index 0 whose count
 * is the sum of every city's num, then initMyDatas creates or refreshes the adapter. Selection is
 * held by the CitySelectionManager singleton, and changeChoiceStatus copies it into the header and
 * the adapter's selectedMap.
 */
package com.cyderix.b2b.ui.feature.index.fragment

import android.graphics.Point
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View

import com.cyderix.b2b.R
import com.cyderix.b2b.base.BaseFragment
import com.cyderix.b2b.base.adapter.BaseGroupAdapter
import com.cyderix.b2b.base.adapter.GridDividerDecoration
import com.cyderix.b2b.engine.util.FlyAnimationHelper
import com.cyderix.b2b.engine.util.LocationPresenter
import com.cyderix.b2b.engine.util.city.CitySelectionManager
import com.cyderix.b2b.listener.CityPickListener
import com.cyderix.b2b.net.entity.EntityEvent
import com.cyderix.b2b.net.model.kotlin.CityVoListModel
import com.cyderix.b2b.net.model.kotlin.CtityProvinceModel
import com.cyderix.b2b.ui.feature.index.CtityChoiceActivity
import com.cyderix.b2b.ui.feature.index.adapter.ChoiceUseCityAdapter
import com.cyderix.commonlib.util.toast.ToastUtils

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import kotlinx.android.synthetic.main.citychoice_use.*

class CityChoiceFragment_use : BaseFragment() {


    // Set true in onViewCreated; nothing in this class reads it.
    var mIsLayoutFinish = false
    // Set true only after either location path has rebuilt mDatas and the adapter.
    var mIsInitFinish = false
    private var mDatas: ArrayList<CityVoListModel>? = null
    private lateinit var locationCityUtil:LocationPresenter
    // Assigned only when the host is a CtityChoiceActivity; both location paths read it, so any
    // other host would fail with an uninitialized-property error.
    lateinit var mInitDatas:List<CtityProvinceModel>
    var mAdapter: ChoiceUseCityAdapter? = null
    // The city matched by the saved location name; stays null on the failure path, which keeps the
    // header unselected in changeChoiceStatus.
    var mLocationCityMode: CityVoListModel? = null

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mIsLayoutFinish = true
    }



    // Returns early until initMyDatas has built the adapter, or when the header view is missing.
    fun changeChoiceStatus() {
        if (mAdapter == null) return
        if (cb_item_ll== null) return
        // The header counts as selected only when the manager's selectedCities map has an entry
        // under the located city's cityCode.
        cb_item_ll.isSelected = when (mLocationCityMode) {
            null -> false
            else -> CitySelectionManager.getInstance(context).selectedCities[mLocationCityMode!!.cityCode] != null
        }
        // Clearing before putAll makes the adapter's map an exact copy of the manager's map, so
        // cities deselected elsewhere are dropped.
        mAdapter?.selectedMap?.clear()
        mAdapter?.selectedMap?.putAll(CitySelectionManager.getInstance(context).selectedCities)
        mAdapter?.refresh()





    }

    // Clears only the header and the adapter's map; CitySelectionManager keeps its own selection.
    fun clearCHoiceStatus(){
        if (mAdapter == null) return
        cb_item_ll?.isSelected = false
        mAdapter?.selectedMap?.clear()
        mAdapter?.refresh()
    }

    fun choiceState(){
        // A null mDatas makes this false, so nothing happens before the list is built; once built,
        // index 0 always holds the -99 aggregate.
        if (mDatas?.get(0)?.cityCode == - 99){
            if (mAdapter == null) return
            CitySelectionManager.getInstance(context).setCitySelected(mDatas!![0],false)
            ToastUtils.show(context,"当前看车城市为全国", R.mipmap.ic_warnning)
        }

    }

    override fun getContentLayoutId(): Int {
        return R.layout.citychoice_use
    }

    override fun initView(view: View?) {



        locationCityUtil =  LocationPresenter(baseActivity)
        if (activity is CtityChoiceActivity){
            mInitDatas = (activity as CtityChoiceActivity).provCityDatas
        }

        dealLocation()




    }
    // Clearing the listener and icon first stops a retry handler or warning icon from an earlier
    // failure staying on the label after the state changes.
    private fun dealLocation() {
        cb_item_filter.setOnClickListener(null)
        cb_item_filter.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // With no saved city and a lookup still running, only the label changes and no list is
        // built until a later call.
        if (LocationPresenter.getSavedCity(baseActivity) ==null){
            if(!locationCityUtil.isLocating){
                onLocationFail()
            }else{
                cb_item_filter.text = "定位中..."
            }
        }else{
            // A saved city whose cityCode is empty or "0" is treated the same as no location.
            if ( LocationPresenter.getSavedCity(baseActivity) != null  && TextUtils.isEmpty( LocationPresenter.getSavedCity(baseActivity).cityCode)){
                onLocationFail()
            }else if (LocationPresenter.getSavedCity(baseActivity) != null && "0" == LocationPresenter.getSavedCity(baseActivity).cityCode ){
                onLocationFail()
            }else{
                onLocationSuc()
            }
        }






    }

    /**
     * 定位失败，执行 定位失败逻辑
     */

    fun onLocationFail() {
        // Starts a new lookup right away, and the click handler below starts another each time the
        // label is tapped.
        LocationPresenter(baseActivity).start()
        cb_item_filter.text = "定位失败"
        cb_item_filter.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_location_notify), null)
        cb_item_filter.setOnClickListener {
            cb_item_filter.text = "定位中..."
            cb_item_filter.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            LocationPresenter(baseActivity).start()


        }


        var nownum = 0

        // Sums num over every city of every province, because the failure path lists only the
        // aggregate entry.
        mInitDatas.forEach {

            it.cityVOList.forEach {
                nownum += it.num
            }
        }

        val model = CityVoListModel(-99, nownum, "全国")
        mDatas = arrayListOf()
        mDatas?.add(0, model)
        initMyDatas()
        mIsInitFinish = true
        // When nothing is selected yet, the manager is asked to reset its selection.
        if (CitySelectionManager.getInstance(activity).selectedCities.size==0) {
            CitySelectionManager.getInstance(activity).resetSelection()
        }
    }

    /**
     * 定位成功，执行 定位成功逻辑
     */
    fun onLocationSuc() {


        city_choice_location.text = "定位城市"
        cb_item_filter.text = LocationPresenter.getSavedCity(baseActivity).cityName



        mDatas = arrayListOf()

        var nownum = 0

        for (index in 0 until mInitDatas.size) {
            for (city in 0 until mInitDatas.get(index).cityVOList.size) {
                // Matches by substring, so a list name that contains the saved name counts as a
                // match; every match rebinds the header and appends its siblings.
                if (mInitDatas.get(index).cityVOList.get(city).cityName.contains(LocationPresenter.getSavedCity(baseActivity).cityName)) {

                    mLocationCityMode = mInitDatas.get(index).cityVOList.get(city)
                    cb_item_num.text = mInitDatas.get(index).cityVOList.get(city).num.toString()+" 辆"
                    // Every "市" is removed from the shown name, while the count above comes from
                    // the list model.
                    cb_item_filter.text = mInitDatas.get(index).cityVOList.get(city).cityName.replace("市","")

                    //通过index city 进行过滤

                    mDatas?.addAll(mInitDatas.get(index).cityVOList.filter { it.cityCode != mInitDatas.get(index).cityVOList.get(city).cityCode }.toCollection(arrayListOf()).filter { it.cityCode >0||it.cityCode== -99 }.toCollection(arrayListOf()) )

                    // On first use, with nothing selected, the located city becomes the default
                    // choice and the header is marked selected.
                    if (CitySelectionManager.getInstance(activity).selectedCities.size==0){
                        cb_item_ll.isSelected = true
                        CitySelectionManager.getInstance(activity).setCitySelected(mInitDatas.get(index).cityVOList.get(city),false)
                    }

                    cb_item_ll.setOnClickListener({
                         // The fly animation plays only when the header is not yet selected at the
                         // moment of the tap.
                         if (!cb_item_ll.isSelected) {
                             val startLocation = IntArray(2)//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                             cb_item_ll.getLocationInWindow(startLocation)//获取按钮在屏幕的坐标
                             // Starts from the horizontal centre, one third down the header; a
                             // header at window (100, 400) sized 300×90 gives (250, 430).
                             val startX = startLocation[0] + cb_item_ll.measuredWidth / 2
                             val startY = startLocation[1] + cb_item_ll.measuredHeight / 3
                             val point = Point(startX, startY)


                             FlyAnimationHelper.startFlyAnimation(activity, point, false)
                         }

                        // Passes the header's selection state as read at tap time.
                        CitySelectionManager.getInstance(activity).setCitySelected(mInitDatas.get(index).cityVOList.get(city),cb_item_ll.isSelected)


                    })
                }


                // Runs for every city whether or not it matched, so the aggregate count covers the
                // whole country and not only the listed cities.
                nownum += mInitDatas.get(index).cityVOList.get(city).num
            }

        }
        val model = CityVoListModel(-99, nownum, "全国")
        // Inserted after the filtered cities, so the aggregate stays first in the grid.
        mDatas?.add(0, model)
        initMyDatas()
        mIsInitFinish = true
    }

    private fun initMyDatas() {
        mDatas?.let {
            // The adapter, grid and divider are set up only once; later rebuilds just hand the new
            // list to setData, so decorations are not stacked.
            if (mAdapter == null) {
                this.mAdapter = ChoiceUseCityAdapter(activity!!, object : CityPickListener {
                    override fun onCitySelected(cityVoListModel: CityVoListModel, z: Boolean, point: Point) {

                        // The adapter supplies both the start point and the flag; the same flag
                        // goes to the fly animation and to the manager.
                        FlyAnimationHelper.startFlyAnimation(activity, point, z)


                        CitySelectionManager.getInstance(activity).setCitySelected(cityVoListModel,z)
                    }



                }, it)
                var manager = GridLayoutManager(context,3)
                // A three-column grid in which section headers span the whole row.
                manager.spanSizeLookup = CityUseLookup(mAdapter!!, manager)

                city_choice_use_recycle.layoutManager = manager
                city_choice_use_recycle.adapter = mAdapter
                city_choice_use_recycle.addItemDecoration(GridDividerDecoration(20, mAdapter as BaseGroupAdapter<*, *>))
            } else {
                mAdapter?.setData(it)

            }
            (activity as CtityChoiceActivity).chanceChoice()
        }
    }

    // Gives a section-header position the manager's full span count, 3 here, so it fills a row,
    // and every other position 1, so cities sit three to a row.
    class CityUseLookup(adapter: ChoiceUseCityAdapter, manager:GridLayoutManager):GridLayoutManager.SpanSizeLookup(){
        val mAdapter: ChoiceUseCityAdapter = adapter
        val mManater: GridLayoutManager = manager

        override fun getSpanSize(position: Int): Int {
            return if (mAdapter.isSectionHeaderPosition(position)){
                mManater.spanCount
            }else{
                1
            }
        }

    }


    // Sticky, so the last location event posted before this subscriber registered is still
    // delivered, and it runs on the main thread because dealLocation changes views.
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    fun onLocation(event: EntityEvent.EventLocation) {

        dealLocation()

    }

}
