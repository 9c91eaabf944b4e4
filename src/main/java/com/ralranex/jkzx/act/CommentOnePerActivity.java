/*
 * Shows one comment, received as a serializable intent extra, and posts the user's reply to it.
 * onCreate binds the views first. initData then reads the comment, renders it through
 * CommentItemHolder inside a scroll view and titles the screen with the commenter's name.
 * sendComment later reads the same comment for its ids, and navigateToComments reopens the comment
 * list for that comment's document.
 */
package com.ralranex.jkzx.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity;
import com.ralranex.jkzx.global.AppState;
import com.ralranex.jkzx.api.CommentApi;
import com.ralranex.jkzx.holder.CommentItemHolder;
import com.ralranex.jkzx.model.CommentItem;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.UiUtils;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Activity for CommentItem reply
 */
public class CommentOnePerActivity extends BaseActivity {

    private static final String TAG = "CommentOnePerActivity";

    public static final String EXTRA_COMMENT_ITEM = "data_comment_item";

    private CommentItemHolder holder;
    private CommentItem comment;

    @Bind(R.id.fl_content)
    FrameLayout fl_content;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_comm)
    EditText et_comm;

    private InputMethodManager inputMethodManager;
    private CommentApi repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        // The reply length limit comes from AppState.initBean, which must be loaded before this
        // screen is created.
        et_comm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(AppState.initBean.getCommentLength())});
    }

    private void initData() {
        // The launching intent must carry the comment; a null value here makes the title line
        // throw a NullPointerException.
        comment = (CommentItem) getIntent().getSerializableExtra(EXTRA_COMMENT_ITEM);

        holder = new CommentItemHolder(this, false);
        holder.setData(comment);
        // Wrapping the holder view in a ScrollView lets a long comment scroll inside fl_content,
        // with the scroll bar hidden.
        ScrollView scrollView = new ScrollView(this);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.addView(holder.getView());
        fl_content.addView(scrollView);

        tv_title.setText(getString(R.string.reply) + ":" + comment.getCmtUserName());

        inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        repository = new CommentApi();
    }

    @OnClick(R.id.rl_send)
    void sendComment() {
        // Blank or whitespace-only text only shows a toast. Otherwise the reply uses the comment's
        // news id as docId and its cmtId as replyId, and results arrive on the main thread until
        // the activity is destroyed.
        final String content = et_comm.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UiUtils.showShortToastRes(R.string.reply_comm_noll);
        } else {
            RequestParams params = new RequestParams();
            params.put("docId", comment.getNewsId());
            params.put("replyId", comment.getCmtId());
            params.put("content", content);
            repository.addComment(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommentOnePerSendSuccessAction(this),new CommentOnePerSendErrorAction(this));
        }
    }

    final void navigateToComments() {
        Intent it = new Intent(this,CommentActivity.class);
        it.putExtra(CommentActivity.DOC_ID,comment.getNewsId());
        // With CLEAR_TOP, an existing CommentActivity in the back stack comes forward, and the
        // activities above it, this one included, are finished.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
    }

    final void hideKeyboard(IBinder token) {
        // A null window token skips the call; HIDE_NOT_ALWAYS keeps a keyboard that was opened
        // explicitly.
        if(token != null) {
            inputMethodManager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
