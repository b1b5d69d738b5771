/*
 * Binds the views of BusinessDetailsActivity for ButterKnife. bind looks up each of 30 resource
 * ids in the given source through the Finder, casts the view to the type of the matching field,
 * and stores it on the target. unbind sets the same 30 fields back to null, so the two methods
 * must list the same fields. Because the fields are assigned directly, they must stay non-private
 * and in this package. The activity reads these fields in its initView, its callbacks and its
 * click handling.
 */
package com.cyderix.b2b.activity.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;

/**
 * The type bound T extends BusinessDetailsActivity, so this binder also fills those fields for any
 * subclass of the activity.
 */
public class BusinessDetailsActivity$$ViewBinder<T extends BusinessDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches, such as the activity or an inflated view. Each line
   * calls findRequiredView, which fails with an error naming the quoted field when the id is
   * missing, and then castView, which turns the view into the field's declared type. No line
   * depends on another, so their order carries no meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Example: the view with id item_tv_business_details_recommend_car_title is found and stored
    // as the TextView mTvCarTitle.
    target.mTvCarTitle = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_business_details_recommend_car_title, "field 'mTvCarTitle'"), R.id.item_tv_business_details_recommend_car_title, "field 'mTvCarTitle'");
    target.mTvCarTips = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_business_details_recommend_car_tips, "field 'mTvCarTips'"), R.id.item_tv_business_details_recommend_car_tips, "field 'mTvCarTips'");
    target.mTvCarPrice = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_business_details_recommend_car_price, "field 'mTvCarPrice'"), R.id.item_tv_business_details_recommend_car_price, "field 'mTvCarPrice'");
    target.mTvRemarks = finder.castView((View) finder.findRequiredView(source, R.id.tv_business_details_remarks, "field 'mTvRemarks'"), R.id.tv_business_details_remarks, "field 'mTvRemarks'");
    target.mTvSubmitTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_business_details_submit_time, "field 'mTvSubmitTime'"), R.id.tv_business_details_submit_time, "field 'mTvSubmitTime'");
    target.mTvContactName = finder.castView((View) finder.findRequiredView(source, R.id.tv_business_details_contact_name, "field 'mTvContactName'"), R.id.tv_business_details_contact_name, "field 'mTvContactName'");
    target.mTvContactPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_business_details_contact_phone, "field 'mTvContactPhone'"), R.id.tv_business_details_contact_phone, "field 'mTvContactPhone'");
    target.mTvOtherInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_business_details_other_info, "field 'mTvOtherInfo'"), R.id.tv_business_details_other_info, "field 'mTvOtherInfo'");
    // mBtRemarks is tied to the left button id and mBtTel to the right one
    // (bt_business_details_ritht, spelled as in the layout). The activity changes their text
    // according to the status.
    target.mBtRemarks = finder.castView((View) finder.findRequiredView(source, R.id.bt_business_details_left, "field 'mBtRemarks'"), R.id.bt_business_details_left, "field 'mBtRemarks'");
    target.mBtTel = finder.castView((View) finder.findRequiredView(source, R.id.bt_business_details_ritht, "field 'mBtTel'"), R.id.bt_business_details_ritht, "field 'mBtTel'");
    // castView takes its target type from the assignment. If the layout holds a plain RecyclerView
    // here instead of an XRecyclerView, the cast fails at bind time.
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.lv_business_details_recommend_car, "field 'mRecyclerView'"), R.id.lv_business_details_recommend_car, "field 'mRecyclerView'");
    target.mRemarksLayout = finder.castView((View) finder.findRequiredView(source, R.id.rel_business_details_remarks_layout, "field 'mRemarksLayout'"), R.id.rel_business_details_remarks_layout, "field 'mRemarksLayout'");
    target.mIvCarPicture = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_business_details_recommend_car_picture, "field 'mIvCarPicture'"), R.id.item_tv_business_details_recommend_car_picture, "field 'mIvCarPicture'");
    target.mIvPhone = finder.castView((View) finder.findRequiredView(source, R.id.iv_business_details_phone, "field 'mIvPhone'"), R.id.iv_business_details_phone, "field 'mIvPhone'");
    target.mIvEditRemarks = finder.castView((View) finder.findRequiredView(source, R.id.iv_business_details_remarks_edit, "field 'mIvEditRemarks'"), R.id.iv_business_details_remarks_edit, "field 'mIvEditRemarks'");
    target.mOtherInfoLayout = finder.castView((View) finder.findRequiredView(source, R.id.lin_business_details_other_layout, "field 'mOtherInfoLayout'"), R.id.lin_business_details_other_layout, "field 'mOtherInfoLayout'");
    target.mLinRightLayout = finder.castView((View) finder.findRequiredView(source, R.id.lin_business_details_ritht, "field 'mLinRightLayout'"), R.id.lin_business_details_ritht, "field 'mLinRightLayout'");
    target.mRecommendCarLayout = finder.castView((View) finder.findRequiredView(source, R.id.lin_business_details_recommend_car, "field 'mRecommendCarLayout'"), R.id.lin_business_details_recommend_car, "field 'mRecommendCarLayout'");
    target.mTvCarType = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_business_details_recommend_car_type, "field 'mTvCarType'"), R.id.item_tv_business_details_recommend_car_type, "field 'mTvCarType'");
    target.mTvBusiType = finder.castView((View) finder.findRequiredView(source, R.id.business_details_rv_sale_biz_tv_intent, "field 'mTvBusiType'"), R.id.business_details_rv_sale_biz_tv_intent, "field 'mTvBusiType'");
    // The match is made only by id: mTvIsPublic takes the is_own view, whatever the field name
    // says.
    target.mTvIsPublic = finder.castView((View) finder.findRequiredView(source, R.id.business_details_rv_sale_biz_tv_is_own, "field 'mTvIsPublic'"), R.id.business_details_rv_sale_biz_tv_is_own, "field 'mTvIsPublic'");
    target.mTvSource = finder.castView((View) finder.findRequiredView(source, R.id.business_details_rv_sale_biz_tv_source, "field 'mTvSource'"), R.id.business_details_rv_sale_biz_tv_source, "field 'mTvSource'");
    target.mTvIsYouXuan = finder.castView((View) finder.findRequiredView(source, R.id.business_details_rv_sale_biz_tv_is_youxuan, "field 'mTvIsYouXuan'"), R.id.business_details_rv_sale_biz_tv_is_youxuan, "field 'mTvIsYouXuan'");
    // The field's type decides the cast. This id must therefore name a TextView in the layout,
    // even though the field is named as a layout.
    target.mTvNoCarInfoLayout = finder.castView((View) finder.findRequiredView(source, R.id.business_detail_tv_no_car_info_layout, "field 'mTvNoCarInfoLayout'"), R.id.business_detail_tv_no_car_info_layout, "field 'mTvNoCarInfoLayout'");
    target.mRelCarInfoLayout = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_business_details_recommend_layout, "field 'mRelCarInfoLayout'"), R.id.item_tv_business_details_recommend_layout, "field 'mRelCarInfoLayout'");
    target.mNormalBusBtnLayout = finder.castView((View) finder.findRequiredView(source, R.id.business_details_normal_business_btn_layout, "field 'mNormalBusBtnLayout'"), R.id.business_details_normal_business_btn_layout, "field 'mNormalBusBtnLayout'");
    target.m400BusBtnLayout = finder.castView((View) finder.findRequiredView(source, R.id.business_details_400_business_btn_layout, "field 'm400BusBtnLayout'"), R.id.business_details_400_business_btn_layout, "field 'm400BusBtnLayout'");
    target.mTv400Call = finder.castView((View) finder.findRequiredView(source, R.id.bt_business_details_400_call, "field 'mTv400Call'"), R.id.bt_business_details_400_call, "field 'mTv400Call'");
    target.mIv400Phone = finder.castView((View) finder.findRequiredView(source, R.id.iv_business_details_400_phone, "field 'mIv400Phone'"), R.id.iv_business_details_400_phone, "field 'mIv400Phone'");
    target.mIvRefresh = finder.castView((View) finder.findRequiredView(source, R.id.iv_business_details_contact_refresh, "field 'mIvRefresh'"), R.id.iv_business_details_contact_refresh, "field 'mIvRefresh'");
  }

  /**
   * Clears every reference that bind set. A field added to bind must also be nulled here, or the
   * activity keeps a reference to its old view.
   */
  @Override public void unbind(T target) {
    target.mTvCarTitle = null;
    target.mTvCarTips = null;
    target.mTvCarPrice = null;
    target.mTvRemarks = null;
    target.mTvSubmitTime = null;
    target.mTvContactName = null;
    target.mTvContactPhone = null;
    target.mTvOtherInfo = null;
    target.mBtRemarks = null;
    target.mBtTel = null;
    target.mRecyclerView = null;
    target.mRemarksLayout = null;
    target.mIvCarPicture = null;
    target.mIvPhone = null;
    target.mIvEditRemarks = null;
    target.mOtherInfoLayout = null;
    target.mLinRightLayout = null;
    target.mRecommendCarLayout = null;
    target.mTvCarType = null;
    target.mTvBusiType = null;
    target.mTvIsPublic = null;
    target.mTvSource = null;
    target.mTvIsYouXuan = null;
    target.mTvNoCarInfoLayout = null;
    target.mRelCarInfoLayout = null;
    target.mNormalBusBtnLayout = null;
    target.m400BusBtnLayout = null;
    target.mTv400Call = null;
    target.mIv400Phone = null;
    target.mIvRefresh = null;
  }
}
