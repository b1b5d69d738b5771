/*
 * Base for the car promotion screens. loadData reads the car id and gen type from the launching
 * intent. The class holds the car header views and the balance flag that subclasses fill, and
 * openCarDetail opens the detail page for the loaded car id. Its static launchers write the same
 * extra keys that it and DelaySetTopActivity read.
 */
package com.cyderix.b2b.ui.feature.car.marketing;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.ui.feature.car.CarDetailActivity;

public class GeneralizeBaseActivity extends CustomBaseActivity implements View.OnClickListener {
    /**
     * Null until loadData runs; subclasses use it in their requests after calling super.loadData.
     */
    public String ucarId;
    /**
     * This is -1 when the intent carries no gen type, as with DelaySetTopActivity.start.
     */
    public int genType;
    protected ImageView carPicView;
    protected TextView carTitleView;
    protected TextView carTipsView;
    protected TextView carPriceView;
    protected ViewGroup carInfoLayout;
    /**
     * False by default; DelaySetTopActivity sets it from each accepted pricing reply and checks it
     * before offering to submit.
     */
    protected boolean enoughMoney;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void loadData() {
        super.loadData();
        ucarId = getIntent().getStringExtra("ucar_id_key");
        genType = getIntent().getIntExtra("ucar_gen_type_key", -1);
    }

    public void openCarDetail() {
        CarDetailActivity.start(this, ucarId, true);
    }


    public static void startGeneralizeActivity(Context context, Class<?> tClass, int genType, String ucarId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, tClass);
        intent.putExtra("ucar_gen_type_key", genType);
        intent.putExtra("ucar_id_key", ucarId);
        // This uses startActivity, so unlike DelaySetTopActivity.start no result comes back.
        context.startActivity(intent);
    }

    /**
     * Adds the name, title and picture extras that DelaySetTopActivity.loadData puts into the car
     * header.
     */
    public static void startGeneralizeActivityWithCar(Context context, Class<?> tClass, int genType, String ucarId, String carName, String carTitle1, String carTitle2, String carPic) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, tClass);
        intent.putExtra("ucar_gen_type_key", genType);
        intent.putExtra("ucar_id_key", ucarId);
        intent.putExtra("key_car_name", carName);
        intent.putExtra("key_car_title1", carTitle1);
        intent.putExtra("key_car_title2", carTitle2);
        intent.putExtra("key_car_pic", carPic);
        context.startActivity(intent);
    }
}
