/*
 * Holds final references to a button, an EmojiconEditText, a FrameLayout, two ImageViews, a
 * LinearLayout, a TextView and a ViewPager. The constructor sets them once, after the superclass
 * has received the component, root and observed field count. Every static inflate and bind
 * overload ends in a ViewDataBinding call with R.layout.funded_now and casts the result. The plain
 * overloads pass DataBindingUtil's default component into the deprecated ones that make that call.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;

import hani.momanii.supernova_emoji_library.helper.EmojiconEditText;

/**
 * Typed view handles for funded_now (reason text, picked images, fund button); concrete wiring
 * lives in FundedNowBindingImpl.
 */
public abstract class FundedNowBinding extends ViewDataBinding {
    /**
     * Every view field is final, so a binding keeps the exact views it was constructed with.
     */
    public final Button btnFundNow;
    public final EmojiconEditText etMessage;
    public final FrameLayout frameMapContainer;
    public final ImageView ivEmoji;
    public final ImageView ivGallery;
    public final LinearLayout llUploadStory;
    public final TextView tvCharacterount;
    public final ViewPager viewpager;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 0, as the layout has no
     * variables or includes.
     */
    protected FundedNowBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFundNow, EmojiconEditText etMessage, FrameLayout frameMapContainer, ImageView ivEmoji, ImageView ivGallery, LinearLayout llUploadStory, TextView tvCharacterount, ViewPager viewpager) {
        // Passing 0 leaves the superclass no observed fields to track, matching a subclass
        // onFieldChange that never reports a change.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFundNow = btnFundNow;
        this.etMessage = etMessage;
        this.frameMapContainer = frameMapContainer;
        this.ivEmoji = ivEmoji;
        this.ivGallery = ivGallery;
        this.llUploadStory = llUploadStory;
        this.tvCharacterount = tvCharacterount;
        this.viewpager = viewpager;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static FundedNowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegation keeps a single overload responsible for inflating with a parent and attach
        // flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Called by the three-argument overload, so removing it breaks that path.
     */
    @Deprecated
    public static FundedNowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is funded_now.
        return (FundedNowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.funded_now, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, through the two-argument overload.
     */
    public static FundedNowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FundedNowBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (FundedNowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.funded_now, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a funded_now layout, or the bind cast fails.
     */
    public static FundedNowBinding bind(View view) {
        // Wraps a view tree that is already inflated rather than creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FundedNowBinding bind(View view, Object component) {
        // The result of ViewDataBinding's bind for this view and layout id is narrowed to this
        // type by the cast.
        return (FundedNowBinding) bind(component, view, R.layout.funded_now);
    }
}
