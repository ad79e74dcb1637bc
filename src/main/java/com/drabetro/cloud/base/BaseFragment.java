/*
 * Gives fragments the same setup order as BaseActivity, plus an optional lazy first load.
 * onCreateView inflates the layout and runs initData and initView. afterViewInit runs through
 * load, either at once or, with lazy loading on, once the fragment is visible. Resume and pause
 * are passed on to hooks that subclasses may override.
 */
package com.drabetro.cloud.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.*;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Activity currentActivity;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private View rootView;
    private boolean enableLazyLoad, visibleToUser = true, loaded, shown;

    public void setEnableLazyLoad(boolean enableLazyLoad) {
        this.enableLazyLoad = enableLazyLoad;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        currentActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initData(savedInstanceState);
        initView(rootView);
        if (!enableLazyLoad || visibleToUser) {
            load();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // A hint that arrives before the view exists only records the flag, and onCreateView
        // decides later. With lazy loading on, hint false, then view, then hint true loads once,
        // at the last step.
        if (isVisibleToUser && rootView != null) {
            load();
        }
    }

    private void load() {
        // loaded is never reset, so afterViewInit runs at most once per instance even if the view
        // is created again.
        if (!loaded) {
            loaded = true;
            afterViewInit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped, so onFragmentResume fires only from the second resume on.
        if (shown) {
            onFragmentResume();
        }
        shown = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentPause();
    }

    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView(View view);

    protected abstract void afterViewInit();

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }

    public void onTabResumeFragment() {
    }

    public void onTabPauseFragment() {
    }
}
