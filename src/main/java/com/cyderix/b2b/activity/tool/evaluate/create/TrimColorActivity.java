/*
 * Shows the interior colours from the shared base data as a single-choice list of rows with
 * checkboxes, and returns the chosen name and value. start passes the current name and value in;
 * initData restores them, builds one row per colour and pre-checks the row whose value matches.
 * The three selection fields are shared by every row's listeners, which together keep at most one
 * box checked. Save returns whatever the fields hold, so if nothing new is chosen the values
 * passed in go back unchanged.
 */
package com.cyderix.b2b.activity.tool.evaluate.create;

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
import com.cyderix.b2b.data.source.DataManager;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.widget.CusCellViewEnhance;

import java.util.List;

/**
 * 选择内饰颜色
 */
public class TrimColorActivity extends CustomBaseActivity {
    @Bind(R.id.trim_color_layout_content)
    LinearLayout mLayoutContent; //父布局：展示内饰颜色列表
    @Bind(R.id.trim_color_tv_save)
    TextView mTvSave; //toolbar：保存

    private String selectedName; //选中颜色的名称
    private String selectedValue; //选中颜色的value
    /**
     * Box of the currently checked row, kept so that checking another row can uncheck it; null
     * until a row is checked.
     */
    private CheckBox selectedCheckBox; //选中的CheckBox


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_trim_color);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        setToolbarImage(1012, null, R.mipmap.ic_return);
        setToolbarText(1031, "内饰颜色", -1);
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void initData() {
        super.initData();

        selectedName = getIntent().getStringExtra("trim_color_key");
        selectedValue = getIntent().getStringExtra("trim_color_id_key");
        // Without base data no rows are built, and save returns the incoming name and value.
        if (DataManager.getInstance().getBaseData() == null) {
            return;
        }

        List<KeyValueModel> list = DataManager.getInstance().getBaseData().getInteriorColor(); //颜色数据
        // Existing rows are cleared before adding, so running initData again does not stack
        // duplicates; a null or empty list leaves the container as it was.
        if (list != null && list.size() > 0) {
            //初始化颜色
            mLayoutContent.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                final KeyValueModel model = list.get(i);
                final CusCellViewEnhance cellView = (CusCellViewEnhance) LayoutInflater.from(this).inflate(R.layout.item_rv_filter_type2, null, false);
                cellView.setTitle(model.getName(), false);
                cellView.setCb3Visible(true);

                cellView.getCb3().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking a row records its name and value and unchecks the previous box.
                        // That uncheck re-enters this listener with false, which re-enables the
                        // previous row.
                        if (isChecked) {
                            selectedName = model.getName();
                            selectedValue = model.getValue();
                            if (selectedCheckBox != null && selectedCheckBox != cellView.getCb3()) {
                                selectedCheckBox.setChecked(false);
                            }
                            selectedCheckBox = cellView.getCb3();
                        }
                        // A checked row is disabled, so tapping it again cannot clear the only
                        // selection; the user changes colour only by checking another row.
                        cellView.getCb3().setEnabled(!isChecked);
                        cellView.setEnabled(!isChecked);
                    }
                });

                //默认选中
                cellView.getCb3().setChecked(model.getValue().equals(selectedValue));
                // The checkbox listener is set before the default check, so the preselected row
                // already runs it: it becomes selectedCheckBox and is disabled. Tapping a row's
                // body toggles its box, but a disabled checked row does not act on the tap.
                cellView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cellView.getCb3().setChecked(!cellView.getCb3().isChecked());
                    }
                });
                mLayoutContent.addView(cellView);
            }
        }


    }

    public static void start(Activity aty, String colorName, String colorValue, int requestCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(aty, TrimColorActivity.class);
        intent.putExtra("trim_color_key", colorName);
        intent.putExtra("trim_color_id_key", colorValue);
        aty.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.trim_color_tv_save)
    public void onViewClicked() {
        Intent intent = new Intent();
        // Returns the selection under the same keys start uses, so the caller reads the result the
        // same way it sent its input.
        intent.putExtra("trim_color_id_key", selectedValue);
        intent.putExtra("trim_color_key", selectedName);
        setResult(RESULT_OK, intent);
        finish();
    }

}
