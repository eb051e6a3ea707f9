/*
 * Gson fills the id, the question text and the answer list. Only question and answer have getters,
 * and toString prints all three.
 */
package com.app.gydoapp.model.FAQs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One question with its answer paragraphs. Gson fills answer with an ArrayList, which callers
 * edit in place.
 */
public class FAQsDataResponce implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("answer")
    private List<String> answer;

    public String getQuestion() {
        return question;
    }

    /**
     * Returns the stored list itself, so in-place edits persist in this entry. It is null if the
     * reply has no answer key.
     */
    public List<String> getAnswer() {
        return answer;
    }

    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", question = " + question + ", answer = " + answer + "]";
    }
}
