/*
 * Gives typed access to the four views of the friend-birthday alert layout, along with static ways
 * to obtain the binding. Every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.view_alert_friend_bday, and that helper builds the concrete subclass. The cast back to
 * this type holds only while that layout id maps to it. The view fields are set once in the
 * constructor and never change.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.app.gydo.R;

/**
 * Typed view handles for view_alert_friend_bday; concrete wiring lives in
 * ViewAlertFriendBdayBindingImpl.
 */
public abstract class ViewAlertFriendBdayBinding extends ViewDataBinding {
    /**
     * Filled from the bindings array by the subclass. The constructor's argument order, not the
     * field order, decides which view lands here.
     */
    public final Button btnGiveGift;
    public final EmojiAppCompatTextView tvBirthdayText;
    public final TextView tvSkip;
    public final TextView tvViewMore;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
     */
    protected ViewAlertFriendBdayBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGiveGift, EmojiAppCompatTextView tvBirthdayText, TextView tvSkip, TextView tvViewMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGiveGift = btnGiveGift;
        this.tvBirthdayText = tvBirthdayText;
        this.tvSkip = tvSkip;
        this.tvViewMore = tvViewMore;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static ViewAlertFriendBdayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAlertFriendBdayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the data binding mapper builds something other
        // than this type for the layout.
        return (ViewAlertFriendBdayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_alert_friend_bday, root, attachToRoot, component);
    }

    public static ViewAlertFriendBdayBinding inflate(LayoutInflater inflater) {
        // Delegates to the detached overload below, so the result has no parent until the caller
        // adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAlertFriendBdayBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent, not attached), so layout params from a parent are not
        // applied.
        return (ViewAlertFriendBdayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_alert_friend_bday, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a view_alert_friend_bday layout, or the bind cast fails.
     */
    public static ViewAlertFriendBdayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAlertFriendBdayBinding bind(View view, Object component) {
        return (ViewAlertFriendBdayBinding) bind(component, view, R.layout.view_alert_friend_bday);
    }
}
