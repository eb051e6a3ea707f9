/*
 * Holds typed references to the 23 views of the activity_buy_drink_for_friend layout. These cover
 * a message card with an emoji edit field and six emoji text views, a camera and gallery row, a
 * list, amount and tax text views, three button-like views, an image, a name field and a confetti
 * view. It holds no logic beyond storing those views: an implementing subclass maps them from the
 * inflated tree and passes them to the constructor. The static inflate and bind overloads forward
 * to ViewDataBinding with this layout's id and cast the result, and the overloads without a
 * component fill in DataBindingUtil's default component.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.makeramen.roundedimageview.RoundedImageView;

import hani.momanii.supernova_emoji_library.helper.EmojiconEditText;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class ActivityBuyDrinkForFriendBinding extends ViewDataBinding {
    /**
     * Typed as LinearLayout rather than Button, unlike btnZapper and btnSnapScan.
     */
    public final LinearLayout btnGooglePay;
    public final Button btnSnapScan;
    public final Button btnZapper;
    public final ImageView cancelDrink;
    public final CardView cardMessageView;
    public final EmojiconEditText etMessage;
    public final ImageView ivEmoji;
    public final ImageView ivGallery;
    public final RoundedImageView ivUser;
    public final LinearLayout layoutBottom;
    public final LinearLayout lyCamera;
    public final RecyclerView recyclerView;
    public final TextView tvCharacterount;
    /**
     * These are six separate EmojiTextView fields rather than an array, so any code that addresses
     * them must name each one.
     */
    public final EmojiTextView tvEmoji1;
    public final EmojiTextView tvEmoji2;
    public final EmojiTextView tvEmoji3;
    public final EmojiTextView tvEmoji4;
    public final EmojiTextView tvEmoji5;
    public final EmojiTextView tvEmoji6;
    public final TextView tvTax;
    public final TextView tvTotalAmountDue;
    public final TextView tvUsername;
    public final KonfettiView viewKonfetti;

    /**
     * The parameters are in alphabetical order by field name, not in layout order, so the subclass
     * must pass its array slots in this order; for example, btnGooglePay comes first, from slot
     * 18.
     */
    protected ActivityBuyDrinkForFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnGooglePay, Button btnSnapScan, Button btnZapper, ImageView cancelDrink, CardView cardMessageView, EmojiconEditText etMessage, ImageView ivEmoji, ImageView ivGallery, RoundedImageView ivUser, LinearLayout layoutBottom, LinearLayout lyCamera, RecyclerView recyclerView, TextView tvCharacterount, EmojiTextView tvEmoji1, EmojiTextView tvEmoji2, EmojiTextView tvEmoji3, EmojiTextView tvEmoji4, EmojiTextView tvEmoji5, EmojiTextView tvEmoji6, TextView tvTax, TextView tvTotalAmountDue, TextView tvUsername, KonfettiView viewKonfetti) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGooglePay = btnGooglePay;
        this.btnSnapScan = btnSnapScan;
        this.btnZapper = btnZapper;
        this.cancelDrink = cancelDrink;
        this.cardMessageView = cardMessageView;
        this.etMessage = etMessage;
        this.ivEmoji = ivEmoji;
        this.ivGallery = ivGallery;
        this.ivUser = ivUser;
        this.layoutBottom = layoutBottom;
        this.lyCamera = lyCamera;
        this.recyclerView = recyclerView;
        this.tvCharacterount = tvCharacterount;
        this.tvEmoji1 = tvEmoji1;
        this.tvEmoji2 = tvEmoji2;
        this.tvEmoji3 = tvEmoji3;
        this.tvEmoji4 = tvEmoji4;
        this.tvEmoji5 = tvEmoji5;
        this.tvEmoji6 = tvEmoji6;
        this.tvTax = tvTax;
        this.tvTotalAmountDue = tvTotalAmountDue;
        this.tvUsername = tvUsername;
        this.viewKonfetti = viewKonfetti;
    }

    /**
     * This convenience overload supplies the default component, which the deprecated overload
     * below then uses.
     */
    public static ActivityBuyDrinkForFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBuyDrinkForFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes that the binding created for this layout id is this class's
        // implementation.
        return (ActivityBuyDrinkForFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_drink_for_friend, root, attachToRoot, component);
    }

    public static ActivityBuyDrinkForFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBuyDrinkForFriendBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached, with no parent, and returns a standalone root.
        return (ActivityBuyDrinkForFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_drink_for_friend, (ViewGroup) null, false, component);
    }

    public static ActivityBuyDrinkForFriendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBuyDrinkForFriendBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout without inflating it again.
        return (ActivityBuyDrinkForFriendBinding) bind(component, view, R.layout.activity_buy_drink_for_friend);
    }
}
