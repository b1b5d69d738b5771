/*
 * Lets the user view, replace and clear three certificate pictures: the ID card front (code 10),
 * the handheld ID card (code 12) and the store front (code 4). The pictures are then returned to
 * the caller as the activity result. initData sorts the incoming picture list into three models by
 * code and shows each one found. Tapping a picture records its code in pictureType and opens the
 * picker. uploadImage then sends the chosen file and, on success, writes the returned URL and id
 * into the model that pictureType names. pictureType is the state shared across this round trip,
 * so it is saved and restored across recreation. Saving returns all three models. Leaving by back
 * asks for confirmation first.
 */
package com.cyderix.b2b.activity.mine;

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
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.AvatarPresenter;
import com.cyderix.b2b.presenter.impl.ImageUploader;
import com.cyderix.b2b.view.CertificateView;
import com.cyderix.b2b.view.IUploadPicCallback;
import com.cyderix.b2b.model.PicModel;
import com.cyderix.b2b.model.PictureInfoModel;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.widget.dialog.DialogButtonListener;
import com.cyderix.b2b.widget.dialog.ConfirmDialog;
import com.cyderix.commonlib.util.ScreenUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements CertificateView so that the upload path can call uploadImage on this screen.
 */
public class CertificateInformationActivity extends CustomBaseActivity implements CertificateView {

    @Bind(R.id.iv_id_card)
    ImageView mImageViewIdCard;
    @Bind(R.id.tv_id_card_text)
    TextView mTextViewIdCard;
    @Bind(R.id.iv_id_card_del)
    ImageView mImageViewIdCardDelete;
    @Bind(R.id.iv_id_card_handheld)
    ImageView mImageViewIdCardHandheld;
    @Bind(R.id.tv_id_card_handhled_text)
    TextView mTextViewIdCardHandheld;
    @Bind(R.id.iv_id_card_del_handheld)
    ImageView mImageViewIdCardHandheldDelete;
    @Bind(R.id.iv_store_head)
    ImageView mImageViewStoreHead;
    @Bind(R.id.tv_store_head_text)
    TextView mTextViewStoreHead;
    @Bind(R.id.iv_del_store_head)
    ImageView mImageViewStoreHeadDelete;
    @Bind(R.id.rl_id_card_handheld)
    RelativeLayout mRelativeLayoutHandheld;

    //身份证正面
    PictureInfoModel idCardModel;
    /**
     * Holds the handheld ID card slot, code 12. It is either an entry from the intent or a fresh
     * empty model, and is never null after initData.
     */
    PictureInfoModel idCardHandheldModel;
    /**
     * Holds every incoming picture whose code is neither 10 nor 12, and also the store front slot
     * that uploads fill with code 4.
     */
    PictureInfoModel storeHeadModel;

