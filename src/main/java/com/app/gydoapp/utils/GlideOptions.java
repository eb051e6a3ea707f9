/*
 * Final subclass of RequestOptions with a public no-argument constructor, so instances can be
 * built directly with new.
 */
package com.app.gydoapp.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type of this app's Glide API: GlideRequests keeps its default options as a
 * GlideOptions. It adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    public GlideOptions() {
    }
}
