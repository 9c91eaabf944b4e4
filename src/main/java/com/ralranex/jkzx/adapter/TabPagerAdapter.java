/*
 * Supplies the home screen's channel pages. Each position gets a new NewsTabFragment whose
 * arguments carry that DocTag under BaseTabFragment.TAB_ARG. The page count and titles come
 * straight from the tags list, which is held by reference.
 */
package com.ralranex.jkzx.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralranex.jkzx.fragment.tab.NewsTabFragment;
import com.ralranex.jkzx.fragment.tab.base.BaseTabFragment;
import com.ralranex.jkzx.model.DocTag;

import java.util.List;

/**
 * 首页频道, 每个频道一个NewsTabFragment
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<DocTag> tags;

    public TabPagerAdapter(FragmentManager fm, List<DocTag> tags) {
        super(fm);
        this.tags = tags;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for that position,
        // so each page's fragment is built once.
        NewsTabFragment fragment = new NewsTabFragment();
        Bundle args = new Bundle();
        args.putSerializable(BaseTabFragment.TAB_ARG, tags.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tags.get(position).getTagName();
    }
}
