/*
 * Shows cities grouped by initial letter in a three-column grid, with a side letter bar for
 * jumping to a group. initView builds the adapter and the presenter, and sets up the letter bar.
 * showCityChars then installs the grid layout and fills the bar with one letter per group. A
 * touched letter is mapped to its group index, then to an adapter position, and the list scrolls
 * there. Selection lives in the shared CitySelectionManager, and the adapter's selectedMap is
 * synced from it on demand.
 */
package com.cyderix.b2b.ui.feature.index.fragment

import android.graphics.Point
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyderix.b2b.R
import com.cyderix.b2b.base.BaseFragment
import com.cyderix.b2b.base.adapter.GridDividerDecoration
import com.cyderix.b2b.engine.util.FlyAnimationHelper
import com.cyderix.b2b.engine.util.city.CitySelectionManager
import com.cyderix.b2b.listener.CityPickListener
import com.cyderix.b2b.net.model.CityListModel
import com.cyderix.b2b.net.model.kotlin.CityVoListModel
import com.cyderix.b2b.net.model.kotlin.CtityCharModel
import com.cyderix.b2b.net.model.kotlin.CtityProvinceModel
import com.cyderix.b2b.ui.feature.index.adapter.ChoiceCharCityAdapter
import com.cyderix.b2b.ui.feature.upload.CityPresenter
import com.cyderix.b2b.ui.feature.view2.CityView
import com.cyderix.b2b.ui.widget.SideBarPai
import com.cyderix.commonlib.util.DensityUtil
import kotlinx.android.synthetic.main.citychoice_car.*

class CityChoiceFragment_char: BaseFragment(),CityView {


    override fun getContentLayoutId(): Int {
        return R.layout.citychoice_car
    }
    lateinit var mAdapter: ChoiceCharCityAdapter
    lateinit var mSelectCityPresenter: CityPresenter
    override fun initView(view: View?) {
        mAdapter = ChoiceCharCityAdapter(activity,object :CityPickListener{
            // Plays the fly animation from the tapped point first, then records the choice in the
            // shared manager singleton, so every screen using that manager sees it.
            override fun onCitySelected(cityVoListModel: CityVoListModel, isSelect: Boolean,point: Point) {
                FlyAnimationHelper.startFlyAnimation(activity,point,isSelect)
                val manager = CitySelectionManager.getInstance(activity)
                manager.setCitySelected(cityVoListModel,isSelect)
            }
        })
        mSelectCityPresenter = CityPresenter(this)
        // The fragment itself is passed as the CityView, so loaded data comes back through the
        // show methods below.
        mSelectCityPresenter.loadCityIndex(this)
        val tv = TextView(activity)
        tv.setBackgroundResource(R.drawable.icon_letter)
        // The bar's letter view is a 42dp square, converted to pixels for the current screen
        // density.
        tv.layoutParams = ViewGroup.LayoutParams(DensityUtil.dp2px(activity, 42f), DensityUtil.dp2px(activity, 42f))
        tv.gravity = Gravity.CENTER
        city_select_sb.setTextView(tv)
        city_select_sb.setOnTouchingLetterChangedListener(object : SideBarPai.TouchingLetterListener{
            override fun onLetterChanged(s: String?) {
                if (!TextUtils.isEmpty(s)) {
                    // mCharArray exists only after showCityChars has run. A letter not in it gives
                    // -1, which is passed unchanged to getPositionForSection.
                    val position = mCharArray.indexOf(s)
                    val view = city_choice_char_recycle
                    val manager = view.layoutManager as LinearLayoutManager
                    val pos = mAdapter.getPositionForSection(position)
                    // An offset of 0 puts the group's first row at the top of the list. For
                    // example, with letters A, B, C, touching B asks for section 1.
                    manager.scrollToPositionWithOffset(pos, 0)
                }
            }

        })
    }

    // Province and flat city results are ignored by this letter-grouped screen.
    override fun showProvinces(list: MutableList<CtityProvinceModel>?) {
    }

    override fun showCities(cities: List<CityListModel>) {
    }
    lateinit var mCharArray: Array<String>

    override fun showCityChars(cities: MutableList<CtityCharModel>) {
        mAdapter.setCities(cities as ArrayList<CtityCharModel>)
        val manager = GridLayoutManager(context, 3)
        // The grid has 3 spans, and the lookup lets header rows fill all of them.
        manager.spanSizeLookup = CityLookupChar(mAdapter,manager)
        val view = city_choice_char_recycle
        view.layoutManager = manager
        city_choice_char_recycle.adapter = mAdapter
        city_choice_char_recycle.addItemDecoration(GridDividerDecoration(20, mAdapter))
        // Letters are stored in group order, so a letter's index equals the section index that the
        // side bar lookup relies on.
        mCharArray = Array(cities.size) { "" }
        cities.indices.forEach {
            mCharArray[it] = cities[it].spell
        }
        city_select_sb.setSideBarData(mCharArray)
        city_select_sb.invalidate()
    }

    // Section header rows take the full row width
    class CityLookupChar(val mAdapter:ChoiceCharCityAdapter,val mManager:GridLayoutManager):GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // For example, a header takes a span size of 3, so it fills a whole row, while each
            // city cell takes 1.
            return if (mAdapter.isSectionHeaderPosition(position)) mManager.spanCount else 1
        }
    }

    // Replaces the adapter's selection with the manager's current set, then redraws.
    fun changeChoiceStatus(){
        val selectedMap = mAdapter.selectedMap
        selectedMap.clear()
        val manager = CitySelectionManager.getInstance(context)
        selectedMap.putAll(manager.selectedCities)
        mAdapter.notifyDataChanged()
    }

    // Clears only what the adapter shows. The manager's stored selection is left as it is.
    fun clearChoiceStatus(){
        val selectedMap = mAdapter.selectedMap
        selectedMap.clear()
        mAdapter.notifyDataChanged()
    }



}
