/*
 * Feeds a sectioned city grid in which each section is one CtityCharModel: a title row showing its
 * spell, then one cell per city in its cityVOList. A cell is drawn as chosen when selectedMap
 * holds its cityCode, and taps go straight to the listener. The shared helpers createCityRow,
 * bindCityTitle and bindCityCell build and draw every row.
 */
package com.cyderix.b2b.ui.feature.index.adapter

import android.content.Context
import android.view.ViewGroup
import com.cyderix.b2b.base.adapter.BaseGroupAdapter
import com.cyderix.b2b.listener.CityPickListener
import com.cyderix.b2b.net.model.kotlin.CityVoListModel
import com.cyderix.b2b.net.model.kotlin.CtityCharModel

/** The "initial" tab: one section per initial letter (spell), with the cities under it. */
class ChoiceCharCityAdapter(val context: Context, private val listener: CityPickListener)
    : BaseGroupAdapter<CityTextHolder, CityTextHolder>() {

    /**
     * The adapter only reads this map, by cityCode, while binding, so changes to it appear only
     * after notifyDataChanged or setCities.
     */
    val selectedMap = HashMap<Int, CityVoListModel>()
    private var cities: List<CtityCharModel> = ArrayList()

    /**
     * The list is kept as passed, not copied, and the whole grid is redrawn.
     */
    fun setCities(list: ArrayList<CtityCharModel>) {
        cities = list
        notifyDataSetChanged()
    }

    fun notifyDataChanged() = notifyDataSetChanged()

    /** List position of a section's title row. */
    fun getPositionForSection(section: Int): Int =
            (0 until Math.max(0, Math.min(section, cities.size))).sumBy { 1 + cities[it].cityVOList.size }

    override fun getSectionCount() = cities.size

    /**
     * Because the section index reads straight into cities, it must stay below getSectionCount.
     */
    override fun getItemCountForSection(section: Int) = cities[section].cityVOList.size

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) = createCityRow(context)

    /**
     * Titles and cells share one row type; only the bind call tells them apart.
     */
    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup, viewType: Int) = createCityRow(context)

    override fun onBindItemViewHolder(holder: CityTextHolder, section: Int, relativePos: Int) {
        val city = cities[section].cityVOList[relativePos]
        bindCityCell(holder, city, selectedMap.containsKey(city.cityCode), listener)
    }

    override fun onBindSectionHeaderViewHolder(holder: CityTextHolder, section: Int) {
        bindCityTitle(holder, cities[section].spell)
    }
}
