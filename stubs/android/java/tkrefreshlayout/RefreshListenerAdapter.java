package tkrefreshlayout;

/**
 * Stand-in for RefreshListenerAdapter of the TwinklingRefreshLayout library, which can't be had here
 * under this package. Empty callbacks; a screen overrides the ones it needs.
 */
public abstract class RefreshListenerAdapter {

    /**
     * Called when a pull-down at the top, or startRefresh(), begins a refresh. The layout keeps
     * showing its header until finishRefreshing() is called.
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /**
     * Called when a pull-up at the bottom ends far enough, while load-more is enabled.
     */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
