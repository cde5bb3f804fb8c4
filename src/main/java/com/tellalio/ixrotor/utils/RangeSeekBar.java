/*
 * Thumb positions are kept as fractions from 0 to 1 and converted on demand: to screen x for
 * drawing and hit testing, and to typed values for the listener. A touch down picks a thumb, and
 * each move or lift sets it, clamped so the low thumb never passes the high one.
 */
package com.tellalio.ixrotor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with two thumbs that selects a range between a lowest and a highest value. The thumb
 * nearest to a touch follows the finger, and the listener is told the range on every move.
 */
public class RangeSeekBar<T extends Number> extends View {
	private final T absoluteMin;
	private final T absoluteMax;
	/** Thumb positions as fractions of the track, 0 to 1. */
	private double normalizedMin = 0d;
	private double normalizedMax = 1d;
	private boolean draggingMin;
	private boolean dragging;
	private OnRangeSeekBarChangeListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float thumbRadius = UiUtils.dpToPx(12);

	public RangeSeekBar(T absoluteMin, T absoluteMax, Context context) {
		super(context);
		this.absoluteMin = absoluteMin;
		this.absoluteMax = absoluteMax;
	}

	public void setOnRangeSeekBarChangeListener(
			OnRangeSeekBarChangeListener listener) {
		this.listener = listener;
	}

	/** Integer bounds give Integer values; other bounds give Double values. */
	@SuppressWarnings("unchecked")
	private T toValue(double normalized) {
		// With bounds 0 and 100, a fraction of 0.255 gives 25.5. Integer bounds round this to 26,
		// and Double bounds pass 25.5 on.
		double value = absoluteMin.doubleValue() + normalized
				* (absoluteMax.doubleValue() - absoluteMin.doubleValue());
		if (absoluteMin instanceof Integer)
			return (T) Integer.valueOf((int) Math.round(value));
		return (T) Double.valueOf(value);
	}

	private float toScreenX(double normalized) {
		// The track is inset by one thumb radius at each end, so 0 maps to thumbRadius and 1 to
		// width minus thumbRadius, and both circles stay inside the view.
		return (float) (thumbRadius + normalized
				* (getWidth() - 2 * thumbRadius));
	}

	private double toNormalized(float x) {
		double width = getWidth() - 2 * thumbRadius;
		// Before layout, or when the view is narrower than two thumbs, the span is zero or
		// negative, so the division is skipped.
		if (width <= 0)
			return 0d;
		// With a 30 px radius and a 300 px view, the span is 240, so x = 150 gives 0.5; touches
		// past either end clamp to 0 or 1.
		return Math.min(1d, Math.max(0d, (x - thumbRadius) / width));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An unspecified width gives no size to use, so 200 dp is taken; a height of three radii
		// leaves half a radius above and below each thumb.
		int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? UiUtils
				.dpToPx(200) : MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, (int) (thumbRadius * 3));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float y = getHeight() / 2f;
		paint.setStrokeWidth(thumbRadius / 3);
		// The grey full track is drawn first so that the coloured selected span and the thumbs
		// paint over it.
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
		paint.setColor(AppConfig.primaryColor);
		canvas.drawLine(toScreenX(normalizedMin), y, toScreenX(normalizedMax), y, paint);
		canvas.drawCircle(toScreenX(normalizedMin), y, thumbRadius, paint);
		canvas.drawCircle(toScreenX(normalizedMax), y, thumbRadius, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float toMin = Math.abs(x - toScreenX(normalizedMin));
			float toMax = Math.abs(x - toScreenX(normalizedMax));
			// Thumbs on one spot: the touch's side picks the thumb that can move there.
			draggingMin = toMin < toMax || (toMin == toMax && x < toScreenX(normalizedMin));
			dragging = true;
			// Without this, a scrolling parent could take over the horizontal moves and end the
			// drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			// A move or lift with no down before it, or one that follows a cancel, is refused.
			if (!dragging)
				return false;
			double position = toNormalized(x);
			// Clamping against the other thumb means that dragging the low thumb past a high thumb
			// at 0.6 leaves both at 0.6.
			if (draggingMin)
				normalizedMin = Math.min(position, normalizedMax);
			else
				normalizedMax = Math.max(position, normalizedMin);
			invalidate();
			if (listener != null)
				listener.onRangeSeekBarValuesChanged(this, toValue(normalizedMin),
						toValue(normalizedMax));
			// A lift applies the final position and then ends the drag, while a move keeps it
			// going.
			dragging = event.getAction() == MotionEvent.ACTION_MOVE;
			break;
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		// Returning true keeps this view receiving the rest of the gesture's events.
		return true;
	}
}
