/*
 * Supplies the three voucher tabs (unused, used, expired) to a ViewPager. It caches each index's
 * MyVoucherFragment in a SparseArray that callers reach through getFragments. getItem creates
 * fragments on demand, and instantiateItem overwrites the cache with the instance the
 * FragmentManager actually attaches.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.admin.alaxiaoyoubtwob.VoucherCenter.activity.MyVoucherFragment;

public class MyVoucherFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Index order matches TYPE_UNUSE, TYPE_USE and TYPE_EXPIRED in MyVoucherAdapter. getCount is
     * this array's length.
     */
    private String[] titles = {"未使用", "已使用", "已过期"};
    private SparseArray<MyVoucherFragment> mFragments=new SparseArray<>(3);
    public MyVoucherFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Each page fragment is built once and cached, so getFragments returns the same instances the
     * pager shows (instantiateItem also caches the ones the fragment manager restores). The page
     * index goes in under "position".
     */
    @Override
    public Fragment getItem(int position) {
        if (mFragments.size()>0&&mFragments.get(position)!=null){
            return mFragments.get(position);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("position", position);
        MyVoucherFragment fragment=new MyVoucherFragment();
        fragment.setArguments(bundle);
        mFragments.append(position,fragment);
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MyVoucherFragment fragment = (MyVoucherFragment) super.instantiateItem(container, position);
        // A FragmentManager that already holds a fragment for this page returns it without calling
        // getItem, so the cache is refreshed here to point at that instance.
        mFragments.put(position, fragment);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * Returns the live cache, not a copy. Entries exist only for pages created or attached so far.
     */
    public SparseArray<MyVoucherFragment> getFragments() {
        return mFragments;
    }
}
