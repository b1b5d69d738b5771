/*
 * Lets the user pick one inventory state from a list and hands the choice back to the caller.
 * startForResult sends the current id and name as extras. initData reads them, builds one checkbox
 * row per state from DataManager's base data, and checks the row whose value equals the passed id.
 * The row listeners keep at most one box checked and update stateId and stateName, which
 * onViewClicked puts into the result intent before finishing. All three places use the same two
 * extra keys, so the caller reads the result under the keys it sent.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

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
import com.cyderix.b2b.data.manager.DataManager;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.widget.CusCellViewEnhance;

import java.util.List;

public class InventoryStateSelActivity extends CustomBaseActivity
{
    @Bind(R.id.car_color_layout_content)
    LinearLayout mLayoutContent;
    @Bind(R.id.car_color_tv_save)
    TextView mTvSave;
    // <editor-fold desc="params">
    private String stateId;
    private String stateName;
    /**
     * The checkbox that is currently checked, or null until a row gets checked; the listener uses
     * it to uncheck the previous choice.
     */
    private CheckBox checkedBox;
    // </editor-fold>

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_car_color);
    }

    @Override
    public void initView(View view)
    {
        super.initView(view);
        setTitleBarImage(1012, null, R.mipmap.ic_return);
        setTitleBarText(1031, "更改库存状态", -1);
    }

    @Override
    public void initListener()
    {
        super.initListener();
    }

    @Override
    public void initData()
    {
        super.initData();
        // The starting values come from the launching intent. If the user changes nothing, save
        // returns them unchanged, including null when no extras were sent.
        stateName = getIntent().getStringExtra("inventory_state_name_key");
        stateId = getIntent().getStringExtra("inventory_state_id_key");
        // With no base data, or a null or empty state list, the layout is left as inflated and
        // save returns only the values that were passed in.
        if (DataManager.getInstance().getBaseData() != null)
        {
            List<KeyValueModel> mStates = DataManager.getInstance().getBaseData().getInventoryStatus();
            if (mStates != null && mStates.size() > 0)
            {
                mLayoutContent.removeAllViews();
                for (int i = 0; i < mStates.size(); i++)
                {
                    final KeyValueModel keyValue = mStates.get(i);
                    // Entries with type -1 get no row, so they can never be chosen.
                    if (keyValue.getType() != -1)
                    {
                        final CusCellViewEnhance cellView = (CusCellViewEnhance) LayoutInflater.from(this)
                                .inflate(R.layout.item_rv_filter_type2, null, false);
                        cellView.setTitle(keyValue.getName(), false);
                        cellView.setCb3Visible(true);
                        // Checking a box records its name and value, unchecks the previously
                        // checked box and makes this one current. The checked box and its row are
                        // then disabled so a tap cannot uncheck it, while the box just unchecked
                        // re-enters this listener with false and is enabled again. Example: with A
                        // checked, tapping B checks B, unchecks and re-enables A, and disables B.
                        cellView.getCb3().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                        {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                            {
                                if (isChecked)
                                {
                                    stateName = keyValue.getName();
                                    stateId = keyValue.getValue();
                                    if (checkedBox != null && checkedBox != cellView.getCb3())
                                    {
                                        checkedBox.setChecked(false);
                                    }
                                    checkedBox = cellView.getCb3();
                                }
                                cellView.getCb3().setEnabled(!isChecked);
                                cellView.setEnabled(!isChecked);
                            }
                        });
                        // The listener is set before this call so the preselected row passes
                        // through it, becoming checkedBox and disabled. Swapping the order would
                        // leave that row enabled and still checked when another row is picked.
                        cellView.getCb3().setChecked(keyValue.getValue().equals(stateId));
                        // Tapping anywhere on the row toggles its box. A checked row is disabled
                        // and gets no clicks, so in practice this only checks an unchecked row.
                        cellView.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                cellView.getCb3().setChecked(!cellView.getCb3().isChecked());
                            }
                        });
                        mLayoutContent.addView(cellView);
                    }
                }
            }
        }
    }

    @OnClick(R.id.car_color_tv_save)
    public void onViewClicked()
    {
        // Returns the latest selection under the same keys startForResult uses, then closes the
        // screen.
        Intent intent = new Intent();
        intent.putExtra("inventory_state_id_key", stateId);
        intent.putExtra("inventory_state_name_key", stateName);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The caller receives the result in onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, String stateName, String stateId, int requestCode)
    {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, InventoryStateSelActivity.class);
        intent.putExtra("inventory_state_id_key", stateId);
        intent.putExtra("inventory_state_name_key", stateName);
        activity.startActivityForResult(intent, requestCode);
    }
}
