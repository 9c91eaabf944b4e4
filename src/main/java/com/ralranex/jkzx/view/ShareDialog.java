/*
 * Bottom-anchored dialog offering six share targets plus a cancel button, all routed to one click
 * handler. Callers fill content through one of the setters, which also choose a mode, then call
 * show. A click maps the button id to a platform and a numeric share type, builds the target URL,
 * hands title, text, image and URL to the share library, then reports the share to a stats API
 * when a document id is set. The dialog closes after every click.
 */
package com.ralranex.jkzx.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.RelativeLayout;

import com.trello.rxlifecycle.components.RxActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.api.StatApi;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.Logger;
import com.ralranex.jkzx.util.PreferenceUtils;

import rx.android.schedulers.AndroidSchedulers;

public class ShareDialog implements OnClickListener {
    private Dialog dialog;
    Activity activity;
    private String title;
    private String content;
    private int iconRes;
    private String url;
    private int shareType;
    private int docId;

    /**
     * 0 appends tracking parameters to url for every platform; 1 lets WeChat and Moments use
     * shareUrl verbatim. Only the setters change it, and the last one called wins.
     */
    private int mode = 0;
    private String iconUrl;

    private String shareUrl;

    /**
     * One listener instance is reused for every share; it only reacts to errors, with a toast.
     */
    private UMShareListener shareListener = new ShareListener(this);

    public ShareDialog(Activity activity) {
        // Default icon, used whenever iconUrl is empty.
        iconRes = R.drawable.icon;
        this.activity = activity;
        initDialog();
    }

    @SuppressWarnings("deprecation")
    private void initDialog() {
        dialog = new Dialog(activity, R.style.mask_dialog);
        dialog.setCanceledOnTouchOutside(true);
        // 加载布局文件
        View view = View.inflate(activity, R.layout.dialog_share, null);
        // 初始化所有按钮
        // 微信
        view.findViewById(R.id.share_ll_weixin).setOnClickListener(this);
        // 朋友圈
        view.findViewById(R.id.share_ll_friend).setOnClickListener(this);
        // 新浪微博
        view.findViewById(R.id.share_ll_sina).setOnClickListener(this);
        // QQ
        view.findViewById(R.id.share_ll_qq).setOnClickListener(this);
        // 短信
        view.findViewById(R.id.share_ll_sms).setOnClickListener(this);
        // qq空间
        view.findViewById(R.id.share_ll_qz).setOnClickListener(this);
        // 取消
        view.findViewById(R.id.share_cancle).setOnClickListener(this);
        // 对话框宽高
        dialog.setContentView(view, new RelativeLayout.LayoutParams(
                activity.getWindowManager().getDefaultDisplay().getWidth(),
                LayoutParams.MATCH_PARENT));
        dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        // 获取窗体
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_out_style);

    }

    public ShareDialog setContent(String title, String content, String url) {
        setContentWithIconRes(title, content, R.drawable.icon, url);
        return this;
    }

    public ShareDialog setContentWithIconRes(String title, String content, int drawableId, String url) {
        this.title = title;
        this.content = content;
        this.iconRes = drawableId;
        this.url = url;
        mode = 0;
        return this;
    }


    /**
     * Leaves mode as it was. A non-empty iconUrl then overrides iconRes in buildShareImage, even
     * after a later setContentWithIconRes, since no setter clears it.
     */
    public ShareDialog setContentWithIconUrl(String title, String content, String drawableUrl, String url) {
        this.title = title;
        this.content = content;
        this.iconUrl = drawableUrl;
        this.url = url;
        return this;
    }

    public void show() {
        if (dialog == null) throw new RuntimeException("Do not create ShareDialog!");
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Every click dismisses, including Cancel, for which shareTo returns before sharing.
     */
    public void onClick(View v) {
        shareTo(v.getId());
        dismiss();
    }

    private void shareTo(int id) {
        // Each target button sets the platform and a type code from 1 to 6; the code feeds both
        // the t parameter of the URL and the stats report.
        SHARE_MEDIA media = null;
        switch (id) {
            case R.id.share_ll_weixin: // 微信
                media = SHARE_MEDIA.WEIXIN;
                shareType = 1;
                break;
            case R.id.share_ll_friend: // 朋友圈
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                shareType = 2;
                break;
            case R.id.share_ll_sina: // 新浪微博
                media = SHARE_MEDIA.SINA;
                shareType = 3;
                break;
            case R.id.share_ll_qq: // qq
                media = SHARE_MEDIA.QQ;
                shareType = 4;
                break;

            case R.id.share_ll_sms: // 短信
                media = SHARE_MEDIA.SMS;
                shareType = 5;
                break;

            case R.id.share_ll_qz: // qq空间
                media = SHARE_MEDIA.QZONE;
                shareType = 6;
                break;
            case R.id.share_cancle: // 取消
                return;
        }


        logShareInfo();

        // Otherwise u, p=2 and t are appended, using & if the URL already has a query. For
        // example, a.html with user 42 on Sina becomes a.html?u=42&p=2&t=3. The stored url stays
        // as set, so a later share starts from it again.
        String targetUrl;
        // In mode 1 a WeChat or Moments share sends shareUrl unchanged; every other platform still
        // gets the tracked url.
        if (mode == 1 && (shareType == 1 || shareType == 2)) {
            targetUrl = shareUrl;
        } else {
            String separator = url.contains("?") ? "&" : "?";
            targetUrl = url + separator + "u=" + PreferenceUtils.getInt("userId") + "&p=2&t=" + shareType;
        }

        ShareAction action = new ShareAction(activity)
                .setPlatform(media)
                .setCallback(shareListener)
                .withTitle(title);

        // SMS gets no image or link card: the URL goes first in the message text, followed by a
        // CRLF and the content.
        if (shareType != 5) {
            action.withMedia(buildShareImage()).withText(content).withTargetUrl(targetUrl);
        } else {
            action.withText(targetUrl + "\r\n" + content);
        }

        action.share();

//        统计分享次数
        reportShare();
    }

    /**
     * Skipped when docId is 0. Otherwise activity must be an RxActivity or the cast throws;
     * results arrive on the main thread and the subscription ends with the activity's lifecycle.
     */
    private void reportShare() {
        if (docId != 0) {
            RequestParams params = new RequestParams();
            params.put("docId", docId);
            params.put("typeId", shareType);
            new StatApi().reportArticleShare(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((RxActivity) activity).bindToLifecycle())
                    .subscribe(new ShareStatAction(this), new ShareErrorAction(this));
        }
    }


    /**
     * Logs the stored url, not the tracked target URL, and builds a throwaway image just for the
     * log line.
     */
    private void logShareInfo() {
        Logger.info("icon::" + buildShareImage());
        Logger.info("title::" + title);
        Logger.info("content::" + content);
        Logger.info("webUrl::" + url);
    }

    /**
     * Null or empty iconUrl falls back to the resource icon.
     */
    private UMImage buildShareImage() {
        return TextUtils.isEmpty(iconUrl) ? new UMImage(activity, iconRes) : new UMImage(activity, iconUrl);
    }

    /**
     * Resets mode to 0, so call it before setContentWithShareUrl when both are used, or the
     * shareUrl choice is lost.
     */
    public ShareDialog setDocId(int docId) {
        this.docId = docId;
        mode = 0;
        return this;
    }

    public ShareDialog setContentWithShareUrl(String title, String content, String url, String shareUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.shareUrl = shareUrl;
        mode = 1;
        return this;
    }


}
