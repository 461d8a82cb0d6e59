package google.architecture.common.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import google.architecture.common.R;

/**
 * Frame around a content view that can swap it for an empty view (picture and text). The
 * content itself is added by the caller (BaseActivity.getLoadView).
 */
public class LoadDataView extends FrameLayout {
    private final View mContentView;
    private final View mEmptyView;
    private final ImageView mLoadingEmptyImageView;
    private final TextView mLoadingEmptyTv;

    public LoadDataView(Context context, View contentView) {
        super(context);
        mContentView = contentView;
        mEmptyView = LayoutInflater.from(context).inflate(R.layout.common_load_empty, this, false);
        mLoadingEmptyImageView = mEmptyView.findViewById(R.id.commonLoadingEmptyImage);
        mLoadingEmptyTv = mEmptyView.findViewById(R.id.commonLoadingEmptyTv);
        mEmptyView.setVisibility(GONE);
        addView(mEmptyView);
    }

    /**
     * Hides the content and shows the empty view with its default picture and text (the caller
     * may change both after). EMPTY is the only status callers pass.
     */
    public void changeStatusView(ViewStatus status) {
        mLoadingEmptyImageView.setImageResource(R.mipmap.common_icon_empty);
        mLoadingEmptyTv.setText("暂无数据～");
        mContentView.setVisibility(GONE);
        mEmptyView.setVisibility(VISIBLE);
        mEmptyView.bringToFront();
    }

    public ImageView getLoadingEmptyImageView() {
        return mLoadingEmptyImageView;
    }

    public TextView getLoadingEmptyTv() {
        return mLoadingEmptyTv;
    }
}
