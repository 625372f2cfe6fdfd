/*
 * Switches the pager to the tab's position, so the tab order must match the page order.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.support.design.widget.TabLayout;

/**
 * Moves the pager to the selected tab.
 */
class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final MainActivity activity;

    MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Leaving or re-tapping a tab needs no action, because selection alone drives the pager.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
