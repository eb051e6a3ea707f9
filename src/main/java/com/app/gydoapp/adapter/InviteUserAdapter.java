/*
 * Two lists work together: listAll holds every contact given so far, and list holds the subset now
 * shown, which filter or addAll refreshes. Tick state sits in each contact's isCheck field, so the
 * shown rows, getSelectedCount and reset all see the same ticks. Every tick change and every reset
 * calls the host's setInviteCount when the host is InviteUserActivity.
 */
package com.app.gydoapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydo.databinding.ListItemInviteUserBinding;
import com.app.gydoapp.activities.InviteUserActivity;
import com.app.gydoapp.model.LoginResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone contacts with a tick each. Ticks live on the contacts themselves (isCheck), so they
 * survive searching; every change updates the invite count of the host screen.
 */
public class InviteUserAdapter extends RecyclerView.Adapter<InviteUserAdapter.ViewHolder> {
    private final Activity mActivity;
    /**
     * Every contact, the source for searching and for the selection.
     */
    private final List<LoginResponse.UserData> listAll = new ArrayList<>();
    /**
     * The contacts shown now.
     */
    private final List<LoginResponse.UserData> list = new ArrayList<>();

    public InviteUserAdapter(Activity activity, List<LoginResponse.UserData> contacts) {
        this.mActivity = activity;
        // Copies, so a later addAll with the caller's own list cannot empty it.
        if (contacts != null) {
            listAll.addAll(contacts);
            list.addAll(contacts);
        }
    }

    /**
     * Shows the contacts whose name or number contains the text, ignoring case.
     */
    public void filter(String search) {
        // Only the query and the name are lowercased; phone numbers are matched as stored. A null
        // or empty search matches every contact whose name or phone is non-null.
        String query = search == null ? "" : search.toLowerCase();
        List<LoginResponse.UserData> result = new ArrayList<>();
        for (LoginResponse.UserData item : listAll) {
            String name = getDisplayName(item);
            if ((name != null && name.toLowerCase().contains(query))
                    || (item.getPhone() != null && item.getPhone().contains(query))) {
                result.add(item);
            }
        }
        list.clear();
        list.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * Shows the given contacts; a contact not known yet is added to the searchable set.
     */
    public void addAll(List<LoginResponse.UserData> contacts) {
        List<LoginResponse.UserData> copy = contacts != null ? new ArrayList<>(contacts) : new ArrayList<>();
        for (LoginResponse.UserData item : copy) {
            // contains compares with equals, so whether two contact objects count as the same is
            // decided by UserData's equals.
            if (!listAll.contains(item)) {
                listAll.add(item);
            }
        }
        // The shown rows become exactly the given list, even while a search is active; the current
        // filter is not applied again.
        list.clear();
        list.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * The ticked contacts, shown or not.
     */
    public List<LoginResponse.UserData> getSelectedCount() {
        ArrayList<LoginResponse.UserData> selected = new ArrayList<>();
        // This scans listAll, so contacts hidden by the current search still count as selected.
        for (LoginResponse.UserData item : listAll) {
            if (item.isCheck) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * Clears every tick.
     */
    public void reset() {
        for (LoginResponse.UserData item : listAll) {
            item.isCheck = false;
        }
        notifyDataSetChanged();
        updateInviteCount();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemInviteUserBinding binding = ListItemInviteUserBinding.inflate(LayoutInflater.from(mActivity), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LoginResponse.UserData item = list.get(position);
        holder.binding.tvUsername.setText(getDisplayName(item));
        holder.binding.tvPhone.setText(item.getPhone());
        holder.binding.ivCheck.setImageResource(item.isCheck ? R.drawable.ic_radio_button_checked : R.drawable.ic_radio_button_unchecked);
        holder.binding.lyRoot.setOnClickListener(v -> {
            // The tick is flipped on the contact object captured at bind time, so it stays with
            // that contact across filtering.
            item.isCheck = !item.isCheck;
            // The position is looked up at click time. At NO_POSITION the redraw is skipped, but
            // the count still updates.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                notifyItemChanged(pos);
            }
            updateInviteCount();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void updateInviteCount() {
        // Any other host gets no count callback.
        if (mActivity instanceof InviteUserActivity) {
            ((InviteUserActivity) mActivity).setInviteCount();
        }
    }

    private String getDisplayName(LoginResponse.UserData item) {
        // Falls back to the username when the first name is null or empty. The same name is used
        // for display and for search.
        return item.getFirstName() != null && !item.getFirstName().isEmpty() ? item.getFirstName() : item.getUsername();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemInviteUserBinding binding;

        public ViewHolder(ListItemInviteUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
