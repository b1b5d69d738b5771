/*
 * Lets the user view, replace and clear three certificate pictures (an ID card photo, a handheld
 * ID card photo and a store front photo) and hands the three picture models back to the calling
 * activity. start passes the existing pictures in, and loadData sorts them into the three slots by
 * their type code and shows them. Tapping a slot records that slot's code in pictureType before
 * the photo picker opens. A chosen image arrives through onMessage and is uploaded, and the
 * listener writes the returned URL and id into the model for the slot named by pictureType. Saving
 * returns all three models as the result, and backing out asks for confirmation first.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.PicListener;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.net.model.PictureInfoModel;
import com.cyderix.b2b.ui.feature.upload.PicUploadPresenter;
import com.cyderix.b2b.ui.feature.upload.PhotoPicker;
import com.cyderix.b2b.ui.feature.view2.MessageCallback;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.io.Serializable;
import java.util.List;

/**
 * 描 述：证件信息
 */

public class CertificateInformationActivity extends CustomBaseActivity implements MessageCallback {
    /**
     * The three picture slots share one shape: an image view, a hint label shown while the slot is
     * empty, and a delete icon shown while it is filled.
     */
    @Bind(R.id.iv_id_card)
    ImageView mIvIdCard;
    @Bind(R.id.tv_id_card_text)
    TextView mTvIdCard;
    @Bind(R.id.iv_id_card_del)
    ImageView mIvIdCardDelete;

    @Bind(R.id.iv_id_card_handheld)
    ImageView mIvIdCardHandheld;
    @Bind(R.id.tv_id_card_handhled_text)
    TextView mTvIdCardHandheld;
    @Bind(R.id.iv_id_card_del_handheld)
    ImageView mIvIdCardHandheldDelete;

    @Bind(R.id.iv_store_head)
    ImageView mIvStoreHead;
    @Bind(R.id.tv_store_head_text)
    TextView mTvStoreHead;
    @Bind(R.id.iv_del_store_head)
    ImageView mIvStoreHeadDelete;

    @Bind(R.id.rl_id_card_handheld)
    RelativeLayout mRlHandheld;
    /**
     * Created in loadData; onActivityResult skips handing it results while it is still null.
     */
    private PhotoPicker photoPicker;
    /**
     * Created in loadData and given a new listener on every onMessage call.
     */
    private PicUploadPresenter uploader;

