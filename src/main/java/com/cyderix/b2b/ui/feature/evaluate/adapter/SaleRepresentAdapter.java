/*
 * Lists EntityLinkMan entries as candidate sales managers and checks the one whose id matches the
 * id given at construction. Tapping a row or its checkbox builds an EntitySaleRepresent with that
 * linkman's name and id. It puts that object in a result intent under "key_link_man", sets
 * RESULT_OK and finishes the host screen. selectedId never changes after construction, because a
 * choice ends the screen instead of updating the list.
 */
package com.cyderix.b2b.ui.feature.evaluate.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.net.entity.EntityLinkMan;
import com.cyderix.b2b.net.model.EvaluationModel;

/**
 * 销售经理选择Adapter
 */

public class SaleRepresentAdapter extends BaseRecyclerAdapter {
    //选中的销售经理id
    private String selectedId;

    /**
     * saleId may be null or empty, in which case no row is checked.
     */
    public SaleRepresentAdapter(Context activity,String saleId) {
        super(activity);
        selectedId = saleId;
    }

    public static class SaleRepresentHolder extends RecyclerViewHolder {
        ImageView picView;
        TextView nameText;
        CheckBox checkBox;

        public SaleRepresentHolder(View itemView) {
            super(itemView);
            picView = (ImageView) ButterKnife.findById(itemView, R.id.item_rv_appraiser_iv_pic);
            nameText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_appraiser_tv_name);
            checkBox = (CheckBox) ButterKnife.findById(itemView, R.id.item_rv_appraiser_cb);
        }
    }

    /**
     * Used by both createItemHolder and onCreateViewHolder, so every holder is a
     * SaleRepresentHolder, as bindItem's cast requires.
     */
    public SaleRepresentHolder inflateHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent,viewType);
        View v = LayoutInflater.from(activity).inflate(R.layout.item_rv_sale_represent_list,parent,false);
        return new SaleRepresentHolder(v);
    }

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, int position) {
        super.bindItem(viewHolder, position);
        SaleRepresentHolder holder = (SaleRepresentHolder) viewHolder;
        final EntityLinkMan linkMan = (EntityLinkMan) getItem(position);
        if(linkMan != null){
            // Ids are compared as strings: the linkman id is converted with String.valueOf, so a
            // selectedId of "15" matches an id of 15. Setting the checkbox explicitly in both
            // cases resets recycled rows.
            if(!TextUtils.isEmpty(selectedId) && selectedId.equals(String.valueOf(linkMan.getDVLId()))){
                holder.checkBox.setChecked(true);
            }else{
                holder.checkBox.setChecked(false);
            }

            holder.nameText.setText(linkMan.getLinkmanName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectRepresent(linkMan);
                }
            });
            // The checkbox needs its own listener because it takes the tap itself. Without this,
            // tapping it would only toggle the box and never return the choice.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectRepresent(linkMan);
                }
            });
        }
    }

    //销售经理选择完成后返回
    private void selectRepresent(EntityLinkMan linkMan){
        EvaluationModel.SaleInfo.EntitySaleRepresent rep = new EvaluationModel.SaleInfo.EntitySaleRepresent();
        rep.setSalesName(linkMan.getLinkmanName());
        // The id is stored as a string, the same form used for the selectedId comparison.
        rep.setSalesId(String.valueOf(linkMan.getDVLId()));
        Intent intent = new Intent();
        intent.putExtra("key_link_man",rep);
        // The result is set before finish so it reaches the screen that started this one, which
        // reads it under key_link_man.
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent,viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder,position);
    }
}
