/*
 * Shows a single-choice list of body colors from the base info cached in BaseInfoPresenter, and
 * returns the chosen color's name and id as the activity result. start passes the current
 * selection in, and loadData builds one checkbox cell per color. The checkbox listeners keep
 * selectedColorName, selectedColorId and selectedCheckBox in step, so only one box is checked at a
 * time.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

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

/**
 * 车身颜色
 */

public class CarColorActivity extends CustomBaseActivity {

    @Bind(R.id.car_color_layout_content)
    LinearLayout mLlContent;
    @Bind(R.id.car_color_tv_save)
    TextView mTvSave;

    //当前选中的颜色
    private String selectedColorName;
    /**
     * Both fields start as the values passed to start, so saving without tapping anything returns
     * them unchanged.
     */
    private String selectedColorId;

    //当前选中的Checkbox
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
        setCenterItem(TitleBarView.CENTER_TEXT, "车身颜色", -1);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void loadData() {
        super.loadData();

        selectedColorName = getIntent().getStringExtra("car_color_key");
        selectedColorId = getIntent().getStringExtra("car_color_id_key");
        // Defaults to true when the extra is missing, and is passed to getBodyColor together with
        // an empty string.
        boolean isShowLimit = getIntent().getBooleanExtra("is_show_limit", true);

        // With no cached base info, or with an empty color list, no cells are built and the layout
        // keeps its existing children.
        if (BaseInfoPresenter.getInstance().getBaseInfo() != null) {
            List<KeyValueModel> bodyColor = BaseInfoPresenter.getInstance().getBaseInfo().getBodyColor(isShowLimit, "");
            if (bodyColor != null && bodyColor.size() > 0) {
                mLlContent.removeAllViews();
                for (int i = 0; i < bodyColor.size(); i++) {

                    final KeyValueModel keyValue = bodyColor.get(i);
                    final CusCellViewEnhance cellView = (CusCellViewEnhance) LayoutInflater.from(this).inflate(
                            R.layout.item_rv_filter_type2, mLlContent, false);
                    cellView.setTitle(keyValue.getName(), false);
                    cellView.setCb3Visible(true);

                    cellView.getCb3().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // Checking a box records its color and unchecks the earlier box, whose
                            // listener then runs with false and enables it again.
                            if (b) {
                                selectedColorName = keyValue.getName();
                                selectedColorId = keyValue.getValue();

                                if (selectedCheckBox != null && selectedCheckBox != cellView.getCb3()) {
                                    selectedCheckBox.setChecked(false);
                                }

                                selectedCheckBox = cellView.getCb3();
                            }
                            // A checked box and its cell are disabled, so the current color cannot
                            // be cleared by tapping it, and the list behaves like radio buttons.
                            cellView.getCb3().setEnabled(!b);
                            cellView.setEnabled(!b);
                        }
                    });
                    // The box is checked only after the listener is attached, so the incoming
                    // color is recorded and disabled the same way. For example, with incoming id
                    // 2, the color with value 2 starts checked; tapping value 1 then moves the
                    // selection to it and re-enables value 2.
                    cellView.getCb3().setChecked(keyValue.getValue().equals(selectedColorId));
                    cellView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping anywhere on the cell toggles its box, which in turn runs the
                            // listener above.
                            cellView.getCb3().setChecked(!cellView.getCb3().isChecked());
                        }
                    });

                    mLlContent.addView(cellView);
                }
            }
        }
    }

    public static void start(Activity activity, String color, String colorId, int requestCode, boolean isShowLimit) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, CarColorActivity.class);
        intent.putExtra("car_color_key", color);
        intent.putExtra("car_color_id_key", colorId);
        intent.putExtra("is_show_limit", isShowLimit);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.car_color_tv_save)
    public void onViewClicked() {
        Intent data = new Intent();
        // Returned under the same keys that start used, so the caller reads the result back with
        // the keys it passed in.
        data.putExtra("car_color_id_key", selectedColorId);
        data.putExtra("car_color_key", selectedColorName);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
