/*
 * Wraps Glide's request builder so that every chained option, listener, thumbnail and load call
 * returns this same subclass type rather than the base builder type, keeping a fluent chain typed
 * as GlideRequest from start to finish. Each override forwards to the base method and casts the
 * result back, which holds because the base methods hand back either the builder itself or a copy
 * made through clone, and Object.clone keeps the runtime class. Instances are created by the
 * request manager subclass in GlideRequests through its as method, or by copying another builder.
 * The builder state is held entirely in the base class.
 */
package com.app.gydoapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Adds no fields of its own, so the only thing it changes is the declared return types; any new
 * override must also cast the base result back to GlideRequest or the fluent chain drops to the
 * base type.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {


    /**
     * Copies the settings of another builder while switching the resource type it produces, which
     * is how download-only requests are derived from an existing one.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Builds a fresh request bound to the given manager and resource class; GlideRequests.as is
     * the entry point that calls this.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Glide asks for this when a caller wants the source file rather than a decoded resource.
     */
    @NonNull
    @Override
    @CheckResult
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // The copy constructor first takes over this builder's settings and then the download-only
        // options are applied on top, so they win wherever both set the same option; the result
        // stays a GlideRequest because apply is overridden below.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Scales the target size before decoding; for example 0.5 on a 200x100 view loads at 100x50,
     * and Glide rejects values outside 0 to 1 with an exception.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float value) {
        return     ((GlideRequest<TranscodeType>) super.sizeMultiplier(value));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return     ((GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return     ((GlideRequest<TranscodeType>) super.useAnimationPool(flag));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return     ((GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return     ((GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return     ((GlideRequest<TranscodeType>) super.priority(priority));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return     ((GlideRequest<TranscodeType>) super.placeholder(drawable));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int id) {
        return     ((GlideRequest<TranscodeType>) super.placeholder(id));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        return     ((GlideRequest<TranscodeType>) super.fallback(drawable));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@DrawableRes int id) {
        return     ((GlideRequest<TranscodeType>) super.fallback(id));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return     ((GlideRequest<TranscodeType>) super.error(drawable));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@DrawableRes int id) {
        return     ((GlideRequest<TranscodeType>) super.error(id));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return     ((GlideRequest<TranscodeType>) super.theme(theme));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        return     ((GlideRequest<TranscodeType>) super.skipMemoryCache(flag));
    }

    /**
     * Fixes the load size independently of the target view, for example 300x200 decodes to fit 300
     * by 200 even if the view is larger.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return     ((GlideRequest<TranscodeType>) super.override(width, height));
    }

    /**
     * Same as the two-argument form with width and height both set to size, so override(150) means
     * 150x150.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int size) {
        return     ((GlideRequest<TranscodeType>) super.override(size));
    }

    /**
     * The key becomes part of the cache key, so changing it forces a fresh load instead of reusing
     * a cached result for the same model.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(@Nullable Key key) {
        return     ((GlideRequest<TranscodeType>) super.signature(key));
    }

    /**
     * Generic option setter; the type parameter ties the value to the option's own type so a
     * mismatched value fails at compile time.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> set(
            @NonNull Option<Y> option, @NonNull Y y) {
        return     ((GlideRequest<TranscodeType>) super.set(option, y));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return     ((GlideRequest<TranscodeType>) super.decode(clazz));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return     ((GlideRequest<TranscodeType>) super.encodeFormat(format));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeQuality(int value) {
        return     ((GlideRequest<TranscodeType>) super.encodeQuality(value));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> frame(long value) {
        return     ((GlideRequest<TranscodeType>) super.frame(value));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return     ((GlideRequest<TranscodeType>) super.format(format));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return     ((GlideRequest<TranscodeType>) super.disallowHardwareConfig());
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return     ((GlideRequest<TranscodeType>) super.downsample(strategy));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> timeout(int value) {
        return     ((GlideRequest<TranscodeType>) super.timeout(value));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return     ((GlideRequest<TranscodeType>) super.optionalCenterCrop());
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return     ((GlideRequest<TranscodeType>) super.centerCrop());
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return     ((GlideRequest<TranscodeType>) super.optionalFitCenter());
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return     ((GlideRequest<TranscodeType>) super.fitCenter());
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return     ((GlideRequest<TranscodeType>) super.optionalCenterInside());
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return     ((GlideRequest<TranscodeType>) super.centerInside());
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return     ((GlideRequest<TranscodeType>) super.optionalCircleCrop());
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return     ((GlideRequest<TranscodeType>) super.circleCrop());
    }

    @NonNull
    @SuppressWarnings({"unchecked"})
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return      ((GlideRequest<TranscodeType>) super.transform(transformation));
    }

    /**
     * Applies several bitmap transformations in the order given, each working on the output of the
     * previous one.
     */
    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        return      ((GlideRequest<TranscodeType>) super.transform(transformations));
    }

    /**
     * Kept only as a deprecated alias of the varargs transform above; new code should call
     * transform.
     */
    @NonNull
    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return      ((GlideRequest<TranscodeType>) super.transforms(transformations));
    }

    /**
     * Unlike transform, an optional transform is skipped for resource types it cannot handle
     * instead of making the load fail.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return      ((GlideRequest<TranscodeType>) super.optionalTransform(transformation));
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(
            @NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return      ((GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation));
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> transform(
            @NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return      ((GlideRequest<TranscodeType>) super.transform(clazz, transformation));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        return      ((GlideRequest<TranscodeType>) super.dontTransform());
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return      ((GlideRequest<TranscodeType>) super.dontAnimate());
    }

    /**
     * After locking, further modifier calls on this builder throw instead of changing it, which
     * protects shared default builders.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> lock() {
        return      ((GlideRequest<TranscodeType>) super.lock());
    }

    /**
     * Lets a locked builder still be modified by cloning it first, so each modifier returns a new
     * copy and the locked original is left untouched.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> autoClone() {
        return      ((GlideRequest<TranscodeType>) super.autoClone());
    }

    /**
     * Merges the given options into this builder; options set in the argument override the same
     * options already set here.
     */
    @SuppressWarnings({"unchecked"})
    @NonNull
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return  (GlideRequest<TranscodeType>) super.apply(options);
    }

    /**
     * Transition options decide how the loaded resource is animated into its target; the wildcard
     * lets options for a supertype of the resource be reused.
     */
    @NonNull
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return   (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * Replaces any listeners already set with this single one, whereas addListener below appends
     * to them; passing null clears the listeners.
     */
    @SuppressWarnings({"unchecked"})
    @NonNull
    @Override
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return  (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        return  (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * The error builder starts only if the main request fails, and its result is shown in place of
     * the error drawable.
     */
    @SuppressWarnings({"unchecked"})
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        return  (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    /**
     * Loads the given model as the error fallback using this builder's own settings, so callers
     * need not build a second request by hand.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Object o) {
        return (GlideRequest<TranscodeType>) super.error(o);
    }

    /**
     * Starts the thumbnail request in parallel with the main one and shows it until the full
     * result arrives.
     */
    @SuppressWarnings({"unchecked"})
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbRequestBuilder) {
        return  (GlideRequest<TranscodeType>) super.thumbnail(thumbRequestBuilder);
    }

    @NonNull
    @SafeVarargs
    @Override
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        return  (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    /**
     * Takes the thumbnails as a list; the varargs form above avoids building the list at the call
     * site.
     */
    @SuppressWarnings({"unchecked"})
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnails) {
        return  (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    /**
     * Loads the same model at a fraction of the full size as a thumbnail; for example 0.25 on a
     * 400x400 target first shows a 100x100 version.
     */
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequest<TranscodeType> thumbnail(float thumbSizeMultiplier) {
        return  (GlideRequest<TranscodeType>) super.thumbnail(thumbSizeMultiplier);
    }

    /**
     * Sets the model to load; the typed overloads below exist so Glide can pick model-specific
     * handling, such as resource ids or raw bytes.
     */
    @CheckResult
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object o) {
        return  (GlideRequest<TranscodeType>) super.load(o);
    }

    @CheckResult
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return  (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @CheckResult
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return  (GlideRequest<TranscodeType>) super.load(drawable);
    }

    /**
     * Strings may hold a web address, a file path or a content Uri; Glide resolves which at load
     * time.
     */
    @CheckResult
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return  (GlideRequest<TranscodeType>) super.load(string);
    }

    @CheckResult
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return  (GlideRequest<TranscodeType>) super.load(uri);
    }

    @CheckResult
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return  (GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * Resource ids are loaded through the app's resources rather than over the network or from
     * disk.
     */
    @CheckResult
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequest<TranscodeType> load(@DrawableRes @RawRes Integer id) {
        return  (GlideRequest<TranscodeType>) super.load(id);
    }

    @CheckResult
    @Deprecated
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return   (GlideRequest<TranscodeType>) super.load(url);
    }

    /**
     * Loading raw bytes makes Glide skip its disk cache by default, since the bytes are already in
     * memory.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * Object.clone keeps the runtime class, so the copy is still a GlideRequest and the cast
     * cannot fail.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
