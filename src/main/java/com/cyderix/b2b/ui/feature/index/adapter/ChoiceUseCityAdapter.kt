package com.cyderix.b2b.ui.feature.index.adapter

import android.content.Context
import android.graphics.Point
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.cyderix.b2b.R
import com.cyderix.b2b.base.adapter.BaseGroupAdapter
import com.cyderix.b2b.listener.CityPickListener
import com.cyderix.b2b.net.model.kotlin.CityVoListModel
import com.cyderix.commonlib.util.DensityUtil

/** One row of the city grids: a section title or a city cell; its text is the whole view. */
class CityTextHolder(val text: TextView) : RecyclerView.ViewHolder(text)

/** Builds a row of the city choice grids; binding makes it a title or a city cell. */
fun createCityRow(context: Context): CityTextHolder {
    val tv = TextView(context)
    val pad = DensityUtil.dp2px(context, 8f)
    tv.setPadding(pad, pad, pad, pad)
    tv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return CityTextHolder(tv)
}

/** Shows a section title (a province, an initial, ...) in a row. */
fun bindCityTitle(holder: CityTextHolder, title: String?) {
    holder.text.text = title
    holder.text.gravity = Gravity.CENTER_VERTICAL
    holder.text.setBackgroundColor(ContextCompat.getColor(holder.text.context, R.color.detail_content_bg))
    holder.text.setTextColor(ContextCompat.getColor(holder.text.context, R.color.color_757e8b))
    holder.text.setOnClickListener(null)
}

/**
 * Shows a city cell as chosen or not; a tap hands the city and whether it was chosen to the
 * listener, with the cell's centre as the start of the fly animation.
 */
fun bindCityCell(holder: CityTextHolder, city: CityVoListModel, selected: Boolean, listener: CityPickListener) {
    val context = holder.text.context
    holder.text.text = city.cityName
    holder.text.gravity = Gravity.CENTER
    holder.text.isSelected = selected
    holder.text.setBackgroundColor(ContextCompat.getColor(context, if (selected) R.color.color_2784e2 else R.color.white))
    holder.text.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.color_242527))
    holder.text.setOnClickListener { v ->
        val location = IntArray(2)
        v.getLocationInWindow(location)
        listener.onCitySelected(city, selected, Point(location[0] + v.width / 2, location[1] + v.height / 2))
    }
}

/**
 * The "common" tab: one section with nationwide first and then the other cities of the located
 * city's province. selectedMap mirrors the shared selection (CitySelectionManager).
 */
class ChoiceUseCityAdapter(val context: Context, private val listener: CityPickListener,
                           private var cities: List<CityVoListModel>)
    : BaseGroupAdapter<CityTextHolder, CityTextHolder>() {

    val selectedMap = HashMap<Int, CityVoListModel>()

    fun setData(list: List<CityVoListModel>) {
        cities = list
        refresh()
    }

    fun refresh() = notifyDataSetChanged()

    override fun getSectionCount() = 1

    override fun getItemCountForSection(section: Int) = cities.size

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) = createCityRow(context)

    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup, viewType: Int) = createCityRow(context)

    override fun onBindItemViewHolder(holder: CityTextHolder, section: Int, relativePos: Int) {
        val city = cities[relativePos]
        bindCityCell(holder, city, selectedMap.containsKey(city.cityCode), listener)
    }

    override fun onBindSectionHeaderViewHolder(holder: CityTextHolder, section: Int) {
        bindCityTitle(holder, "常用城市")
    }
}
