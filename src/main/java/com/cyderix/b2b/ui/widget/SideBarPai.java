/*
 * Letter index bar like SideBar, but with a replaceable letter list, XML-set colours, a selection
 * circle and a tip view that floats beside the bar. onDraw computes itemHeight, capped at 20dp,
 * and, when a custom text colour is set, a vertical offset that centres the letters.
 * dispatchTouchEvent maps touch y through those same fields, so touches follow the last drawn
 * layout. setTextView moves the tip into the activity's decor view, and each touch repositions it
 * beside the bar and the finger.
 */
package com.cyderix.b2b.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.commonlib.util.DensityUtil;

public class SideBarPai extends View {

    /**
     * The default list has "#" before A to Z; setSideBarData swaps it, and onDraw draws nothing
     * for a null or empty list.
     */
    private String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"};

    private TouchingLetterListener listener;
    private TextView tipView;
    private int currentIndex = -1;
    private final Paint paint = new Paint();
    private Context context;
    /**
     * Set in onDraw and read by touch handling; it is 0 until the first draw.
     */
    private int itemHeight;

    /**
     * Stores the array only; the new letters appear on the next redraw.
     */
    public void setSideBarData(String[] letters) {
        this.letters = letters;
    }

    /**
     * The context must be an Activity. The tip is detached from any parent and added to the decor
     * view so it can float over the whole window; it starts hidden.
     */
    public void setTextView(TextView textView) {
        ViewGroup vg = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        tipView = textView;
        tipView.setTextColor(context.getResources().getColor(R.color.white));
        tipView.setTextSize(24);
        tipView.setY(300);
        tipView.setPadding(0, 0, 10, 6);
        tipView.setVisibility(View.GONE);
        if (textView.getParent() != null) {
            ((ViewGroup) textView.getParent()).removeView(textView);
        }
        vg.addView(tipView);
    }

    public SideBarPai(Context context) {
        this(context, null);
    }

    public SideBarPai(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * -1 marks each attribute as unset; the drawing code branches on textColor and circleRes being
     * -1.
     */
    private int textColor = -1;
    private int textBackgroundRes = -1;
    private int circleColor = -1;
    private int circleRes = -1;

    public SideBarPai(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.side_bar);

        if (ta != null) {
            int indexCount = ta.getIndexCount();
            int index;

            // getIndex visits only the attributes actually present, so unset ones keep -1; the
            // case numbers are positions in R.styleable.side_bar.
            for (int i = 0; i < indexCount; i++) {
                index = ta.getIndex(i);
                switch (index) {
                    case 0:
                        textColor = ta.getColor(index, textColor);
                        break;
                    case 1:
                        textBackgroundRes = ta.getResourceId(index, textBackgroundRes);
                        break;
                    case 2:
                        circleColor = ta.getColor(index, circleColor);
                        break;
                    case 3:
                        circleRes = ta.getResourceId(index, circleRes);
                        break;
                    default:
                        break;
                }
            }
            ta.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();

        if (letters == null || letters.length <= 0) {
            return;
        }

        // 列表项高度，最大为20dp
        itemHeight = height / letters.length > DensityUtil.dpToPx(context, 20) ? DensityUtil.dpToPx(context, 20) : height
                / letters.length;

        // With 27 letters, a 1000 px view gives itemHeight 37, and a 2000 px view gives 74, which
        // is capped to 20dp, 60 px at density 3.
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(textColor == -1 ? getResources().getColor(R.color.color_999999) : textColor);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(30);
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // The default layout puts letter i's baseline at the bottom of its item, measured from
            // the top of the view.
            float yPos = itemHeight * i + itemHeight;

            // 自定义了字体的颜色
            if (textColor != -1) {
                // 顶部开始的偏移量
                offset = (height - letters.length * itemHeight) / 2;
                // A 2000 px view with itemHeight 60 and 27 letters gives offset (2000 - 1620) / 2
                // = 190, which puts letter i's baseline at 190 + 60i.
                yPos = offset + itemHeight * i;
            }

            // 设置选中背景
            if (i == currentIndex && circleRes != -1) {
                paint.setColor(getResources().getColor(R.color.color_2784e2));
                // Drawn before the letter so the text sits on top; only whether circleRes is set
                // matters here, since the colour and radius are fixed.
                canvas.drawCircle(xPos + 10, yPos - 10, 24, paint);
            }

            if (i == currentIndex) {
                // The selected letter is dark on the default scheme and white when a custom colour
                // is set.
                paint.setColor(textColor == -1 ? getResources().getColor(R.color.color_333333) : getResources()
                        .getColor(R.color.white));
            }

            canvas.drawText(letters[i], xPos, yPos, paint);
            // Reset per letter so the selected colour does not carry into the next one.
            paint.reset();
        }
    }

    /**
     * Top offset of the centred block, written by onDraw and read when mapping touches.
     */
    private int offset;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = currentIndex;
        final TouchingLetterListener letterListener = listener;
        int newIndex;
        // Default mapping divides y by itemHeight, matching the top-aligned layout.
        newIndex = (int) (y / itemHeight);

        // 自定义了字体的颜色
        if (textColor != -1) {
            // Accepts y from one item above the block to one item below it; elsewhere the index is
            // -1, which hides the tip without changing the selection.
            if (y > offset - itemHeight && y < getHeight() - offset + itemHeight) {
                // Letter i's baseline is at offset + i * itemHeight, so rounding up maps the band
                // just above each baseline to that letter: with offset 190 and itemHeight 60, y
                // 200 to 250 gives 1 and y 251 gives 2.
                newIndex = (int) Math.ceil((y - offset) / itemHeight);
            } else {
                newIndex = -1;
            }
        }

        switch (action) {
            // All end the gesture: the selection clears and the tip hides.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                currentIndex = -1;
                invalidate();
                if (tipView != null)
                    tipView.setVisibility(View.GONE);
                break;
            default:
                // The tip follows every other action: 40dp left of the bar's window x, and one
                // item above the finger's screen y.
                if (tipView != null) {
                    int[] location = new int[2];
                    this.getLocationInWindow(location);
                    tipView.setX(location[0] - DensityUtil.dpToPx(context, 40));
                    tipView.setY(event.getRawY() - itemHeight);
                }
                if (oldIndex != newIndex) {
                    if (newIndex >= 0 && newIndex < letters.length) {
                        if (letterListener != null)
                            letterListener.onLetterChanged(letters[newIndex]);
                        if (tipView != null) {
                            tipView.setText(letters[newIndex]);
                            tipView.setVisibility(View.VISIBLE);
                        }
                        currentIndex = newIndex;
                        invalidate();
                    } else {

                        // Leaving the letters hides the tip but keeps currentIndex and the
                        // highlight.
                        if (tipView != null) {
                            tipView.setVisibility(View.GONE);
                        }

                    }
                }

                break;
        }
        // Always consumes events so the whole gesture comes to this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(TouchingLetterListener listener) {
        this.listener = listener;
    }

    public interface TouchingLetterListener {
        void onLetterChanged(String letter);
    }
}
