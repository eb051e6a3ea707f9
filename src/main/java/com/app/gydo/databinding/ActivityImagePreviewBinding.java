/*
 * Declares the two handles of activity_image_preview, an image view and a text view, along with
 * static factories. Each convenience overload fetches the default component and delegates to its
 * deprecated twin. That twin asks ViewDataBinding to inflate or bind with the
 * activity_image_preview layout id and casts the result to this type. The concrete subclass fills
 * both fields through the protected constructor.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Typed view handles for activity_image_preview: the full-screen image and its close control.
 */
public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
    /**
     * Final and public, so screens read the view straight from the binding; the subclass takes it
     * from slot 1.
     */
    public final ImageView ivPreview;
    public final TextView tvClose;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 0, as nothing is
     * observed.
     */
    protected ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPreview, TextView tvClose) {
        // The count is handed on unchanged; the base class uses it as the number of observable
        // slots this binding may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreview = ivPreview;
        this.tvClose = tvClose;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root, yet the binding, not the parent, is
        // what gets returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is activity_image_preview; another layout id
        // would fail the cast.
        return (ActivityImagePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_preview, root, attachToRoot, component);
    }

    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent, not attached), so layout params from a parent are not
        // applied.
        return (ActivityImagePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_preview, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of an activity_image_preview layout, or the bind cast fails.
     */
    public static ActivityImagePreviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImagePreviewBinding bind(View view, Object component) {
        // The inherited bind takes the component first, then the view and the layout id, the
        // reverse of this method's order.
        return (ActivityImagePreviewBinding) bind(component, view, R.layout.activity_image_preview);
    }
}