    /**
     * One model per slot, sent back as the result. Each starts as an empty model in loadData and
     * is replaced by an incoming picture whose type matches.
     */
    PictureInfoModel idCardPicture, idCardHandheldPicture, storeHeadPicture;
    /**
     * Set by the slot tap just before the picker opens and read again when the upload completes,
     * so it ties the asynchronous result to its slot.
     */
    String pictureType;// 10身份证照片 12身份证手持照片 4门店门头照片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the slot chosen before the activity was recreated, so an image picked while the
        // activity was in the background is still uploaded for the right slot.
        if (savedInstanceState != null) {
            pictureType = savedInstanceState.getString("picture_type");
        }
        setContentLayout(R.layout.activity_certificate_information);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps pictureType across recreation; the picture models themselves are rebuilt from the
        // intent in loadData.
        outState.putString("picture_type", pictureType);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setCenterItem(TitleBarView.CENTER_TEXT, "证件信息", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setRightItem(TitleBarView.RIGHT_TEXT, "保存", 0);

        //图片宽度为屏幕宽度减去边距后的一半
        int space_prices = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 36.0F);
        // On a 1080 px wide screen at density 3, the 36 dp margin is 108 px, so space_prices is
        // 972 and each picture is set to 486 px wide and 336 px high.
        int width_prices = space_prices / 2;
        int height_prices = DensityUtil.dip2px(this, 112.0F);
        // All three slots get the same size; the layout params are changed in place and set back
        // so the new size takes effect.
        ViewGroup.LayoutParams layoutParams = mIvIdCard.getLayoutParams();
        layoutParams.height = height_prices;
        layoutParams.width = width_prices;
        mIvIdCard.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams handheldLayoutParams = mIvIdCardHandheld.getLayoutParams();
        handheldLayoutParams.height = height_prices;
        handheldLayoutParams.width = width_prices;
        mIvIdCardHandheld.setLayoutParams(handheldLayoutParams);
        ViewGroup.LayoutParams storeHeadLayoutParams = mIvStoreHead.getLayoutParams();
        storeHeadLayoutParams.height = height_prices;
        storeHeadLayoutParams.width = width_prices;
        mIvStoreHead.setLayoutParams(storeHeadLayoutParams);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadData() {
        super.loadData();
        // The list arrives from start as a Serializable extra and is null when the activity is
        // opened without one.
        List<PictureInfoModel> pictures = (List<PictureInfoModel>) getIntent().getSerializableExtra("certificate_information_picture");
        // Empty models are created first, so the result and resetPicture always have a non-null
        // model for each slot, even when no picture of that type was passed in.
        idCardPicture = new PictureInfoModel();
        idCardHandheldPicture = new PictureInfoModel();
        storeHeadPicture = new PictureInfoModel();
        if (pictures != null && pictures.size() > 0) {
            for (PictureInfoModel model : pictures) {
                // String.valueOf lets the check match code 10 whatever type getPictureInfo
                // returns. If two pictures share a code, the later one in the list takes the slot.
                if ("10".equals(String.valueOf(model.getPictureInfo()))) {
                    idCardPicture = model;
                    mIvIdCardDelete.setVisibility(View.VISIBLE);
                    mTvIdCard.setVisibility(View.GONE);
                    GlideImageLoader.getInstance().loadDefaultImage(model.getCdnName(), mIvIdCard);
                } else if ("12".equals(String.valueOf(model.getPictureInfo()))) {
                    idCardHandheldPicture = model;
                    mIvIdCardHandheldDelete.setVisibility(View.VISIBLE);
                    mTvIdCardHandheld.setVisibility(View.GONE);
                    GlideImageLoader.getInstance().loadDefaultImage(model.getCdnName(), mIvIdCardHandheld);
                } else {
                    storeHeadPicture = model;
                    mIvStoreHeadDelete.setVisibility(View.VISIBLE);
                    mTvStoreHead.setVisibility(View.GONE);
                    GlideImageLoader.getInstance().loadDefaultImage(model.getCdnName(), mIvStoreHead);
                }
            }
        }
        photoPicker = new PhotoPicker(this);
        uploader = new PicUploadPresenter();
    }

    /**
     * Picture taps set the slot code and open the picker; delete taps clear the slot at once, with
     * no upload call.
     */
    @OnClick({R.id.iv_id_card, R.id.iv_id_card_del, R.id.iv_id_card_handheld, R.id.iv_id_card_del_handheld,
            R.id.iv_store_head, R.id.iv_del_store_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_id_card:
                pictureType = "10";
                photoPicker.showPickDialog(this, false);
                break;
            case R.id.iv_id_card_del:
                // For example, deleting the ID card clears idCardPicture's URL but keeps its id
                // and type code, so the returned model still carries code 10 with an empty cdn
                // name.
                resetPicture(idCardPicture, mIvIdCard, mTvIdCard, mIvIdCardDelete);
                break;
            case R.id.iv_id_card_handheld:
                pictureType = "12";
                photoPicker.showPickDialog(this, false);
                break;
            case R.id.iv_id_card_del_handheld:
                resetPicture(idCardHandheldPicture, mIvIdCardHandheld, mTvIdCardHandheld, mIvIdCardHandheldDelete);
                break;
            case R.id.iv_store_head:
                pictureType = "4";
                photoPicker.showPickDialog(this, false);
                break;
            case R.id.iv_del_store_head:
                resetPicture(storeHeadPicture, mIvStoreHead, mTvStoreHead, mIvStoreHeadDelete);
                break;
        }
    }

    /**
     * Clears only the URL of the model in place, shows the add placeholder and the hint label, and
     * hides the delete icon. The same model object is still the one that gets returned.
     */
    private void resetPicture(PictureInfoModel model, ImageView imageView, TextView textView, ImageView delImageView) {
        model.setCdnName("");
        GlideImageLoader.getInstance().loadResourceImage(R.mipmap.add_certificate_picture, imageView);
        textView.setVisibility(View.VISIBLE);
        delImageView.setVisibility(View.GONE);
    }

    /**
     * The title bar's right text item saves.
     */
    @Override
    public void onRightClick() {
        returnPictures();
    }

