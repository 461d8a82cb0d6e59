package tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the SinaRefreshView header of the TwinklingRefreshLayout library, which can't be had
 * here under this package. A 50dp strip with one centred text: "下拉刷新" while the list is pulled,
 * "正在刷新" while the refresh runs. TwinklingRefreshLayout shows it and switches the text.
 */
public class SinaRefreshView extends FrameLayout {
    private final TextView mTvState;

    public SinaRefreshView(Context context) {
        super(context);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics()));
        mTvState = new TextView(context);
        mTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvState.setTextColor(Color.parseColor("#666666"));
        addView(mTvState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showPulling();
    }

    /**
     * The library's header also shows an arrow and a release text.
     */
    public void showPulling() {
        mTvState.setText("下拉刷新");
    }

    public void showRefreshing() {
        mTvState.setText("正在刷新");
    }
}
