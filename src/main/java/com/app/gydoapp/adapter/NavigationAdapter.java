/*
 * Builds navigation drawer rows from a list of NavigationItem, gives each row an icon chosen by
 * its position, and forwards taps to the listener supplied at construction.
 */
package com.app.gydoapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydo.databinding.ListItemNavBinding;
import com.app.gydoapp.model.NavigationItem;

import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {

    /**
     * The icons are indexed by adapter position, so their order must match the item list. The list
     * may hold at most twelve items, and a thirteenth row throws ArrayIndexOutOfBoundsException
     * while binding.
     */
    int[] emojis = {
            R.drawable.nav_home,
            R.drawable.nav_free_drink,
            R.drawable.nav_cr_fund_drink,
            R.drawable.nav_cr_feed,
            R.drawable.nav_mypurcheses,
            R.drawable.nav_friends,
            R.drawable.nav_my_chat,
            R.drawable.nav_feed,
            R.drawable.nav_claim_drink,
            R.drawable.nav_profile,
            R.drawable.nav_share_love,
            R.drawable.nav_setting
    };
    private Activity mActivity;
    private List<NavigationItem> list;
    private OnNavigationClickListener listener;
    /**
     * Starts at the first row and is exposed to callers through the getter and setter.
     */
    private int selectedPosition = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public NavigationAdapter(Activity activity, List<NavigationItem> list, OnNavigationClickListener onNavigationClickListener) {
        this.mActivity = activity;
        this.list = list;
        this.listener = onNavigationClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder obtains its binding again from this inflated root view.
        ListItemNavBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.list_item_nav, parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        NavigationItem navigationItem = list.get(position);
        holder.binding.navName.setText(navigationItem.getItemName());
        holder.binding.navBullet.setImageResource(emojis[position]);
        // The item and position are captured when the row is bound, so the listener receives the
        // values from the last bind. The listener must be non-null.
        holder.binding.llRoot.setOnClickListener(v -> {
            listener.onItemClick(navigationItem, position);
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface OnNavigationClickListener {
        void onItemClick(NavigationItem navigationItem, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ListItemNavBinding binding;

        public ViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }
}
