/*
 * Declares the profile form's views as public final fields, along with the static entry points
 * that yield a binding for the user_profile_fragment layout. The inflate and bind overloads that
 * take no component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads hand the layout id to the ViewDataBinding base class. The result is cast to this
 * abstract type, and the concrete subclass for that layout fills the fields through the protected
 * constructor.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;
import hani.momanii.supernova_emoji_library.helper.EmojiconEditText;

/**
 * Typed view handles for user_profile_fragment; concrete wiring lives in
 * UserProfileFragmentBindingImpl.
 */
public abstract class UserProfileFragmentBinding extends ViewDataBinding {
    public final TextView dob;
    public final EditText emailEdit;
    public final ImageView emojiBtn;
    public final TextView etFavDrink1;
    public final EditText etFavDrink2;
    public final EmojiconEditText etMoodOfTheDay;
    public final EditText fullName;
    public final CircleImageView imgProfile;
    /**
     * The include is held as its own binding object, so its views are reached through
     * layoutToolbar rather than as fields here.
     */
    public final LayoutToolbarBackBinding layoutToolbar;
    public final EditText phoneEdit;
    public final ImageView pickImage;
    public final ProgressBar progressBar;
    public final TextView tvMoodOfTheDay;
    public final EditText userEdit;

    /**
     * Views arrive in field-name order, not slot order, so a subclass must pass each one in
     * exactly this position: dob comes first although it is mapped to slot 9.
     */
    protected UserProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dob, EditText emailEdit, ImageView emojiBtn, TextView etFavDrink1, EditText etFavDrink2, EmojiconEditText etMoodOfTheDay, EditText fullName, CircleImageView imgProfile, LayoutToolbarBackBinding layoutToolbar, EditText phoneEdit, ImageView pickImage, ProgressBar progressBar, TextView tvMoodOfTheDay, EditText userEdit) {
        // _localFieldCount sizes the base class's table of observed objects; the subclass passes
        // 1, one entry for the toolbar include.
        super(_bindingComponent, _root, _localFieldCount);
        this.dob = dob;
        this.emailEdit = emailEdit;
        this.emojiBtn = emojiBtn;
        this.etFavDrink1 = etFavDrink1;
        this.etFavDrink2 = etFavDrink2;
        this.etMoodOfTheDay = etMoodOfTheDay;
        this.fullName = fullName;
        this.imgProfile = imgProfile;
        this.layoutToolbar = layoutToolbar;
        this.phoneEdit = phoneEdit;
        this.pickImage = pickImage;
        this.progressBar = progressBar;
        this.tvMoodOfTheDay = tvMoodOfTheDay;
        this.userEdit = userEdit;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static UserProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params for it.
        return (UserProfileFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_profile_fragment, root, attachToRoot, component);
    }

    public static UserProfileFragmentBinding inflate(LayoutInflater inflater) {
        // Detached variant for callers with no parent at hand, again using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserProfileFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent, not attached), so layout params from a parent are not
        // applied.
        return (UserProfileFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_profile_fragment, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a user_profile_fragment layout, or the bind cast fails.
     */
    public static UserProfileFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserProfileFragmentBinding bind(View view, Object component) {
        // Passes the layout id so the library can pick the binding class for that layout; the cast
        // assumes the result is a UserProfileFragmentBinding.
        return (UserProfileFragmentBinding) bind(component, view, R.layout.user_profile_fragment);
    }
}
