/*
 * Lets the user pick cities from three interchangeable fragments (a located or used list, a
 * province list and a by-letter list) stacked in one container. initView asks the presenter for
 * the province list. When showProvinces receives it, the activity creates and adds the three
 * fragments, checks the province tab and subscribes to the shared CitySelectionManager. From then
 * on, every selection change comes back through that listener. The listener refreshes all three
 * fragments and the bottom summary: the count button, the popup list and its height. Committing
 * saves the selection before closing, while the back paths release the manager without saving.
 */
package com.cyderix.b2b.ui.feature.index

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.cyderix.b2b.R
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.engine.util.city.CitySelectionManager
import com.cyderix.b2b.net.model.CityListModel
import com.cyderix.b2b.net.model.kotlin.CityVoListModel
import com.cyderix.b2b.net.model.kotlin.CtityCharModel
import com.cyderix.b2b.net.model.kotlin.CtityProvinceModel
import com.cyderix.b2b.ui.feature.index.adapter.CityChoicePopAdapter
import com.cyderix.b2b.ui.feature.index.fragment.CityChoiceFragment_char
import com.cyderix.b2b.ui.feature.index.fragment.CityChoiceFragment_province
import com.cyderix.b2b.ui.feature.index.fragment.CityChoiceFragment_use
import com.cyderix.b2b.ui.feature.upload.CityPresenter
import com.cyderix.b2b.ui.feature.view2.CityView
import com.cyderix.commonlib.util.DensityUtil
import com.cyderix.commonlib.util.toast.ToastUtils
import com.cyderix.b2b.ui.widget.TitleBarView

/**
 * Hosts three city-picking fragments in one container, switched by a radio group. The selection
 * itself lives in the shared CitySelectionManager instance that every handler fetches.
 */
class CtityChoiceActivity : CustomBaseActivity(), CityView {

    private lateinit var mCommit: Button
    private lateinit var mRadioGroup: RadioGroup

