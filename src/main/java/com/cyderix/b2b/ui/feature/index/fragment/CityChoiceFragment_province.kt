/*
 * Shows a three-column grid of provinces and their cities for picking, built from a province list
 * passed in the fragment arguments. newInstance serializes the list, onCreate reads it back, and
 * initView drops provinces without cities, prepends a select-all entry to each one and wires up
 * the adapter, span lookup and dividers. Each pick may start a fly animation and is written to
 * CitySelectionManager. changeChoiceStatus later copies that shared selection into the adapter's
 * cityMap and recomputes the select-all flags, while clearCHoiceStatus empties only the adapter.
 */
package com.cyderix.b2b.ui.feature.index.fragment

import android.graphics.Point
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.cyderix.b2b.R
import com.cyderix.b2b.base.BaseFragment
import com.cyderix.b2b.base.adapter.GridDividerDecoration
import com.cyderix.b2b.engine.util.FlyAnimationHelper
import com.cyderix.b2b.engine.util.city.CitySelectionManager
import com.cyderix.b2b.listener.CityPickListener
import com.cyderix.b2b.net.model.kotlin.CityVoListModel
import com.cyderix.b2b.net.model.kotlin.CtityProvinceModel
import com.cyderix.b2b.ui.feature.index.adapter.ChoiceProvinceCityAdapter
import kotlinx.android.synthetic.main.citychoice_province.*

class CityChoiceFragment_province:BaseFragment(){
    private var  provinceList:ArrayList<CtityProvinceModel>? = null
    private var filteredProvinces:ArrayList<CtityProvinceModel>? = null
    private var adapter:ChoiceProvinceCityAdapter? = null
    companion object {
        /**
         * newInstance and onCreate must use this same key, or onCreate reads back null.
         */
        val DATA_KEY:String = "chty_province"
        fun newInstance(datas:ArrayList<CtityProvinceModel>) : CityChoiceFragment_province?{
            val fragment = CityChoiceFragment_province()
            val bundle = Bundle()
            bundle.putSerializable(DATA_KEY,datas)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unchecked cast of the list that newInstance stored under DATA_KEY.
        provinceList = arguments.getSerializable(DATA_KEY) as ArrayList<CtityProvinceModel>
    }

    override fun getContentLayoutId(): Int  = R.layout.citychoice_province

    override fun initView(view: View?) {
        provinceList?.apply {
            // Keeps only provinces whose cityVOList is non-empty, so reading entry 0 below is
            // always in range.
            filteredProvinces = filter { it.cityVOList.size != 0 } as ArrayList<CtityProvinceModel>
            filteredProvinces!!.forEachIndexed{index, ctityProvinceModel ->
                if (ctityProvinceModel.cityVOList.size != 0 && ctityProvinceModel.cityVOList.get(0).cityCode > 0){
                    ctityProvinceModel.cityVOList.add(0,CityVoListModel(-index,0,"全选"))
                }
            }
            adapter = ChoiceProvinceCityAdapter(activity, object : CityPickListener {
                override fun onCitySelected(cityVoListModel: CityVoListModel, isSelected: Boolean,startingLocation: Point?) {
                    startingLocation?.run {
                        // The animation runs only when the adapter passes a start point.
                        FlyAnimationHelper.startFlyAnimation(activity,startingLocation,isSelected)
                    }
                    // The selection is stored in CitySelectionManager, not only in the adapter.
                    CitySelectionManager.getInstance(activity)
                            .setCitySelected(cityVoListModel, isSelected)
                }

            }, filteredProvinces!!)
            var layoutManager = GridLayoutManager(context, 3)

          // Section headers span the whole row. Every other item takes one of the three columns.
          layoutManager.spanSizeLookup = CityLookup(adapter!!, layoutManager)
            city_choice_province_recycle.layoutManager = layoutManager
            city_choice_province_recycle.adapter = adapter


            city_choice_province_recycle.addItemDecoration(GridDividerDecoration(20,adapter))
        }
    }
    fun changeChoiceStatus(){
        adapter?.let { cityAdapter ->
            cityAdapter.cityMap.clear()
            // The map is rebuilt from the shared CitySelectionManager selection, so other screens'
            // choices show up here.
            cityAdapter.cityMap.putAll(CitySelectionManager.getInstance(context).selectedCities)
            // 把全选的状态初始化
            filteredProvinces?.let {
                it.forEachIndexed { index, ctityProvinceModel ->
                    val modelSize = ctityProvinceModel.cityVOList.size
                    // Counts only real cities, those with a positive code, that are selected. The
                    // select-all entry is left out.
                    val count = ctityProvinceModel.cityVOList.count {
                        if (it.cityCode > 0) {
                            cityAdapter.cityMap.containsKey(it.cityCode)
                        } else false
                    }
                    // 把全选的设置进去
                    if (count== modelSize - 1){
                        // Every city other than the select-all entry is selected, so the entry is
                        // stored under -index. For example, province 1 with the select-all entry
                        // plus 3 cities, all 3 selected, gets key -1.
                        cityAdapter.cityMap.put(-index,ctityProvinceModel.cityVOList.get(0))
                    }else if (  cityAdapter.cityMap.containsKey(-index)){
                        // Otherwise any stale select-all flag for this province is dropped.
                        cityAdapter.cityMap.remove(-index)
                    }
                }
            }
            // Redraws the grid with the rebuilt cityMap.
            cityAdapter.refresh()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
   // Only the adapter's state is reset here. The CitySelectionManager selection stays as it is.
   fun clearCHoiceStatus(){
       adapter?.let {
           // All three adapter collections are emptied together, so that no selected id or city
           // outlives the map.
           it.cityMap.clear()
           it.cityList.clear()
           it.selectedIds.clear()
           it.refresh()
       }
   }
    class CityLookup(adapter: ChoiceProvinceCityAdapter, manager: GridLayoutManager) : GridLayoutManager.SpanSizeLookup() {
        val mAdapter: ChoiceProvinceCityAdapter = adapter
        val mManater: GridLayoutManager = manager

        override fun getSpanSize(position: Int): Int {
            // Returns spanCount, which is 3 here, for a header and 1 for a city cell.
            return if (mAdapter.isSectionHeaderPosition(position)) mManater.spanCount else 1
        }
    }
}
