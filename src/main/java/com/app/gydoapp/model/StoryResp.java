/*
 * Holds both parts of the stories reply. getMyStory returns whatever Gson produced for my_story,
 * so callers must check instanceof before using it. Unlike most replies here, it is not
 * Serializable.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the stories call. my_story is a JSON object (one StoryModel) when the user has a
 * story and a plain string otherwise, so it is kept as Object: Gson gives a String or a map,
 * and the screen turns the map into a StoryModel. other_story lists the friends' stories.
 */
public class StoryResp {

    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Declared as Object so both JSON shapes parse without a type error.
     */
    @Expose
    @SerializedName("my_story")
    private Object myStory;
    @Expose
    @SerializedName("other_story")
    private List<StoryModel> otherStory;

    public Object getMyStory() {
        return myStory;
    }

    public List<StoryModel> getOtherStory() {
        return otherStory;
    }
}
