/*
 * Lays out a main view that fills the padded area and a panel anchored to the bottom edge, and
 * slides the panel by translating it instead of laying it out again. setPanelState records the
 * state and then either applies the offset at once or animates slideOffset toward it.
 * applySlideOffset turns that 0 to 1 offset into translationY and visibility, and onLayout applies
 * it again whenever the panel's height may have changed. The touch methods read panelState and the
 * panel's translated bounds to decide whether a touch is swallowed to collapse the panel. Only the
 * first and last children take part; any between them are neither measured nor laid out.
 */
package com.app.gydoapp.editor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * Holds the main content (first child, when there are two) and a panel (last child) that slides
 * up from the bottom edge. Collapsed, the panel is out of sight and touches reach whatever lies
 * below; expanded, it sits on the bottom edge and a touch outside it collapses it again.
 */
public class SlidingUpPanelLayout extends ViewGroup {
    /**
     * Length of every slide, including a partial one such as a reversal midway, since the animator
     * is always given this duration.
     */
    private static final long SLIDE_DURATION_MS = 250L;

    public enum PanelState {
        EXPANDED,
        COLLAPSED
    }

    /**
     * The target state, set as soon as a slide begins; the touch handling reads this and not
     * slideOffset, so a panel that is still sliding in already counts as expanded.
     */
    private PanelState panelState = PanelState.COLLAPSED;
    /**
     * 0 = collapsed (panel below the bottom edge), 1 = expanded.
     */
    private float slideOffset = 0f;
    /**
     * The slide in progress, if any; kept so that a later state change or detaching can cancel it.
     */
    private ValueAnimator slideAnimator;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PanelState getPanelState() {
        return panelState;
    }

    /**
     * Slides the panel to the state; before the first layout it is placed there at once.
     */
    public void setPanelState(PanelState state) {
        // Asking for the current state does nothing, so a slide already running toward it is left
        // alone.
        if (state == null || state == panelState) {
            return;
        }
        panelState = state;
        float target = state == PanelState.EXPANDED ? 1f : 0f;
        // Cancelling stops the old animator's updates. The new one starts from the current
        // slideOffset, so reversing at 0.6 slides from 0.6 to 0 instead of jumping.
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        View panel = getPanel();
        if (panel != null && state == PanelState.EXPANDED) {
            panel.setVisibility(View.VISIBLE);
        }
        // Before the first layout the panel has no height yet, so the offset is only stored here
        // and onLayout turns it into a real translation.
        if (!isLaidOut()) {
            applySlideOffset(target);
        } else {
            slideAnimator = ValueAnimator.ofFloat(slideOffset, target);
            slideAnimator.setDuration(SLIDE_DURATION_MS);
            slideAnimator.setInterpolator(new DecelerateInterpolator());
            slideAnimator.addUpdateListener(animation -> applySlideOffset((Float) animation.getAnimatedValue()));
            slideAnimator.start();
        }
    }

    /**
     * The last child is always the panel, so with a single child that child is the panel and there
     * is no main view.
     */
    private View getPanel() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getMainView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    /**
     * Offset 0 moves the panel down by its full height, just past the bottom edge where onLayout
     * anchors it; 0.25 on a 400 px panel gives a 300 px shift. INVISIBLE rather than GONE keeps
     * the collapsed panel measured and laid out, so its height is known for the next slide.
     */
    private void applySlideOffset(float offset) {
        slideOffset = offset;
        View panel = getPanel();
        if (panel != null) {
            panel.setTranslationY((1f - offset) * panel.getHeight());
            panel.setVisibility(offset <= 0f ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The given sizes become this layout's own size whatever the spec mode, and children are
        // measured to fit inside the padding and their margins.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();

        View main = getMainView();
        if (main != null && main.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) main.getLayoutParams();
            main.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, innerHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
        }
        View panel = getPanel();
        if (panel != null && panel.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) panel.getLayoutParams();
            int availableHeight = Math.max(0, innerHeight - lp.topMargin - lp.bottomMargin);
            int heightSpec;
            // A fixed panel height is clamped to the room available, so 800 requested with 600
            // available gives exactly 600; WRAP_CONTENT may use up to that room.
            if (lp.height == LayoutParams.MATCH_PARENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.height, availableHeight), MeasureSpec.EXACTLY);
            }
            panel.measure(MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY), heightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();

        View main = getMainView();
        if (main != null && main.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) main.getLayoutParams();
            main.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + main.getMeasuredWidth(), top + lp.topMargin + main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null && panel.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) panel.getLayoutParams();
            // The panel's bottom sits on the inner bottom edge, above its bottom margin; the slide
            // only adds translation, so the laid-out position never changes.
            int panelBottom = bottom - lp.bottomMargin;
            panel.layout(left + lp.leftMargin, panelBottom - panel.getMeasuredHeight(),
                    left + lp.leftMargin + panel.getMeasuredWidth(), panelBottom);
        }
        // Applies the translation again with the panel's current height, which may be new after
        // this layout.
        applySlideOffset(slideOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Expanded, a touch outside the panel collapses it instead of reaching the content.
        if (panelState == PanelState.EXPANDED && ev.getActionMasked() == MotionEvent.ACTION_DOWN && !isOverPanel(ev)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handles the stream intercepted on ACTION_DOWN: every event is consumed and the collapse
        // happens on ACTION_UP, so a drag that starts outside the panel also collapses it on
        // release. Touches inside the panel that its children leave unconsumed end up here and are
        // not handled.
        if (panelState == PanelState.EXPANDED && !isOverPanel(event)) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                setPanelState(PanelState.COLLAPSED);
            }
            return true;
        }
        return false;
    }

    /**
     * Tests the touch against the panel's bounds shifted by its current translation, so a
     * half-slid panel matches only where it is drawn; a panel that is not VISIBLE never matches.
     */
    private boolean isOverPanel(MotionEvent ev) {
        View panel = getPanel();
        if (panel == null || panel.getVisibility() != VISIBLE) {
            return false;
        }
        float y = ev.getY();
        float x = ev.getX();
        float panelTop = panel.getTop() + panel.getTranslationY();
        return y >= panelTop && y <= panel.getBottom() + panel.getTranslationY() && x >= panel.getLeft() && x <= panel.getRight();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /**
     * Every child ends up with MarginLayoutParams, which the casts in onMeasure and onLayout rely
     * on.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer moves the panel of a detached view.
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
