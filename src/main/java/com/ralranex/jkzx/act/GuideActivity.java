/*
 * Shows the first-start guide as a swipeable pager. Each page except the last is a full-screen
 * image. The last page inflates a layout whose start button calls goHome, which opens the home
 * screen, records that the guide has been seen and closes this activity.
 */
package com.ralranex.jkzx.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.PreferenceUtils;
import com.ralranex.jkzx.util.UiUtils;

/**
 * 新手引导页
 */
public class GuideActivity extends Activity {

    private static final String TAG = "GuideActivity";

    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Each entry is one page, so getCount is this array's length. The last position shows
     * item_end_guide instead of an image.
     */
    private int[] guideImages = new int[]{
            R.drawable.guide1,
            R.drawable.guide2,
            R.drawable.guide3,
            R.drawable.guide4,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar is set before setContentView, so the images can fill the
        // screen behind it.
        UiUtils.setTranslucentStatusBar(GuideActivity.this);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        // Pages are built on demand by the adapter, and the pager adds and removes them through
        // instantiateItem and destroyItem.
        mViewPager.setAdapter(new GuidePagerAdapter(guideImages, GuideActivity.this));
    }

    final void goHome() {
        startActivity(new Intent(GuideActivity.this, HomeActivity.class));
        // The flag is written when the user leaves the guide through the start button. finish then
        // keeps Back from returning to the guide.
        PreferenceUtils.putBoolean(PreferenceUtils.KEY_NOT_FIRST_START, true);
        finish();
    }

    class GuidePagerAdapter extends PagerAdapter {

        private int[] images;
        private Context context;

        public GuidePagerAdapter(int[] images, Context context) {
            this.images = images;
            this.context = context;
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a plain identity check
            // matches a view to its key.
            return view == object;
        }

        public View createPage(ViewGroup container, int position) {
            View view;
            // Example: with four entries, positions 0 to 2 become image pages and position 3
            // becomes the end page with the start button.
            if (position == getCount() - 1) {// 最后一页
                view = View.inflate(context, R.layout.item_end_guide, null);
                View start = view.findViewById(R.id.btn_start);// 开始体验

                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        goHome();
                    }
                });
            } else {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(images[position]);
                view = imageView;
            }
            // 给ViewPager添加子View
            container.addView(view);
            return view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view, so removing it detaches the page that createPage added.
            container.removeView((View) object);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and is ended in onPause under the same TAG.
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
