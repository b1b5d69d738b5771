/*
 * Edits a one-line ad text. The screen opens with the text passed in under "remark_key" and loads
 * a list of preset ad entries through AdPresenter. Each entry is shown as a tappable row that
 * copies its text into the field. A live "n/15" counter follows every edit. Submitting returns the
 * field's text under the same "remark_key" with RESULT_OK, so start and onViewClicked form a
 * request and result round trip with the calling activity.
 */
package com.cyderix.b2b.activity.tool.evaluate.create;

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

import com.frame.core.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.model.AdModel;
import com.cyderix.b2b.presenter.impl.AdPresenter;
import com.cyderix.b2b.view.AdView;

import java.util.List;

/**
 * 一句话广告
 */

public class AdActivity extends CustomEditBaseActivity implements TextWatcher,AdView {


    @Bind(R.id.et_ad_content)
    EditText mEtContent;
    @Bind(R.id.lin_ad_content_latout)
    LinearLayout mLinAdContent;
    @Bind(R.id.tv_ad_submit)
    TextView mTvSubmit;
    private AdPresenter presenter;
    @Bind(R.id.tv_text_count)
    TextView mTvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_ad);
    }

    @Override
    public boolean hasContent() {
        // True as soon as the field holds one or more characters, whitespace included.
        return mEtContent.getText().toString().length() > 0;
    }

    @Override
    public void loadData() {
        super.loadData();
        String content = getIntent().getStringExtra("remark_key");
        mEtContent.setText(content);
        presenter = new AdPresenter(this);
        // The loading indicator shown here is hidden in showAdItems, the AdView callback that
        // receives the list.
        showLoading();
        presenter.loadAdList(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitleItem(1031,"一句话广告",0);
        setLeftItem(1012,null,0);
        // The activity is its own TextWatcher, and only onTextChanged does any work.
        mEtContent.addTextChangedListener(this);
    }

    @OnClick({R.id.tv_ad_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ad_submit:
                Intent data=new Intent();
                // The result key matches the one start uses, so the caller reads the edited text
                // back with the same key it sent.
                data.putExtra("remark_key",mEtContent.getText().toString());
                setResult(Activity.RESULT_OK,data);
                finish();
                break;
        }
    }

    @Override
    public void showAdItems(final List<AdModel> items) {
        hideLoading();
        // A null list only hides the loading indicator and adds no rows.
        if (items!=null) {
            for (int i = 0; i < items.size(); i++) {
                // The row's root view is cast to TextView, so view_ad_item must have a TextView as
                // its root.
                final View itemView=View.inflate(this,R.layout.view_ad_item,null);
                ((TextView)itemView).setText(items.get(i).getType());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this,35),1);
                params.bottomMargin=DensityUtil.dip2px(this,10);
                itemView.setLayoutParams(params);
                mLinAdContent.addView(itemView);
                final int index=i;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemView.setSelected(true);
                        mEtContent.setText(items.get(index).getType());

                        // Keeps one row selected. Tapping row 2 and then row 0 clears row 2 and
                        // stores 0, while tapping the same row again leaves it selected.
                        // selectedIndex is used as a child position in mLinAdContent, so it lines
                        // up with items only while these rows are that layout's children in this
                        // order.
                        if (selectedIndex>=0 && selectedIndex!=index) {
                            mLinAdContent.getChildAt(selectedIndex).setSelected(false);
                        }
                        selectedIndex = index;
                    }
                });
            }
        }
    }

    /**
     * Position of the selected preset row; -1 means no row has been tapped yet.
     */
    private int selectedIndex=-1;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts the whole text, not the change. With 15 characters it shows "15/15" in
        // color_d0021b, and with 14 it shows "14/15" in color_ACBACA.
        mTvCount.setText(String.format("%s/15", s.toString().length()));
        if (s.toString().length()>=15) {
            mTvCount.setTextColor(getResources().getColor(R.color.color_d0021b));
        }else{
            mTvCount.setTextColor(getResources().getColor(R.color.color_ACBACA));

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public static void start(Activity from,String content,int requestCode){
        Intent intent=new Intent();
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen
        // in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(from, AdActivity.class);
        intent.putExtra("remark_key",content);
        from.startActivityForResult(intent,requestCode);
    }

}
