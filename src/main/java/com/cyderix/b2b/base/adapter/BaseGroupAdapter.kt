/*
 * Flattens sections, each a header row followed by its item rows, into the single position list
 * RecyclerView uses. setupIndices asks the subclass for the counts and records, for each flat
 * position, its section, its index within that section and whether it is a header. Binding and
 * view-type lookups read those tables, so they show the counts from the last attach or
 * notifyDataSetChanged.
 */
package com.cyderix.b2b.base.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

/**
 *
 * 功能：  分组问题的抽象Adapter
 *
 */
abstract class BaseGroupAdapter<H : RecyclerView.ViewHolder, VH : RecyclerView.ViewHolder>
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val TYPE_ITEM = -1
    protected val TYPE_SECTION_HEADER = -3

    private lateinit var truePosition: IntArray
    /**
     * These are parallel tables indexed by flat position, each sized to count.
     */
    private lateinit var sectionForPosition: IntArray
    private lateinit var positionWithinSection: IntArray
    private lateinit var isHeader: BooleanArray
    /**
     * Stays 0 until setupIndices first runs, so getItemCount reports an empty list before
     * attachment.
     */
    private var count: Int = 0

    init {
        // notifyDataSetChanged rebuilds the tables, so new section or item counts reach getItemCount.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                setupIndices()
            }
        })
    }

    /**
     * Counts and lookup tables are built here, and again on each notifyDataSetChanged.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        setupIndices()
    }

    private fun setupIndices() {
        // The count comes first because the arrays are sized from it, and they must exist before
        // precomputeIndices fills them.
        count = countItems()
        allocateAuxiliaryArrays(count)
        precomputeIndices()
    }

    private fun allocateAuxiliaryArrays(count: Int) {
        sectionForPosition = IntArray(count) { 0 }
        positionWithinSection = IntArray(count) { 0 }
        truePosition = IntArray(count) { 0 }
        isHeader = BooleanArray(count)
    }

    private fun countItems(): Int {
        val sectionCount = getSectionCount()

        // Each section adds one header row plus its items, so counts [2, 0, 1] give 3 + 1 + 2 = 6.
        return (0..sectionCount-1)
                .map { 1 + getItemCountForSection(it) }
                .sum()

    }

    private fun precomputeIndices() {
        val sectionCount = getSectionCount()

        var position = 0
        // For counts [2, 0, 1], positions become: 0 header s0, 1 and 2 items 0 and 1 of s0, 3
        // header s1, 4 header s2, 5 item 0 of s2.
        for (sectionIndex in 0..sectionCount - 1) {

            // A header records 0 as its position within the section.
            setPrecomputedItem(position, true, sectionIndex, 0)
            position++

            val itemCount = getItemCountForSection(sectionIndex)

            // A section with zero items runs no iterations, so its header is followed directly by
            // the next section's header.
            for (itemIndex in 0..itemCount - 1) {
                setPrecomputedItem(position, false, sectionIndex, itemIndex)
                position++
            }
        }

    }

    private fun setPrecomputedItem(index: Int, isHeader: Boolean, section: Int, positionInSection: Int ) {
        this.isHeader[index] = isHeader
        sectionForPosition[index] = section
        positionWithinSection[index] = positionInSection
    }

    override fun getItemCount(): Int {
        return count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (isSectionHeaderViewType(viewType)) {
            onCreateSectionHeaderViewHolder(parent, viewType)
        } else {
            onCreateItemViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sectionIndex = sectionForPosition[position]
        val positionInSection = positionWithinSection[position]
        if (isSectionHeaderPosition(position)) {
            // The casts fit only if the subclass creates an H for header view types and a VH for
            // item view types.
            onBindSectionHeaderViewHolder(holder as H, sectionIndex)
        } else {
            onBindItemViewHolder(holder as VH, sectionIndex, positionInSection)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (isSectionHeaderPosition(position)) {
            // Header positions return the value that isSectionHeaderViewType accepts, so
            // onCreateViewHolder sends them to onCreateSectionHeaderViewHolder; changing one of
            // the two means changing the other.
            return TYPE_ITEM
        } else {
            return TYPE_SECTION_HEADER
        }
    }

    // -----------------可以重写的方法--------------------------

    /**
     * group数量
     */
    protected abstract fun getSectionCount(): Int

    /**
     * 组下元素数量
     *
     * @param section group索引
     */
    protected abstract fun getItemCountForSection(section: Int): Int

    protected abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    // 如果此位置的项是一个节头，则返回true。
    fun isSectionHeaderPosition(position: Int): Boolean {
        // Positions past the end of the table count as items instead of throwing.
        return if (position < isHeader.size) isHeader[position] else false
    }

    protected abstract fun onCreateSectionHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    //判断ViewType是Item还是SectionHeader
    private fun isSectionHeaderViewType(viewType: Int): Boolean {
        return viewType == TYPE_ITEM
    }

    // -----------------抽象方法---------------------

    /**
     * 绑定ITEM
     *
     * @param holder
     * 处理绑定内容的ViewHolder
     * @param section
     * 当前团队索引
     * @param relativePos
     * 当前项目在这个团队中的位置
     */
    protected abstract fun onBindItemViewHolder(holder: VH, section: Int, relativePos: Int)

    /**
     * 绑定GroupHeader中的view
     *
     * @param holder
     * 处理绑定内容的ViewHolder
     * @param section
     * 部分的索引，这个Header标题将绑定
     */
    protected abstract fun onBindSectionHeaderViewHolder(holder: H, section: Int)

}
