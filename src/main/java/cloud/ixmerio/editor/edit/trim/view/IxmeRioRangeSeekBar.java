/*
 * Draws the selected range as two white thumbs joined by yellow lines along the top and bottom,
 * and turns drags into new selectedMin and selectedMax values. valueToX and xToValue map values
 * linearly onto x, between the padding plus thumb width on each side. A press picks the nearer
 * thumb and moves change only that thumb. The listener hears about the press, optionally every
 * move, and the release. The absolute bounds are fixed at construction, and the selection starts
 * as the full range.
 */
package cloud.ixmerio.editor.edit.trim.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import cloud.ixmerio.sdk.R;

/**
 * A trim bar over the frame strip: two thumbs pick a range of [min, max] milliseconds, kept at
 * least min_cut_time apart.
 */
public class IxmeRioRangeSeekBar extends View {

    public enum Thumb { MIN, MAX }

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(IxmeRioRangeSeekBar bar, long minValue, long maxValue, int action,
                                         boolean isMin, Thumb pressedThumb, float leftPos, float rightPos);
    }

    private final long absoluteMin;
    private final long absoluteMax;
    private long selectedMin;
    private long selectedMax;
    private long minCutTime;
    private boolean notifyWhileDragging;
    private OnRangeSeekBarChangeListener listener;
    /**
     * The thumb being dragged in the current gesture. It is null between gestures, which makes a
     * move without a press ignored.
     */
    private Thumb pressedThumb;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    private final float thumbWidth;

    public IxmeRioRangeSeekBar(Context context, long absoluteMin, long absoluteMax) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        this.selectedMin = absoluteMin;
        this.selectedMax = absoluteMax;
        padding = getResources().getDimension(R.dimen.ixmerio_video_edit_trim_padding);
        thumbWidth = getResources().getDimension(R.dimen.ixmerio_video_edit_trim_thumb_width);
        setLayoutParams(new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    public void setSelectedMinValue(long value) {
        // Kept between absoluteMin and the current selectedMax.
        selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin));
        invalidate();
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float usableWidth() {
        // The width left for values once both paddings and both thumbs are taken off. It is at
        // least 1, so the mappings never divide by zero on a view that has not been laid out.
        return Math.max(1f, getWidth() - 2 * (padding + thumbWidth));
    }

    private float valueToX(long value) {
        // The range is at least 1, so equal bounds never divide by zero. For example, with bounds
        // 0..10000 on a usable width of 800 px, value 2500 maps to padding + thumbWidth + 200.
        float range = Math.max(1L, absoluteMax - absoluteMin);
        return padding + thumbWidth + (value - absoluteMin) / range * usableWidth();
    }

    private long xToValue(float x) {
        float ratio = (x - padding - thumbWidth) / usableWidth();
        // Touches beyond either end are clamped, so x never yields a value outside the absolute
        // bounds.
        ratio = Math.max(0f, Math.min(1f, ratio));
        return absoluteMin + (long) (ratio * (absoluteMax - absoluteMin));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = valueToX(selectedMin);
        float right = valueToX(selectedMax);
        paint.setColor(Color.WHITE);
        // The min thumb is drawn to the left of its x and the max thumb to the right of its x, so
        // the range between them is exactly what the yellow lines frame.
        canvas.drawRect(left - thumbWidth, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, right + thumbWidth, getHeight(), paint);
        paint.setColor(Color.YELLOW);
        canvas.drawRect(left, 0, right, 4, paint);
        canvas.drawRect(left, getHeight() - 4, right, getHeight(), paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getAction();
        float x = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The thumb nearer the touch is picked, and a tie goes to MIN.
                pressedThumb = Math.abs(x - valueToX(selectedMin)) <= Math.abs(x - valueToX(selectedMax)) ? Thumb.MIN : Thumb.MAX;
                notifyChange(action);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == null) return false;
                long value = xToValue(x);
                // The min thumb stops minCutTime before the max, and the max thumb stops
                // minCutTime after the min. With min 2000, max 5000 and minCutTime 3000, dragging
                // min to the right keeps it at 2000.
                if (pressedThumb == Thumb.MIN) selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax - minCutTime));
                else selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin + minCutTime));
                invalidate();
                if (notifyWhileDragging) notifyChange(action);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL is reported as ACTION_UP, and the report is sent before pressedThumb is
                // cleared, so the listener still learns which thumb was released.
                notifyChange(MotionEvent.ACTION_UP);
                pressedThumb = null;
                return true;
            default:
                return false;
        }
    }

    private void notifyChange(int action) {
        if (listener != null) {
            // isMin is true only while the MIN thumb is pressed; leftPos and rightPos are the
            // thumbs' x positions in this view.
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, action, pressedThumb == Thumb.MIN,
                    pressedThumb, valueToX(selectedMin), valueToX(selectedMax));
        }
    }
}
