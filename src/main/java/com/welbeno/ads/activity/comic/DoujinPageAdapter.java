/*
 * Supplies one page fragment for each path string in a list that the caller owns.
 */
package com.welbeno.ads.activity.comic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welbeno.ads.fragment.DoujonPageFragment;

import java.util.List;

public class DoujinPageAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list, kept by reference, so getCount follows later additions; getItem requires
     * 0 ≤ position < size.
     */
    private List<String> mPathList;

    public DoujinPageAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        this.mPathList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return DoujonPageFragment.newInstance(mPathList.get(position));
    }

    @Override
    public int getCount() {
        return mPathList.size();
    }
}
