/*
 * Stand-in for BadgeView (q.rorbin.badgeview), written for this project. A small rounded TextView
 * placed over the top-right corner of its target: inside the target when the target is a
 * FrameLayout or RelativeLayout, otherwise the target is wrapped in a FrameLayout that also holds
 * the badge. Hidden while the number is 0.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QBadgeView extends TextView implements Badge {

    private final GradientDrawable mBackground = new GradientDrawable();
    private int mOffsetX;
    private int mOffsetY;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground.setColor(0xFFE84E40);
        mBackground.setCornerRadius(dp(10));
        ViewCompat.setBackground(this, mBackground);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setMinWidth(dp(8));
        setMinHeight(dp(8));
        int padding = dp(4);
        setPadding(padding, padding / 2, padding, padding / 2);
        mOffsetX = dp(1);
        mOffsetY = dp(1);
        setVisibility(GONE);
    }

    @Override
    public Badge bindTarget(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return this;
        }
        // When the target is a RelativeLayout or FrameLayout, this stub adds the badge as the
        // target's own child. The library instead always puts a container holding both the target
        // and the badge where the target was.
        if (target instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout) target).addView(this, lp);
        } else if (target instanceof FrameLayout) {
            ((FrameLayout) target).addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        } else if (target.getParent() instanceof ViewGroup) {
            // Put a FrameLayout where the target was, holding the target and the badge.
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout wrapper = new FrameLayout(getContext());
            wrapper.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            wrapper.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            parent.addView(wrapper, index, targetParams);
        } else {
            return this;
        }
        applyOffset();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        if (badgeNum == 0) {
            setText("");
            setVisibility(GONE);
        } else {
            setText(badgeNum < 0 ? "" : badgeNum > 99 ? "99+" : String.valueOf(badgeNum));
            setVisibility(VISIBLE);
            bringToFront();
        }
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : (int) offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : (int) offsetY;
        applyOffset();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        int px = isDpValue ? dp(padding) : (int) padding;
        setPadding(px, px, px, px);
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    /**
     * Passing true has no effect in this stub, whereas the library draws a shadow under the badge
     * when this is true.
     */
    @Override
    public Badge setShowShadow(boolean showShadow) {
        // This stand-in never draws a shadow.
        return this;
    }

    private void applyOffset() {
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
            lp.topMargin = mOffsetY;
            lp.rightMargin = mOffsetX;
            setLayoutParams(lp);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
