/*
 * Declares the typed handles for the chat fragment layout: the message list, the no-conversation
 * text, the message field, the send and upload icons, and the included back toolbar as a nested
 * binding. The subclass finds these views and passes them into the protected constructor, which
 * stores them in final fields. The static inflate and bind overloads obtain an instance either by
 * inflating the chat layout or by wrapping a view already inflated from it. The public overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Typed view handles for fragment_chat (message list, composer and toolbar); concrete wiring
 * lives in FragmentChatBindingImpl.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
    public final TextView NoConversation;
    public final ImageView btnSend;
    public final EditText edMessage;
    public final ImageView ivSmartReplay;
    public final ImageView ivUploadImage;
    public final ImageView ivUploadVideo;
    /**
     * An included layout exposed as its own binding, so its views are reached through it.
     */
    public final LayoutToolbarBackBinding layoutToolbar;
    public final RecyclerView rvChat;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 1, one per included
     * layout binding.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView NoConversation, ImageView btnSend, EditText edMessage, ImageView ivSmartReplay, ImageView ivUploadImage, ImageView ivUploadVideo, LayoutToolbarBackBinding layoutToolbar, RecyclerView rvChat) {
        // The superclass keeps the root and reserves one observer slot per local field before the
        // handles are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.NoConversation = NoConversation;
        this.btnSend = btnSend;
        this.edMessage = edMessage;
        this.ivSmartReplay = ivSmartReplay;
        this.ivUploadImage = ivUploadImage;
        this.ivUploadVideo = ivUploadVideo;
        this.layoutToolbar = layoutToolbar;
        this.rvChat = rvChat;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the returned view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is fragment_chat.
        return (FragmentChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (FragmentChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a fragment_chat layout, or the bind cast fails.
     */
    public static FragmentChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatBinding bind(View view, Object component) {
        // The layout id picks which generated binding the library builds for this view.
        return (FragmentChatBinding) bind(component, view, R.layout.fragment_chat);
    }
}
