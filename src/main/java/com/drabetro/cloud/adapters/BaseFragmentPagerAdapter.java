package com.drabetro.cloud.adapters;

import androidx.fragment.app.*;

public abstract class BaseFragmentPagerAdapter extends r {
    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
