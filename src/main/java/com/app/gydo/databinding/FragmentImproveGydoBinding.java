/*
 * Declares typed handles for a form layout with a back icon, a title, a profile image picker, two
 * favourite-drink text fields and save/cancel buttons, plus factories to inflate or bind it. The
 * layout has no includes, so every handle is a plain view. The constructor only stores the views
 * the Impl casts from its bindings array. The static methods reach the Impl through
 * ViewDataBinding using R.layout.fragment_improve_gydo, with DataBindingUtil's default component
 * when none is passed.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed view handles for fragment_improve_gydo (favourite drinks and profile photo); concrete
 * wiring lives in FragmentImproveGydoBindingImpl.
 */
public abstract class FragmentImproveGydoBinding extends ViewDataBinding {
    /**
     * Each view is final and assigned once by the constructor; nothing here checks for null.
     */
    public final ImageView backIcon;
    public final Button btnCancel;
    public final Button btnSave;
    public final EditText etFavDrink1;
    public final EditText etFavDrink2;
    /**
     * A third-party circular ImageView; the cast in the Impl requires the layout to declare this
     * exact class.
     */
    public final CircleImageView imgProfile;
    public final LinearLayout llUpload;
    public final ImageView pickImage;
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 0, as the layout has no
     * variables or includes.
     */
    protected FragmentImproveGydoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, Button btnCancel, Button btnSave, EditText etFavDrink1, EditText etFavDrink2, CircleImageView imgProfile, LinearLayout llUpload, ImageView pickImage, TextView tvTitle) {
        // A count of 0 gives the base class no per-field listener slots to allocate.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.etFavDrink1 = etFavDrink1;
        this.etFavDrink2 = etFavDrink2;
        this.imgProfile = imgProfile;
        this.llUpload = llUpload;
        this.pickImage = pickImage;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static FragmentImproveGydoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentImproveGydoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is fragment_improve_gydo.
        return (FragmentImproveGydoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_improve_gydo, root, attachToRoot, component);
    }

    public static FragmentImproveGydoBinding inflate(LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentImproveGydoBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (FragmentImproveGydoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_improve_gydo, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a fragment_improve_gydo layout, or the bind cast fails.
     */
    public static FragmentImproveGydoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentImproveGydoBinding bind(View view, Object component) {
        // Reuses an existing view tree; no second inflation happens.
        return (FragmentImproveGydoBinding) bind(component, view, R.layout.fragment_improve_gydo);
    }
}
