/* Stand-in for FlycoTabLayout, written for this project: one tab's title and icons for CommonTabLayout. */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    CharSequence getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
