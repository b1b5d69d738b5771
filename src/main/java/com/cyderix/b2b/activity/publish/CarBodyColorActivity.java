/*
 * Lets the user pick a car body color from a grid and returns it inside an EntityCarDetail.
 * initData loads three resource arrays, names, text colors and background resource IDs, and
 * buildColorList joins them by index into EntityCarBodyColor items for the adapter. A grid tap
 * passes the chosen item to onColorSelected, which writes the color name into the car detail that
 * came in and finishes with RESULT_OK.
 */
package com.cyderix.b2b.activity.publish;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.CarBodyColorAdapter;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityCarBodyColor;
import com.cyderix.b2b.entity.EntityCarDetail;

import java.util.ArrayList;
import java.util.List;

public class CarBodyColorActivity extends CustomBaseActivity {

    @Bind(R.id.car_body_color_gv)
    GridView mGvCarBColor;
    private CarBodyColorAdapter adapter;
    private List<EntityCarBodyColor> colors;
    private EntityCarDetail carDetail;

    private String[] colorNames;
    /**
     * Both int arrays run parallel to colorNames: the entry at index i belongs to the name at
     * index i.
     */
    private int[] txtColors;//文字颜色
    private int[] bgColors;//背景颜色

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_car_body_color);
        setHeaderLeft(1012,null,0);
        setHeaderMiddle(1031,"车身颜色",0);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initListener() {
        super.initListener();
        //点击选择车身颜色，更新车身颜色
        mGvCarBColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // colors is null when the arrays did not line up, so the tap is ignored in that
                // case.
                if(colors!=null && colors.get(position)!=null)
                    onColorSelected(colors.get(position));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        if(null != getIntent()){
            carDetail = getIntent().getParcelableExtra("car_detail");
        }

        // Any exception while loading is swallowed; the affected arrays stay null and
        // buildColorList then returns null.
        try{
            colorNames = getResources().getStringArray(R.array.carBodyColors);
            txtColors = getResources().getIntArray(R.array.carBodyTxtColors);
            TypedArray ta = getResources().obtainTypedArray(R.array.carBodyColorRes);
            if(ta!=null && ta.length() > 0){
                bgColors = new int[ta.length()];
                for(int i = 0;i<bgColors.length;i++){
                    // Stores each entry's resource ID, or 0 when the entry is not a resource.
                    bgColors[i] = ta.getResourceId(i,0);
                }
                ta.recycle();
            }
        }catch (Exception e){
        }

        colors = buildColorList();
        adapter = new CarBodyColorAdapter(this, R.layout.item_gv_carbody_color_choice,colors);
        mGvCarBColor.setAdapter(adapter);
    }

    public List<EntityCarBodyColor> buildColorList(){
        List<EntityCarBodyColor> list = null;
        // Needs all three arrays to be present and of equal length. For example, 12 names, 12 text
        // colors and 11 backgrounds give a null list.
        if(null != colorNames && null != txtColors && null != bgColors && colorNames.length == txtColors.length && txtColors.length == bgColors.length){
            list = new ArrayList<>();
            EntityCarBodyColor color = null;
            for(int i =0;i<colorNames.length;i++){
                color = new EntityCarBodyColor();
                color.setColorName(colorNames[i]);
                color.setTxtColorRes(txtColors[i]);
                color.setBgColorRes(bgColors[i]);
                list.add(color);
            }
            // The arrays are dropped after use, so a second call returns null unless initData
            // loads them again.
            colorNames = null;
            txtColors = null;
            bgColors = null;
        }
        return list;
    }

    /**
     * Any extras in params are copied onto the intent, such as the car_detail that initData reads.
     */
    public static void start(Context context, Bundle params){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, CarBodyColorActivity.class);
        if(null != params){
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }

    /***
     * 更新车身颜色返回上一页面
     * @param color
     */
    public void onColorSelected(EntityCarBodyColor color){
        // Reuses the launching intent, so its other extras go back with the result and car_detail
        // is replaced by the updated detail.
        Intent intent = getIntent();

        if(carDetail == null){
            // When no detail was passed in, a new one is returned with only the color set.
            carDetail = new EntityCarDetail();
        }
        carDetail.setColor(color.getColorName());
        intent.putExtra("car_detail", carDetail);
        setResult(RESULT_OK, intent);
        finish();
    }
}
