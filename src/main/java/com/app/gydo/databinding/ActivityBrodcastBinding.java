/*
 * Gives typed access to the views of the activity_brodcast layout: a broadcast button, an
 * emoji-capable message field and an included toolbar binding. The static inflate and bind
 * overloads pass their work to ViewDataBinding, either inflating R.layout.activity_brodcast or
 * binding an existing view against that layout id, and cast the result to this type. The overloads
 * without a component argument substitute DataBindingUtil's default component and call the
 * deprecated overload that takes one.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

import hani.momanii.supernova_emoji_library.helper.EmojiconEditText;

public abstract class ActivityBrodcastBinding extends ViewDataBinding {
    public final Button btnBroadcast;
    public final EmojiconEditText etMessage;
    /**
     * This is the binding object of the included toolbar layout rather than a plain view, and the
     * implementing subclass registers it as a contained binding.
     */
    public final LayoutToolbarBackBinding layoutToolbar;

    /**
     * The constructor only stores the views it is given, and the implementing subclass supplies
     * them from its mapped bindings array.
     */
    protected ActivityBrodcastBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBroadcast, EmojiconEditText etMessage, LayoutToolbarBackBinding layoutToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBroadcast = btnBroadcast;
        this.etMessage = etMessage;
        this.layoutToolbar = layoutToolbar;
    }

    public static ActivityBrodcastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBrodcastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBrodcastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_brodcast, root, attachToRoot, component);
    }

    public static ActivityBrodcastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBrodcastBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and no attachment, so the returned root view stands alone.
        return (ActivityBrodcastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_brodcast, (ViewGroup) null, false, component);
    }

    public static ActivityBrodcastBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBrodcastBinding bind(View view, Object component) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return (ActivityBrodcastBinding) bind(component, view, R.layout.activity_brodcast);
    }
}
