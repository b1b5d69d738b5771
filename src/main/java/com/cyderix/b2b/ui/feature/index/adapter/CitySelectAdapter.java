/*
 * Shows a city list split by header rows. Tapping a city row can toggle its selection and always
 * reports the position to an IndexListener. Selection state lives on the city items themselves:
 * toggleCitySelection flips one item, syncCitySelection keeps equal items in step, and the city
 * with code "0" excludes all others. getSelectedCities reads the flags back, selectCities writes a
 * given list in, and the SectionIndexer methods let an index bar jump by first letter.
 */
package com.cyderix.b2b.ui.feature.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.CityListModel;
import com.cyderix.b2b.net.model.TypeModel;
import com.cyderix.commonlib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CitySelectAdapter extends BaseRecyclerAdapter implements SectionIndexer {

    private IndexListener listener;

    /**
     * Starts at 2, the mode in which a tap toggles the city's selection; with any other value a
     * tap is only reported.
     */
    private int selectMode;

    /**
     * 是否允许为空
     */
    private boolean allowEmpty;

    public CitySelectAdapter(Context activity, IndexListener listener) {
        super(activity);
        this.listener = listener;
        selectMode = 2;
    }

    /**
     * 设置选择模式
     *
     * @param selectMode 为2时点击条目切换城市的选中状态
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * When false, which is the default, deselecting the last selected city switches on a nation
     * city instead of switching the tapped one off.
     */
    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    @Override
    public CitySelectHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View item;
        if (viewType == 6002) {//head
            item = LayoutInflater.from(activity).inflate(R.layout.item_rv_select_area_head, parent, false);
        } else {
            item = LayoutInflater.from(activity).inflate(R.layout.item_rv_select_serial, parent, false);
        }

        return new CitySelectHolder(item, viewType);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, final int position) {
        super.bindItem(holder, position);
        CitySelectHolder areaHolder = (CitySelectHolder) holder;
        CityListModel.City area = (CityListModel.City) getItem(position);

        if (area != null) {
            if (getItemViewType(position) == 6001) {
                areaHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling happens before the listener call, so the listener sees the
                        // updated selection flags.
                        if (selectMode == 2) {
                            toggleCitySelection(position);
                        }
                        if (listener != null) {
                            listener.onIndexSelected(position);
                        }
                    }
                });
                areaHolder.serialName.setText(area.getCityName());
                // Selected cities get the highlight color and a visible check image. Both are set
                // on every bind because row holders are recycled.
                int color = area.isSelect() ? R.color.color_2784e2 : R.color.black;
                areaHolder.serialName.setTextColor(getColor(color));
                ((ViewGroup.MarginLayoutParams) areaHolder.serialLogo.getLayoutParams()).rightMargin = DensityUtil.dp2px(activity, 30.0F);
                areaHolder.serialLogo.setVisibility(area.isSelect() ? View.VISIBLE : View.GONE);
                // The divider shows only when the next row exists and is also a city row, so the
                // last city before a header or the end of the list has none. For example, with
                // rows [head, A, B, head], A shows the divider and B does not.
                boolean visible = position + 1 < getItemCount() && getItemViewType(position + 1) == 6001;
                areaHolder.indicatorLine.setVisibility(visible ? View.VISIBLE : View.GONE);
            } else {//head
                areaHolder.headText.setText(area.getCityName());
            }

        }
    }

    /**
     * Flips the selection of the city at position, copies the flag to every row equal to it, then
     * redraws the whole list.
     */
    public void toggleCitySelection(int position) {
        CityListModel.City city = (CityListModel.City) getItem(position);
        // Rows whose city code is null or empty cannot be toggled.
        if (TextUtils.isEmpty(city.getCityCode())) {
            return;
        }
        boolean alreadySelect = city.isSelect();
        // When empties are not allowed and the tapped city is the only selected one, a newly
        // created nation city takes its place. alreadySelect is reset so that this city is
        // switched on rather than off.
        if (!allowEmpty && alreadySelect && getSelectedCities().size() == 1) {
            city = CityListModel.City.createNationCity();
            alreadySelect = false;
        }
        // Code "0" excludes all others: choosing it clears every flag first, while choosing any
        // other city clears only the "0" rows. alreadySelect was read before this step, so
        // re-tapping a selected "0" row still turns it off when empties are allowed.
        if ("0".equals(city.getCityCode())) {
            clearSelection();
        } else {
            deselectNationCities();
        }
        city.setSelect(!alreadySelect);
        // Copies the new flag onto every row whose item equals this city, so repeated entries of
        // one city change together.
        syncCitySelection(city);
        notifyDataSetChanged();
    }

    /**
     * 获取选择的城市
     */
    public List<CityListModel.City> getSelectedCities() {
        List<CityListModel.City> selectedCities = new ArrayList<>();
        // Starts at index 3, so the first three rows are never counted as selected, even when
        // their flags are set.
        for (int i = 3; i < getItemCount(); i++) {
            CityListModel.City city = ((CityListModel.City) getItem(i));
            if (city.isSelect()) {
                selectedCities.add(city);
            }
        }
        return selectedCities;
    }

    /**
     * 更新选择的城市
     */
    public void selectCities(List<CityListModel.City> areaList) {
        // Only turns cities on; cities already selected but absent from areaList stay selected.
        for (CityListModel.City area : areaList) {
            area.setSelect(true);
            syncCitySelection(area);
        }
        // One full refresh after all the given cities are marked.
        notifyDataSetChanged();
    }

    private void syncCitySelection(CityListModel.City city) {
        for (int i = 0; i < getItemCount(); i++) {
            CityListModel.City item = (CityListModel.City) getItem(i);
            // Matching uses the model's equals, so a city object built outside the adapter, such
            // as the nation city, still marks the rows it equals.
            if (item.equals(city)) {
                item.setSelect(city.isSelect());
            }
        }
    }

    /**
     * Clears every row, headers included.
     */
    private void clearSelection() {
        for (int i = 0; i < getItemCount(); i++) {
            ((CityListModel.City) getItem(i)).setSelect(false);
        }
    }

    private void deselectNationCities() {
        for (int i = 0; i < getItemCount(); i++) {
            CityListModel.City item = (CityListModel.City) getItem(i);
            if ("0".equals(item.getCityCode())) {
                item.setSelect(false);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        TypeModel typeModel = (TypeModel) getItem(position);
        // Items are read as TypeModel here, and null items count as city rows (6001).
        return typeModel != null ? typeModel.getType() : 6001;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 根据当前分类第一个字母的ASCII码值来获取Position
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Same first-letter search as in the area list: the upper-cased first character of the
        // city name is compared with sectionIndex, the first match wins, and -1 means no match.
        for (int i = 0; i < getItemCount(); i++) {
            CityListModel.City city = (CityListModel.City) getItem(i);
            if (city == null) {
                continue;
            }
            String sortStr = city.getCityName();
            if (!TextUtils.isEmpty(sortStr)) {
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }

            }
        }
        return -1;
    }

    /**
     * 根据位置获取Position获取分类的首字母的char
     */
    @Override
    public int getSectionForPosition(int position) {
        CityListModel.City city = (CityListModel.City) getItem(position);
        if (city != null) {
            String sortStr = city.getCityName();
            if (!TextUtils.isEmpty(sortStr)) {
                // Returns the raw first character code without upper-casing; a null item or an
                // empty name gives -1.
                return sortStr.charAt(0);
            }
        }
        return -1;
    }

    /**
     * Header holders fill only headText and city holders only the other three views, so each
     * holder must be bound with its own view type.
     */
    public static class CitySelectHolder extends RecyclerViewHolder {
        TextView headText;
        TextView serialName;
        ImageView serialLogo;
        View indicatorLine;

        public CitySelectHolder(View itemView, int type) {
            super(itemView);
            if (type == 6002) {
                headText = ButterKnife.findById(itemView, R.id.item_rv_select_area_tv_head);
            } else {
                serialName = ButterKnife.findById(itemView, R.id.item_rv_select_tv_serial_name);
                serialLogo = ButterKnife.findById(itemView, R.id.item_rv_select_iv_serial);
                indicatorLine = ButterKnife.findById(itemView, R.id.item_rv_indicator_line);
            }
        }

    }
}
