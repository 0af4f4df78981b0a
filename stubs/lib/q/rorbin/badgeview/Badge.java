/* Stand-in for BadgeView (q.rorbin.badgeview), written for this project: the badge calls the app makes. */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    /** Shows the number; 0 hides the badge, a negative number shows a plain dot, over 99 shows "99+". */
    Badge setBadgeNumber(int badgeNum);

    Badge bindTarget(View view);

    Badge setBadgeBackgroundColor(int color);

    /** Distance of the badge from the target's top-right corner. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setShowShadow(boolean showShadow);
}
