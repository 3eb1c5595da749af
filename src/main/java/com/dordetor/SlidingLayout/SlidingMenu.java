package com.dordetor.SlidingLayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dordetor.R;

/**
 * Sliding menu: a menu ("behind" view) lies under the content ("above" view). Showing the menu
 * slides the content to the right until only behindOffset of it is left on screen; toggle()
 * animates between the two states. How the content can be dragged is set by the touch mode.
 * Attributes come from R.styleable.SlidingMenu (viewBehind, behindOffset, touchModeAbove).
 */
public class SlidingMenu extends ViewGroup {

	/** The content can be dragged open from its left margin only. */
	public static final int TOUCHMODE_MARGIN = 0;
	/** The content can be dragged open from anywhere. */
	public static final int TOUCHMODE_FULLSCREEN = 1;
	/** The content can not be dragged open; toggle() still works. */
	public static final int TOUCHMODE_NONE = 2;

	private static final int ANIMATION_DURATION = 250;
	private static final int MARGIN_DP = 48;

	private final FrameLayout mBehind, mAbove;
	private final int mBehindOffset, mTouchSlop, mMargin;
	private int mTouchModeAbove;
	/** How far the content is moved to the right: 0 closed, openedOffset() open. */
	private int mOffset;
	private boolean mMenuShowing, mDragging, mCanDrag;
	private float mDownX, mDownY, mLastX;
	private ValueAnimator mAnimator;

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		mBehind = new FrameLayout(context);
		mAbove = new FrameLayout(context);
		mBehind.setVisibility(View.INVISIBLE);
		addView(mBehind);
		addView(mAbove);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mMargin = (int) (MARGIN_DP * getResources().getDisplayMetrics().density);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingMenu);
		mBehindOffset = a.getDimensionPixelSize(R.styleable.SlidingMenu_behindOffset, 0);
		mTouchModeAbove = a.getInt(R.styleable.SlidingMenu_touchModeAbove, TOUCHMODE_MARGIN);
		int behindLayout = a.getResourceId(R.styleable.SlidingMenu_viewBehind, 0);
		a.recycle();
		if (behindLayout != 0) {
			setMenu(LayoutInflater.from(context).inflate(behindLayout, mBehind, false));
		}
	}

	public void setContent(View view) {
		mAbove.removeAllViews();
		mAbove.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		mBehind.removeAllViews();
		mBehind.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setTouchModeAbove(int touchMode) {
		mTouchModeAbove = touchMode;
	}

	public boolean isMenuShowing() {
		return mMenuShowing;
	}

	/**
	 * Opens the menu when the content is showing, else closes it, animated.
	 */
	public void toggle() {
		if (mMenuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	public void showMenu() {
		mMenuShowing = true;
		animateTo(openedOffset());
	}

	public void showContent() {
		mMenuShowing = false;
		animateTo(0);
	}

	private int openedOffset() {
		return Math.max(0, getWidth() - mBehindOffset);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		mBehind.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - mBehindOffset), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		mAbove.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (!mDragging && (mAnimator == null || !mAnimator.isRunning())) {
			mOffset = mMenuShowing ? openedOffset() : 0;
		}
		mBehind.setVisibility(mOffset > 0 ? View.VISIBLE : View.INVISIBLE);
		mBehind.layout(0, 0, mBehind.getMeasuredWidth(), b - t);
		mAbove.layout(mOffset, 0, mOffset + r - l, b - t);
	}

	private void setOffset(int offset) {
		mOffset = Math.max(0, Math.min(openedOffset(), offset));
		mBehind.setVisibility(mOffset > 0 ? View.VISIBLE : View.INVISIBLE);
		mAbove.offsetLeftAndRight(mOffset - mAbove.getLeft());
		invalidate();
	}

	private void animateTo(int offset) {
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		if (getWidth() == 0) {
			// Not laid out yet: onLayout places the content.
			return;
		}
		mAnimator = ValueAnimator.ofInt(mOffset, offset);
		mAnimator.setDuration(ANIMATION_DURATION);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setOffset((Integer) animation.getAnimatedValue());
			}
		});
		mAnimator.start();
	}

	/**
	 * An open menu lets the content be dragged back from anywhere on it. A closed one follows the
	 * touch mode.
	 */
	private boolean canDragFrom(float x) {
		if (mMenuShowing) {
			return x >= mOffset;
		}
		return mTouchModeAbove == TOUCHMODE_FULLSCREEN
				|| (mTouchModeAbove == TOUCHMODE_MARGIN && x < mMargin);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = ev.getX();
			mDownY = ev.getY();
			mDragging = false;
			mCanDrag = canDragFrom(mDownX);
			// While the menu is open the content only takes taps that close it.
			return mMenuShowing && mDownX >= mOffset;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			if (mCanDrag && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
				mDragging = true;
				mLastX = ev.getX();
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return mCanDrag || mMenuShowing;
		case MotionEvent.ACTION_MOVE:
			if (!mDragging && mCanDrag && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
				mDragging = true;
			}
			if (mDragging) {
				if (mAnimator != null) {
					mAnimator.cancel();
				}
				setOffset(mOffset + (int) (ev.getX() - mLastX));
			}
			mLastX = ev.getX();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				// Released: the menu goes to whichever state is nearer.
				mDragging = false;
				if (mOffset > openedOffset() / 2) {
					showMenu();
				} else {
					showContent();
				}
			} else if (mMenuShowing && ev.getActionMasked() == MotionEvent.ACTION_UP) {
				showContent();
			}
			return true;
		}
		return false;
	}
}
