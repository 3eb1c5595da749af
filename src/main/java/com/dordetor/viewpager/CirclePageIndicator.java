/*
 * Draws one circle per page of a bound ViewPager, plus a filled circle for the current page, laid
 * along the width or the height depending on orientation. setViewPager makes this view the pager's
 * page change listener. The three callbacks update currentPage, snapPage and pageOffset, redraw,
 * and pass each event on to the listener set by setOnPageChangeListener. onDraw and onMeasure take
 * the page count from the pager's adapter, so with no pager or adapter the view has nothing to
 * draw.
 */
package com.dordetor.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dordetor.R;

/**
 * A row (or, with android:orientation="vertical", a column) of circles, one per page of the bound
 * ViewPager, with the current page's circle filled. Attributes: centered, fillColor, pageColor,
 * radius, snap (the filled circle jumps on a page change instead of following the swipe),
 * strokeColor, strokeWidth.
 */
public class CirclePageIndicator extends View implements PageIndicator, ViewPager.OnPageChangeListener {

	/**
	 * Fill of every page circle; its default colour is fully transparent, and onDraw then skips
	 * it.
	 */
	private final Paint paintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private final int orientation;
	private final boolean centered;
	private final boolean snap;

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	/**
	 * currentPage and pageOffset follow the swipe through onPageScrolled, while snapPage changes
	 * only in onPageSelected.
	 */
	private int currentPage;
	private int snapPage;
	private float pageOffset;
	/**
	 * Last state from onPageScrollStateChanged, read by onPageSelected.
	 */
	private int scrollState;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator);
		centered = a.getBoolean(R.styleable.CirclePageIndicator_centered, true);
		orientation = a.getInt(R.styleable.CirclePageIndicator_android_orientation, LinearLayout.HORIZONTAL);
		paintPage.setStyle(Paint.Style.FILL);
		paintPage.setColor(a.getColor(R.styleable.CirclePageIndicator_pageColor, 0x00000000));
		paintStroke.setStyle(Paint.Style.STROKE);
		paintStroke.setColor(a.getColor(R.styleable.CirclePageIndicator_strokeColor, 0xFFDDDDDD));
		paintStroke.setStrokeWidth(a.getDimension(R.styleable.CirclePageIndicator_strokeWidth, density));
		paintFill.setStyle(Paint.Style.FILL);
		paintFill.setColor(a.getColor(R.styleable.CirclePageIndicator_fillColor, 0xFFFFFFFF));
		// Radius and stroke width default to 3dp and 1dp, converted to pixels by density.
		radius = a.getDimension(R.styleable.CirclePageIndicator_radius, 3 * density);
		snap = a.getBoolean(R.styleable.CirclePageIndicator_snap, false);
		a.recycle();
	}

	private int getCount() {
		if (viewPager == null || viewPager.getAdapter() == null)
			return 0;
		return viewPager.getAdapter().getCount();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count == 0)
			return;

		int longSize, longPaddingBefore, longPaddingAfter, shortPaddingBefore;
		if (orientation == LinearLayout.HORIZONTAL) {
			longSize = getWidth();
			longPaddingBefore = getPaddingLeft();
			longPaddingAfter = getPaddingRight();
			shortPaddingBefore = getPaddingTop();
		} else {
			longSize = getHeight();
			longPaddingBefore = getPaddingTop();
			longPaddingAfter = getPaddingBottom();
			shortPaddingBefore = getPaddingLeft();
		}

		// Circles are 2 radii wide with 1 radius between them
		float step = radius * 3;
		// Offsets are circle centres, hence the added radius.
		float shortOffset = shortPaddingBefore + radius;
		float longOffset = longPaddingBefore + radius;
		// Centring shifts the row by half the inner length less half of count steps: radius 3, 3
		// pages, width 100 and no padding give 3 + 50 - 13.5 = 39.5, so the centres are 39.5, 48.5
		// and 57.5.
		if (centered)
			longOffset += (longSize - longPaddingBefore - longPaddingAfter) / 2f - count * step / 2f;

		// The page fill shrinks by half the stroke width so it meets the inner edge of the
		// outline, which straddles radius; the outline is drawn only when a stroke width is set.
		float pageRadius = radius;
		if (paintStroke.getStrokeWidth() > 0)
			pageRadius -= paintStroke.getStrokeWidth() / 2f;
		for (int i = 0; i < count; i++) {
			float along = longOffset + i * step;
			if (paintPage.getAlpha() > 0)
				drawCircle(canvas, along, shortOffset, pageRadius, paintPage);
			if (pageRadius != radius)
				drawCircle(canvas, along, shortOffset, radius, paintStroke);
		}

		// With snap the filled circle sits on the selected page; otherwise pageOffset moves it
		// toward the next page, so page 1 at offset 0.5 with step 9 lands 13.5 past the first
		// centre.
		float along = (snap ? snapPage : currentPage) * step;
		if (!snap)
			along += pageOffset * step;
		drawCircle(canvas, longOffset + along, shortOffset, radius, paintFill);
	}

	/**
	 * Swaps the coordinates in vertical orientation so that onDraw can work in along and across
	 * terms.
	 */
	private void drawCircle(Canvas canvas, float along, float across, float r, Paint paint) {
		if (orientation == LinearLayout.HORIZONTAL)
			canvas.drawCircle(along, across, r, paint);
		else
			canvas.drawCircle(across, along, r, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getCount();
		// Count diameters plus count - 1 one-radius gaps plus one pixel: radius 3 and 3 pages give
		// 18 + 6 + 1 = 25, and 0 pages give 1.
		int longSize = (int) (count * 2 * radius + Math.max(count - 1, 0) * radius + 1);
		int shortSize = (int) (2 * radius + 1);
		if (orientation == LinearLayout.HORIZONTAL)
			setMeasuredDimension(
					resolveSize(longSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
					resolveSize(shortSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
		else
			setMeasuredDimension(
					resolveSize(shortSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
					resolveSize(longSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	public void setViewPager(ViewPager view) {
		// Detaches from the previous pager so that its page changes stop reaching this view.
		if (viewPager != null)
			viewPager.removeOnPageChangeListener(this);
		viewPager = view;
		viewPager.addOnPageChangeListener(this);
		currentPage = snapPage = viewPager.getCurrentItem();
		pageOffset = 0;
		// Layout is requested as well as a redraw because the page count, and so the measured
		// length, may change.
		requestLayout();
		invalidate();
	}

	@Override
	public void setCurrentItem(int item) {
		// Needs a bound pager; the indicator moves at once instead of waiting for the pager's
		// callbacks.
		viewPager.setCurrentItem(item);
		currentPage = snapPage = item;
		pageOffset = 0;
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPage = position;
		pageOffset = positionOffset;
		invalidate();
		if (listener != null)
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		snapPage = position;
		// During a drag or settle the onPageScrolled calls that follow keep moving the filled
		// circle, so currentPage is reset here only when snapping or when the pager is idle.
		if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
			currentPage = position;
			pageOffset = 0;
		}
		invalidate();
		if (listener != null)
			listener.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		scrollState = state;
		if (listener != null)
			listener.onPageScrollStateChanged(state);
	}
}
