/*
 * Handles taps on compound drawables. onTouchEvent asks drawableAt which drawable, if any, lies
 * under the finger, consumes the down and up events over it, and calls the listener on up. Every
 * other touch falls through to normal TextView handling.
 */
package com.alvator.milcoscutomer.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvator.milcoscutomer.interfaces.DrawableClickListener;

/**
 * A TextView that reports a tap on one of its compound drawables to a DrawableClickListener;
 * other touches behave as usual.
 */
public class CustomTextView extends AppCompatTextView {
    private DrawableClickListener clickListener;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener != null) {
            // The hit test runs on every event, so the listener fires only if the up event also
            // lands on a drawable; an up event elsewhere goes to the superclass.
            DrawableClickListener.DrawablePosition position = drawableAt(event.getX(), event.getY());
            if (position != null) {
                // The down event is taken too, or the up event would not be delivered here.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                // Move and cancel events over a drawable are not consumed and reach the
                // superclass.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    clickListener.onClick(position);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns the compound drawable under the point, or null. Each drawable's area is its width
     * (or height) measured in from the padded edge it sits on.
     */
    private DrawableClickListener.DrawablePosition drawableAt(float x, float y) {
        // getCompoundDrawables returns left, top, right, bottom in that order, with null where
        // none is set.
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        Drawable right = drawables[2];
        Drawable bottom = drawables[3];
        int width = getWidth();
        int height = getHeight();
        // The areas are tested in the order right, left, top, bottom, so where two overlap, as at
        // a corner, the earlier one wins.
        if (right != null) {
            Rect bounds = right.getBounds();
            int end = width - getPaddingRight();
            // Example: width 300, right padding 16 and a 24-pixel-wide drawable give x from 260 to
            // 284. The y range is the whole view height, not just the drawable's own rows.
            if (x >= end - bounds.width() && x <= end && y >= 0 && y <= height) {
                return DrawableClickListener.DrawablePosition.RIGHT;
            }
        }
        if (left != null) {
            Rect bounds = left.getBounds();
            int start = getPaddingLeft();
            if (x >= start && x <= start + bounds.width() && y >= 0 && y <= height) {
                return DrawableClickListener.DrawablePosition.LEFT;
            }
        }
        // Top and bottom areas span the full width, so a tap at the side is reported as left or
        // right first when those drawables are also set.
        if (top != null) {
            Rect bounds = top.getBounds();
            int start = getPaddingTop();
            if (y >= start && y <= start + bounds.height() && x >= 0 && x <= width) {
                return DrawableClickListener.DrawablePosition.TOP;
            }
        }
        if (bottom != null) {
            Rect bounds = bottom.getBounds();
            int end = height - getPaddingBottom();
            if (y >= end - bounds.height() && y <= end && x >= 0 && x <= width) {
                return DrawableClickListener.DrawablePosition.BOTTOM;
            }
        }
        // Null makes onTouchEvent fall back to the normal TextView handling.
        return null;
    }
}
