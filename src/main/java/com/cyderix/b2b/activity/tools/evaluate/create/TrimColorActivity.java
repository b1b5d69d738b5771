/*
 * Single-choice picker for an interior colour, built from the interior colour list in the user's
 * config data. start passes the current name and value in, initData fills the container with one
 * checkbox cell per entry and checks the one whose value matches, the checkbox listeners keep at
 * most one box checked while tracking its name and value, and save returns those two strings.
 */
package com.cyderix.b2b.activity.tools.evaluate.create;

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
import com.cyderix.b2b.business.impl.UserInfoManager;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.widget.CusCellViewEnhance;

import java.util.List;

public class TrimColorActivity extends CustomBaseActivity {
    @Bind(R.id.trim_color_layout_content)
    LinearLayout mLayoutContent;
    @Bind(R.id.trim_color_tv_save)
    TextView mTvSave;
    /**
     * These start as the values passed in and are what save returns, even when no listed entry
     * matches them.
     */
    private String selectedName;
    private String selectedValue;
    /**
     * The box currently checked, kept so that checking another one can uncheck it.
     */
    private CheckBox selectedCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_trim_color);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setBackItem(1012, null, R.mipmap.ic_return);
        setTitleItem(1031, "内饰颜色", -1);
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
        // Without config data or with an empty list, the container keeps its layout contents and
        // save returns the passed-in values unchanged.
        if (UserInfoManager.getInstance().getConfigData() != null) {
            List<KeyValueModel> list = UserInfoManager.getInstance().getConfigData().getInteriorColor();
            if (list != null && list.size() > 0) {
                mLayoutContent.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    final KeyValueModel keyValueModel = list.get(i);
                    final CusCellViewEnhance cellView = (CusCellViewEnhance) LayoutInflater.from
                            (this).inflate(R.layout.item_rv_filter_type2, null, false);
                    cellView.setLabel(keyValueModel.getName(), false);
                    cellView.setCb3Visible(true);
                    cellView.getCb3().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // A checked box and its cell are disabled, so the user cannot clear
                            // the choice; it only moves when another cell is checked and this
                            // listener unchecks the old box, which re-enables it through the same
                            // listener.
                            if (isChecked) {
                                selectedName = keyValueModel.getName();
                                selectedValue = keyValueModel.getValue();
                                if (selectedCheckBox != null && selectedCheckBox != cellView.getCb3()) {
                                    selectedCheckBox.setChecked(false);
                                }
                                selectedCheckBox = cellView.getCb3();
                            }
                            cellView.getCb3().setEnabled(!isChecked);
                            cellView.setEnabled(!isChecked);
                        }
                    });
                    // The listener is attached first so that checking the matching entry here also
                    // records it as selectedCheckBox, disables it, and replaces selectedName with
                    // that entry's own name.
                    cellView.getCb3().setChecked(keyValueModel.getValue().equals(selectedValue));
                    cellView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the cell toggles its checkbox; a checked cell is disabled,
                            // so in practice this only ever checks.
                            cellView.getCb3().setChecked(!cellView.getCb3().isChecked());
                        }
                    });
                    mLayoutContent.addView(cellView);
                }
            }
        }
    }

    /**
     * 跳转
     */
    public static void start(Activity activity, String selectedName, String selectedValue, int reqCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, TrimColorActivity.class);
        intent.putExtra("trim_color_key", selectedName);
        intent.putExtra("trim_color_id_key", selectedValue);
        activity.startActivityForResult(intent, reqCode);
    }

    @OnClick(R.id.trim_color_tv_save)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("trim_color_id_key", selectedValue);
        intent.putExtra("trim_color_key", selectedName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
