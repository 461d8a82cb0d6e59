package tkrefreshlayout;

/**
 * Stand-in for RefreshListenerAdapter of the TwinklingRefreshLayout library, which can't be had here
 * under this package. An empty callback; a screen overrides it.
 */
public abstract class RefreshListenerAdapter {

    /**
     * Called when a pull-down at the top, or startRefresh(), begins a refresh. The layout keeps
     * showing its header until finishRefreshing() is called.
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }
}
