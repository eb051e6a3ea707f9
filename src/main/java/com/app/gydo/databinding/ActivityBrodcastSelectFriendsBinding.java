/*
 * Exposes typed references to seven views of the activity_brodcast_select_friends layout: a back
 * icon, the btnSand and ivCancel text views, a search field, a list, a toolbar and a title. Like
 * the other binding classes here, the inflate and bind overloads route to ViewDataBinding with
 * this layout's id and cast the result. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and then call the deprecated overload that takes a
 * component.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

public abstract class ActivityBrodcastSelectFriendsBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final TextView btnSand;
    public final EditText etSearch;
    public final TextView ivCancel;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView txtTitle;

    /**
     * The constructor stores the views unchanged, and an implementing subclass supplies them
     * together with the count of observed local fields.
     */
    protected ActivityBrodcastSelectFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, TextView btnSand, EditText etSearch, TextView ivCancel, RecyclerView recyclerView, Toolbar toolbar, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.btnSand = btnSand;
        this.etSearch = etSearch;
        this.ivCancel = ivCancel;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
    }

    public static ActivityBrodcastSelectFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBrodcastSelectFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Passing attachToRoot as true adds the inflated tree to root; passing false keeps root
        // only as the source of layout parameters.
        return (ActivityBrodcastSelectFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_brodcast_select_friends, root, attachToRoot, component);
    }

    public static ActivityBrodcastSelectFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBrodcastSelectFriendsBinding inflate(LayoutInflater inflater, Object component) {
        // Uses a null parent and no attachment, so the root view comes back unattached.
        return (ActivityBrodcastSelectFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_brodcast_select_friends, (ViewGroup) null, false, component);
    }

    public static ActivityBrodcastSelectFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBrodcastSelectFriendsBinding bind(View view, Object component) {
        // Expects a view inflated from this same layout, and the result is cast to this type.
        return (ActivityBrodcastSelectFriendsBinding) bind(component, view, R.layout.activity_brodcast_select_friends);
    }
}
