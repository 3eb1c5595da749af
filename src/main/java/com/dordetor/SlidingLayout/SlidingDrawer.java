/*
 * Places two child views, a handle and the content right after it, along one axis and slides them
 * together. They move between an open end at the top offset and a closed end near the far edge.
 * The single position mPosition is shared by layout, dragging and animation: onLayout resets it
 * from mExpanded only while no drag or animation runs, touch input moves it through moveTo, and
 * animateTo drives moveTo until it settles and sets mExpanded. A gesture must start on the handle;
 * moves past the touch slop drag it, a release snaps to the nearer end, and a still tap toggles.
 * Listeners hear scroll start and end, then open or close.
 */
package com.dordetor.SlidingLayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.dordetor.R;

/**
 * A drawer whose content slides out behind a handle. The handle and the content are the children
 * named by the handle and content attributes (R.styleable.SlidingDrawer). A vertical drawer lies
 * at the bottom edge and opens upwards, a horizontal one lies at the right edge and opens to the
 * left. Dragging the handle moves the drawer; a tap on it opens or closes it.
 */
public class SlidingDrawer extends ViewGroup {

	public static final int ORIENTATION_HORIZONTAL = 0;
	public static final int ORIENTATION_VERTICAL = 1;
	/**
	 * Length of each snap animation in milliseconds.
	 */
	private static final int ANIMATION_DURATION = 300;

	private final int mHandleId, mContentId;
	private final boolean mVertical, mAllowSingleTap, mAnimateOnClick;
	/**
	 * mTopOffset is the open position and also shrinks the content; mBottomOffset is added to the
	 * closed position, so a positive value pushes the handle past the edge. mTouchSlop is how far
	 * a finger travels before a press counts as a drag.
	 */
	private final int mTopOffset, mBottomOffset, mTouchSlop;
	private View mHandle, mContent;
	/** Top (vertical) or left (horizontal) edge of the handle. */
	private int mPosition;
	/**
	 * mExpanded is the resting state; it changes only when an animation ends or an unanimated tap
	 * flips it. mTracking marks a gesture that began on the handle, and mMoved marks that it
	 * passed the slop.
	 */
	private boolean mExpanded, mTracking, mMoved;
	private float mDownPos;
	/**
	 * Drag positions are computed from these down values rather than from the last event, so
	 * rounding never accumulates.
	 */
	private int mDownHandlePos;
	private ValueAnimator mAnimator;
	private final Rect mFrame = new Rect();

	private OnDrawerOpenListener mOnDrawerOpenListener;
	private OnDrawerCloseListener mOnDrawerCloseListener;
	private OnDrawerScrollListener mOnDrawerScrollListener;

