/*
 * A form row that inflates a layout holding a title, an EditText, a description and a bottom line.
 * It fills them from XML attributes and offers setters for text, hint, length limit, accepted
 * characters, a text watcher and a description icon. Only the two-argument constructor inflates
 * the layout and finds the child views, and the setters read those views. When a touch flag is
 * set, the row takes touches away from its children and tells an optional listener.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.engine.util.decoration.ViewFinder;

/**
 * 自定义Cell Item的View
 */
public class CustomCellEditView extends LinearLayout {

    private ViewGroup cellView;

    private TextView titleView;

    private EditText inputView;

    private TextView descView;

    private TextWatcher inputWatcher;

    private TextView bottomLineView;

    /**
     * Default passed to getResourceId for the icon attribute. It fails the > -1 test in
     * setDescRightDrawable, so no icon is set when the attribute is absent.
     */
    private final int emptyValue = -1;

    private Context context;

    /**
     * Read by onInterceptTouchEvent. When true, the row keeps touches from the input field.
     */
    public boolean intercept = false;

    private OnCellInterceptListener interceptListener;

    public CustomCellEditView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomCellEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        cellView = (ViewGroup) LayoutInflater.from(context).inflate(com.cyderix.b2b.R.layout.custom_cell_edit_layout, this);

        titleView = (TextView) ViewFinder.findView(cellView, com.cyderix.b2b.R.id.custom_cell_edit_tv_title);
        inputView = (EditText) ViewFinder.findView(cellView, com.cyderix.b2b.R.id.custom_cell_edit_et);
        descView = (TextView) ViewFinder.findView(cellView, com.cyderix.b2b.R.id.custom_cell_edit_tv_desc);
        bottomLineView = (TextView) ViewFinder.findView(cellView, com.cyderix.b2b.R.id.custom_cell_edit_tv_line);

        String title = "";
        String desc = "";
        String hint = "";
        boolean bottomLineVisiable = true;
        int descRightDrawable = -1;

        try {
            // Values are read by position within CusCellEnhanceStyle (0, 1, 2, 7 and 14), so they
            // depend on the attribute order in that styleable. The finally block applies whatever
            // was read, or the defaults above if reading threw.
            TypedArray a = context.obtainStyledAttributes(attrs, com.cyderix.b2b.R.styleable.CusCellEnhanceStyle, 0, 0);
            title = a.getString(0);
            desc = a.getString(1);
            hint = a.getString(2);
            bottomLineVisiable = a.getBoolean(7, true);
            descRightDrawable = a.getResourceId(14, emptyValue);
            a.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            setTitle(title);
            setDesc(desc);
            setHint(hint);
            setBottomLineVisiable(bottomLineVisiable);
            setDescRightDrawable(descRightDrawable);
        }

    }

    /**
     * 设置title
     */
    public void setTitle(String title) {
        // The title is parsed as HTML, so its tags show as styling. The description and hint are
        // set as plain text.
        titleView.setText(Html.fromHtml(title));
    }

    /**
     * 设置description
     */
    public void setDesc(String desc) {
        descView.setText(desc);
    }

    /**
     * 设置hint提示文字
     */
    public void setHint(String hint) {
        inputView.setHint(hint);
    }

    /**
     * 设置整行Cell的点击监听
     */
    public void setCellClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so this cannot clear a listener set earlier.
        if (listener != null) {
            cellView.setOnClickListener(listener);
        }
    }

    /**
     * 设置编辑框的最大长度
     */
    public void setMaxLength(int length) {
        // Replaces every filter already on the field with this one length limit.
        InputFilter[] filter = new InputFilter[]{new InputFilter.LengthFilter(length)};
        inputView.setFilters(filter);
    }

    /**
     * 设置输入哪些字符还有输入类型
     *
     * @param data        可输入字符所在的字符串资源ID
     * @param inputFormat 输入格式 例:id格式  InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
     */
    public void setDigitsKeyListener(final int inputFormat, final int data) {
        // getAcceptedChars reads the string resource on each call. If the lookup throws, it falls
        // back to the default digit set of DigitsKeyListener. getInputType passes inputFormat to
        // the input method, so the kind of soft keyboard shown follows it.
        inputView.setKeyListener(new DigitsKeyListener() {

            @Override
            protected char[] getAcceptedChars() {
                char[] chatArray = null;
                try {
                    String zifus = getResources().getString(data);
                    chatArray = zifus.toCharArray();
                } catch (Exception e) {
                    e.printStackTrace();
                    chatArray = super.getAcceptedChars();
                }
                return chatArray;
            }

            @Override
            public int getInputType() {
                return inputFormat;
            }

        });

    }

    /**
     * EditText内容监听
     */
    public void setInputWatcher(TextWatcher watcher) {
        // Only the watcher set through this method is swapped. Watchers added directly through
        // getInputText stay attached.
        if (inputWatcher != null) {
            inputView.removeTextChangedListener(inputWatcher);
        }

        inputWatcher = watcher;
        inputView.addTextChangedListener(inputWatcher);
    }

    /**
     * 取得输入框的内容
     */
    public String getInputContent() {
        return inputView.getText().toString();
    }

    /**
     * 设置输入框内容
     */
    public void setInputContent(String content) {
        inputView.setText(content);
    }

    /**
     * 设置右边描述图片
     *
     * @param rightDrawable drawable ID
     */
    public void setDescRightDrawable(int rightDrawable) {
        if (rightDrawable > -1) {
            // setCompoundDrawables draws nothing without bounds, so the bounds are set from the
            // drawable's minimum width and height.
            Drawable rightDrawableObj = context.getResources().getDrawable(rightDrawable);

            rightDrawableObj.setBounds(0, 0, rightDrawableObj.getMinimumWidth(),
                    rightDrawableObj.getMinimumHeight());
            descView.setCompoundDrawables(null, null, rightDrawableObj, null);
        }
    }

    /**
     * 设置下面的线是不是可见
     */
    public void setBottomLineVisiable(boolean visiable) {
        bottomLineView.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /**
     * 取得输入框
     */
    public EditText getInputText() {
        return inputView;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setIntercept(OnCellInterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    public interface OnCellInterceptListener {
        public void onIntercept();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture from the children, so the EditText receives no touches.
        // ViewGroup then sends the rest of that gesture straight to onTouchEvent without calling
        // this method again, so the listener is told once per gesture, on the down event.
        if (interceptListener != null && intercept) {
            interceptListener.onIntercept();
        }
        return intercept;
    }
}
