/*
 * Shows one article by id. onCreate wraps the content layout in a page-state view, sets up the web
 * view, then requests the article detail and the first comment page together and reports the open.
 * The two responses are zipped and handled on the main thread; showDetail fills the bottom holders
 * and loads the article HTML into the web view. The web view and chrome clients move the
 * page-state view when loading ends or fails, and they post a delayed task to the bottom layout.
 * Horizontal swipes go back or open the comments.
 */
package com.ralranex.jkzx.act;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity;
import com.ralranex.jkzx.api.ArticleApi;
import com.ralranex.jkzx.api.CommentApi;
import com.ralranex.jkzx.api.StatApi;
import com.ralranex.jkzx.holder.ArticleDetailBottomHolder;
import com.ralranex.jkzx.holder.ArticleDetailCommentHolder;
import com.ralranex.jkzx.model.ArticleDetailBean;
import com.ralranex.jkzx.model.CommentListBean;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.Logger;
import com.ralranex.jkzx.util.UiUtils;
import com.ralranex.jkzx.view.PageStateLayout;
import com.ralranex.jkzx.view.ShareDialog;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ArticleDetailActivity extends BaseActivity {
    //来源渠道
    public static final String EXTRA_FROM = "from";
    /**
     * Int extra holding the article id; loadData reads it with 0 as the default when it is absent.
     */
    public static final String EXTRA_DOC_ID = "docId";

    private static final String PAGE_NAME = "ArticleDetailActivity";

    //动态添加控件所需
    LinearLayout rootLayout;
    /**
     * Wraps the inflated article layout so the screen can switch between its states. initViews
     * adds it to rootLayout, and the retry listener, the web view client and the chrome client all
     * change its state.
     */
    PageStateLayout pageStateLayout;



    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;

    //主要用于显示逻辑判断
    private ArticleDetailBottomHolder bottomHolder;
    private ArticleDetailCommentHolder commentHolder;

    private CommentApi commentApi;
    private ArticleApi detailApi;

    //资讯相关数据，用于最终显示
    private ArticleDetailBean articleDetail;
    private CommentListBean commentList;
    private ShareDialog shareHelper;


    @Bind(R.id.webview)
    WebView mWebView;


    //资讯id,请求所需参数
    private int docId;
    //网页内容的基础地址
    private final String baseUrl = "http://articles.example";

    /**
     * Set by onReceivedError and read by onPageFinished; onRetry clears it before loading again.
     */
    private boolean loadError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        // initViews has to run first: it binds mWebView and ll_bottom, and it sets up the web view
        // that later loads the content.
        initViews();
        loadData();
        // reportArticleOpen reads docId, which loadData sets, so this order must stay.
        reportArticleOpen();
    }

    //初始化控件及webview
    private void initViews() {
        shareHelper = new ShareDialog(this);
        rootLayout = (LinearLayout) findViewById(R.id.ll_all);
        View contentView = View.inflate(this, R.layout.layout_article_details, null);
        pageStateLayout = new PageStateLayout(this);
        pageStateLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageStateLayout.setContentView(contentView);
        pageStateLayout.setOnRetryListener(new ArticleDetailPageStateListener());
        rootLayout.addView(pageStateLayout);

        // bind looks views up through the activity, so it runs only after the wrapper and its
        // content have been added to the window tree.
        ButterKnife.bind(this);
        initWebView();
    }

    private class ArticleDetailPageStateListener implements PageStateLayout.PageStateRetryListener {
        @Override
        public void onRetry() {
            // A retry reloads only the detail and the first comment page. The open report in
            // reportArticleOpen is not sent again.
            loadError = false;
            pageStateLayout.setPageState(1);
            loadData();
        }
    }

    private void initWebView() {
        //需要js支持
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.setBackgroundColor(128);
        // On versions before KitKat, image loading starts off. onPageFinished turns it on after a
        // load that ended without an error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }

        mWebView.setWebViewClient(new ArticleDetailWebViewClient());
        mWebView.setWebChromeClient(new ArticleDetailChromeClient());
    }

    //执行请求数据任务
    private void loadData() {
        // docId is read again on every call, retries included. A missing extra gives 0, which is
        // then sent as the id.
        docId = getIntent().getIntExtra(EXTRA_DOC_ID, 0);
        // Both APIs are created on the first load and reused on retries.
        if (detailApi == null || commentApi == null) {
            detailApi = new ArticleApi();
            commentApi = new CommentApi();
        }
        RequestParams params = new RequestParams();
        params.put("docId", docId);

        // The comment request asks for page 1 of the same article, with noFloor set to 1.
        RequestParams parame = new RequestParams();
        parame.put("page", 1);
        parame.put("docId", docId);
        parame.put("noFloor", 1);
        // zip waits for both responses and combines them with ArticleDetailZipFunc. An error in
        // either request goes to ArticleDetailErrorAction instead. Results are delivered on the
        // main thread, and the subscription ends when the activity is destroyed.
        Observable.zip(detailApi.getArticleDetail(params), commentApi.getCommentList(parame), new ArticleDetailZipFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ArticleDetailLoadedAction(this), new ArticleDetailErrorAction(this));
    }



    /**
     * Expects index 0 to be the article detail and index 1 the comment list; any other types make
     * the casts throw.
     */
    void showDetail(List list) {
        articleDetail = (ArticleDetailBean) list.get(0);
        commentList = (CommentListBean) list.get(1);
        // The comment count comes from the article detail, not from the comment response. The news
        // id is set from docId before the comment holder receives the data.
        commentList.setCommentNum(articleDetail.getCommentNum());
        bottomHolder = new ArticleDetailBottomHolder(this);
        commentHolder = new ArticleDetailCommentHolder(this);
        bottomHolder.setData(articleDetail);
        commentList.setNewsId(docId);
        commentHolder.setData(commentList);
        // A retry shows the detail again, so the holders of the last one go first.
        ll_bottom.removeAllViews();
        ll_bottom.addView(bottomHolder.getView());
        ll_bottom.addView(commentHolder.getView());
        String content = articleDetail.getContent();
        // baseUrl serves as the base for the HTML, so relative links and resources in the content
        // resolve against it.
        mWebView.loadDataWithBaseURL(baseUrl, content, "text/html", "utf-8", null);
    }


    @OnClick(R.id.iv_share)
    void share() {
        // Does nothing until the detail has loaded, because the title, share text, icon and link
        // all come from articleDetail.
        if (shareHelper != null && articleDetail != null) {
            shareHelper.setContentWithIconUrl(articleDetail.getNewsTitle(), articleDetail.getNewsShare140(),
                    articleDetail.getShareIcon(), articleDetail.getNewsUrl()).setDocId(docId).show();
        }
    }

    private void callPhone(String url) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
        // The call starts only if CALL_PHONE is already granted; otherwise nothing happens and no
        // permission is requested.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }

    }

    private class ArticleDetailWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // After onReceivedError, the wrapper's state changes here rather than in the error
            // callback. After a normal load, images are switched on if initWebView left them off.
            if (loadError) {
                pageStateLayout.setPageState(2);
            } else {
                if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links go to a call intent instead of the WebView. Other links are loaded here,
            // so the WebView is told not to load them again.
            if (url.startsWith("tel:")) {
                callPhone(url);
            } else {

                view.loadUrl(url);

            }
            return true;
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.error("code:" + errorCode + "\r\n msg:" + description + "\r\nfailingUrl:" + failingUrl);
            // The failed page is replaced with empty HTML. The loadError flag then makes
            // onPageFinished change the page state instead of enabling images.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            loadError = true;
        }


    }

    /**
     * Kept so that onDestroy can remove the posted bottom task. Each time progress reaches 100
     * this field is replaced, so only the most recent posting is removed.
     */
    private Runnable pendingRunnable; //要延迟执行的任务

    //加载webview监听使用
    class ArticleDetailChromeClient extends WebChromeClient {
        private ArticleDetailChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress can reach 100 more than once, for example after a retry or a followed link.
            // Each time, the wrapper's state is set and a new ArticleDetailBottomRunnable is
            // posted 10 ms later.
            if (newProgress == 100) {
                pageStateLayout.setPageState(4);
                //延迟10毫秒执行
                pendingRunnable = new ArticleDetailBottomRunnable(ArticleDetailActivity.this);
                ll_bottom.postDelayed(pendingRunnable, 10);
            }
        }
    }


    private void reportArticleOpen() {
        RequestParams params = new RequestParams();
        params.put("docId", docId);
        StatApi statApi = new StatApi();
        // bindToLifecycle ends this subscription at the event that matches the one in which it
        // started; since it starts in onCreate, that is destroy.
        statApi.reportArticleOpen(params).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).
                subscribe(new ArticleDetailStatAction(this), new ArticleDetailStatErrorAction(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Umeng share API, so share flows started from this
        // screen receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);

    }

    @Override
    public void finishAffinity() {
        super.finishAffinity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ll_bottom.removeCallbacks(pendingRunnable);
    }

    @Override
    public void setFinishOnTouchOutside(boolean finish) {
        super.setFinishOnTouchOutside(finish);
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with from set to push, back starts HomeActivity and finishes
        // this screen, leading to the home screen rather than to whatever lies below. Other
        // sources go back normally.
        if ("push".equals(getIntent().getStringExtra(EXTRA_FROM))) {
            startActivity(new Intent(this, HomeActivity.class));
            overridePendingTransition(R.anim.scale_big_in, R.anim.tran_right_out);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Raw screen coordinates of the last down event and the last up or cancel event, used to
     * detect horizontal swipes.
     */
    private float downX;
    private float downY;
    private float upX;
    private float upY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                upX = event.getRawX();
                upY = event.getRawY();
                float deltaX = upX - downX;
                // A swipe counts when horizontal travel is larger than vertical travel and also
                // exceeds a third of the screen width. On a 1080-pixel screen, moving from x=100
                // to x=500 with 50 pixels of vertical drift gives 400 > 360, so it counts.
                if (Math.abs(upY - downY) < Math.abs(deltaX) && Math.abs(deltaX) > UiUtils.getScreenWidth() / 3) {
                    // A right swipe acts as back. A left swipe opens the comments, but only once
                    // comment data has been set.
                    if (deltaX > 0) {
                        onBackPressed();
                    } else if (deltaX < 0) {
                        if (commentHolder != null && commentHolder.getData() != null) {
                            commentHolder.openComment();
                        }
                    }
                    // A recognised swipe consumes the up event, so the views below never receive
                    // it.
                    return true;
                }

                break;
        }
        return super.dispatchTouchEvent(event);
    }

}
