package com.admin.alaxiaoyoubtwob.Mine.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.admin.alaxiaoyoubtwob.Mine.fragment.OrderItemFragment;

/**
 * One page per title, with the same OrderItemFragment class for every tab.
 */
public class OrdersFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The title index equals the position handed to each fragment, so reordering titles changes
     * which list each tab shows.
     */
    private String[] titles = new String[]{"全部"," 待审核","待支付","待发货","待收货"};
    private SparseArray<OrderItemFragment> mFragments = new SparseArray<>(3);

    public OrdersFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Fragments are cached per position and reused.
        if (mFragments.size() > 0 && mFragments.get(position) != null) {
            return mFragments.get(position);
        }
        Bundle bundle = new Bundle();
        // The fragment reads its tab position from the "position" argument.
        bundle.putSerializable("position", position);
        OrderItemFragment mFragment = new OrderItemFragment();
        mFragment.setArguments(bundle);
        mFragments.append(position, mFragment);
        return mFragments.get(position);
    }

    /**
     * Keeps the fragment the pager shows at each position, also the ones the fragment manager
     * restores after the activity is recreated (no getItem call then), so getFragments() returns
     * the same instances the pager shows.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OrderItemFragment fragment = (OrderItemFragment) super.instantiateItem(container, position);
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

    public SparseArray<OrderItemFragment> getFragments() {
        return mFragments;
    }

}
