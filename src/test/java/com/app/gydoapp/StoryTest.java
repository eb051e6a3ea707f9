/*
 * Exercises the stories hub: its tabs, the strip of friends' stories, the paged crowdfund stream,
 * the story viewer, posting through the gallery and the photo editor, the chat image preview, and
 * an Untappd profile sheet. Test data is created through the app's own Api client. patPosts posts
 * as pat, then logs in as sam and adds pat as a friend, so screens opened afterwards run as sam.
 * openStories reaches StoryActivity from Home as a user would, refusing location. Robolectric does
 * not run started activities, so each test follows the intent or feeds results back itself.
 */
package com.app.gydoapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.BuildConfig;
import com.app.gydo.R;
import com.app.gydoapp.activities.Api;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.ImagePreviewActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.activities.StoryActivity;
import com.app.gydoapp.activities.StoryViewActivity;
import com.app.gydoapp.editor.PhotoEditorActivity;
import com.app.gydoapp.fragment.CrowdFund_Feed;
import com.app.gydoapp.fragment.FeedFragment;
import com.app.gydoapp.fragment.StoryFragment;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.StoryResp;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoryTest extends AppTestCase {
    /**
     * A system property key. The Untappd test sets it, and noUntappd clears it after every test so
     * other tests are not affected.
     */
    private static final String UNTAPPD = "gydo.redirect.api.untappd.com";
    /**
     * Taken from the RetrofitClient.getInstance() singleton when each test instance is created.
     */
    private final Api api = RetrofitClient.getInstance().getApi();

    /** Opens Home and taps the Stories tile, refusing the location permission. */
    private StoryActivity openStories() throws Exception {
        // Home is launched with an empty intent. It shows whichever user was logged in last.
        HomeActivity home = launch(HomeActivity.class, new Intent());
        idle(1000);
        home.findViewById(R.id.llStories).performClick();
        idle(300);
        // The Stories tile asks for permissions first. The refused array must have the same length
        // as the request, which is two here.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        idle(300);
        // Stories opens even though location was refused.
        StoryActivity stories = (StoryActivity) follow(home);
        idle(1500);
        return stories;
    }

    /** pat, sam's friend, posts the given story files (uploaded as the app uploads) and crowdfunds. */
    private void patPosts(int crowdfunds, String... files) throws Exception {
        // pat logs in first so the uploads and posts carry pat's id.
        LoginResponse.UserData pat = loginAs("pat", "5550102");
        for (String file : files) {
            HashMap<String, Object> story = new HashMap<>();
            story.put("user_id", pat.getId());
            // Each file is uploaded under its own name, and the returned URL is what the story
            // stores. A .mp4 name is shown as a video story even though the bytes are a JPEG.
            story.put("image", upload(photo(), file));
            api.setStory(story).execute();
        }
        for (int i = 1; i <= crowdfunds; i++) {
            HashMap<String, Object> crowd = new HashMap<>();
            crowd.put("user_id", pat.getId());
            // The reasons count up, so with 12 crowdfunds the newest one is Round 12.
            crowd.put("reason", "Round " + i);
            crowd.put("square_amount", 1100);
            api.confirmDrink(crowd).execute();
        }
        // sam logs in last and stays the current user. Adding pat as a friend is what puts pat's
        // stories in sam's strip.
        LoginResponse.UserData sam = loginAs("sam", "5550101");
        HashMap<String, Object> friend = new HashMap<>();
        friend.put("user_id", sam.getId());
        friend.put("friend_id", pat.getId());
        api.addFriend(friend).execute();
    }

    @Test
    public void storiesHubShowsItsTabs() throws Exception {
        loginAs("sam", "5550101");
        StoryActivity stories = openStories();
        TabLayout tabs = stories.findViewById(R.id.tlData);
        String[] titles = {"Stories", "My Feed", "Crowdfund Feed"};
        Class<?>[] pages = {StoryFragment.class, FeedFragment.class, CrowdFund_Feed.class};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            // Each tab has a custom view whose tvName holds the title.
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tvName)).getText().toString());
            tabs.getTabAt(i).select();
            idle(500);
            // Pages are found by the tag "f" plus the position, which is the tag
            // FragmentStateAdapter gives pages that use default item ids.
            assertTrue(pages[i].isInstance(stories.getSupportFragmentManager().findFragmentByTag("f" + i)));
        }
    }

    @Test
    public void stripShowsFriendsStoriesAndStreamPages() throws Exception {
        patPosts(12, "a.jpg");
        StoryActivity stories = openStories();
        RecyclerView strip = stories.findViewById(R.id.rvStory);
        // Only pat has a story, so the strip holds one entry.
        assertEquals(1, strip.getAdapter().getItemCount());
        assertEquals("pat", text(strip, 0, R.id.tv_name));
        RecyclerView stream = stories.findViewById(R.id.rvStoryGydo);
        // The stream loads ten items at a time: 10 of the 12 crowdfunds, newest (Round 12) first.
        // Scrolling down by 400 px fetches the rest, for 12 in all.
        assertEquals(10, stream.getAdapter().getItemCount());
        assertEquals("Round 12", text(stream, 0, R.id.tv_reason));
        stream.scrollBy(0, 400);
        idle(1500);
        assertEquals(12, stream.getAdapter().getItemCount());
    }

    @Test
    public void watchStoriesOneAfterAnotherThenClose() throws Exception {
        patPosts(0, "a.jpg", "b.mp4");
        StoryActivity stories = openStories();
        RecyclerView strip = stories.findViewById(R.id.rvStory);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        // frames come as the clock moves, so a story's timer is not run out within one idle
        ShadowChoreographer.setPaused(true);
        StoryViewActivity viewer = (StoryViewActivity) follow(stories);
        ViewGroup progress = viewer.findViewById(R.id.storiesProgressView);
        // There is one progress segment per story, so a.jpg and b.mp4 give two.
        assertEquals(2, progress.getChildCount());
        assertEquals("pat", ((TextView) viewer.findViewById(R.id.storyDisplayNick)).getText().toString());
        PlayerView video = viewer.findViewById(R.id.storyDisplayVideo);
        // The first story is the picture, so the image view is visible and the player is hidden.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.storyDisplayImage).getVisibility());
        assertEquals(View.GONE, video.getVisibility());
        // the picture's five seconds run out: the video comes next, played by ExoPlayer
        for (int i = 0; i < 52; i++) {
            // 52 steps of 100 ms pass 5.2 s, just over the picture's five seconds. Stepping lets
            // the paused frames run between steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, video.getVisibility());
        assertNotNull(video.getPlayer());
        // Pressing next on the last story closes the viewer.
        tap(viewer.findViewById(R.id.next));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void postAStoryThroughThePickerAndTheEditor() throws Exception {
        LoginResponse.UserData sam = loginAs("sam", "5550101");
        StoryActivity stories = openStories();
        // The permissions are granted up front so the picker runs without a permission prompt.
        shadowOf(stories.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        stories.findViewById(R.id.flUser).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the options chooses the gallery.
        shadowOf(options.getListView()).performItemClick(1);
        // the gallery hands back a picture
        Intent gallery = shadowOf(stories).getNextStartedActivityForResult().intent;
        shadowOf(stories).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        idle(300);
        // peek leaves the editor intent queued for follow. Keeping it here also allows the
        // editor's result to be delivered to that request later.
        Intent toEditor = shadowOf(stories).peekNextStartedActivity();
        PhotoEditorActivity editor = (PhotoEditorActivity) follow(stories);
        // the editor opens with the picked picture, saves it and hands back the saved file's path
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photo_edit_iv)).getDrawable()).getBitmap();
        // The editor shows the picked picture at its own size of 60x40.
        assertEquals(60, shown.getWidth());
        assertEquals(40, shown.getHeight());
        editor.findViewById(R.id.save_tv).performClick();
        // Saving sets RESULT_OK and an imagePath extra that points at a non-empty file.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        File saved = new File(shadowOf(editor).getResultIntent().getStringExtra("imagePath"));
        assertTrue(saved.length() > 0);
        // The editor's result is delivered to Stories here, and Stories then uploads and posts the
        // picture.
        shadowOf(stories).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle(1500);
        HashMap<String, Object> who = new HashMap<>();
        who.put("user_id", sam.getId());
        StoryResp held = api.getStory(who).execute().body();
        // getMyStory is an untyped object. It is read here as a map whose stories list holds the
        // one post.
        Map<?, ?> mine = (Map<?, ?>) held.getMyStory();
        assertEquals(1, ((List<?>) mine.get("stories")).size());
        RecyclerView strip = stories.findViewById(R.id.rvStory);
        // The strip now shows sam's own story as its only entry.
        assertEquals(1, strip.getAdapter().getItemCount());
    }

    @Test
    public void imagePreviewShowsTheChatImageAndCloses() throws Exception {
        // The image is uploaded first so the preview loads a URL the server really serves.
        Intent intent = new Intent().putExtra("image_url", upload(photo(), "chat.jpg"));
        ImagePreviewActivity preview = launch(ImagePreviewActivity.class, intent);
        idle(1500);
        assertNotNull(((ImageView) preview.findViewById(R.id.ivPreview)).getDrawable());
        preview.findViewById(R.id.tvClose).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void untappdRowOpensTheProfileFromTheUntappdStandIn() throws Exception {
        // The property is set to BASE_URL plus untappd/ before any check-in is posted.
        System.setProperty(UNTAPPD, BuildConfig.BASE_URL + "untappd/");
        for (String[] beer : new String[][]{{"Heady Topper", "The Alchemist"}, {"Pliny the Elder", "Russian River"}}) {
            HashMap<String, Object> checkin = new HashMap<>();
            checkin.put("user_name", "hopfan");
            checkin.put("first_name", "Hop");
            checkin.put("beer_name", beer[0]);
            checkin.put("brewery_name", beer[1]);
            // The two check-ins are posted in order, and the sheet later lists the second one
            // first. So beer1 is Pliny the Elder, and brewery2 is The Alchemist.
            api.requestPostAPI("https://api.untappd.com/v4/checkin/add?client_id=c&client_secret=s", checkin).execute();
        }
        loginAs("sam", "5550101");
        StoryActivity stories = openStories();
        RecyclerView stream = stories.findViewById(R.id.rvStoryGydo);
        // The profile area of row 0 in the stream opens the sheet for the user who made the
        // check-ins.
        stream.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_profile).performClick();
        idle(1500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Hop", ((TextView) sheet.findViewById(R.id.full_name)).getText().toString());
        assertEquals("Pliny the Elder", ((TextView) sheet.findViewById(R.id.beer1)).getText().toString());
        assertEquals("The Alchemist", ((TextView) sheet.findViewById(R.id.brewery2)).getText().toString());
    }

    @After
    public void noUntappd() {
        // Runs after every test, whether or not that test set the property.
        System.clearProperty(UNTAPPD);
    }

    /** Uploads the file under the given name as the app does; the stored file's URL. */
    private String upload(File file, String name) throws Exception {
        // The parts are built as the app builds them: the file as image/jpg under the part name
        // image, plus a text part holding image/jpg.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        String reply = api.uploadImage(MultipartBody.Part.createFormData("image", name, body),
                RequestBody.create(MediaType.parse("text/plain"), "image/jpg")).execute().body().string();
        // The reply JSON holds the URL at message.image_url.
        return new JSONObject(reply).getJSONObject("message").getString("image_url");
    }

    /** A JPEG picture as a gallery app would hand over. */
    private static File photo() throws Exception {
        // The picture is 60x40 and all black because nothing is drawn on it. The editor test
        // checks these sizes.
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        // Each call creates a new temp file, so every upload sends a separate file.
        File file = File.createTempFile("photo", ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    private static String text(RecyclerView list, int position, int id) {
        // Only positions that have been laid out have a view holder. For any other position,
        // findViewHolderForAdapterPosition returns null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void tap(View v) {
        // Down and up at (1,1) with zero times, then an idle so any click posted by the view runs.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
