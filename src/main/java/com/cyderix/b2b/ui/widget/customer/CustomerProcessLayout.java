/*
 * Shows a four-step progress row, each step a label and an icon, placed at 60 dp tall. Callers
 * supply step titles and integer state codes through setmTitle and setmStates. updateProgress
 * copies the titles into the four labels and picks each step's text color and icon from its code.
 * Only setmTitle triggers updateProgress, so states set after the titles appear only after
 * updateProgress is called again.
 */
package com.cyderix.b2b.ui.widget.customer;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;

public class CustomerProcessLayout extends LinearLayout {

    public int[] getmStates() {
        return states;
    }

    /**
     * Stores the array without redrawing. Call this before setmTitle, or call updateProgress
     * afterwards, for the change to show.
     */
    public void setmStates(int[] mStates) {
        this.states = mStates;
    }

    public String[] getmTitle() {
        return titles;
    }

    /**
     * Redraws right away, using whatever states array is stored at that moment.
     */
    public void setmTitle(String[] mTitle) {
        this.titles = mTitle;
        updateProgress();
    }

    private ProcessViewHolder viewHolder;
    private View contentView;
    /**
     * Parallel to states: index 0 to 3 map to the tvTransfer, tvFollowUp, tvArrive and tvDeal
     * steps in that order.
     */
    private String[] titles;
    private int [] states;

    public CustomerProcessLayout(Context context) {
        super(context);
        initView();
    }

