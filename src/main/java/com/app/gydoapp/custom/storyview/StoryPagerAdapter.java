/*
 * Builds one story page per entry of the list by handing that entry and its position to
 * StoryDisplayFragment. It also keeps a position-to-fragment map of the pages currently attached,
 * so callers can reach a live page. The map is filled in instantiateItem and emptied in
 * destroyItem, so it only holds what the pager has attached at that moment.
 */
package com.app.gydoapp.custom.storyview;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.gydoapp.model.StoryModel;

import java.util.ArrayList;

/**
 * One StoryDisplayFragment per user. Only the page on screen is resumed, so a page's stories run
 * only while it is visible.
 */
public class StoryPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<StoryModel> list_story;
    /**
     * Fragments currently attached to the pager, by page position.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public StoryPagerAdapter(FragmentManager fragmentManager, ArrayList<StoryModel> list_story) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null list (no extras) gives an empty pager.
        this.list_story = list_story != null ? list_story : new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when it has no saved fragment for the position; the position
        // must lie within 0 to getCount()-1, or get throws.
        return StoryDisplayFragment.newInstance(position, list_story.get(position));
    }

    @Override
    public int getCount() {
        return list_story.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Recorded after super returns, which gives either a restored fragment or a new one from
        // getItem, so the map always holds the instance actually shown.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The fragment the pager holds for the page, or null when that page is not attached (more
     * than one page away from the current one).
     */
    public Fragment findFragmentByPosition(ViewPager viewPager, int position) {
        return registeredFragments.get(position);
    }
}
