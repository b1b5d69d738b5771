/*
 * Builds the overhaul filter page and writes the user's choices into the shared
 * ParamBody.OverhaulFilterBody singleton, which the other overhaul pages also write to. initData
 * inflates one titled radio group for each FilterItemModel from EvaluateStatusRepository, and
 * selecting an option stores its value in a field chosen by that group's position. OK posts the
 * singleton on EventBus, where OverhaulListActivity and OverhaulListFragment have subscriber
 * methods for it. Reset rebuilds the groups and clears the three fields these groups set.
 */
package com.cyderix.b2b.activity.tool.overhaul;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.frame.core.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.presenter.impl.EvaluateStatusRepository;
import com.cyderix.b2b.view.ItemSelectListener;
import com.cyderix.b2b.net.model.FilterItemModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.ui.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class OverhaulFilterFragment extends BaseFragment {

    @Bind(R.id.frg_overhaul_filter)
    LinearLayout mLayoutContent;

    @Override
    public void initView(View view) {
        super.initView(view);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_overhaul_filter;
    }

    @Override
    public void initData() {
        super.initData();

        EvaluateStatusRepository repository = new EvaluateStatusRepository();
        List<FilterItemModel> list = repository.getOverhaulFilterList();
        // All views are removed first, so calling initData again, as reset does, replaces the
        // groups instead of adding a second set.
        if(list!=null) {
            mLayoutContent.removeAllViews();
            for (int index = 0; index < list.size(); index++) {
                FilterItemModel model = list.get(index);

                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1, null, false);
                TextView tvTitle = ButterKnife.findById(view, R.id.item_rv_filter_tv_group_name);
                tvTitle.setText(model.getTitle());
                FilterRadioGroup group = ButterKnife.findById(view, R.id.item_rv_filter_layout_group_child);
                // Item sizes are given in dp and converted to pixels for the device; for example,
                // 80 dp becomes 240 px at a density of 3.
                group.setItemWidth(DensityUtil.dip2px(getContext(), 80.0F));
                group.setItemHeight(DensityUtil.dip2px(getContext(), 40.0F));
                final List<KeyValueModel> groupList = model.getGroupList();
                // Copied into final locals so the listener created on each pass keeps its own
                // group list and index.
                final int groupIndex = index;
                group.setListener(new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // A null list, or a position past its end, is ignored and nothing is
                        // written.
                        if (groupList != null && position < groupList.size()) {
                            KeyValueModel model = groupList.get(position);

                            ParamBody.OverhaulFilterBody filterBody = ParamBody.OverhaulFilterBody.getInstance();

                            if (model != null) {
                                // The mapping follows the repository's order: the first group sets
                                // overhaulStatus, the second repairStatus and the third carStatus,
                                // and any later group has no effect.
                                switch (groupIndex) {
                                    case 0:
                                        filterBody.overhaulStatus = model.getValue();
                                        break;
                                    case 1:
                                        filterBody.repairStatus = model.getValue();
                                        break;
                                    case 2:
                                        filterBody.carStatus = model.getValue();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });
                group.setData(groupList);

                mLayoutContent.addView(view);
            }
        }
    }

    @OnClick({R.id.filter_tv_ok, R.id.filter_tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_tv_ok:
                //更新参数，刷新主页
                ParamBody.OverhaulFilterBody filterBody = ParamBody.OverhaulFilterBody.getInstance();
                // Posting the singleton itself means subscribers see every field set so far,
                // including the brand and appraiser values written by the other pages.
                EventBus.getDefault().post(filterBody);
                break;
            case R.id.filter_tv_reset:
                //清空参数
                initData();
                filterBody = ParamBody.OverhaulFilterBody.getInstance();
                filterBody.repairStatus = "";
                filterBody.overhaulStatus = "";
                filterBody.carStatus = "";
                break;
        }
    }

    private String valueOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        } else {
            return value;
        }
    }
}
