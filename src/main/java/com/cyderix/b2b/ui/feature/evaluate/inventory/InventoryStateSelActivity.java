/*
 * Shows a single-choice list of inventory states taken from BaseInfoPresenter's base info and
 * returns the chosen name and id to the caller. start opens it for a result with the current
 * selection in extras. loadData reads that selection, adds one checkbox cell per state whose type
 * is not -1 and checks the cell whose value equals the incoming id. The checkbox listeners keep
 * selectedName, selectedId and selectedCheckBox in step so that one box at most stays checked.
 * Save returns the selection under the same extra keys that start uses.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

public class InventoryStateSelActivity extends CustomBaseActivity {
    @Bind(R.id.car_color_layout_content)
    LinearLayout mLlContent;
    @Bind(R.id.car_color_tv_save)
    TextView mTvSave;

    /**
     * Start as the values passed to start and change only when a box becomes checked, so saving
     * without a pick returns them unchanged.
     */
    private String selectedName;
    private String selectedId;
    /**
     * The box now checked, used to uncheck it when another is picked; null until the first check.
     */
    private CheckBox selectedCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_car_color);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        setCenterItem(TitleBarView.CENTER_TEXT, "\u66f4\u6539\u5e93\u5b58\u72b6\u6001", -1);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void loadData() {
        super.loadData();

        selectedName = getIntent().getStringExtra("inventory_state_name_key");
        selectedId = getIntent().getStringExtra("inventory_state_id_key");
        // With no base info or an empty list, no cells are added and save returns the incoming
        // selection.
        if (BaseInfoPresenter.getInstance().getBaseInfo() != null) {
            final List<KeyValueModel> list = BaseInfoPresenter.getInstance().getBaseInfo().getInventoryStatus();
            if (list != null && list.size() > 0) {
                mLlContent.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    final KeyValueModel keyValue = list.get(i);
                    if(keyValue.getType()==-1){
                        //过滤掉不显示的库存状态
                        continue;
                    }
                    final CusCellViewEnhance cellView = (CusCellViewEnhance) LayoutInflater.from(this).inflate(R.layout.item_rv_filter_type2, null, false);
                    cellView.setTitle(keyValue.getName(), false);
                    cellView.setCb3Visible(true);
                    // Checking a box records its state and unchecks the previous box, which
                    // re-enters this listener with isChecked false; a checked box and its cell are
                    // disabled so tapping cannot uncheck them, and both are enabled again when
                    // another pick unchecks them.
                    cellView.getCb3().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (isChecked) {
                                selectedName = keyValue.getName();
                                selectedId = keyValue.getValue();
                                if (selectedCheckBox != null && selectedCheckBox != cellView.getCb3()) {
                                    selectedCheckBox.setChecked(false);
                                }
                                selectedCheckBox = cellView.getCb3();
                            }
                            cellView.getCb3().setEnabled(!isChecked);
                            cellView.setEnabled(isChecked ? false : true);
                        }
                    });
                    // The listener is set before this call, so a preset cell also becomes
                    // selectedCheckBox and is disabled; an id matching no value leaves every box
                    // unchecked. getValue() must not be null here.
                    cellView.getCb3().setChecked(keyValue.getValue().equals(selectedId));
                    cellView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the row toggles its box; a checked row is disabled, so in
                            // practice this checks an unchecked one.
                            cellView.getCb3().setChecked(!cellView.getCb3().isChecked());
                        }
                    });
                    mLlContent.addView(cellView);
                }
            }
        }
    }

    public static void start(Activity activity, String selectedInventoryStateName, String selectedInventoryStateId, int request) {
        Intent it = new Intent();
        // CLEAR_TOP removes any activities above an existing instance of this screen in the task.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.setClass(activity, InventoryStateSelActivity.class);
        it.putExtra("inventory_state_id_key", selectedInventoryStateId);
        it.putExtra("inventory_state_name_key", selectedInventoryStateName);
        activity.startActivityForResult(it, request);
    }

    @OnClick(R.id.car_color_tv_save)
    public void onViewClicked() {
        Intent it = new Intent();
        it.putExtra("inventory_state_id_key", selectedId);
        it.putExtra("inventory_state_name_key", selectedName);
        // The result carries selectedId and selectedName as they stand, which are null if nothing
        // was passed in and nothing was picked.
        setResult(RESULT_OK, it);
        finish();
    }
}
