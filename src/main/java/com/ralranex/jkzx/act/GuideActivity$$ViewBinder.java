/*
 * Binds GuideActivity's pager field and clears it on unbind. There is no base binder, because
 * GuideActivity extends Activity directly.
 */
package com.ralranex.jkzx.act;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.mViewPager = finder.castView(
                finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
    }
}
