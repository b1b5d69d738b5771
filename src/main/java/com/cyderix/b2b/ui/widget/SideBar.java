/*
 * Draws A to Z down its height in equal slots and turns vertical touch position into a letter,
 * reporting each change to a listener and mirroring it in an optional tip TextView. onDraw and
 * dispatchTouchEvent use the same slot height, height divided by the letter count. They also share
 * currentIndex, which touch sets and drawing highlights.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyderix.b2b.R;

public class SideBar extends View {

    /**
     * Public and static, so every SideBar shares the same array; the slot count is its length.
     */
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"};

    private TouchingLetterListener listener;
    private TextView tipView;
    /**
     * -1 means no letter is touched; otherwise it is an index into LETTERS.
     */
    private int currentIndex = -1;
    private final Paint paint = new Paint();

    public interface TouchingLetterListener {
        void onLetterChanged(String letter);
    }

    /**
     * The tip view is only shown, hidden and given text; its placement is up to the caller.
     */
    public void setTextView(TextView textView) {
        tipView = textView;
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer slot height: height 520 gives 20 px each, and letter i's baseline sits at the
        // bottom of slot i, so A is at 20 and Z at 520.
        int singleHeight = height / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getResources().getColor(R.color.color_368cda));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(30);
            // The touched letter is only made fake bold; its colour matches the rest.
            if (i == currentIndex) {
                paint.setColor(getResources().getColor(R.color.color_368cda));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // Reset after each letter so the selected letter's fake bold does not carry to the
            // next.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = currentIndex;
        final TouchingLetterListener letterListener = listener;
        // Maps touch y to the whole-pixel letter slot drawn in onDraw: y 260 with 20px slots
        // gives index 13. Out-of-range results are filtered below.
        final int newIndex = (int) (y / (getHeight() / LETTERS.length));

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling clears the highlight and hides the tip while keeping its
                // layout space.
                currentIndex = -1;
                invalidate();
                if (tipView != null)
                    tipView.setVisibility(View.INVISIBLE);
                break;
            default:
                // Other actions report only on a change of slot, so dragging within one letter
                // fires the listener once; positions above or below the bar are ignored and keep
                // the last letter.
                if (oldIndex != newIndex) {
                    if (newIndex >= 0 && newIndex < LETTERS.length) {
                        if (letterListener != null)
                            letterListener.onLetterChanged(LETTERS[newIndex]);
                        if (tipView != null) {
                            tipView.setText(LETTERS[newIndex]);
                            tipView.setVisibility(View.VISIBLE);
                        }
                        currentIndex = newIndex;
                        invalidate();
                    }
                }

                break;
        }
        // Consuming every event keeps the move and up events coming to this view after the down.
        return true;
    }

    public void setOnTouchingLetterChangedListener(TouchingLetterListener listener) {
        this.listener = listener;
    }
}
