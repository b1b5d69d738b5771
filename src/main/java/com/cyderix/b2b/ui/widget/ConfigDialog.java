/*
 * Presents a centred dialog with no title and three radio rows for choosing among the test,
 * emulation and release environment settings, and reports the pick through ConfigSelectListener.
 * The constructor inflates the layout and calls setupDialog, which configures the window and
 * passes the view to initViews. Each row carries its radio button as a tag, and each button
 * carries its mode string as a tag, so one click handler can map any row tap to a mode string. The
 * callback must be set before the user taps, because onClick reads it at that moment.
 */
package com.cyderix.b2b.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;

/**
 * 切换选择环境配置对话框
 * 环境包括：测试、仿真、正式
 */
public class ConfigDialog extends Dialog implements View.OnClickListener{
	
	private Context context;
    private ConfigSelectListener callback;

    /**
     * Uses the no-dim dialog style. setupDialog applies cancelable and the optional dismiss
     * listener, and selected names the mode to pre-check.
     */
    public ConfigDialog(Context context, boolean cancelable, OnDismissListener listener, String selected) {
		super(context, R.style.dialogNoDim);
        this.context = context;
		setupDialog(context,cancelable, listener, selected);
	}

    public ConfigDialog(Context context, String selected) {
        this(context, false, null, selected);
    }

    public void setupDialog(Context context, boolean cancelable, OnDismissListener listener, String selected){
		// inflate view
		View mFilterView = inflateView(context);
		// request no title for dialog
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The window wraps its content and is centred. Touches outside never cancel it, while
		// back-key cancelling follows the cancelable argument.
		getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.CENTER);
		setCanceledOnTouchOutside(false);
		setContentView(mFilterView);
		setCancelable(cancelable);
		if(listener != null){
			setOnDismissListener(listener);
		}

        initViews(mFilterView, selected);
	}
	
	public void initViews(View view, String selected){
        ImageView ivClose = (ImageView) ViewFinder.findView(view, R.id.dia_config_iv_close);
        RadioButton rbTest = (RadioButton) ViewFinder.findView(view, R.id.dia_config_rb_test);
        RadioButton rbEmulate = (RadioButton) ViewFinder.findView(view, R.id.dia_config_rb_emulate);
        RadioButton rbFormal = (RadioButton) ViewFinder.findView(view, R.id.dia_config_rb_formal);
        // These tag strings are the mode values passed to onSelect and compared against selected,
        // so changing them changes what callers receive.
        rbTest.setTag("ceshi");
        rbEmulate.setTag("emulation");
        rbFormal.setTag("release");
        View vgTest = ViewFinder.findView(view, R.id.dia_config_layout_test);
        View vgEmulate = ViewFinder.findView(view, R.id.dia_config_layout_emulate);
        View vgFormal = ViewFinder.findView(view, R.id.dia_config_layout_formal);
        // Each row's tag is its radio button, which lets onClick reach the button from whichever
        // row was tapped.
        vgTest.setTag(rbTest);
        vgEmulate.setTag(rbEmulate);
        vgFormal.setTag(rbFormal);
        // Checks at most the one button whose tag equals selected. A selected value that matches
        // no tag leaves all three unchecked.
        updateChecked(rbTest, selected);
        updateChecked(rbEmulate, selected);
        updateChecked(rbFormal, selected);

        vgTest.setOnClickListener(this);
        vgEmulate.setOnClickListener(this);
        vgFormal.setOnClickListener(this);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissIfShowing();
            }
        });
	}

    /**
     * Checks rb only when selected is non-empty and equals its tag, and unchecks it otherwise. A
     * null rb is ignored. For example, selected "release" checks only the formal button.
     */
    private void updateChecked(RadioButton rb, String selected){
        if(rb != null){
            if(!TextUtils.isEmpty(selected)){
                if(selected.equals(rb.getTag())){
                    rb.setChecked(true);
                }else {
                    rb.setChecked(false);
                }
            }else{
                rb.setChecked(false);
            }
        }
    }

    /**
     * A row tap checks that row's button, passes the button's mode string to the callback if one
     * is set, then closes the dialog. A view without a RadioButton tag does nothing.
     */
    @Override
    public void onClick(View v) {
        RadioButton rb = (RadioButton) v.getTag();
        if(rb != null){
            rb.setChecked(true);
            if(callback != null){
                callback.onSelect(rb.getTag().toString());
            }
            dismissIfShowing();
        }
    }
	
	private View inflateView(Context context){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_template_config, null);
		return view;
	}
	
	/**
	 * Guarding with isShowing lets the close icon, a row tap and reshow all call this while the
	 * dialog is already hidden.
	 */
	public void dismissIfShowing(){
		if(isShowing()){
			dismiss();
		}
	}
	
	/**
	 * Closes the dialog if it is visible and then shows it again.
	 */
	public void reshow(){
		dismissIfShowing();
		show();
	}

    public void setCallback(ConfigSelectListener callback){
        this.callback = callback;
    }

    public interface ConfigSelectListener{
        public void onSelect(String mode);
    }
}
