package com.ixdelin.unionint.activity.baseNavigationActivities;

public interface BottomNavFragmentSelectEventListener {
    /**
     * The activity acts only on "shop", "category" or "cart".
     */
    public void someEvent(String s);
}
