/*
 * Lets the user write a short advert line, starting from the text passed in by start, and returns
 * it to the caller as the activity result. loadData fills the editor and asks AdPresenter for the
 * preset adverts. These come back through showAdList as tappable rows that fill the editor, while
 * onTextChanged keeps a character counter up to date. The index of the tapped row is kept in
 * selectedIndex so that the previous row can be deselected.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.net.model.AdModel;
import com.cyderix.b2b.ui.feature.evaluate.callback2.AdListCallback;
import com.cyderix.b2b.ui.feature.evaluate.presenter.AdPresenter;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

/**
 * 广告
 */

public class AdActivity extends CustomEditBaseActivity implements TextWatcher, AdListCallback {

    @Bind(R.id.et_ad_content)
    EditText mEtContent;
    @Bind(R.id.lin_ad_content_latout)
    LinearLayout mLinAdContent;
    @Bind(R.id.tv_ad_submit)
    TextView mTvSubmit;
    @Bind(R.id.tv_text_count)
    TextView mTvCount;

    /**
     * Index of the highlighted preset row in mLinAdContent; -1 means no row has been tapped yet.
     */
    private int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_ad);
    }

    @Override
    public boolean isEdited() {
        // Any text at all counts as an edit, including text that arrived as the initial remark.
        boolean isDirty = mEtContent.getText().toString().length() > 0;
        return isDirty;
    }

    @Override
    public void loadData() {
        super.loadData();
        String remark = getIntent().getStringExtra("remark_key");
        mEtContent.setText(remark);

        // The dialog stays up until showAdList runs, and showAdList dismisses it first, even when
        // the list is null.
        showLoadingDialog();
        new AdPresenter(this).loadAds(this);

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setCenterItem(TitleBarView.CENTER_TEXT, "一句话广告", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);

        mEtContent.addTextChangedListener(this);
    }

    @OnClick(R.id.tv_ad_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ad_submit:
                Intent data = new Intent();
                // Returns whatever is in the editor, which may be empty, under the same key that
                // start used to pass the text in.
                data.putExtra("remark_key", mEtContent.getText().toString());
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    public void showAdList(final List<AdModel> data) {
        dismissLoadingDialog();
        // A null list adds no rows; each model becomes one row tagged with its list index, 35dp
        // tall with a 10dp bottom margin.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                final View itemView = View.inflate(this, R.layout.view_ad_item, null);
                ((TextView) itemView).setText(data.get(i).getType());
                itemView.setTag(i);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(this, 35), 1);
                params.bottomMargin = DensityUtil.dip2px(this, 10);

                itemView.setLayoutParams(params);


                mLinAdContent.addView(itemView);

                final int index = i;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemView.setSelected(true);

                        // Tapping the highlighted row again changes nothing. Tapping a different
                        // row replaces the editor text, except for the custom-input row, which
                        // clears the text and shows its own label as a hint.
                        if (selectedIndex != (int) itemView.getTag()) {
                            if ("自定义输入".equals(data.get(index).getType())) {
                                mEtContent.setText("");
                                mEtContent.setHint(data.get(index).getType());
                            } else {
                                mEtContent.setText(data.get(index).getType());
                            }

                            if (selectedIndex >= 0) {
                                // The previous row is found by its child position, so a row's
                                // position in mLinAdContent must equal its list index.
                                mLinAdContent.getChildAt(selectedIndex).setSelected(false);
                            }

                            selectedIndex = index;
                        }

                    }
                });
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the length over 15 and turns red from 15 characters on; for example,
        // 12 characters read 12/15 in grey, and 15 read 15/15 in red.
        mTvCount.setText(String.format("%s/15", s.toString().length()));

        if (s.toString().length() >= 15) {
            mTvCount.setTextColor(getResources().getColor(R.color.color_d0021b));
        } else {
            mTvCount.setTextColor(getResources().getColor(R.color.color_ACBACA));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The caller receives the edited text in onActivityResult for requestCode, under remark_key.
     */
    public static void start(Activity activity, String remark, int requestCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, AdActivity.class);
        intent.putExtra("remark_key", remark);
        activity.startActivityForResult(intent, requestCode);
    }
}
