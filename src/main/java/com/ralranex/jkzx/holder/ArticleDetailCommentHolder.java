/*
 * Shows a short preview of an article's comments: a count label, up to five comments in a list,
 * and a link that opens the full comment screen for the article. bindData hides the whole holder
 * view when there are no comments. Otherwise it trims the list and hands it to a comment list
 * adapter with an item click listener. openComment reads the article id from the bound
 * CommentListBean.
 */
package com.ralranex.jkzx.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.adapter.BaseCommentListAdapter;
import com.ralranex.jkzx.act.CommentActivity;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.CommentItem;
import com.ralranex.jkzx.model.CommentListBean;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailCommentHolder extends BaseViewHolder<CommentListBean> {
    @Bind(R.id.lv_list)
    ListView mListView;
    @Bind(R.id.tv_comm_num)
    TextView tv_comm_num;
    /**
     * Replaced on every bindData call that has comments.
     */
    BaseCommentListAdapter commentAdapter;
    public ArticleDetailCommentHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.holder_article_comment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(CommentListBean data) {
        if (data.getListArr().size() == 0){
            getView().setVisibility(View.GONE);
        }else {
            // The count is placed in front of the comm_num string resource, for example 12
            // followed by that text.
            tv_comm_num.setText(data.getCommentNum() + context.getString(R.string.comm_num));
            List<CommentItem> listArr = data.getListArr();
            if (listArr == null || listArr.size() == 0){
                getView().setVisibility(View.GONE);
            }else {
                // Show at most the first five comments
                List<CommentItem> datas;
                // Example: with 8 comments, the ones at indexes 0 to 4 are copied into a new list;
                // with 3 comments the original list is used as is.
                if (listArr.size() > 5) {
                    datas = new ArrayList<>();
                    for (int i=0;i<5;i++){
                        datas.add(listArr.get(i));
                    }
                }else {
                    datas = listArr;
                }
                commentAdapter = new CommentListAdapter(this, context, datas);
                mListView.setAdapter(commentAdapter);
                mListView.setOnItemClickListener(createItemClickListener());
            }

        }
    }

    /**
     * Each call builds a new listener tied to this holder.
     */
    private AdapterView.OnItemClickListener createItemClickListener() {
        return new CommentItemClickListener(this);
    }

    @OnClick(R.id.tv_look_more)
    public void openComment(){
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("docId",getData().getNewsId());
        context.startActivity(intent);
        if (context instanceof Activity){
            ((Activity)context).overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
        }
    }
}
