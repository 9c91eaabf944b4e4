/*
 * Shows the bottom part of an article detail page: the love count, a list of related articles to
 * read next, and buttons to love, collect or comment on the article. createView inflates the
 * layout and binds the annotated views, and bindData then fills them from an ArticleDetailBean;
 * the click handlers read the article id back through getData. The love and collect requests go
 * through the API classes, are tied to the hosting RxActivity's lifecycle and deliver their
 * results on the main thread. Collecting needs a logged-in user and otherwise opens the phone
 * login screen.
 */
package com.ralranex.jkzx.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.components.RxActivity;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.adapter.ArticleAdapter;
import com.ralranex.jkzx.act.ArticleDetailActivity;
import com.ralranex.jkzx.act.CommentActivity;
import com.ralranex.jkzx.act.LoginPhoneActivity;
import com.ralranex.jkzx.api.ArticleApi;
import com.ralranex.jkzx.api.CollectApi;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.ArticleDetailBean;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.PreferenceUtils;

import rx.android.schedulers.AndroidSchedulers;

public class ArticleDetailBottomHolder extends BaseViewHolder<ArticleDetailBean> implements AdapterView.OnItemClickListener{
    @Bind(R.id.ll_read_more)
    LinearLayout ll_read_more;
    @Bind(R.id.tv_love_num)
    TextView tv_love_num;
    @Bind(R.id.lv_list)
    ListView mListView;
    /**
     * Set only when the read-more list is non-empty; onItemClick reads the tapped article from it,
     * so the item listener is attached only after the adapter exists.
     */
    private ArticleAdapter adapter;

    private ArticleApi loveService = new ArticleApi();
    /**
     * Decides the op value that clickLove sends with the love request.
     */
    boolean isLoved;
    public ArticleDetailBottomHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.holder_article_bottom, null);
        // Must run before bindData, which writes to the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(ArticleDetailBean data) {

        tv_love_num.setText(String.valueOf(data.getLoveNum()));
        // With no related articles the whole read-more block is hidden, and neither the adapter
        // nor the item listener is set.
        if (data.getReadMoreArr().size() == 0){
            ll_read_more.setVisibility(View.GONE);
        }else {
            adapter = new ArticleDetailAdapter(this, context, data.getReadMoreArr());
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(this);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        // position indexes the adapter's data directly; for example, tapping the third row opens
        // the article at index 2.
        intent.putExtra("docId",adapter.getData().get(position).getNewsId());
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
    }

    @OnClick(R.id.rl_love)
    void clickLove(){
        RequestParams params = new RequestParams();
        params.put("docId",getData().getNewsId());
        // Example: with isLoved false the request carries op 1, and with isLoved true it carries
        // op 2.
        params.put("op",isLoved?2:1);
        // The cast to RxActivity requires the holder to be created with such an activity as its
        // context. bindToLifecycle ends the subscription along with that activity's lifecycle.
        loveService.loveArticle(params)
                .compose(((RxActivity)context).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoveAction(this), new LoveErrorAction(this));

    }

    @OnClick(R.id.iv_collect)
    void clickCollect(){
        // Without a login no request is sent, and the user is taken to the phone login screen
        // instead.
        if (PreferenceUtils.isLoggedIn()) {
            RequestParams params = new RequestParams();
            params.put("docId",getData().getNewsId());
            new CollectApi().addCollect(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((RxActivity)context).bindToLifecycle())
                    .subscribe(new CollectSuccessAction(this), new CollectErrorAction(this));
        }else {
            Intent intent = new Intent(context, LoginPhoneActivity.class);
            context.startActivity(intent);
            // The transition override applies only when the context is an activity.
            if (context instanceof Activity){
                ((Activity)context).overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
            }
        }
    }

    @OnClick(R.id.iv_comment)
    void clickComment(){
        Intent intent = new Intent(context, CommentActivity.class);
        // The comment screen receives the article's id under the docId key, the same key used when
        // opening a read-more article.
        intent.putExtra("docId",getData().getNewsId());
        context.startActivity(intent);
        if (context instanceof Activity){
            ((Activity)context).overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
        }
    }



}
