/*
 * Lists drink transactions. Each row says whether the user redeemed a drink or received one from a
 * named person, optionally at a venue, and shows a signed dollar amount and a formatted time.
 * addAll() replaces all rows at once.
 */
package com.app.gydoapp.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydo.databinding.ListItemPurchaseActivityBinding;
import com.app.gydoapp.model.PurchaseActivityInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PurchaseActivityAdapter extends RecyclerView.Adapter<PurchaseActivityAdapter.ViewHolder> {
    Context context;
    List<PurchaseActivityInfo> list;
    DecimalFormat decimalFormat;

    public PurchaseActivityAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        // The "0.00" pattern always prints exactly two decimals, so an amount reads 12.50 rather
        // than 12.5.
        decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setMaximumFractionDigits(2);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemPurchaseActivityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_purchase_activity, parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PurchaseActivityInfo info = list.get(position);
        // An is_withdraw of 1 is a redemption, shown in red with "-". Any other value is a
        // received drink, shown in black with "+ ". A null or blank venue name drops the "at"
        // part.
        if (info.getIs_withdraw() == 1) {
            if (info.getVenue_name() != null && !info.getVenue_name().trim().isEmpty()) {
                holder.binding.tvMessage.setText("You redeemed a drink at " + info.getVenue_name());
            } else {
                holder.binding.tvMessage.setText("You redeemed a drink");
            }
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            if (info.getVenue_name() != null && !info.getVenue_name().trim().isEmpty()) {
                holder.binding.tvMessage.setText(info.getName() + " bought you a drink at " + info.getVenue_name());
            } else {
                holder.binding.tvMessage.setText(info.getName() + " bought you a drink");
            }
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        // amount is a string of cents. For example, "1250" parses to 1250.0, dividing by 100 gives
        // 12.5, and the format gives "12.50". A null or non-numeric amount throws during binding.
        holder.binding.tvAmount.setText((info.getIs_withdraw() == 1 ? "-" : "+ ") + "$" + decimalFormat.format(Double.parseDouble(info.getAmount()) / 100));

        // createdAt is a string of epoch seconds, multiplied by 1000 to get milliseconds. The
        // pattern gives a 12-hour time with its AM/PM marker, then a comma and the year.
        Long timestamp = Long.parseLong(info.getCreatedAt());
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timestamp * 1000L);
        holder.binding.tvDate.setText(DateFormat.format("MMM dd hh:mm a,yyyy", cal).toString());
    }

    /**
     * Replaces all rows. The argument must be non-null, because List.addAll throws on null.
     */
    public void addAll(List<PurchaseActivityInfo> transactionInfos) {
        list.clear();
        list.addAll(transactionInfos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ListItemPurchaseActivityBinding binding;

        public ViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }
}
