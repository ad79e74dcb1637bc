/*
 * Gives pager adapters a common FragmentPagerAdapter parent that takes only the FragmentManager.
 */
package com.drabetro.cloud.adapters;

import androidx.fragment.app.*;

public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
