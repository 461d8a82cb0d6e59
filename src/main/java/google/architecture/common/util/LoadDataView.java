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
     * SUCCESS and START show the content; EMPTY, FAILURE and NOTNETWORK hide it and show the
     * empty view with the status's default picture and text (the caller may change both after).
     */
    public void changeStatusView(ViewStatus status) {
        switch (status) {
            case EMPTY:
                showEmpty("暂无数据～");
                break;
            case FAILURE:
                showEmpty("获取数据失败，请稍后再试～");
                break;
            case NOTNETWORK:
                showEmpty("网络中断了，请检查网络后再试～");
                break;
            case SUCCESS:
            case START:
            default:
                mEmptyView.setVisibility(GONE);
                mContentView.setVisibility(VISIBLE);
                break;
        }
    }

    private void showEmpty(String text) {
        mLoadingEmptyImageView.setImageResource(R.mipmap.common_icon_empty);
        mLoadingEmptyTv.setText(text);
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
