package com.app.gydoapp.custom.storyview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentStoryDisplayBinding;
import com.app.gydoapp.activities.StoryViewActivity;
import com.app.gydoapp.model.StoryModel;
import com.app.gydoapp.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One page of StoryViewActivity: the stories of one user shown one after another with a progress
 * segment each. Tapping the right side skips, the left side goes back, holding pauses. After the
 * last story the host moves to the next user.
 */
public class StoryDisplayFragment extends Fragment implements StoriesProgressView.StoriesListener {
    private static final String EXTRA_POSITION = "EXTRA_POSITION";
    private static final String EXTRA_STORY_USER = "EXTRA_STORY_USER";
    /**
     * A press shorter than this is a tap; a longer one only pauses while held.
     */
    private static final long LIMIT = 500L;

    private FragmentStoryDisplayBinding binding;
    private PageViewOperator pageViewOperator;
    private StoryModel storyUser;
    private ArrayList<StoryModel.StoryItem> stories = new ArrayList<>();
    private int position;
    private int counter = 0;
    private long pressTime = 0L;
    private SimpleExoPlayer player;

    public static StoryDisplayFragment newInstance(int position, StoryModel storyModel) {
        StoryDisplayFragment fragment = new StoryDisplayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_POSITION, position);
        bundle.putParcelable(EXTRA_STORY_USER, storyModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PageViewOperator) {
            pageViewOperator = (PageViewOperator) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        pageViewOperator = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story_display, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(EXTRA_POSITION);
            storyUser = getArguments().getParcelable(EXTRA_STORY_USER);
        }
        if (storyUser != null && storyUser.getStories() != null) {
            stories = storyUser.getStories();
        }

        setUpUi();
        binding.storiesProgressView.setStoriesListener(this);
        binding.storiesProgressView.setStoriesCount(stories.size());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumed only while this page is the current one (see StoryPagerAdapter).
        counter = StoryViewActivity.progressState.get(position, 0);
        if (counter >= stories.size()) {
            counter = 0;
        }
        if (stories.size() > 0) {
            binding.storiesProgressView.startStories(counter);
            updateStory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.storiesProgressView.destroy();
        releasePlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePlayer();
    }

    /**
     * Continues the story that was paused when a drag on the pager started.
     */
    public void resumeCurrentStory() {
        if (binding == null) {
            return;
        }
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        binding.storyOverlay.setVisibility(View.VISIBLE);
        binding.storiesProgressView.resume();
    }

    private void pauseCurrentStory() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        binding.storiesProgressView.pause();
    }

    @Override
    public void onNext() {
        if (counter + 1 < stories.size()) {
            counter++;
            savePosition();
            updateStory();
        }
    }

    @Override
    public void onPrev() {
        if (counter - 1 < 0) {
            // Back from the first story goes to the previous user; on the first user the first
            // story simply starts again.
            if (pageViewOperator != null) {
                pageViewOperator.backPageView();
            }
            updateStory();
            return;
        }
        counter--;
        savePosition();
        updateStory();
    }

    @Override
    public void onComplete() {
        // The next visit of this page starts from its first story.
        StoryViewActivity.progressState.put(position, 0);
        if (pageViewOperator != null) {
            pageViewOperator.nextPageView();
        }
    }

    private void savePosition() {
        StoryViewActivity.progressState.put(position, counter);
    }

    /**
     * Holding a side hides the name and progress so the picture can be seen whole.
     */
    private final Runnable hideOverlay = () -> {
        if (binding != null) {
            binding.storyOverlay.setVisibility(View.INVISIBLE);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void setUpUi() {
        View.OnTouchListener touchListener = (v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = SystemClock.elapsedRealtime();
                    pauseCurrentStory();
                    v.postDelayed(hideOverlay, LIMIT);
                    return true;
                case MotionEvent.ACTION_UP:
                    v.removeCallbacks(hideOverlay);
                    boolean isTap = SystemClock.elapsedRealtime() - pressTime < LIMIT;
                    resumeCurrentStory();
                    if (isTap) {
                        if (v == binding.next) {
                            if (stories.size() == 0) {
                                onComplete();
                            } else {
                                binding.storiesProgressView.skip();
                            }
                        } else if (v == binding.previous) {
                            if (stories.size() == 0) {
                                onPrev();
                            } else {
                                binding.storiesProgressView.reverse();
                            }
                        }
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    // The pager took over the gesture; the story stays paused and the host resumes
                    // it if the drag comes back to this page.
                    v.removeCallbacks(hideOverlay);
                    binding.storyOverlay.setVisibility(View.VISIBLE);
                    return true;
                default:
                    return false;
            }
        };
        binding.next.setOnTouchListener(touchListener);
        binding.previous.setOnTouchListener(touchListener);

        if (storyUser != null) {
            binding.storyDisplayNick.setText(storyUser.getUserName());
            Glide.with(this)
                    .load(AppUtils.getUserImage(storyUser.getUserImage()))
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(binding.storyDisplayProfilePicture);
        }
    }

    private void updateStory() {
        if (binding == null || counter < 0 || counter >= stories.size()) {
            return;
        }
        StoryModel.StoryItem item = stories.get(counter);
        binding.storyDisplayTime.setText(AppUtils.getFormattedDate(item.getCreatedAt()));
        String url = AppUtils.getUserImage(item.getImage());

        if (isVideo(item.getImage())) {
            binding.storyDisplayImage.setVisibility(View.GONE);
            binding.storyDisplayVideo.setVisibility(View.VISIBLE);
            binding.storyDisplayVideoProgress.setVisibility(View.VISIBLE);
            // The segment waits until the video is ready and then runs for the video's length.
            binding.storiesProgressView.pause();
            playVideo(url);
        } else {
            releasePlayer();
            binding.storyDisplayVideo.setVisibility(View.GONE);
            binding.storyDisplayImage.setVisibility(View.VISIBLE);
            binding.storyDisplayVideoProgress.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            binding.storyDisplayVideoProgress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.storyDisplayVideoProgress.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(binding.storyDisplayImage);
        }
    }

    private void playVideo(String url) {
        releasePlayer();
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        binding.storyDisplayVideo.setUseController(false);
        binding.storyDisplayVideo.setPlayer(player);
        player.addListener(new Player.Listener() {
            private boolean started;

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && started) {
                    // Ready again after buffering: continue the running segment.
                    binding.storyDisplayVideoProgress.setVisibility(View.GONE);
                    if (player != null && player.getPlayWhenReady()) {
                        binding.storiesProgressView.resume();
                    }
                } else if (state == Player.STATE_READY) {
                    started = true;
                    binding.storyDisplayVideoProgress.setVisibility(View.GONE);
                    long duration = player.getDuration();
                    if (duration > 0) {
                        binding.storiesProgressView.setCurrentStoryDuration(duration);
                    } else {
                        binding.storiesProgressView.resume();
                    }
                } else if (state == Player.STATE_BUFFERING) {
                    binding.storyDisplayVideoProgress.setVisibility(View.VISIBLE);
                    if (started) {
                        binding.storiesProgressView.pause();
                    }
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // An unplayable video gets the normal story length.
                binding.storyDisplayVideoProgress.setVisibility(View.GONE);
                binding.storiesProgressView.resume();
            }
        });
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (binding != null) {
            binding.storyDisplayVideo.setPlayer(null);
        }
    }

    private boolean isVideo(String name) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.US);
        int query = lower.indexOf('?');
        if (query >= 0) {
            lower = lower.substring(0, query);
        }
        return lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mkv")
                || lower.endsWith(".webm") || lower.endsWith(".mov");
    }
}