    private AvatarPresenter picturePicker;//图片选择器
    private ImageUploader imageUploader;//上传图片的动作
    /**
     * Holds "10", "12" or "4" from the last picture tap. Both upload callbacks read it when the
     * result arrives, not when the upload starts.
     */
    String pictureType;//图片类型

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on first launch. After recreation, the slot chosen before the
        // picker opened is restored here.
        if (savedInstanceState != null) {
            pictureType = savedInstanceState.getString("picture_type");
        }
        setContentLayout(R.layout.activity_certificate_information);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads, so the pending slot survives the activity being
        // destroyed while the picker is in front.
        outState.putString("picture_type", pictureType);
    }

    @Override public void initView(View parent) {
        super.initView(parent);
        setTitleCenter(1031, "证件信息", 0);
        setTitleLeft(1012, null, 0);
        setTitleRight(1023, "保存", 0);

        //控制图片显示大小尺寸
        int width = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 36.0F)) / 2;
        // The height is a fixed 112dp whatever the screen width is.
        int height = ScreenUtils.dp2px(this, 112.0F);

        // All three picture views get the same size. setLayoutParams is called so the changed
        // values take effect.
        ViewGroup.LayoutParams paramsFront = mImageViewIdCard.getLayoutParams();
        paramsFront.height = height;
        paramsFront.width = width;
        mImageViewIdCard.setLayoutParams(paramsFront);

        ViewGroup.LayoutParams paramsBack = mImageViewIdCardHandheld.getLayoutParams();
        paramsBack.height = height;
        paramsBack.width = width;
        mImageViewIdCardHandheld.setLayoutParams(paramsBack);

        ViewGroup.LayoutParams paramsHead = mImageViewStoreHead.getLayoutParams();
        paramsHead.height = height;
        paramsHead.width = width;
        mImageViewStoreHead.setLayoutParams(paramsHead);
    }

    @Override public void initData() {
        super.initData();
        //传进来的图片
        List<PictureInfoModel> pictures = (List<PictureInfoModel>) getIntent().getSerializableExtra(
                "certificate_information_picture");
        // The three models are created before the loop, so every slot stays non-null even when the
        // list is null, empty or lacks a code. clearPicture and finishWithResult rely on that.
        idCardModel = new PictureInfoModel();
        idCardHandheldModel = new PictureInfoModel();
        storeHeadModel = new PictureInfoModel();
        if (pictures != null && pictures.size() > 0) {
            for (PictureInfoModel pictureInfoModel : pictures) {
                // The code is compared through its string form. If the list repeats a code, the
                // later entry replaces the earlier model and the view is loaded again.
                if (String.valueOf(pictureInfoModel.getPictureInfo()).equals("10")) {
                    //如果是身份证正面类型的
                    idCardModel = pictureInfoModel;
                    mImageViewIdCardDelete.setVisibility(View.VISIBLE);
                    mTextViewIdCard.setVisibility(View.GONE);
                    ImageLoader.getInstance().loadImage(pictureInfoModel.getCdnName(),
                            mImageViewIdCard);
                } else if (String.valueOf(pictureInfoModel.getPictureInfo()).equals("12")) {
                    idCardHandheldModel = pictureInfoModel;
                    mImageViewIdCardHandheldDelete.setVisibility(View.VISIBLE);
                    mTextViewIdCardHandheld.setVisibility(View.GONE);
                    ImageLoader.getInstance().loadImage(pictureInfoModel.getCdnName(),
                            mImageViewIdCardHandheld);
                } else {
                    storeHeadModel = pictureInfoModel;
                    mImageViewStoreHeadDelete.setVisibility(View.VISIBLE);
                    mTextViewStoreHead.setVisibility(View.GONE);
                    ImageLoader.getInstance()
                            .loadImage(pictureInfoModel.getCdnName(),
                                    mImageViewStoreHead);
                }
            }
        }
        // These are created only after the loop. onActivityResult checks picturePicker for null to
        // cover results that arrive before this point.
        picturePicker = new AvatarPresenter(this);
        imageUploader = new ImageUploader();
    }

    @OnClick({ R.id.iv_id_card, R.id.iv_id_card_del, R.id.iv_id_card_handheld,
            R.id.iv_id_card_del_handheld, R.id.iv_store_head, R.id.iv_del_store_head }) public void onViewClicked(
            View view) {
        // Picture taps set pictureType before showing the picker, so the later upload knows its
        // slot. Delete taps reset a slot directly.
        switch (view.getId()) {
            case R.id.iv_id_card:
                pictureType = "10";
                picturePicker.showPicker(this, false);
                break;
            case R.id.iv_id_card_del:
                clearPicture(idCardModel, mImageViewIdCard, mTextViewIdCard, mImageViewIdCardDelete);
                break;
            case R.id.iv_id_card_handheld:
                pictureType = "12";
                picturePicker.showPicker(this, false);
                break;
            case R.id.iv_id_card_del_handheld:
                clearPicture(idCardHandheldModel, mImageViewIdCardHandheld, mTextViewIdCardHandheld,
                        mImageViewIdCardHandheldDelete);

                break;
            case R.id.iv_store_head:
                pictureType = "4";
                picturePicker.showPicker(this, false);
                break;
            case R.id.iv_del_store_head:
                clearPicture(storeHeadModel, mImageViewStoreHead, mTextViewStoreHead,
                        mImageViewStoreHeadDelete);

                break;
        }
    }

    /**
     * The parameter names come from the store front slot, but all three slots call this with their
     * own model and views.
     */
    private void clearPicture(PictureInfoModel storeHeadModel, ImageView mImageViewStoreHead,
            TextView mTextViewStoreHead, ImageView mImageViewStoreHeadDelete) {
        // Only the URL is blanked. The id and picture code stay, so the model is still returned by
        // finishWithResult with an empty cdnName.
        storeHeadModel.setCdnName("");
        // The placeholder image replaces the picture, the prompt text comes back and the delete
        // icon hides, which is the same state a slot has when no picture was passed in.
        ImageLoader.getInstance().loadResource(R.mipmap.add_certificate_picture,
                mImageViewStoreHead);
        mTextViewStoreHead.setVisibility(View.VISIBLE);
        mImageViewStoreHeadDelete.setVisibility(View.GONE);
    }

    @Override public void save() {
        // Saving performs no checks, so empty slots are returned as well.
        finishWithResult();
    }

    public void finishWithResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The three keys are what the caller reads back. Each model is non-null because initData
        // created all three.
        bundle.putSerializable("certificate_information_id_card", idCardModel);
        bundle.putSerializable("certificate_information_id_card_handheld",
                idCardHandheldModel);
        bundle.putSerializable("certificate_information_store_head", storeHeadModel);
        intent.putExtras(bundle);
        // The result is set only here. Leaving through the back dialog sets none, so the caller
        // receives Android's default canceled result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override public void onBackRequested() {
        // Only the confirm button's listener goes back. The second button gets null, so that
        // choice just closes the dialog.
        showConfirmDialog(getDiscardMessage(), new DialogButtonListener() {
            @Override public void onClick(ConfirmDialog dlg) {
                // The qualified super call is needed inside the anonymous listener to reach the
                // base class's back handling rather than this override.
                CertificateInformationActivity.super.onBackRequested();
            }
        }, null, true);
    }

    public String getDiscardMessage() {
        return "确定放弃本次编辑？";
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key presses are consumed on ACTION_DOWN and sent to the confirmation dialog. The
        // matching ACTION_UP and all other keys still reach the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackRequested();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    //启动Activity方法
    public static void start(Activity activity, int requestCode, List<PictureInfoModel> pictures) {
        Intent it = new Intent();
        // FLAG_ACTIVITY_CLEAR_TOP makes Android clear any activities stacked above an existing
        // instance of this screen.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.setClass(activity, CertificateInformationActivity.class);
        // The list is cast to Serializable, so callers must pass a serializable list type such as
        // ArrayList, or the cast fails. Passing null is allowed and handled by initData.
        it.putExtra("certificate_information_picture", (Serializable) pictures);
        it.putExtra("req_code_key", requestCode);
        activity.startActivityForResult(it, requestCode);
    }

    //Implements CertificateView
    @Override public void uploadImage(String filePath) {
        //上传图片
        imageUploader.setCallback(new IUploadPicCallback() {
            // Set by the switch below to the view of the slot that was filled. It stays null when
            // pictureType matches no case.
            private ImageView targetImage;

            @Override public void onSuccess(PicModel url) {
                hideLoading();
                // A null result, or one without a URL, only hides the loading state, and the
                // models and views stay as they were.
                if (url != null && url.getUrl() != null) {
                    switch (pictureType) {
                        case "10"://身份证正面
                            idCardModel.setCdnName(url.getUrl());
                            idCardModel.setPictureInfo(10);
                            idCardModel.setId(url.getId());
                            targetImage = mImageViewIdCard;
                            mImageViewIdCardDelete.setVisibility(View.VISIBLE);
                            mTextViewIdCard.setVisibility(View.GONE);
                            break;
                        case "12"://手持身份证
                            idCardHandheldModel.setCdnName(url.getUrl());
                            idCardHandheldModel.setPictureInfo(12);
                            idCardHandheldModel.setId(url.getId());
                            targetImage = mImageViewIdCardHandheld;
                            mImageViewIdCardHandheldDelete.setVisibility(View.VISIBLE);
                            mTextViewIdCardHandheld.setVisibility(View.GONE);
                            break;
                        case "4"://店头照
                            storeHeadModel.setCdnName(url.getUrl());
                            storeHeadModel.setPictureInfo(4);
                            storeHeadModel.setId(url.getId());
                            targetImage = mImageViewStoreHead;
                            mImageViewStoreHeadDelete.setVisibility(View.VISIBLE);
                            mTextViewStoreHead.setVisibility(View.GONE);
                            break;
                    }
                    // The view is reloaded from the returned URL rather than from the local file,
                    // so it shows what the server stored.
                    ImageLoader.getInstance().loadImage(url.getUrl(), targetImage);
                }
            }

            @Override public void onFailure() {
                hideLoading();
                // On failure the slot's model is not changed. Its delete button is hidden only when
                // the slot has no picture.
                switch (pictureType) {
                    case "10"://身份证正面
                        if (mImageViewIdCardDelete.getVisibility() == View.VISIBLE
                                && TextUtils.isEmpty(idCardModel.getCdnName())) {
                            mImageViewIdCardDelete.setVisibility(View.GONE);
                        }
                        break;
                    case "12"://手持身份证
                        if (mImageViewIdCardHandheldDelete.getVisibility() == View.VISIBLE
                                && TextUtils.isEmpty(idCardHandheldModel.getCdnName())) {
                            mImageViewIdCardHandheldDelete.setVisibility(View.GONE);
                        }
                        break;
                    case "4"://店头照
                        if (mImageViewStoreHeadDelete.getVisibility() == View.VISIBLE
                                && TextUtils.isEmpty(storeHeadModel.getCdnName())) {
                            mImageViewStoreHeadDelete.setVisibility(View.GONE);
                        }
                        break;

                }
            }
        });
        // Loading is shown before the upload starts. Both callback paths call hideLoading.
        showLoading();
        // The current pictureType is passed as the upload's type argument, and this activity is
        // passed as the context.
        imageUploader.upload("2", pictureType, filePath,
                this);
    }

    /**
     * super is not called here. Every result is handed to the picker, which is null only before
     * initData has run.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (picturePicker != null) {
            picturePicker.handleResult(this, requestCode, resultCode, data);
        }
    }
}
