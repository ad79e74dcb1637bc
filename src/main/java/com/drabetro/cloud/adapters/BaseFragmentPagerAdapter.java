package com.drabetro.cloud.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r;

public abstract class BaseFragmentPagerAdapter extends r {
    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
