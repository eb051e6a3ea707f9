package com.app.gydoapp.custom.storyview;

/**
 * Implemented by the host of the story pages; a page asks it to move to the previous or next
 * user's stories.
 */
public interface PageViewOperator {
    void backPageView();

    void nextPageView();
}
