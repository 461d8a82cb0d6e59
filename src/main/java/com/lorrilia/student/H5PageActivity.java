package com.lorrilia.student;

import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrilia.student.databinding.ActivityMessageInfoBinding;

import google.architecture.common.base.BaseActivity;
import google.architecture.common.util.StringUtils;

/**
 * Web page opened from a banner: the toolbar shows the "title" extra and the WebView loads the
 * "url" extra.
 */
public class H5PageActivity extends BaseActivity {
    ActivityMessageInfoBinding binding;

    public String url;

    public String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_info;
    }

    @Override
    public void initdata() {
        super.initdata();
        binding = (ActivityMessageInfoBinding) mBinding;
        // Must run before title and url are read below.
        ARouter.getInstance().inject(this);
        // A null title leaves the toolbar text empty.
        binding.myToolBar.getTvTitle().setText(title);
        binding.myToolBar.getBtnLeft().setOnClickListener(view -> finish());
        // Scripts on the loaded page run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the page open in this WebView, not in a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        // With no url, the WebView stays blank while the toolbar still works.
        if (!StringUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }
}
