/*
 * Shows purchase records as list rows, each with a message sentence, a status line with a checkbox
 * icon, the venue name and image, the time, and sometimes an action button. onBindViewHolder picks
 * a message branch from the record's order field, its action text and its redeem flag. Drink names
 * and amounts come from getDrinksName, which gets a currency symbol from getCurrency; that symbol
 * comes from a currency list that loadJSONFromAsset reads from the app assets and caches in
 * JSON_CURRENCY. Tapping the linked name calls the listener with the friend id, and tapping the
 * button opens DrinkShareActivity when the record has a share URL.
 */
package com.app.gydoapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydoapp.activities.DrinkShareActivity;
import com.app.gydoapp.model.BuyDrinkResp;
import com.app.gydoapp.model.Drink_Item_Data;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.PurchaseInfo;
import com.app.gydoapp.utils.AppUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;

public class Purchase_Adapter extends RecyclerView.Adapter<Purchase_Adapter.ViewHolder> {

    private Activity mActivity;
    /**
     * The adapter owns this list. addAll clears it and refills it, and getAll returns this same
     * instance, so if a caller changes it the rows are not redrawn until a notify call.
     */
    ArrayList<PurchaseInfo> list = new ArrayList<>();

    /**
     * Formats amounts with exactly two decimals, e.g. 1250 / 100 = 12.5 gives "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Caches the raw currency asset text. It stays null until a read succeeds, so a failed read is
     * tried again on the next call.
     */
    String JSON_CURRENCY;
    private OnPurchaseClickListener listener;

    /**
     * Called from the clickable span in a row's message with that row's friend id.
     */
    public interface OnPurchaseClickListener {
        void onProfileClick(String user_id);
    }