	public SlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingDrawer);
		// Any orientation value other than vertical gives a horizontal drawer.
		mVertical = a.getInt(R.styleable.SlidingDrawer_orientation, ORIENTATION_VERTICAL) == ORIENTATION_VERTICAL;
		mTopOffset = (int) a.getDimension(R.styleable.SlidingDrawer_topOffset, 0);
		mBottomOffset = (int) a.getDimension(R.styleable.SlidingDrawer_bottomOffset, 0);
		mAllowSingleTap = a.getBoolean(R.styleable.SlidingDrawer_allowSingleTap, true);
		mAnimateOnClick = a.getBoolean(R.styleable.SlidingDrawer_animateOnClick, true);
		mHandleId = a.getResourceId(R.styleable.SlidingDrawer_handle, 0);
		mContentId = a.getResourceId(R.styleable.SlidingDrawer_content, 0);
		a.recycle();
		// getResourceId returns 0 for an absent attribute, so both attributes must be set.
		if (mHandleId == 0 || mContentId == 0) {
			throw new IllegalArgumentException("The handle and content attributes are required.");
		}
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnDrawerOpenListener(OnDrawerOpenListener onDrawerOpenListener) {
		mOnDrawerOpenListener = onDrawerOpenListener;
	}

	public void setOnDrawerCloseListener(OnDrawerCloseListener onDrawerCloseListener) {
		mOnDrawerCloseListener = onDrawerCloseListener;
	}

	public void setOnDrawerScrollListener(OnDrawerScrollListener onDrawerScrollListener) {
		mOnDrawerScrollListener = onDrawerScrollListener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The children exist only once inflation finishes. A missing one throws, so later code can
		// use both without null checks.
		mHandle = findViewById(mHandleId);
		mContent = findViewById(mContentId);
		if (mHandle == null || mContent == null) {
			throw new IllegalArgumentException("The handle and content must be children of the drawer.");
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		measureChild(mHandle, widthMeasureSpec, heightMeasureSpec);
		// The content fills what the open handle leaves free.
		if (mVertical) {
			// Example: height 800, handle 60 and top offset 20 give content exactly 720 tall, the
			// space below the open handle; a negative result is clamped to 0.
			mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(Math.max(0, height - mHandle.getMeasuredHeight() - mTopOffset), MeasureSpec.EXACTLY));
		} else {
			mContent.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - mHandle.getMeasuredWidth() - mTopOffset), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// During a drag or animation a relayout keeps the current position instead of jumping back
		// to an end.
		if (!mTracking && (mAnimator == null || !mAnimator.isRunning())) {
			mPosition = mExpanded ? openedPosition() : closedPosition();
		}
		layoutAt(mPosition);
	}

	private int handleLength() {
		return mVertical ? mHandle.getMeasuredHeight() : mHandle.getMeasuredWidth();
	}

	private int openedPosition() {
		return mTopOffset;
	}

	private int closedPosition() {
		// Example: height 800, handle 60 and bottom offset 0 give 740, so the handle sits against
		// the bottom and the content lies past the edge.
		return (mVertical ? getHeight() : getWidth()) - handleLength() + mBottomOffset;
	}

	/**
	 * Puts the handle at pos and the content right after it; the part of the content past the
	 * drawer's edge is clipped.
	 */
	private void layoutAt(int pos) {
		int hw = mHandle.getMeasuredWidth(), hh = mHandle.getMeasuredHeight();
		if (mVertical) {
			// The handle is centred across the axis, while the content spans the full cross size.
			int left = (getWidth() - hw) / 2;
			mHandle.layout(left, pos, left + hw, pos + hh);
			mContent.layout(0, pos + hh, mContent.getMeasuredWidth(), pos + hh + mContent.getMeasuredHeight());
		} else {
			int top = (getHeight() - hh) / 2;
			mHandle.layout(pos, top, pos + hw, top + hh);
			mContent.layout(pos + hw, 0, pos + hw + mContent.getMeasuredWidth(), mContent.getMeasuredHeight());
		}
	}

	private void moveTo(int pos) {
		// Example: with ends 20 and 740, a requested 900 becomes 740 and -50 becomes 20.
		mPosition = Math.max(openedPosition(), Math.min(closedPosition(), pos));
		layoutAt(mPosition);
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Claiming a down on the handle sends the rest of the gesture to onTouchEvent instead of
		// the handle's own views; downs elsewhere pass to the children.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mHandle.getHitRect(mFrame);
			if (mFrame.contains((int) ev.getX(), (int) ev.getY())) {
				startTracking(ev);
				return true;
			}
		}
		return false;
	}

	private void startTracking(MotionEvent ev) {
		// A running animation is finished first, so the drawer is at rest when the finger lands.
		if (mAnimator != null && mAnimator.isRunning()) {
			// end() fires onAnimationEnd, so mExpanded and the callbacks are current, and
			// mDownHandlePos picks up the final position.
			mAnimator.end();
		}
		mTracking = true;
		mMoved = false;
		mDownPos = mVertical ? ev.getY() : ev.getX();
		mDownHandlePos = mPosition;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Tracking is already on when onInterceptTouchEvent claimed the down. Otherwise a down
			// outside the handle is refused, and the drawer gets no further events of that
			// gesture.
			if (!mTracking) {
				mHandle.getHitRect(mFrame);
				if (!mFrame.contains((int) ev.getX(), (int) ev.getY())) {
					return false;
				}
				startTracking(ev);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mTracking) {
				float delta = (mVertical ? ev.getY() : ev.getX()) - mDownPos;
				// Scroll start is reported once per gesture; a finger that stays within the slop
				// is treated as a tap.
				if (!mMoved && Math.abs(delta) > mTouchSlop) {
					mMoved = true;
					if (mOnDrawerScrollListener != null) {
						mOnDrawerScrollListener.onScrollStarted();
					}
				}
				if (mMoved) {
					// Example: a down with the handle at 740 and a finger moved up 200 give
					// moveTo(540).
					moveTo(mDownHandlePos + (int) delta);
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mTracking) {
				mTracking = false;
				// Example: ends 20 and 740 give a midpoint of 380, so a release at 379 opens and
				// one at 380 closes. A cancel after moving snaps the same way.
				if (mMoved) {
					// Released: it goes to whichever end is nearer.
					animateTo(mPosition < (openedPosition() + closedPosition()) / 2, false);
				} else if (mAllowSingleTap && ev.getActionMasked() == MotionEvent.ACTION_UP) {
					// A cancelled gesture that never moved changes nothing. Without animation,
					// requestLayout lets onLayout jump to the new end, and the listeners fire at
					// once with no scroll callbacks.
					if (mAnimateOnClick) {
						animateTo(!mExpanded, true);
					} else {
						mExpanded = !mExpanded;
						requestLayout();
						notifyOpenClose();
					}
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Animates to the open or closed end. A move started by a tap reports its own scroll start;
	 * a dragged one has done that already.
	 */
	private void animateTo(final boolean open, boolean reportStart) {
		if (reportStart && mOnDrawerScrollListener != null) {
			mOnDrawerScrollListener.onScrollStarted();
		}
		// Starts from wherever the drag or tap left the handle; each animated value passes through
		// moveTo and is clamped there.
		mAnimator = ValueAnimator.ofInt(mPosition, open ? openedPosition() : closedPosition());
		mAnimator.setDuration(ANIMATION_DURATION);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				moveTo((Integer) animation.getAnimatedValue());
			}
		});
		mAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// mExpanded changes only here, and scroll end is reported before open or close.
				mExpanded = open;
				if (mOnDrawerScrollListener != null) {
					mOnDrawerScrollListener.onScrollEnded();
				}
				notifyOpenClose();
			}
		});
		mAnimator.start();
	}

	private void notifyOpenClose() {
		// Reports by the resulting state, so a snap back to the end the drag began from reports
		// that end again.
		if (mExpanded) {
			if (mOnDrawerOpenListener != null) {
				mOnDrawerOpenListener.onDrawerOpened();
			}
		} else if (mOnDrawerCloseListener != null) {
			mOnDrawerCloseListener.onDrawerClosed();
		}
	}
}
