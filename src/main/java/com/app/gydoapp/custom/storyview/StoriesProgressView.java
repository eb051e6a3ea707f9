package com.app.gydoapp.custom.storyview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of PausableProgress segments, one per story, filled one after another. The listener hears
 * when the next or previous story starts and when the last one has finished.
 */
public class StoriesProgressView extends LinearLayout {
    private static final int SPACE_BETWEEN_DP = 4;

    private final List<PausableProgress> progressBars = new ArrayList<>();
    private int storiesCount = 0;
    private int current = -1;
    private StoriesListener storiesListener;
    private boolean isComplete;
    private boolean isSkipStart;
    private boolean isReverseStart;

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    /**
     * Rebuilds the segments; call before startStories.
     */
    public void setStoriesCount(int storiesCount) {
        destroy();
        this.storiesCount = storiesCount;
        removeAllViews();
        progressBars.clear();
        int space = (int) (SPACE_BETWEEN_DP * getResources().getDisplayMetrics().density / 2);
        for (int i = 0; i < storiesCount; i++) {
            PausableProgress progress = new PausableProgress(getContext());
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(i == 0 ? 0 : space, 0, i == storiesCount - 1 ? 0 : space, 0);
            progress.setLayoutParams(params);
            progress.setCallback(callback(i));
            progressBars.add(progress);
            addView(progress);
        }
        current = -1;
        isComplete = false;
    }

    /**
     * Gives the running story a new length and fills its segment again from the start, e.g. once
     * a video's length is known.
     */
    public void setCurrentStoryDuration(long duration) {
        if (current < 0 || current >= progressBars.size()) {
            return;
        }
        PausableProgress progress = progressBars.get(current);
        progress.setDuration(duration);
        progress.startProgress();
    }

    /**
     * Marks the stories before from as seen and starts the segment of story from.
     */
    public void startStories(int from) {
        if (storiesCount == 0) {
            return;
        }
        if (from < 0 || from >= storiesCount) {
            from = 0;
        }
        for (int i = 0; i < progressBars.size(); i++) {
            if (i < from) {
                progressBars.get(i).setMaxWithoutCallback();
            } else {
                progressBars.get(i).setMin();
            }
        }
        isComplete = false;
        current = from;
        progressBars.get(from).startProgress();
    }

    /**
     * Ends the running story at once and moves to the next one.
     */
    public void skip() {
        if (isSkipStart || isReverseStart || isComplete || current < 0 || current >= progressBars.size()) {
            return;
        }
        isSkipStart = true;
        // setMax reports the finish, which starts the next segment or completes the row.
        progressBars.get(current).setMax();
        isSkipStart = false;
    }

    /**
     * Goes back one story; on the first story that story starts again.
     */
    public void reverse() {
        if (isSkipStart || isReverseStart || isComplete || current < 0 || current >= progressBars.size()) {
            return;
        }
        isReverseStart = true;
        progressBars.get(current).setMin();
        if (current > 0) {
            current--;
            progressBars.get(current).setMin();
        }
        progressBars.get(current).startProgress();
        isReverseStart = false;
        if (storiesListener != null) {
            storiesListener.onPrev();
        }
    }

    public void pause() {
        if (current < 0 || current >= progressBars.size()) {
            return;
        }
        progressBars.get(current).pauseProgress();
    }

    public void resume() {
        if (current < 0 || current >= progressBars.size()) {
            return;
        }
        progressBars.get(current).resumeProgress();
    }

    /**
     * Stops every segment; nothing is reported afterwards.
     */
    public void destroy() {
        for (PausableProgress progress : progressBars) {
            progress.clear();
        }
        isSkipStart = false;
        isReverseStart = false;
    }

    private PausableProgress.Callback callback(final int index) {
        return new PausableProgress.Callback() {
            @Override
            public void onStartProgress() {
                current = index;
            }

            @Override
            public void onFinishProgress() {
                isSkipStart = false;
                int next = index + 1;
                if (next < progressBars.size()) {
                    current = next;
                    progressBars.get(next).startProgress();
                    if (storiesListener != null) {
                        storiesListener.onNext();
                    }
                } else {
                    isComplete = true;
                    if (storiesListener != null) {
                        storiesListener.onComplete();
                    }
                }
            }
        };
    }

    @Override
    protected void onDetachedFromWindow() {
        destroy();
        super.onDetachedFromWindow();
    }
}
