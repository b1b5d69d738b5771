/*
 * An error placeholder with a message, an image and a reload button. showErrorWithButton makes the
 * view visible and fills each part; an empty string or a non-positive id hides that part. A click
 * on the reload button goes through a DebouncedClickListener to the registered
 * ErrorLayoutClickListener's onRetry.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.DebouncedClickListener;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;

public class ErrorLayoutView extends LinearLayout {
    private Context context;
    private TextView errorText;
    private TextView reloadButton;
    private ImageView errorImage;
    private ErrorLayoutClickListener clickListener;

    public ErrorLayoutView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ErrorLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated into this view, so showing or hiding the whole placeholder is done with this
        // view's own visibility.
        View container = LayoutInflater.from(context).inflate(R.layout.error_layout, this);
        errorText = ViewFinder.findView(container, R.id.error_tv);
        reloadButton = ViewFinder.findView(container, R.id.error_tv_reload);
        errorImage = ViewFinder.findView(container, R.id.error_iv);
        // Field initializers run before the constructor body continues after super, so
        // reloadListener is already assigned when it is attached here.
        reloadButton.setOnClickListener(reloadListener);
    }

    public void setErrorText(String errorMsg) {
        // Null or empty hides the message and clears it, so a later show does not reveal stale
        // text.
        if (TextUtils.isEmpty(errorMsg)) {
            errorText.setVisibility(GONE);
            errorText.setText("");
        } else {
            errorText.setVisibility(VISIBLE);
            errorText.setText(Html.fromHtml(errorMsg));
        }
    }

    public void setErrorImg(int id) {
        if (id > 0) {
            errorImage.setVisibility(VISIBLE);
            errorImage.setImageResource(id);
        } else {
            errorImage.setVisibility(GONE);
        }
    }

    public void setErrorBtn(String errorBtn) {
        if (TextUtils.isEmpty(errorBtn)) {
            reloadButton.setVisibility(GONE);
            reloadButton.setText("");
        } else {
            reloadButton.setVisibility(VISIBLE);
            // The button label is parsed as HTML, like the message.
            reloadButton.setText(Html.fromHtml(errorBtn));
        }
    }

    public void showError(String errorMsg, int errorImg) {
        // A null label hides the reload button, so this variant offers no retry.
        showErrorWithButton(errorMsg, errorImg, null);
    }

    public void showErrorWithButton(String errorMsg, int errorImg, String errorBtn) {
        setVisibility(VISIBLE);
        setErrorText(errorMsg);
        setErrorImg(errorImg);
        setErrorBtn(errorBtn);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setOnErrorLayoutClickListener(ErrorLayoutClickListener listener) {
        clickListener = listener;
    }

    public interface ErrorLayoutClickListener {
        void onRetry();
    }

    /**
     * clickListener is read at click time, so a listener set or replaced after construction takes
     * effect; with none set, the click does nothing.
     */
    private DebouncedClickListener reloadListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            if (clickListener != null)
                clickListener.onRetry();
        }
    };
}