    public Purchase_Adapter(Activity activity, OnPurchaseClickListener listener) {
        super();

        this.mActivity = activity;
        this.listener = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Rows are recycled, so the offer text and the button are hidden first, and only the
        // branches that need them make them visible again.
        final PurchaseInfo data = list.get(position);

        holder.tvOffer.setVisibility(View.GONE);
        holder.btnDrinkPending.setVisibility(View.GONE);

        // The action is lowercased so the contains checks below ignore case.
        String action = data.getAction().toLowerCase();
        // Branch order decides the row type: a record with a non-empty order always takes this
        // branch, whatever its action text is.
        if (AppUtils.isNotEmpty(data.getOrder())) {
            String msgOrder = "You placed a contactless order " + getDrinksName(data) + " at " + data.getVenue_name();
            setClickSpan(holder.tvMessage, msgOrder, "", data.getFriend_id());
            holder.btnDrinkPending.setVisibility(View.VISIBLE);
            holder.btnDrinkPending.setText("Show order details");
            holder.btnDrinkPending.setBackgroundResource(R.drawable.bg_round_white);
            holder.btnDrinkPending.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
        } else if ((action.contains("bought") && action.contains("for")) || (action.contains("bought by") && action.contains("redeemed"))) {

            // A friend name that contains "guest" in any case uses the guest name instead. The
            // empty click text gives no linked name.
            if (data.getFriendName().toLowerCase().contains("guest")) {
                String msg = "You bought a " + getDrinksName(data) + " for a " + data.getGuest_name() + (AppUtils.isNotEmpty(data.getVenue_name()) ? " at " + data.getVenue_name() : "");
                setClickSpan(holder.tvMessage, msg, "", data.getFriend_id());

                if (AppUtils.isNotEmpty(data.getShare_url())) {
                    holder.btnDrinkPending.setVisibility(View.VISIBLE);
                    holder.btnDrinkPending.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_round_corner_btn));
                    holder.btnDrinkPending.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    // A stripe flag of 1 labels the button "Send Drink Code"; any other value
                    // gives "Send Drink Link".
                    holder.btnDrinkPending.setText(data.getIs_stripe_transaction() == 1 ? "Send Drink Code" : "Send Drink Link");
                }
            } else {
                String msg = "You bought a " + getDrinksName(data) + " for " + data.getFriendName() + (AppUtils.isNotEmpty(data.getVenue_name()) ? " at " + data.getVenue_name() : "");
                setClickSpan(holder.tvMessage, msg, data.getFriendName(), data.getFriend_id());
            }
        } else if ((action.contains("funded by") && action.contains("redeemed")) || action.contains("crowdfunded for")) {
            String msg = "";
            if (data.getFriendName().toLowerCase().contains("guest")) {
                msg = " You funded  a Friend a" + getDrinksName(data) + (AppUtils.isNotEmpty(data.getVenue_name()) ? " at " + data.getVenue_name() : "");
            } else {
                msg = "You funded " + data.getFriendName() + " a " + getDrinksName(data) + (AppUtils.isNotEmpty(data.getVenue_name()) ? " at " + data.getVenue_name() : "");
            }
            setClickSpan(holder.tvMessage, msg, "", data.getFriend_id());
        } else if (data.getIs_redeem().equals("1")) {

            holder.btnDrinkPending.setVisibility(View.VISIBLE);
            if (AppUtils.isNotEmpty(data.getShare_url())) {
                holder.btnDrinkPending.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_round_corner_btn));
                holder.btnDrinkPending.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                holder.btnDrinkPending.setText(data.getIs_stripe_transaction() == 1 ? "Send Drink Code" : "Send Drink Link");
            } else {
                if (data.getStatus().toLowerCase().contains("redeemed")) {
                    holder.btnDrinkPending.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_round_corner_btn));
                    holder.btnDrinkPending.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    holder.btnDrinkPending.setText("Drink Redeemed");
                } else {
                    holder.btnDrinkPending.setBackgroundResource(R.drawable.bg_round_white);
                    holder.btnDrinkPending.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                    holder.btnDrinkPending.setText("Drink Pending");
                }
            }

            String msg = "You redeemed a one time offer at " + data.getVenue_name();
            setClickSpan(holder.tvMessage, msg, "", data.getFriend_id());

            // Offer ids "1" to "4" each map to a fixed line of text. Any other id hides and clears
            // the offer view so a recycled row shows no old text.
            if (data.getOne_time_offer_id().equals("1")) {
                holder.tvOffer.setVisibility(View.VISIBLE);
                holder.tvOffer.setText(mActivity.getString(R.string.buy_drink_offer));
            } else if (data.getOne_time_offer_id().equals("2")) {
                holder.tvOffer.setVisibility(View.VISIBLE);
                holder.tvOffer.setText("(buy one drink & get your second drink for 50%)");
            } else if (data.getOne_time_offer_id().equals("3")) {
                holder.tvOffer.setVisibility(View.VISIBLE);
                holder.tvOffer.setText("((Two large drinks for the price of two small drinks)");
            } else if (data.getOne_time_offer_id().equals("4")) {
                holder.tvOffer.setVisibility(View.VISIBLE);
                holder.tvOffer.setText("(buy one tasting flight of beer or wine, get the second flight for free)");
            } else {
                holder.tvOffer.setVisibility(View.GONE);
                holder.tvOffer.setText("");
            }

        } else {
            String msg = "You bought a " + getDrinksName(data) + " at " + data.getVenue_name();

            setClickSpan(holder.tvMessage, msg, "", data.getFriend_id());

            holder.btnDrinkPending.setVisibility(View.VISIBLE);
            if (AppUtils.isNotEmpty(data.getShare_url())) {
                holder.btnDrinkPending.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_round_corner_btn));
                holder.btnDrinkPending.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                holder.btnDrinkPending.setText(data.getIs_stripe_transaction() == 1 ? "Send Drink Code" : "Send Drink Link");
            } else {
                if (data.getStatus().toLowerCase().contains("redeemed")) {
                    holder.btnDrinkPending.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_round_corner_btn));
                    holder.btnDrinkPending.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    holder.btnDrinkPending.setText("Drink Redeemed");
                } else {
                    holder.btnDrinkPending.setBackgroundResource(R.drawable.bg_round_white);
                    holder.btnDrinkPending.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                    holder.btnDrinkPending.setText("Drink Pending");
                }
            }
        }

        // The raw status text is always shown. The icon is a checked box only when the status
        // contains "redeemed", in any case.
        holder.tvRedeemed.setVisibility(View.VISIBLE);
        holder.tvRedeemed.setText(data.getStatus());

        if (data.getStatus().toLowerCase().contains("redeemed")) {
            holder.tvRedeemed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_select, 0, 0, 0);
        } else {
            holder.tvRedeemed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_empty, 0, 0, 0);
        }

        holder.tvVenueName.setText(data.getVenue_name());
        holder.tvTime.setText(AppUtils.getFormattedDate(data.getCreated_at()));

        // Only the visibility depends on the venue name; the cover image below is loaded either
        // way.
        holder.ivVenue.setVisibility(AppUtils.isNotEmpty(data.getVenue_name()) ? View.VISIBLE : View.GONE);

        Glide.with(mActivity)
                .load(data.getCover_image())
                .apply(AppUtils.noImageLocation())
                .into(holder.ivVenue);

        // The listener is set again on each bind so that it captures this row's data. With no
        // share URL the tap does nothing, so the "Drink Pending", "Drink Redeemed" and
        // order-details buttons do not react.
        holder.btnDrinkPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isNotEmpty(data.getShare_url())) {
                    // Builds the extras DrinkShareActivity receives from fields of the purchase.
                    // The item id holds the venue id, and is_for_menu holds the stripe flag.
                    BuyDrinkResp buyDrinkResp = new BuyDrinkResp();
                    buyDrinkResp.setUrl(data.getShare_url());
                    buyDrinkResp.setDrink_number(data.getDrink_code());

                    LoginResponse response = new LoginResponse();

                    LoginResponse.UserData friendInfo = response.new UserData();
                    friendInfo.setUsername(data.getGuest_name());

                    Drink_Item_Data drinkInfo = new Drink_Item_Data();

                    Drink_Item_Data.DrinkItem item = drinkInfo.new DrinkItem();
                    item.setId(data.getVenue_id());
                    item.setName(data.getDrink_name());
                    item.setVenue_name(data.getVenue_name());
                    item.setIs_for_menu(data.getIs_stripe_transaction());
                    item.isVerified = true;

                    Intent intent = new Intent(mActivity, DrinkShareActivity.class);
                    intent.putExtra("DrinkInfo", item);
                    intent.putExtra("PurchaseInfo", data);
                    intent.putExtra("BuyDrinkResp", buyDrinkResp);
                    intent.putExtra("FriendInfo", friendInfo);
                    mActivity.startActivity(intent);
                }

            }
        });
    }

    /**
     * Makes the first occurrence of textClick a blue, underlined link that sends user_id to the
     * listener. For example, in "You bought a Beer ($5) for Sam at Bar", textClick "Sam" links
     * that "Sam". Because only the first match is linked, a friend name that also appears in the
     * drink name is linked at that earlier spot.
     */
    private void setClickSpan(TextView textView, String text, String textClick, String user_id) {
        SpannableString spannableString = new SpannableString(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onProfileClick(user_id);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(mActivity, R.color.blue_Accepted));
            }
        };

        // indexOf("") returns 0, so an empty textClick still sets a span, but one of zero length
        // from 0 to 0.
        if (text.indexOf(textClick) > -1) {
            spannableString.setSpan(clickableSpan, text.indexOf(textClick), text.indexOf(textClick) + textClick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod, taps never reach the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns "$" when the record has no currency, when no entry's "code" matches it, or when any
     * exception occurs, including parsing null text from a failed asset read. Otherwise it scans
     * the array in order and returns the first matching "symbol".
     */
    private String getCurrency(PurchaseInfo drinkInfo) {
        try {
            String symbol = "$";
            if (AppUtils.isEmpty(drinkInfo.getZapper_currency()))
                return symbol;

            JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getJSONObject(i).getString("code").equals(drinkInfo.getZapper_currency()))
                    return jsonArray.getJSONObject(i).getString("symbol");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "$";
    }

    /**
     * Returns the cached text when there is some. Otherwise it reads currencies.json in one read
     * into a buffer sized by available(), stores the text in JSON_CURRENCY, and returns it; it
     * returns null on IOException.
     */
    public String loadJSONFromAsset() {

        if (AppUtils.isNotEmpty(JSON_CURRENCY))
            return JSON_CURRENCY;

        String json = null;
        try {
            InputStream is = mActivity.getAssets().open("currencies.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);

            JSON_CURRENCY = json;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Order records give only a bracketed price. "amount" is divided by 100, so "1250" gives
     * "($12.50)". "total_amount" is used as it is, so "12.5" gives "($12.50)". With neither field
     * the result is "($0)".
     */
    private String getDrinksName(PurchaseInfo drinkInfo) {

        if (AppUtils.isNotEmpty(drinkInfo.getOrder())) {
            String order = "";
            if (AppUtils.isNotEmpty(drinkInfo.getOrder())) {
                if (AppUtils.isNotEmpty(drinkInfo.getAmount())) {
                    order = "(" + getCurrency(drinkInfo) + df.format(Double.parseDouble(drinkInfo.getAmount()) / 100) + ")";
                } else if (AppUtils.isNotEmpty(drinkInfo.getTotal_amount())) {
                    order = "(" + getCurrency(drinkInfo) + df.format(Double.parseDouble(drinkInfo.getTotal_amount())) + ")";
                } else {
                    order = "(" + getCurrency(drinkInfo) + "0)";
                }
            }
            return order;
        }

        // selected_drink holds a JSON array. An empty array falls back to gift card, voucher or
        // single-name text. A non-empty array lists "quantity * drink_name" joined by ", ".
        String drink_name = "";
        if (AppUtils.isNotEmpty(drinkInfo.getSelected_drink())) {
            try {
                JSONArray drinks = new JSONArray(drinkInfo.getSelected_drink());

                if (drinks.length() == 0) {
                    if (drinkInfo.getDrink_name().equals("Custom Gift Card")) {
                        drink_name = "Gift Card (" + getCurrency(drinkInfo) + drinkInfo.getTotal_amount() + ")";
                    } else if (drinkInfo.getDrink_name().equals("Custom Drink") && drinkInfo.getId().equals("0")) {
                        drink_name = getCurrency(drinkInfo) + drinkInfo.getTotal_amount() + " drink voucher";
                    } else {
                        drink_name = drinkInfo.getDrink_name() + " (" + getCurrency(drinkInfo) + drinkInfo.getTotal_amount() + ")";
                    }
                } else {
                    // opt returns null for a missing key, which is appended as the text "null".
                    // The substring then drops the final ", ", e.g. "2 * Beer, 1 * Wine, " becomes
                    // "2 * Beer, 1 * Wine" before " ($15)" is added.
                    for (int i = 0; i < drinks.length(); i++) {
                        drink_name += drinks.getJSONObject(i).opt("quantity") + " * " + drinks.getJSONObject(i).opt("drink_name") + ", ";
                    }
                    drink_name = drink_name.substring(0, drink_name.length() - 2);
                    drink_name += " (" + getCurrency(drinkInfo) + drinkInfo.getTotal_amount() + ")";
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A "Custom Drink" with id "0" is shown as a voucher amount, e.g. total 10 gives "$10
            // drink voucher".
            if (AppUtils.isNotEmpty(drinkInfo.getDrink_name()) && AppUtils.isNotEmpty(drinkInfo.getId()) && drinkInfo.getDrink_name().equals("Custom Drink") && drinkInfo.getId().equals("0")) {
                drink_name = getCurrency(drinkInfo) + drinkInfo.getTotal_amount() + " drink voucher";
            } else {
                drink_name = drinkInfo.getDrink_name() + " (" + getCurrency(drinkInfo) + drinkInfo.getTotal_amount() + ")";
            }
        }
        // Runs on every non-order result, so "Custom Drink" anywhere in the text, including inside
        // array names, is shown as "Drink".
        return drink_name.replace("Custom Drink", "Drink").replace("Custom drink", "Drink");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row so that binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime, tvMessage, tvOffer, tvVenueName,tvRedeemed;
        ImageView ivVenue;
        Button btnDrinkPending;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.p_time);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            tvOffer = itemView.findViewById(R.id.tvOffer);
            tvVenueName = itemView.findViewById(R.id.tvVenueName);
            ivVenue = itemView.findViewById(R.id.ivVenuePic);
            btnDrinkPending = itemView.findViewById(R.id.btnDrinkPending);
            tvRedeemed = itemView.findViewById(R.id.tvRedeemed);
        }
    }

    public ArrayList<PurchaseInfo> getAll() {
        return list;
    }

    /**
     * The old rows are cleared even when the argument is null, but notifyDataSetChanged only runs
     * when the argument is non-null.
     */
    public void addAll(ArrayList<PurchaseInfo> purchaseInfos) {
        this.list.clear();
        if (purchaseInfos != null) {
            this.list.addAll(purchaseInfos);
            notifyDataSetChanged();
        }
    }

}
