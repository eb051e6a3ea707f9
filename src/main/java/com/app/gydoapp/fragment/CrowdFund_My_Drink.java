/*
 * Builds a read-only screen for one drink that the user bought or received, using a PurchaseInfo
 * passed in the fragment arguments. onCreateView fills views in order: it chooses a headline from
 * the purchase flags, formats the value, fills the message from the reason for crowdfunded drinks
 * and from the description for the rest, and shows an image pager when images exist. Later blocks
 * hide the message, or its whole lyDrink container, when that text is null, empty or "string".
 * onActivityResult passes a successful result for request 102 to the host activity and closes it.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;
import com.app.gydoapp.adapter.CustomPagerAdapter;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.model.PurchaseInfo;
import com.app.gydoapp.utils.AppConstatns;
import com.app.gydoapp.utils.FirebaseEventHelper;

import org.apache.commons.text.StringEscapeUtils;

public class CrowdFund_My_Drink extends Fragment {
    TextView txtRedeem;
    ViewPager viewpager;
    ProgressHelper progressHelper;
    FirebaseEventHelper firebaseEventHelper;
    PurchaseInfo purchaseInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crowdfund_my_drink, container, false);

        progressHelper = new ProgressHelper(getActivity());
        firebaseEventHelper=new FirebaseEventHelper(getActivity());
        // The arguments must hold a Serializable PurchaseInfo under "data"; getArguments() is null
        // when none were set, and every line below reads purchaseInfo.
        purchaseInfo = (PurchaseInfo) getArguments().getSerializable("data");

        viewpager = view.findViewById(R.id.viewpager);
        txtRedeem = view.findViewById(R.id.txtRedeem);

        TextView tvFriendName2 = view.findViewById(R.id.tvFriendName2);
        TextView tvAmount2 = view.findViewById(R.id.tvAmount2);

        // The flags are checked in order, so isUser wins over isFriend and isFriend wins over
        // isCrowd; when none is set, user_name is shown as the giver.
        if (purchaseInfo.isUser) {
            tvFriendName2.setText("You just bought yourself A" + purchaseInfo.getDrink_name());
        } else {
            if (purchaseInfo.isFriend) {
                tvFriendName2.setText("Congrats, " + setNameCap(purchaseInfo.getFriend_name()) + "\nbought you a drink");
            } else {
                if (purchaseInfo.isCrowd) {
                    tvFriendName2.setText("Congrats, " + setNameCap(purchaseInfo.getFriend_name()) + "\ncrowdfunded you a drink");
                } else {
                    tvFriendName2.setText("Congrats, " + setNameCap(purchaseInfo.getUser_name()) + "\nbought you a drink");
                }
            }
        }

        // The two strings are added and then divided by 100, e.g. "1250" plus "250" gives 1500 and
        // shows "15.00"; an empty string counts as 0, but null or non-numeric text throws, and the
        // default locale picks the decimal mark.
        if (purchaseInfo.is_stripe_transaction == 1) {
            // Stripe amounts are stored in cents
            double price = Double.parseDouble(purchaseInfo.square_amount.isEmpty() ? "0" : purchaseInfo.square_amount)
                    + Double.parseDouble(purchaseInfo.square_tip.isEmpty() ? "0" : purchaseInfo.square_tip);
            String result = String.format("%.2f", price / 100);
            tvAmount2.setText("(Value " + AppConstatns.currency_symbol + result + ")");
        } else {
            // Other payment types show total_amount exactly as received, with no parsing or
            // rounding.
            tvAmount2.setText("(Value " + AppConstatns.currency_symbol + purchaseInfo.getTotal_amount() + ")");
        }

        // unescapeJava turns escape sequences stored in the text, such as a literal backslash-n,
        // into real characters before display.
        if (purchaseInfo.isCrowd)
            txtRedeem.setText(StringEscapeUtils.unescapeJava(purchaseInfo.getReason()));
        else
            txtRedeem.setText(StringEscapeUtils.unescapeJava(purchaseInfo.getDescription()));

        if (purchaseInfo.getImages() != null && purchaseInfo.getImages().size() > 0) {

            viewpager.setVisibility(View.VISIBLE);

            CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(getActivity(), purchaseInfo.getImages(), 0, null, false, false, new CustomPagerAdapter.OnPagerClickListener() {
                @Override
                public void onCloseClick() {

                }

                @Override
                public void onLikeClick(int pos, boolean isLike) {

                }

            });
            viewpager.setAdapter(customPagerAdapter);
        } else {
            // With no images, lyDrink holds only the message, so the whole container is hidden
            // when the chosen text is null or empty.
            viewpager.setVisibility(View.GONE);
            if (purchaseInfo.isCrowd) {
                if (purchaseInfo.getReason() != null) {
                    if (purchaseInfo.getReason().isEmpty()) {
                        view.findViewById(R.id.lyDrink).setVisibility(View.GONE);
                    }
                } else {
                    view.findViewById(R.id.lyDrink).setVisibility(View.GONE);
                }
            } else {
                if (purchaseInfo.getDescription() != null) {
                    if (purchaseInfo.getDescription().isEmpty()) {
                        view.findViewById(R.id.lyDrink).setVisibility(View.GONE);
                    }
                } else {
                    view.findViewById(R.id.lyDrink).setVisibility(View.GONE);
                }
            }
        }

        // The same test runs whether or not there are images, so with images the pager stays
        // visible and only the text is removed.
        if (purchaseInfo.isCrowd) {
            if (purchaseInfo.getReason() != null) {
                if (purchaseInfo.getReason().isEmpty()) {
                    txtRedeem.setVisibility(View.GONE);
                }
            } else {
                txtRedeem.setVisibility(View.GONE);
            }
        } else {
            if (purchaseInfo.getDescription() != null) {
                if (purchaseInfo.getDescription().isEmpty()) {
                    txtRedeem.setVisibility(View.GONE);
                }
            } else {
                txtRedeem.setVisibility(View.GONE);
            }
        }

        // "string" is a placeholder value coming from the server
        if (purchaseInfo.getImages() != null && purchaseInfo.getImages().size() > 0) {
            // This compares the text after unescaping, ignoring case. With images only the text
            // hides; without images the whole lyDrink block goes.
            if (txtRedeem.getText().toString().equalsIgnoreCase("string"))
                txtRedeem.setVisibility(View.GONE);
        } else {
            if (txtRedeem.getText().toString().equalsIgnoreCase("string"))
                view.findViewById(R.id.lyDrink).setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Only the first character is upper-cased, e.g. "abc" becomes "Abc". An empty name throws
     * StringIndexOutOfBoundsException and a null name throws NullPointerException.
     */
    public String setNameCap(String name) {
        StringBuilder sb = new StringBuilder(name);
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        return sb.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a result other than RESULT_OK, is ignored here.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
