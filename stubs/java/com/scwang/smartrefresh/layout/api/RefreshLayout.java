package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * Stand-in for the SmartRefreshLayout library: the refresh layout as the listeners see it,
 * written from this app's calls (the screens end refresh and load-more on it and post on its view).
 */
public interface RefreshLayout {

    /** The layout's own view, used by the screens to post delayed work. */
    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    /**
     * Ends a load-more after {@code delayed} ms; {@code noMoreData} true keeps load-more off until
     * {@link #resetNoMoreData()}.
     */
    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);

    RefreshLayout resetNoMoreData();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Starts a refresh as a pull would; false when refresh is off, has no listener or something runs. */
    boolean autoRefresh();

    /** Starts a load-more as a pull would; false when it is off, has no listener, something runs or data ran out. */
    boolean autoLoadMore();
}
