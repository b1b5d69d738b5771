/*
 * Shows the interior-colour options from the cached base info as a single-choice list and hands
 * the choice back to the caller. start passes the current name and id as extras and opens the
 * screen for a result. loadData reads those extras, builds one checkbox row per option and
 * preselects the row whose value matches the id. The checkbox listeners keep mSelectedId,
 * mSelectedName and mCheckedBox in step so that at most one row stays checked. onViewClicked
 * returns the name and id under the same two keys and closes the screen.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
 * 功能：内饰颜色
 * ==========================================
 */
public class TrimColorActivity extends CustomBaseActivity {
    @Bind(R.id.trim_color_layout_content)
    LinearLayout mLlContent;
    @Bind(R.id.trim_color_tv_save)
    TextView mTvSave;

    private String mSelectedId;
    private String mSelectedName;
    /**
     * The box of the currently chosen row; the listener unchecks it when another row becomes
     * checked.
     */
    private CheckBox mCheckedBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_trim_color);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        setCenterItem(TitleBarView.CENTER_TEXT, "内饰颜色", Color.WHITE);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void loadData() {
        super.loadData();
        mSelectedName = getIntent().getStringExtra("trim_color_key");
        mSelectedId = getIntent().getStringExtra("trim_color_id_key");
        if (BaseInfoPresenter.getInstance().getBaseInfo() != null) {
            final List<KeyValueModel> dataList = BaseInfoPresenter.getInstance().getBaseInfo().getInteriorColor();
            // With no base info or an empty colour list, the content is not rebuilt and save
            // returns the incoming selection unchanged.
            if (dataList != null && dataList.size() > 0) {
                // Clearing first keeps a repeated loadData from stacking duplicate rows.
                mLlContent.removeAllViews();
                for (int i = 0; i < dataList.size(); i++) {
                    final KeyValueModel item = dataList.get(i);
                    final CusCellViewEnhance cellView = (CusCellViewEnhance) LayoutInflater.from(this).inflate(R.layout.item_rv_filter_type2, null, false);
                    cellView.setTitle(item.getName(),false);
                    cellView.setCb3Visible(true);
                    cellView.getCb3().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                            if (isChecked) {
                                mSelectedName = item.getName();
                                mSelectedId = item.getValue();
                                // Unchecking the previous box re-enters this listener with
                                // isChecked false, which re-enables that row.
                                if (mCheckedBox != null && mCheckedBox != cellView.getCb3()) {
                                    mCheckedBox.setChecked(false);
                                }
                                mCheckedBox = cellView.getCb3();
                            }
                            // A checked row and its box are disabled, so the choice can only be
                            // moved to another row and never cleared.
                            cellView.getCb3().setEnabled(!isChecked);
                            cellView.setEnabled(!isChecked);
                        }
                    });
                    // This runs after the listener is attached, so the preselected row also sets
                    // mCheckedBox and replaces mSelectedName with the list's own name. A null
                    // incoming id matches no row.
                    cellView.getCb3().setChecked(item.getValue().equals(mSelectedId));
                    cellView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cellView.getCb3().setChecked(!cellView.getCb3().isChecked());
                        }
                    });
                    mLlContent.addView(cellView);
                }
            }
        }
    }

    public static void start(Activity activity, String trimColorName, String trimColorId,int targetCode) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setClass(activity, TrimColorActivity.class);
        i.putExtra("trim_color_key", trimColorName);
        i.putExtra("trim_color_id_key", trimColorId);
        activity.startActivityForResult(i,targetCode);
    }

    @OnClick(R.id.trim_color_tv_save)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("trim_color_id_key",mSelectedId);
        intent.putExtra("trim_color_key",mSelectedName);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