    public CustomerProcessLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        // The row height is a fixed 60 dp converted to pixels. The width fills the parent.
        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, dpToPx(60));
        // A null parent discards the XML root's layout params, so the params built above decide
        // the size.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.customer_process_layout, null);
        addView(contentView,params);
        viewHolder=new ProcessViewHolder(contentView);
    }


    // state codes: 0 complete, 1 none, 2 fail, 3 gray
    public void updateProgress(){
        // Nothing changes unless both arrays are non-null and exactly four long. Otherwise the
        // previous texts, colors and icons stay as they were.
        if(titles!=null&&states!=null&&titles.length==states.length&&states.length==4){
            viewHolder.tvTransfer.setText(titles[0]);
            viewHolder.tvFollowUp.setText(titles[1]);
            viewHolder.tvArrive.setText(titles[2]);
            viewHolder.tvDeal.setText(titles[3]);
            // For the first three steps, codes 0, 1 and 2 give dark color_242527 text with the
            // complete, none or fail icon. Code 3 gives light color_bbbbbb text with the gray
            // icon. Any other code gives light text with the none icon.
            if (states[0] == 0) {
                viewHolder.tvTransfer.setTextColor(getResources().getColor(R.color.color_242527));
                viewHolder.ivTransfer.setImageResource(R.mipmap.ic_progress_complete);
            } else if (states[0] == 1) {
                viewHolder.tvTransfer.setTextColor(getResources().getColor(R.color.color_242527));
                viewHolder.ivTransfer.setImageResource(R.mipmap.ic_progress_none);
            } else if (states[0] == 2) {
                viewHolder.tvTransfer.setTextColor(getResources().getColor(R.color.color_242527));
                viewHolder.ivTransfer.setImageResource(R.mipmap.ic_progress_fail);
            } else if (states[0] == 3) {
                viewHolder.tvTransfer.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                viewHolder.ivTransfer.setImageResource(R.mipmap.ic_progress_gray);
            }else{
                viewHolder.tvTransfer.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                viewHolder.ivTransfer.setImageResource(R.mipmap.ic_progress_none);
            }
            // Same mapping as the first step, applied to states[1].
            if (states[1] == 0) {
                viewHolder.tvFollowUp.setTextColor(getResources().getColor(R.color.color_242527));
                viewHolder.ivFollowUp.setImageResource(R.mipmap.ic_progress_complete);
            }else if (states[1] == 1) {
                viewHolder.tvFollowUp.setTextColor(getResources().getColor(R.color.color_242527));
                viewHolder.ivFollowUp.setImageResource(R.mipmap.ic_progress_none);
            } else if (states[1] == 2) {
                viewHolder.tvFollowUp.setTextColor(getResources().getColor(R.color.color_242527));
                viewHolder.ivFollowUp.setImageResource(R.mipmap.ic_progress_fail);
            } else if (states[1] == 3) {
                viewHolder.tvFollowUp.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                viewHolder.ivFollowUp.setImageResource(R.mipmap.ic_progress_gray);
            }else{
                viewHolder.tvFollowUp.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                viewHolder.ivFollowUp.setImageResource(R.mipmap.ic_progress_none);
            }

            // Same mapping again for states[2]. For example, 7 here gives light text with the none
            // icon.
            if (states[2] == 0) {
                viewHolder.tvArrive.setTextColor(getResources().getColor(R.color.color_242527));
                viewHolder.ivArrive.setImageResource(R.mipmap.ic_progress_complete);
            } else if (states[2] == 1) {
                viewHolder.tvArrive.setTextColor(getResources().getColor(R.color.color_242527));
                viewHolder.ivArrive.setImageResource(R.mipmap.ic_progress_none);
            } else if (states[2] == 2) {
                viewHolder.tvArrive.setTextColor(getResources().getColor(R.color.color_242527));
                viewHolder.ivArrive.setImageResource(R.mipmap.ic_progress_fail);
            } else if (states[2] == 3) {
                viewHolder.tvArrive.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                viewHolder.ivArrive.setImageResource(R.mipmap.ic_progress_gray);
            }else{
                viewHolder.tvArrive.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                viewHolder.ivArrive.setImageResource(R.mipmap.ic_progress_none);
            }

            // The last step has no separate branch for code 3. Code 3 and any unknown code share
            // the light text and gray icon, so a 7 here shows the gray icon, not the none icon as
            // in the other steps.
            if (states[3] == 0) {
                viewHolder.tvDeal.setTextColor(getResources().getColor(R.color.color_242527));
                viewHolder.ivDeal.setImageResource(R.mipmap.ic_progress_complete);
            }else if (states[3] == 1) {
                viewHolder.tvDeal.setTextColor(getResources().getColor(R.color.color_242527));
                viewHolder.ivDeal.setImageResource(R.mipmap.ic_progress_none);
            } else if (states[3] == 2) {
                viewHolder.tvDeal.setTextColor(getResources().getColor(R.color.color_242527));
                viewHolder.ivDeal.setImageResource(R.mipmap.ic_progress_fail);
            } else {
                viewHolder.tvDeal.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                viewHolder.ivDeal.setImageResource(R.mipmap.ic_progress_gray);
            }
        }
    }

    public static class ProcessViewHolder {

        public View rootView;
        public TextView tvTransfer,tvFollowUp,tvArrive,tvDeal;
        public ImageView ivTransfer,ivFollowUp,ivArrive,ivDeal;
        /**
         * Looks up the four label and icon pairs once, so updateProgress can set them directly. A
         * missing id leaves the field null, and updateProgress then throws.
         */
        public ProcessViewHolder(View rootView){
            this.rootView=rootView;
            this.tvTransfer=(TextView)rootView.findViewById(R.id.tv_customer_process_chuanjian);
            this.tvFollowUp=(TextView)rootView.findViewById(R.id.tv_customer_process_genjin);
            this.tvArrive=(TextView)rootView.findViewById(R.id.tv_customer_process_daodian);
            this.tvDeal=(TextView)rootView.findViewById(R.id.tv_customer_process_chengjiao);
            this.ivTransfer=(ImageView)rootView.findViewById(R.id.iv_customer_process_chuanjian);
            this.ivFollowUp=(ImageView)rootView.findViewById(R.id.iv_customer_process_genjin);
            this.ivArrive=(ImageView)rootView.findViewById(R.id.iv_customer_process_daodian);
            this.ivDeal=(ImageView)rootView.findViewById(R.id.iv_customer_process_chengjiao);
        }
    }


    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
     * density 1.5 and 60 dp give 90.5, which becomes 90.
     */
    public int dpToPx(int dp) {
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
