/*
 * Shows a grid of body colors and returns the chosen color name inside a car_detail extra.
 * loadData reads three parallel resource arrays: names, text colors and background drawables.
 * buildColorList zips them into EntityCarBodyColor items, which feed the grid's adapter. A tap on
 * an item copies that color's name into carDetail, sets RESULT_OK and finishes.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.entity.EntityCarBodyColor;
import com.cyderix.b2b.net.entity.EntityCarDetail;
import com.cyderix.b2b.ui.feature.publish.adapter.ColorAdapter;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class CarBodyColorActivity extends CustomBaseActivity {

    @Bind(R.id.car_body_color_gv)
    GridView mGvCarBColor;

    /**
     * Parallel arrays, where index i of each describes one color. They exist only between loadData
     * and buildColorList, which nulls them.
     */
    private int[] bgColorRes;

    private int[] txtColors;

    private String[] colorNames;

    /**
     * The car detail passed in, or a new one created at selection time; only its color is changed
     * here.
     */
    private EntityCarDetail carDetail;

    private List<EntityCarBodyColor> bodyColors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_car_body_color);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "车身颜色", 0);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mGvCarBColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                // bodyColors is the same list the adapter shows, so position indexes it directly;
                // a null list ignores taps.
                if (bodyColors != null && bodyColors.get(position) != null) {
                    returnColorResult(bodyColors.get(position));
                }

            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        if (getIntent() != null) {
            carDetail = getIntent().getParcelableExtra("car_detail");
        }
        // A failure while reading resources is only printed; the arrays it did not fill stay null,
        // and buildColorList then returns null.
        try {
            colorNames = getResources().getStringArray(R.array.carBodyColors);
            txtColors = getResources().getIntArray(R.array.carBodyTxtColors);
            TypedArray a = getResources().obtainTypedArray(R.array.carBodyColorRes);
            // An empty typed array leaves bgColorRes null, which also makes the list null.
            if (a != null && a.length() > 0) {
                bgColorRes = new int[a.length()];
                for (int i = 0; i < bgColorRes.length; i++) {
                    // An entry that is not a resource reference is stored as 0.
                    bgColorRes[i] = a.getResourceId(i, 0);
                }
                a.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bodyColors = buildColorList();
        mGvCarBColor.setAdapter(new ColorAdapter(this, R.layout.item_gv_carbody_color_choice, bodyColors));
    }

    /**
     * 将字符串组织为list
     */
    public List<EntityCarBodyColor> buildColorList() {
        // Returns null unless all three arrays are present and the same length. For example, 10
        // names, 10 text colors and 9 backgrounds give null. After a build the arrays are nulled,
        // so a second call without reloading them also returns null.
        if (colorNames == null || txtColors == null || bgColorRes == null) {
            return null;
        }
        else {
            boolean valid = colorNames.length == txtColors.length && txtColors.length == bgColorRes.length;
            if (!valid) {
                return null;
            }
            List<EntityCarBodyColor> bColors = new ArrayList<>();
            for (int i = 0; i < colorNames.length; i++) {
                EntityCarBodyColor bColor = new EntityCarBodyColor();
                bColor.setColorName(colorNames[i]);
                bColor.setTxtColorRes(txtColors[i]);
                bColor.setBgColorRes(bgColorRes[i]);
                bColors.add(bColor);
            }
            colorNames = null;
            txtColors = null;
            bgColorRes = null;
            return bColors;
        }
    }

    /**
     * Clears any activities above an existing instance of this screen and copies the given bundle
     * into the intent's extras.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, CarBodyColorActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 更新车身颜色并返回
     * 
     * @param entityColor
     */
    public void returnColorResult(EntityCarBodyColor entityColor) {
        // Reuses the launching intent, so its other extras go back with the result next to the
        // updated car_detail.
        Intent intent = getIntent();
        if (carDetail == null) {
            carDetail = new EntityCarDetail();
        }
        carDetail.setColor(entityColor.getColorName());
        intent.putExtra("car_detail", carDetail);
        setResult(RESULT_OK, intent);
        finish();
    }
}
