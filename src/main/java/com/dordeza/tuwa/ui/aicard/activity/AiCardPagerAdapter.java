/*
 * Supplies ViewPager2 pages for the book activity: the page count comes from items, while each
 * page's fragment is taken by position from the separately supplied fragments list.
 */
package com.dordeza.tuwa.ui.aicard.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AiCardPagerAdapter extends FragmentStateAdapter {
    public final List items;
    public final List fragments;

    public AiCardPagerAdapter(STAICardSystemBookAct bookAct, List books, ArrayList fragmentList) {
        super(bookAct);
        this.items = books;
        this.fragments = fragmentList;
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
