/*
 * Shows three feed pages, Stories, My Feed and Crowdfund Feed, in a ViewPager2 with a matching tab
 * strip. initTab registers each fragment with its title in ViewPagerAdapter, so page order and tab
 * labels follow the order of the addFragment calls. TabLayoutMediator then creates and labels one
 * tab per page, and only after that does each tab get a custom grid_tab view.
 */
package com.app.gydoapp.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityStoryBinding;
import com.app.gydo.databinding.GridTabBinding;
import com.app.gydoapp.fragment.CrowdFund_Feed;
import com.app.gydoapp.fragment.FeedFragment;
import com.app.gydoapp.fragment.StoryFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class StoryActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();
    private ActivityStoryBinding binding;
    private StoryFragment fragment_story;
    private FeedFragment fragment_myFeed;
    private CrowdFund_Feed fragment_crowdFund;
    private Activity mActivity = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story);

        initToolbar();
        initTab();
    }

    @Override
    public void onClick(View view) {
        // The back icon is the only view that registers this listener.
        if (view == binding.backIcon) {
            onBackPressed();
        }
    }

    private void initToolbar() {
        binding.txtTitle.setText("Stories");
        binding.backIcon.setOnClickListener(this);
    }

    private void initTab() {
        fragment_story = new StoryFragment();
        fragment_myFeed = new FeedFragment();
        fragment_crowdFund = new CrowdFund_Feed();

        // The fragments are created here and kept by the adapter, which hands back these same
        // instances instead of building new ones.
        ViewPagerAdapter adapter_tab = new ViewPagerAdapter(this);
        adapter_tab.addFragment(fragment_story, "Stories");
        adapter_tab.addFragment(fragment_myFeed, "My Feed");
        adapter_tab.addFragment(fragment_crowdFund, "Crowdfund Feed");
        binding.vpData.setAdapter(adapter_tab);

        // attach() fills the tab strip from the adapter with one tab per item, labelled through
        // onConfigureTab.
        new TabLayoutMediator(binding.tlData, binding.vpData, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(adapter_tab.getTitle(position));
            }
        }).attach();

        // Must follow attach(); before it the strip has no tabs and this loop would do nothing.
        for (int i = 0; i < binding.tlData.getTabCount(); i++) {
            binding.tlData.getTabAt(i).setCustomView(adapter_tab.getCustomTabView(mActivity, i));
        }
    }

    /**
     * Keeps two parallel lists in step through addFragment, so index i of each list describes the
     * same page; a position past the last added page throws IndexOutOfBoundsException.
     */
    public class ViewPagerAdapter extends FragmentStateAdapter {
        private final List<Fragment> list_fragment = new ArrayList<>();
        private final List<String> list_data = new ArrayList<>();

        public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public void addFragment(Fragment fragment, String title) {
            list_fragment.add(fragment);
            list_data.add(title);
        }

        public String getTitle(int position) {
            return list_data.get(position);
        }

        /**
         * Inflates a new tab view with no parent on each call, labelled with the title at that
         * position.
         */
        public View getCustomTabView(Activity mActivity, int position) {
            GridTabBinding gridTabBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.grid_tab, null, false);
            gridTabBinding.tvName.setText(list_data.get(position));
            return gridTabBinding.getRoot();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instance registered at that position, not a new fragment.
            return list_fragment.get(position);
        }

        @Override
        public int getItemCount() {
            return list_fragment.size();
        }
    }

}
