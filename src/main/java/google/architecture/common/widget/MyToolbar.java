/*
 * Builds a fixed-height toolbar in code from SCToolbar XML attributes. It has a back-style image
 * button and text on the left, a bold centred title, an image button and text on the right, and an
 * optional bottom divider. The constructor reads every attribute first. It then creates each child
 * inside one RelativeLayout, which becomes this layout's only child, and finally recycles the
 * TypedArray. The four side views take their visibility from show flags that default to false, so
 * they stay hidden unless the XML turns them on. Callers reach the children through the getters to
 * change them later, and onMeasure pins the height to 50dp.
 */
package google.architecture.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import google.architecture.common.R;

public class MyToolbar extends LinearLayout {
    private ImageView mBtnLeft;
    private ImageView mBtnRight;
    private TextView mTvTitle;
    private TextView mTvLeft;
    private TextView mTvRight;
    /**
     * Kept so that onMeasure can convert 50dp to pixels after construction.
     */
    private Context mContext;

    /**
     * Each getter returns a child view that the constructor created, so none of them is null once
     * an instance exists.
     */
    public ImageView getBtnLeft() {
        return mBtnLeft;
    }

    public ImageView getBtnRight() {
        return mBtnRight;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public TextView getTvLeft() {
        return mTvLeft;
    }

    public TextView getTvRight() {
        return mTvRight;
    }

    public MyToolbar(Context context) {
        // Both shorter constructors chain into the three-argument one, so all setup happens in one
        // place.
        this(context, null);
    }

    public MyToolbar(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public MyToolbar(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.mContext = context;
        // This layout holds only the RelativeLayout added at the end of the constructor, so its
        // orientation and gravity only position that one child.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // With attr null (the one-argument constructor), every read below returns its default
        // value.
        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.SCToolbar);
        //获取自定义属性和默认值
        int titleRes = ta.getResourceId(R.styleable.SCToolbar_titleTxt, 0);
        // A resource id of 0 means the attribute is unset; the checks below treat only positive
        // ids as real resources.
        int leftRes = ta.getResourceId(R.styleable.SCToolbar_startImg, 0);
        int righRes = ta.getResourceId(R.styleable.SCToolbar_endImg, 0);
        boolean leftBtnShow = ta.getBoolean(R.styleable.SCToolbar_showStartImg, false);
        boolean righBtnShow = ta.getBoolean(R.styleable.SCToolbar_showEndImg, false);
        boolean leftTxtShow = ta.getBoolean(R.styleable.SCToolbar_showStartTv, false);
        boolean righTxtShow = ta.getBoolean(R.styleable.SCToolbar_showEndTv, false);
        int leftTxtRes = ta.getResourceId(R.styleable.SCToolbar_startTxt, 0);
        int righTxtRes = ta.getResourceId(R.styleable.SCToolbar_endTxt, 0);
        boolean isTrans = ta.getBoolean(R.styleable.SCToolbar_isTrans, false);
        boolean showDivider = ta.getBoolean(R.styleable.SCToolbar_showBottomDivider, false);

        //根据属性动态设置toolbar
        setBackgroundColor(isTrans ? Color.TRANSPARENT : Color.WHITE);
        RelativeLayout realRl = new RelativeLayout(mContext);
        // This 50dp row height matches the height that onMeasure forces on the whole toolbar.
        RelativeLayout.LayoutParams common_toolbar_rl_height = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dp2px(mContext, 50));
        realRl.setLayoutParams(common_toolbar_rl_height);
        //Title真实的参数
        RelativeLayout.LayoutParams common_toolbar_title_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        //左边返回图标参数
        RelativeLayout.LayoutParams common_toolbar_left_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A non-zero subject turns a verb rule on.
        common_toolbar_left_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        common_toolbar_left_params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        //右边图标按钮参数
        RelativeLayout.LayoutParams common_toolbar_right_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        common_toolbar_right_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        common_toolbar_right_params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        //左边文字参数
        RelativeLayout.LayoutParams common_toolbar_tv_left_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        common_toolbar_tv_left_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        common_toolbar_tv_left_params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The side texts sit 10dp in from the edges, while the image buttons rely on their own
        // padding instead.
        common_toolbar_tv_left_params.setMargins(dp2px(mContext, 10), 0, 0, 0);
        //右边文字参数
        RelativeLayout.LayoutParams common_toolbar_tv_right_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        common_toolbar_tv_right_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        common_toolbar_tv_right_params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        common_toolbar_tv_right_params.setMargins(0, 0, dp2px(mContext, 10), 0);

        //左边的Btn,默认是返回箭头
        mBtnLeft = new ImageView(mContext);
        mBtnLeft.setPadding(dp2px(mContext, 15), dp2px(mContext, 2), dp2px(mContext, 15), dp2px(mContext, 2));
        mBtnLeft.setScaleType(ImageView.ScaleType.CENTER);
        mBtnLeft.setLayoutParams(common_toolbar_left_params);
        // Without a startImg resource the left button falls back to the built-in back icon; the
        // right button below has no such fallback and stays empty.
        if (leftRes > 0) {
            mBtnLeft.setImageResource(leftRes);
        } else {
            mBtnLeft.setImageResource(R.mipmap.icon_back);
        }
        // Since showStartImg defaults to false, the left button is gone unless the XML enables it,
        // even when an image was given.
        mBtnLeft.setVisibility(leftBtnShow ? View.VISIBLE : View.GONE);
        realRl.addView(mBtnLeft);
        //左边TxtView
        mTvLeft = new TextView(mContext);
        mTvLeft.setLayoutParams(common_toolbar_tv_left_params);
        mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvLeft.setGravity(Gravity.CENTER);
        mTvLeft.setTextColor(Color.rgb(61, 66, 77));
        mTvLeft.setVisibility(leftTxtShow ? View.VISIBLE : View.GONE);
        // A positive id means startTxt referenced a string resource, which is loaded from the
        // resources. Otherwise getString returns the literal attribute text, or null when the
        // attribute is absent, which leaves the view empty.
        mTvLeft.setText(leftTxtRes > 0 ? ta.getResources().getText(leftTxtRes) : ta.getString(R.styleable.SCToolbar_startTxt));
        mTvLeft.setId(1);
        realRl.addView(mTvLeft);
        //中间TextView,title
        mTvTitle = new TextView(mContext);
        // Only a non-zero value matters for CENTER_IN_PARENT, so 1 acts as TRUE here.
        common_toolbar_title_params.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        //设置字体加粗
        mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvTitle.setLayoutParams(common_toolbar_title_params);
        // A single line with an end ellipsis keeps a long title from wrapping out of the 50dp row.
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        mTvTitle.setMaxLines(1);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setText(titleRes > 0 ? ta.getResources().getText(titleRes) : ta.getString(R.styleable.SCToolbar_titleTxt));
        realRl.addView(mTvTitle);
        //右边Btn
        mBtnRight = new ImageView(mContext);
        // Padding is 1dp on the inner side and 15dp toward the screen edge, which pulls the icon
        // in from the right border.
        mBtnRight.setPadding(dp2px(mContext, 1), dp2px(mContext, 2), dp2px(mContext, 15), dp2px(mContext, 2));
        mBtnRight.setLayoutParams(common_toolbar_right_params);
        mBtnRight.setScaleType(ImageView.ScaleType.CENTER);

        if (righRes > 0) {
            mBtnRight.setImageResource(righRes);
        }
        mBtnRight.setVisibility(righBtnShow ? View.VISIBLE : View.GONE);
        realRl.addView(mBtnRight);

        //右边TxtView
        mTvRight = new TextView(mContext);
        mTvRight.setLayoutParams(common_toolbar_tv_right_params);
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Unlike the left text, this centres only vertically, so the text hugs the right margin.
        mTvRight.setGravity(Gravity.CENTER_VERTICAL);
        mTvRight.setVisibility(righTxtShow ? View.VISIBLE : View.GONE);
        mTvRight.setTextColor(Color.rgb(254, 184, 0));
        // The title and right text use the same fallback as the left text: a resource when the id
        // is positive, else the raw string or null.
        mTvRight.setText(righTxtRes > 0 ? ta
                .getResources().getText(righTxtRes) : ta
                .getString(R.styleable.SCToolbar_endTxt));
        realRl.addView(mTvRight);
        //是否显示底部分割线
        if (showDivider) {
            RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // The height is overwritten after construction with 1 raw pixel, not 1dp, so the line
            // stays one pixel thick on every density.
            dividerParams.height = 1;
            View dividerV = new View(mContext);
            dividerV.setLayoutParams(dividerParams);
            dividerV.setBackgroundColor(Color.parseColor("#80E8E8E8"));
            realRl.addView(dividerV);
        }
        // The TypedArray is recycled only after this, because each setText call above still reads
        // from it.
        this.addView(realRl);
        //回收资源
        ta.recycle();
    }

    /**
     * super.onMeasure measures the children first. The height is then forced to 50dp whatever the
     * parent asked for, and the width is taken as the spec size. For example, at density 3.0 the
     * toolbar is always 150px tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(widthSize, dp2px(mContext,50));//高度固定为50dp
    }

    /**
     * applyDimension multiplies by the display density, and the cast truncates: 15dp at density
     * 2.75 gives 41.25, which becomes 41px.
     */
    private int dp2px(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