    /**
     * Puts all three models, filled or not, under separate keys and finishes with RESULT_OK.
     */
    public void returnPictures() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("certificate_information_id_card", idCardPicture);
        bundle.putSerializable("certificate_information_id_card_handheld", idCardHandheldPicture);
        bundle.putSerializable("certificate_information_store_head", storeHeadPicture);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The back arrow asks for confirmation, and only the confirm listener runs the base class's
     * back handling.
     */
    @Override
    public void onLeftClick() {
        showMessageDialog(getDiscardConfirmText(), new DialogClickListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                // Calls the superclass version explicitly, since calling onLeftClick here would
                // show the dialog again.
                CertificateInformationActivity.super.onLeftClick();
            }
        }, null, true);
    }

    public String getDiscardConfirmText() {
        return "确定放弃本次编辑？";
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The hardware back key goes through the same confirmation. Only the press-down is
        // consumed; other key events reach the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onLeftClick();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * selectList must be a list that is really serializable, such as ArrayList, because it is cast
     * to Serializable. Null is allowed and leaves all slots empty. The request code is used to
     * start the activity and is also stored in the extras.
     */
    public static void start(Activity context, int requestCode, List<PictureInfoModel> selectList) {
        Intent intent = new Intent();
        // With CLEAR_TOP, an instance already in the task is brought forward and the activities
        // above it are closed, instead of a second one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, CertificateInformationActivity.class);
        intent.putExtra("certificate_information_picture", (Serializable) selectList);
        intent.putExtra("req_code_key", requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onMessage(String uri) {
        // The listener is set anew for each upload, capturing the slot state that the callbacks
        // below update.
        uploader.setListener(new PicListener() {
            private ImageView target;

            @Override
            public void onPicLoaded(PicModel model) {
                dismissLoadingDialog();
                // A failed upload, or one with no URL, leaves the slot unchanged and only closes
                // the loading dialog.
                if (model != null && model.getUrl() != null) {
                    // pictureType picks the slot. For example, "12" writes the URL, type code 12
                    // and returned id into idCardHandheldPicture and shows the image in the
                    // handheld view.
                    switch (pictureType) {
                        case "10":
                            idCardPicture.setCdnName(model.getUrl());
                            idCardPicture.setPictureInfo(10);
                            idCardPicture.setId(model.getId());
                            target = mIvIdCard;
                            mIvIdCardDelete.setVisibility(View.VISIBLE);
                            mTvIdCard.setVisibility(View.GONE);
                            break;
                        case "12":
                            idCardHandheldPicture.setCdnName(model.getUrl());
                            idCardHandheldPicture.setPictureInfo(12);
                            idCardHandheldPicture.setId(model.getId());
                            target = mIvIdCardHandheld;
                            mIvIdCardHandheldDelete.setVisibility(View.VISIBLE);
                            mTvIdCardHandheld.setVisibility(View.GONE);
                            break;
                        case "4":
                            storeHeadPicture.setCdnName(model.getUrl());
                            storeHeadPicture.setPictureInfo(4);
                            storeHeadPicture.setId(model.getId());
                            target = mIvStoreHead;
                            mIvStoreHeadDelete.setVisibility(View.VISIBLE);
                            mTvStoreHead.setVisibility(View.GONE);
                            break;
                    }
                    // target is the image view chosen by the switch above.
                    GlideImageLoader.getInstance().loadDefaultImage(model.getUrl(), target);
                }
            }

            @Override
            public void onCleared() {
                dismissLoadingDialog();
                switch (pictureType) {
                    case "10":
                        if (mIvIdCardDelete.getVisibility() == View.VISIBLE
                                && TextUtils.isEmpty(idCardPicture.getCdnName())) {
                            mIvIdCardDelete.setVisibility(View.GONE);
                        }
                        break;
                    case "12":
                        if (mIvIdCardHandheldDelete.getVisibility() == View.VISIBLE
                                && TextUtils.isEmpty(idCardHandheldPicture.getCdnName())) {
                            mIvIdCardHandheldDelete.setVisibility(View.GONE);
                        }
                        break;
                    case "4":
                        if (mIvStoreHeadDelete.getVisibility() == View.VISIBLE
                                && TextUtils.isEmpty(storeHeadPicture.getCdnName())) {
                            mIvStoreHeadDelete.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        // The loading dialog is shown before the upload and dismissed in either listener callback.
        showLoadingDialog();
        // Uploads the picked image under the slot's type code; the result reaches the listener set
        // above.
        uploader.uploadImage("2", pictureType, uri, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are passed to the picker, which is null until loadData has run.
        if (photoPicker != null) {
            photoPicker.handleResult(this, requestCode, resultCode, data);
        }
    }
}
