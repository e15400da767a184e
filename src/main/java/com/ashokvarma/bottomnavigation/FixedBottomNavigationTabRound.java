/*
 * Fixed-mode bottom navigation tab that inflates its own round item layout and binds the label,
 * icon, icon container and badge views before handing off to the base tab setup. Selecting or
 * unselecting the tab also animates the label's scale, using the duration passed to the base call.
 */
package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class FixedBottomNavigationTabRound extends BottomNavigationTab {
    // ratio of inactive to active label size
    float y;

    public FixedBottomNavigationTabRound(Context context) {
        super(context);
    }

    public FixedBottomNavigationTabRound(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedBottomNavigationTabRound(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void init() {
        paddingTopActive = (int) getResources().getDimension(R.dimen.fixed_height_top_padding_active);
        paddingTopInActive = (int) getResources().getDimension(R.dimen.fixed_height_top_padding_inactive);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.fixed_bottom_navigation_round_item, this, true);

        containerView = view.findViewById(R.id.fixed_bottom_navigation_container);
        labelView = (TextView) view.findViewById(R.id.fixed_bottom_navigation_title);
        iconView = (ImageView) view.findViewById(R.id.fixed_bottom_navigation_icon);
        iconContainerView = (FrameLayout) view.findViewById(R.id.fixed_bottom_navigation_icon_container);
        badgeView = (BadgeTextView) view.findViewById(R.id.fixed_bottom_navigation_badge);
        // Dividing the inactive label dimension by the active one gives the scale used in
        // unSelect. For example, 12 over 14 gives about 0.857, so an unselected label is drawn at
        // roughly 86% of its selected size.
        y = getResources().getDimension(R.dimen.fixed_label_inactive) / getResources().getDimension(R.dimen.fixed_label_active);
        super.init();
    }

    @Override
    protected void setNoTitleIconParams(FrameLayout.LayoutParams layoutParams) {
        layoutParams.height = 1000;
        layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.fixed_height);
    }

    @Override
    protected void setNoTitleIconContainerParams(FrameLayout.LayoutParams layoutParams) {
        layoutParams.height = 1010;
        layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.fixed_no_title_icon_container_width);
    }

    @Override
    public void select(boolean setPercentOnly, int animDuration) {
        // Scaling back to 1.0 undoes the shrink applied in unSelect. The animation is started
        // before the base call and uses the same animDuration.
        labelView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(animDuration).start();
        super.select(setPercentOnly, animDuration);
    }

    @Override
    public void unSelect(boolean setPercentOnly, int animDuration) {
        // Using y on both axes shrinks the label evenly, so its proportions are kept.
        labelView.animate().scaleX(y).scaleY(y).setDuration(animDuration).start();
        super.unSelect(setPercentOnly, animDuration);
    }
}
