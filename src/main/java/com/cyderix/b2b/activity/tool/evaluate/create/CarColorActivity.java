/*
 * Lets the user pick a single body color from the app's config and hands it back to the caller.
 * loadData builds one checkbox row per color and preselects the row whose value matches the id
 * passed in. The checkbox listeners keep one box checked at a time and track its name and value in
 * selectedName and selectedValue. Saving returns those two under the same keys start used, with
 * RESULT_OK.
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
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.presenter.impl.DataManager;
import com.cyderix.b2b.widget.CusCellViewEnhance;

import java.util.List;

/**
 * 选择车身颜色
 */

public class CarColorActivity extends CustomBaseActivity {


    @Bind(R.id.car_color_layout_content)
    LinearLayout mLayoutContent;
    @Bind(R.id.car_color_tv_save)
    TextView mTvSave;


    /**
     * These hold the caller's current color until a row is checked, so saving without a new pick
     * returns the values that were passed in, which may be null.
     */
    private String selectedName;
    private String selectedValue;
    /**
     * Passed to getBodyColor; it is true when the extra is absent.
     */
    private boolean showLimit;
    /**
     * The box checked last, kept so it can be unchecked when another row is checked.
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
        setLeftItem(1012,null,R.mipmap.ic_return);
        setTitleItem(1031,"车身颜色",-1);
    }

    @Override
    public void refreshData() {
        super.refreshData();

    }

    @Override
    public void loadData() {
        super.loadData();
        selectedName = getIntent().getStringExtra("car_color_key");
        selectedValue = getIntent().getStringExtra("car_color_id_key");
        showLimit = getIntent().getBooleanExtra("is_show_limit", true);
        // With no config or an empty color list, the layout is left as it is and nothing can be
        // selected.
        if (DataManager.getInstance().getConfig() != null) {
            final List<KeyValueModel> models = DataManager.getInstance().getConfig().getBodyColor(showLimit, "");
            if (models != null &&models.size() > 0) {
                // Clears earlier rows so that running loadData again does not add duplicates.
                mLayoutContent.removeAllViews();
                for (int i = 0; i < models.size(); i++) {
                    final KeyValueModel item = models.get(i);
                    final CusCellViewEnhance cellView = (CusCellViewEnhance) LayoutInflater.from(this).inflate(R.layout.item_rv_filter_type2, null, false);
                    cellView.setTitle(item.getName(),false);
                    cellView.setCb3Visible(true);
                    cellView.getCb3().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                selectedName = item.getName();
                                selectedValue = item.getValue();
                                // Unchecking the previous box fires this listener again with
                                // isChecked false, which re-enables that row.
                                if (selectedCheckBox!=null && selectedCheckBox != cellView.getCb3()) {
                                    selectedCheckBox.setChecked(false);
                                }
                                selectedCheckBox = cellView.getCb3();

                            }

                            // Disabling a checked row and its box keeps a tap from unchecking the
                            // current choice, so the selection can only move to another row.
                            cellView.getCb3().setEnabled(!isChecked);
                            cellView.setEnabled(!isChecked);
                        }
                    });

                    // The listener is attached first so that this initial check runs through it:
                    // the preselected row becomes selectedCheckBox and is disabled. A null
                    // selectedValue checks no row.
                    cellView.getCb3().setChecked(item.getValue().equals(selectedValue));
                    cellView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping anywhere on the row toggles its box, which then runs the
                            // listener above.
                            cellView.getCb3().setChecked(!cellView.getCb3().isChecked());
                        }
                    });
                    mLayoutContent.addView(cellView);
                }


            }
        }
    }

    public static void start(Activity from,String title,String id,int requestCode,boolean isShowLimit){
        Intent intent=new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(from, CarColorActivity.class);

        intent.putExtra("car_color_key",title);
        intent.putExtra("car_color_id_key",id);
        intent.putExtra("is_show_limit",isShowLimit);
        from.startActivityForResult(intent,requestCode);
    }

    @OnClick({R.id.car_color_tv_save})
    public void onViewClicked() {
        Intent data=new Intent();
        // The keys mirror start's extras, so the caller reads the result with the same keys it
        // sent.
        data.putExtra("car_color_id_key",selectedValue);
        data.putExtra("car_color_key",selectedName);
        setResult(Activity.RESULT_OK,data);
        finish();
    }
}
