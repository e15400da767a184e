/*
 * Mall tab that shows a single bundled image in a WebView, fitted to the screen width with all
 * zooming off; its page, item, back and right-button callbacks do nothing.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calrolix.ffb.kabei.BaseFrag;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.PageCallback;

import java.util.List;

/**
 * 首页商城
 */
public class IndexMallFrag extends BaseFrag implements PageCallback {

	private WebView webView;

	@Override
	protected int getLayoutId() {
		return R.layout.frag_index_mall;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
	}

	@Override
	public void initViews() {
		webView = (WebView) findView(R.id.wv_mall);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setDisplayZoomControls(false);
		// A wide viewport combined with overview mode scales the image down to the screen width.
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		// The image is loaded from the app's own mipmap resources.
		webView.loadUrl("file:///android_res/mipmap/im_index_mall_page.jpg");
	}

	@Override
	public void initListener() {

	}

	@Override
	public void onPage(int page) {
		if (!isAdded()) {
			return;
		}
	}

	@Override
	public void onRightButtonClick(int index) {

	}

	@Override
	public void onItems(List<?> items) {

	}

	@Override
	public void onBack() {

	}

}