    /**
     * These stay null until showProvinces runs, and each call there replaces them with new
     * instances.
     */
    var            mUseFrag      : CityChoiceFragment_use?      = null
    var            mProvinceFrag : CityChoiceFragment_province? = null
    var            mCharFrag     : CityChoiceFragment_char?     = null
    /**
     * Reassigned in showProvinces to the same getInstance result, so both assignments refer to the
     * shared manager.
     */
    private lateinit var           mCityControal    : CitySelectionManager
    private lateinit var           mCityPresenter     : CityPresenter
    private var        popAdapter        : CityChoicePopAdapter?        = null
    /**
     * Whether this list is empty is the only check replaceFragment makes before touching the
     * fragments.
     */
    private var            mProvCityDatas           : List<CtityProvinceModel> = ArrayList()
    /**
     * Holds the fragment shown by the most recent replaceFragment call.
     */
    private var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_choice_citys)
    }

    /**
     * The reset button does nothing until the province data has arrived, as mUseFrag is set in
     * showProvinces.
     */
    override fun onRightClick() {

        when (mUseFrag) {
            null            -> {

            }
            else -> {
                // The selection is reset only once the located-city list is built.
                if(mUseFrag!!.mIsInitFinish){
                    mCityControal.resetSelection()
                }

            }
        }

    }

    /**
     * Closes without calling saveSelectedCities and releases the shared manager instead.
     * onBackPressed also routes here.
     */
    override fun onLeftClick() {
        CitySelectionManager.getInstance(this).release()
        finish()
    }



    override fun initView(view: View?) {
        titleBar.setLeftStyle(TitleBarView.LEFT_BACK,null, R.mipmap.ic_return)
        titleBar.setCenterStyle(TitleBarView.CENTER_TEXT,"选择城市",-1)
        titleBar.setRightStyle(TitleBarView.RIGHT_TEXT,"重置",0)

        mRadioGroup = findViewById(R.id.city_radio_group) as RadioGroup
        mCommit = findViewById(R.id.btn_select_sure) as Button
        mCityPresenter = CityPresenter(this)
        mCityControal = CitySelectionManager.getInstance(this)
        mCityPresenter.loadProvinceList(this)
        // Each radio id maps to one fragment tag. A checkedId of -1 from clearCheck matches no
        // branch, so nothing is switched.
        mRadioGroup.setOnCheckedChangeListener({ group, checkedId ->
            when (checkedId) {
                R.id.city_radio_bt1 -> {
                    replaceFragment(USE)
                }
                R.id.city_radio_bt2 -> {
                    replaceFragment(PROVINCE)
                }
                R.id.city_radio_bt3 -> {
                    replaceFragment(CHAR)
                }
            }
        })
        initPop()
        // The selection is persisted before finishing, unlike the back paths.
        mCommit.setOnClickListener {
            CitySelectionManager.getInstance(this).saveSelectedCities()
            finish()
        }

    }


    private fun initPop() {
        val content = findViewById<LinearLayout>(R.id.ll_bottom_select_content)
        val transition = content.layoutTransition
        // Toggles the selection panel. If it is visible, it is hidden. If it is hidden, it opens
        // only when at least one city is chosen and the nationwide key is absent; otherwise a
        // toast is shown and the panel stays hidden.
        findViewById<Button>(R.id.btn_select_num).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_bottom_select_content).visibility =
                    if (findViewById<LinearLayout>(R.id.ll_bottom_select_content).visibility
                            == View.VISIBLE) {
                        popAnim(0)
                        View.GONE
                    } else {
                        if (CitySelectionManager.getInstance(this).count > 0
                                && CitySelectionManager.getInstance(this).selectedCities[-99] == null) {
                            View.VISIBLE

                        } else {
                            ToastUtils.show(this, "当前看车城市为全国", R.mipmap.ic_warnning)
                            View.GONE
                        }

                    }
            // Recomputed after the panel's visibility has been set, so the gray backdrop follows
            // it. For example, with a count of 0 the panel stays GONE and the backdrop is GONE
            // too.
            findViewById<FrameLayout>(R.id.city_choice_graybg).visibility = if(findViewById<LinearLayout>(R.id.ll_bottom_select_content).visibility == View.VISIBLE
                    && CitySelectionManager.getInstance(this).count > 0
                    && CitySelectionManager.getInstance(this).selectedCities[-99] == null) {
                View.VISIBLE
            } else {
                View.GONE
            }

        }

        // The close label and a tap on the backdrop both hide the panel and the backdrop together.
        findViewById<TextView>(R.id.city_choice_pop_close).setOnClickListener {
            popAnim(0)
            findViewById<LinearLayout>(R.id.ll_bottom_select_content).visibility = View.GONE
            findViewById<FrameLayout>(R.id.city_choice_graybg).visibility = View.GONE
        }

        findViewById<FrameLayout>(R.id.city_choice_graybg).setOnClickListener {

            popAnim(1)
            findViewById<LinearLayout>(R.id.ll_bottom_select_content).visibility = View.GONE
            findViewById<FrameLayout>(R.id.city_choice_graybg).visibility = View.GONE
        }

        // Starts with no items; notifyBottomView fills it whenever the selection changes.
        popAdapter = CityChoicePopAdapter(this)
        findViewById<RecyclerView>(R.id.city_choice_pop_recycle).adapter = popAdapter
        findViewById<RecyclerView>(R.id.city_choice_pop_recycle).layoutManager =
                LinearLayoutManager(this)
    }

    private fun popAnim(type: Int) {

    }

    /**
     * Hides the two other fragments, each in its own transaction, then shows the target in a final
     * transaction.
     */
    private fun replaceFragment(tag: String) {
        // The fragments are created only in showProvinces, so radio changes before the data
        // arrives are ignored instead of hiding null fragments.
        if (mProvCityDatas.isEmpty())
            return
        if (tag == USE) {
            currentFragment = mUseFrag

            supportFragmentManager.beginTransaction().hide(mProvinceFrag).commitAllowingStateLoss()
            supportFragmentManager.beginTransaction().hide(mCharFrag).commitAllowingStateLoss()

        } else if (tag == PROVINCE) {
            currentFragment = mProvinceFrag
            supportFragmentManager.beginTransaction().hide(mUseFrag).commitAllowingStateLoss()
            supportFragmentManager.beginTransaction().hide(mCharFrag).commitAllowingStateLoss()


        } else if (tag == CHAR) {
            currentFragment = mCharFrag
            supportFragmentManager.beginTransaction().hide(mUseFrag).commitAllowingStateLoss()
            supportFragmentManager.beginTransaction().hide(mProvinceFrag).commitAllowingStateLoss()
        }

        supportFragmentManager.beginTransaction().show(currentFragment).commitAllowingStateLoss()
    }

    override fun showCityChars(list: List<CtityCharModel>?) {
    }


    override fun showCities(list: List<CityListModel>?) {
    }

    override fun showProvinces(cities: List<CtityProvinceModel>) {
        mProvCityDatas = cities
        // The cast requires the presenter to hand over an ArrayList; any other List implementation
        // throws ClassCastException here.
        mUseFrag = CityChoiceFragment_use()
        mProvinceFrag = CityChoiceFragment_province.newInstance(mProvCityDatas as ArrayList<CtityProvinceModel>)
        mCharFrag = CityChoiceFragment_char()
        val ft = supportFragmentManager.beginTransaction()
        // Fragments already registered under the three tags are removed in the same transaction.
        // This covers fragments from an earlier call or restored state, so repeated deliveries
        // don't stack copies in the container.
        for (tag in arrayOf(USE, PROVINCE, CHAR)) supportFragmentManager.findFragmentByTag(tag)?.let { ft.remove(it) }
        // The fragments are added char, province, use, each in a separate transaction. All three
        // overlap in the container until replaceFragment hides two of them.
        ft.add(R.id.city_choice_content, mCharFrag, CHAR).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().add(R.id.city_choice_content, mProvinceFrag, PROVINCE).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().add(R.id.city_choice_content, mUseFrag, USE).commitAllowingStateLoss()

        // Clearing first guarantees that check() fires a change even if the province button was
        // already checked. That makes replaceFragment(PROVINCE) run now that the data exists.
        findViewById<RadioGroup>(R.id.city_radio_group).clearCheck()
        findViewById<RadioGroup>(R.id.city_radio_group).check(R.id.city_radio_bt2)

        mCityControal = CitySelectionManager.getInstance(this)
        // The listener is installed only after the fragments exist, which is why the callbacks
        // below can use mUseFrag. onDestroy removes it.
        mCityControal.setCityChangeListener(object : CitySelectionManager.CityChangeListener {
            override fun onNoCitySelected() {
                mUseFrag!!.choiceState()
            }

            override fun onCitiesChanged() {
                chanceChoice()
            }

            override fun onCitiesCleared() {
                cleanAllChoice()
            }

        })

    }

    /**
     * Empty until showProvinces has run.
     */
    val provCityDatas: List<CtityProvinceModel> get() = mProvCityDatas

    /**
     * Safe calls let this run even if the fragments have not been created yet.
     */
    fun cleanAllChoice() {
        mCharFrag?.clearChoiceStatus()
        mProvinceFrag?.clearCHoiceStatus()
        mUseFrag?.clearCHoiceStatus()
        notifyBottomView()

    }

    /**
     * Each fragment refreshes its own marks from the shared selection, and then the bottom summary
     * is rebuilt.
     */
    fun chanceChoice() {
        mCharFrag?.changeChoiceStatus()
        mProvinceFrag?.changeChoiceStatus()
        mUseFrag?.changeChoiceStatus()
        notifyBottomView()
    }

    /**
     * Rebuilds the bottom summary from the manager's current count and map. A count of zero also
     * closes the panel and the backdrop.
     */
    fun notifyBottomView() {
        val map = mCityControal.selectedCities
        val c = mCityControal.count
        if (c == 0) {
            findViewById<LinearLayout>(R.id.ll_bottom_select_content).visibility = View.GONE
            findViewById<FrameLayout>(R.id.city_choice_graybg).visibility = View.GONE
        }
        // key -99 marks the nationwide selection
        if (c == 1 && map[-99] != null) {
            findViewById<Button>(R.id.btn_select_num).text = Html.fromHtml("已选全国")
            findViewById<TextView>(R.id.city_choice_pop_title).text = Html.fromHtml("已选全国")
        } else {
            findViewById<Button>(R.id.btn_select_num).text = Html.fromHtml("已选<font color='#2784E2'>$c</font>个城市")
            findViewById<TextView>(R.id.city_choice_pop_title).text = Html.fromHtml("已选<font color='#2784E2'>$c</font>个城市")
        }
        val lp = findViewById<RecyclerView>(R.id.city_choice_pop_recycle).layoutParams
        when {
            // Each row gets 52dp, and the height is capped at 364dp, which is seven rows. For
            // example, 3 cities give 156dp and 10 cities give 364dp with scrolling.
            c > 7 -> lp.height = DensityUtil.dpToPx(this, 364f)
            else -> lp.height = DensityUtil.dpToPx(this, c * 52f)
        }
        findViewById<RecyclerView>(R.id.city_choice_pop_recycle).layoutParams = lp
        popAdapter?.let {
            var list = mutableListOf<CityVoListModel>()
            // Entries whose cityCode is not positive are left out of the popup list, so the list
            // can be shorter than the count shown.
            for ((_, value) in map) {
                if(value.cityCode > 0){
                    list.add(value)
                }
            }
            it.setItems(list.toList(),true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared manager's listener so later selection changes don't call back into
        // this destroyed activity.
        CitySelectionManager.getInstance(this).setCityChangeListener(null)
    }


    companion object{
        /**
         * These strings serve both as fragment-manager tags and as the keys replaceFragment
         * switches on.
         */
        val USE = "use"
        val PROVINCE = "province"
        val CHAR = "char"
    }

    override fun onBackPressed() {
        // After the default back handling, the same release as the title-bar back icon runs.
        super.onBackPressed()
        onLeftClick()
    }

}
