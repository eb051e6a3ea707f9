// Stand-in for twitter-core's Tweet model: twitter-core is not served by the registry.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * Only id and text; the library's Tweet maps many more fields.
 */
public class Tweet {

    @SerializedName("id")
    public final long id;

    @SerializedName("text")
    public final String text;

    public Tweet(long id, String text) {
        this.id = id;
        this.text = text;
    }
}
