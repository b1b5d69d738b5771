package com.cyderix.b2b.ui.feature.index.adapter

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import com.cyderix.b2b.base.adapter.BaseGroupAdapter
import com.cyderix.b2b.listener.CityPickListener
import com.cyderix.b2b.net.model.kotlin.CityVoListModel
import com.cyderix.b2b.net.model.kotlin.CtityProvinceModel

/**
 * The "province" tab: one section per province, headed by its name; its first cell is the
 * province's select-all entry (city code 0 or below), the others its cities.
 */
class ChoiceProvinceCityAdapter(val context: Context, private val listener: CityPickListener,
                                private val provinces: List<CtityProvinceModel>)
    : BaseGroupAdapter<CityTextHolder, CityTextHolder>() {

    /** The chosen cities by code, select-all entries (key -section) included. */
    val cityMap = HashMap<Int, CityVoListModel>()
    val cityList = ArrayList<CityVoListModel>()
    val selectedIds = ArrayList<Int>()

    fun refresh() = notifyDataSetChanged()

    override fun getSectionCount() = provinces.size

    override fun getItemCountForSection(section: Int) = provinces[section].cityVOList.size

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) = createCityRow(context)

    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup, viewType: Int) = createCityRow(context)

    override fun onBindItemViewHolder(holder: CityTextHolder, section: Int, relativePos: Int) {
        val city = provinces[section].cityVOList[relativePos]
        if (city.cityCode > 0) {
            bindCityCell(holder, city, cityMap.containsKey(city.cityCode), listener)
        } else {
            // Select-all: chooses every city of the province, or, when all are chosen, none.
            val all = cityMap.containsKey(city.cityCode)
            bindCityCell(holder, city, all, object : CityPickListener {
                override fun onCitySelected(c: CityVoListModel, selected: Boolean, center: Point) {
                    provinces[section].cityVOList
                            .filter { it.cityCode > 0 && cityMap.containsKey(it.cityCode) == all }
                            .forEach { listener.onCitySelected(it, all, center) }
                }
            })
        }
    }

    override fun onBindSectionHeaderViewHolder(holder: CityTextHolder, section: Int) {
        bindCityTitle(holder, provinces[section].provinceName)
    }
}
