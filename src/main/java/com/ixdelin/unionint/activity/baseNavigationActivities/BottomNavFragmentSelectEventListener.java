package com.ixdelin.unionint.activity.baseNavigationActivities;

public interface BottomNavFragmentSelectEventListener {
    /**
     * The shop container acts on "shop", "category" or "cart"; the member area on "HOME", "ABOUT" or
     * "CONTACT".
     */
    public void onFragmentSelected(String whichFragment);
}
