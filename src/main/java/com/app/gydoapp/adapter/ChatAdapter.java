/*
 * Shows one chat thread as a list of message rows and asks the host for older messages when the
 * first position comes into view. The constructor reads the signed-in user's id and photo from
 * TinyDB, and onBindViewHolder compares each message's user id with that id. A match fills the
 * right-hand container and any other sender fills the left-hand one. Within each side, the message
 * type selects a video thumbnail, an image or escaped text. New messages are inserted at index 0.
 * previousGetCount makes each list size trigger PaginationHistoryListener.downloadMore at most
 * once until resetPagination clears it.
 */
package com.app.gydoapp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydo.databinding.ListItemChatBinding;
import com.app.gydoapp.activities.ImagePreviewActivity;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.fragment.ChatFragment;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.MessageInfo;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    /**
     * Held as an Activity rather than a plain Context because click handlers start activities and
     * show dialogs from it.
     */
    Activity context;
    List<MessageInfo> list;
    /**
     * userID and userPic stay null when nobody is logged in, so every message then compares
     * unequal and is drawn on the left side.
     */
    String userID, userPic, opponentPic;
    RequestOptions requestOptions;

    public ChatAdapter(Activity mActivity, String pic) {
        context = mActivity;
        list = new ArrayList<>();
        opponentPic = pic;
        TinyDB tinyDB = new TinyDB(context);
        if (tinyDB.isLogin(context)) {
            LoginResponse.UserData userData = tinyDB.getUser(mActivity);
            userID = tinyDB.getUser(context).getId();
            userPic = userData.getImage_url();
        }
        // Shared by every photo and video thumbnail: a 30000 ms load timeout, center cropping, and
        // the gray color while loading or after a failure.
        requestOptions = new RequestOptions()
                .timeout(30000)
                .centerCrop()
                .placeholder(R.color.text_gray)
                .error(R.color.text_gray);
    }

    @NonNull
    @Override
    public ChatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating through DataBindingUtil lets the ViewHolder's bind call pick up the same
        // binding from the root view.
        ListItemChatBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_chat, viewGroup, false);
        return new ChatAdapter.ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ChatAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

        // Called before the row is filled so that binding position 0 can start loading the next
        // page.
        downloadMore(position);
        MessageInfo data = list.get(position);
        // Rows are recycled, so each branch sets visibility on both containers and on all three
        // content views, clearing whatever an earlier message left there.
        if (data.getUser_id().equals(userID)) {
            viewHolder.binding.containerRight.setVisibility(View.VISIBLE);
            viewHolder.binding.containerLeft.setVisibility(View.GONE);

            Glide.with(context)
                    .load(userPic)
                    .apply(AppUtils.noImage())
                    .into(viewHolder.binding.roundImageview);

            viewHolder.binding.ctDate.setText(AppUtils.getFormattedDate(data.getCreated_at()));

            if (data.getMsg_type().equals(Constants.MSG_TYPE.VIDEO.name())) {
                viewHolder.binding.ctPhoto.setVisibility(View.VISIBLE);
                viewHolder.binding.ivVideoPlay.setVisibility(View.VISIBLE);
                viewHolder.binding.ctMessage.setVisibility(View.GONE);
                // Glide is given the video URL itself, so the thumbnail is a frame taken from the
                // video.
                Glide.with(context)
                        .load(data.getMessage())
                        .apply(requestOptions)
                        .into(viewHolder.binding.ctPhoto);

                viewHolder.binding.ctPhoto.setOnClickListener(view -> {
                    String videoUrl = data.getMessage();
                    // Create the Intent object
                    try {
                        // setDataAndType below replaces both the data and the type, giving the
                        // chooser the "video/mp4" hint. If no app can handle the intent,
                        // startActivity throws and the catch shows an alert instead.
                        Intent Video = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                        // Set the Data and Type of the Intent
                        Video.setDataAndType(Uri.parse(videoUrl), "video/mp4");
                        // Start the specified activity
                        context.startActivity(Video);

                    } catch (Exception e) {
                        AppDialog.showAlertDialog(context, context.getString(com.hbb20.R.string.app_name), "No video player app installed!", null);
                    }
                });
            } else if (data.getMsg_type().equals(Constants.MSG_TYPE.IMAGE.name())) {
                viewHolder.binding.ctPhoto.setVisibility(View.VISIBLE);
                viewHolder.binding.ivVideoPlay.setVisibility(View.GONE);
                viewHolder.binding.ctMessage.setVisibility(View.GONE);
                Glide.with(context)
                        .load(data.getMessage())
                        .apply(requestOptions)
                        .into(viewHolder.binding.ctPhoto);
                viewHolder.binding.ctPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ImagePreviewActivity.class);
                        // ImagePreviewActivity reads the full image URL from the "image_url"
                        // extra.
                        intent.putExtra("image_url", data.getMessage());
                        context.startActivity(intent);
                    }
                });
            } else {
                viewHolder.binding.ctPhoto.setVisibility(View.GONE);
                viewHolder.binding.ivVideoPlay.setVisibility(View.GONE);
                viewHolder.binding.ctMessage.setVisibility(View.VISIBLE);
                // unescapeJava turns escape sequences in the stored text back into characters, so
                // "Hi\nthere" is shown on two lines.
                viewHolder.binding.ctMessage.setText(StringEscapeUtils.unescapeJava(data.getMessage()));
            }
        } else {
            viewHolder.binding.containerRight.setVisibility(View.GONE);
            viewHolder.binding.containerLeft.setVisibility(View.VISIBLE);

            // override(100) asks Glide for a 100 by 100 pixel image for the other person's avatar,
            // a size limit the user's own avatar above does not set.
            Glide.with(context)
                    .load(opponentPic)
                    .apply(AppUtils.noImage())
                    .override(100)
                    .into(viewHolder.binding.roundImageview1);

            viewHolder.binding.ctDate1.setText(AppUtils.getFormattedDate(data.getCreated_at()));

            if (data.getMsg_type().equals(Constants.MSG_TYPE.VIDEO.name())) {
                viewHolder.binding.ctPhoto1.setVisibility(View.VISIBLE);
                viewHolder.binding.ivVideoPlay1.setVisibility(View.VISIBLE);
                viewHolder.binding.ctMessage1.setVisibility(View.GONE);
                Glide.with(context)
                        .load(data.getMessage())
                        .apply(requestOptions)
                        .into(viewHolder.binding.ctPhoto1);

                viewHolder.binding.ctPhoto1.setOnClickListener(view -> {
                    String videoUrl = data.getMessage();
                    // Create the Intent object
                    try {
                        Intent Video = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                        // Set the Data and Type of the Intent
                        Video.setDataAndType(Uri.parse(videoUrl), "video/mp4");
                        // Start the specified activity
                        context.startActivity(Video);

                    } catch (Exception e) {
                        AppDialog.showAlertDialog(context, context.getString(com.hbb20.R.string.app_name), "No video player app installed!", null);
                    }
                });
            } else if (data.getMsg_type().equals(Constants.MSG_TYPE.IMAGE.name())) {
                viewHolder.binding.ctPhoto1.setVisibility(View.VISIBLE);
                viewHolder.binding.ivVideoPlay1.setVisibility(View.GONE);
                viewHolder.binding.ctMessage1.setVisibility(View.GONE);
                Glide.with(context)
                        .load(data.getMessage())
                        .apply(requestOptions)
                        .into(viewHolder.binding.ctPhoto1);
                viewHolder.binding.ctPhoto1.setOnClickListener(view -> {
                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    intent.putExtra("image_url", data.getMessage());
                    context.startActivity(intent);
                });
            } else {
                viewHolder.binding.ctPhoto1.setVisibility(View.GONE);
                viewHolder.binding.ivVideoPlay1.setVisibility(View.GONE);
                viewHolder.binding.ctMessage1.setVisibility(View.VISIBLE);
                viewHolder.binding.ctMessage1.setText(StringEscapeUtils.unescapeJava(data.getMessage()));
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A null message is ignored. A non-null one becomes row 0 and only that insertion is announced
     * to the RecyclerView.
     */
    public void add(MessageInfo conversation) {
        if (conversation != null) {
            list.add(0, conversation);
            notifyItemInserted(0);
        }
    }

    /**
     * List.add throws IndexOutOfBoundsException when position is greater than the current size.
     */
    public void add(MessageInfo conversation, int position) {
        if (conversation != null) {
            list.add(position, conversation);
            notifyItemInserted(position);
        }
    }

    /**
     * Each item is inserted at index 0 in turn, which reverses the batch: with the list [A],
     * appendAll([B, C]) gives [C, B, A].
     */
    public void appendAll(List<MessageInfo> chatList) {
        for (int i = 0; i < chatList.size(); i++) {
            list.add(0, chatList.get(i));
            notifyItemInserted(0);
        }
    }
    /**
     * Replaces the whole list but leaves previousGetCount untouched, so resetPagination must be
     * called separately if paging should start over.
     */
    public void addAll(List<MessageInfo> chatList) {
        list.clear();
        list.addAll(chatList);
        notifyDataSetChanged();
    }

    /**
     * The item count at the last page request. A new request is made only after the count changes.
     */
    private int previousGetCount = 0;
    private PaginationHistoryListener paginationListener;

    /**
     * Assigning it to a PaginationHistoryListener field compiles only because
     * ChatFragment.PaginationListener is a subtype of that interface.
     */
    public void setPaginationHistoryListener(ChatFragment.PaginationListener paginationListener) {
        this.paginationListener = paginationListener;
    }

    public void resetPagination() {
        previousGetCount = 0;
    }

    /**
     * Example: with 20 messages, binding position 0 stores 20 and requests a page, and binding
     * position 0 again at 20 does nothing. Once 20 older messages arrive, the count is 40 and the
     * next bind of position 0 requests again. A page that adds nothing leaves the count equal, so
     * no further requests are made.
     */
    private void downloadMore(int position) {
        if (paginationListener != null && position == 0 && getItemCount() != previousGetCount) {
            previousGetCount = this.getItemCount();
            paginationListener.downloadMore();
        }
    }

    public interface PaginationHistoryListener {
        void downloadMore();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ListItemChatBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * The MIME type is guessed from the file name's extension alone, so "a.jpg" gives "image/jpeg"
     * and true. An unrecognized extension gives null and false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideoFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }
}
