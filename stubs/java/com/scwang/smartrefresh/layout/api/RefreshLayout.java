// Stand-in for SmartRefreshLayout's RefreshLayout.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty in this stub, unlike SmartRefreshLayout's RefreshLayout, which declares the layout's
 * control methods such as finishRefresh.
 */
public interface RefreshLayout {
}
