/*
 * Shows the user's chat conversations, each row holding the friend's name and photo, a preview of
 * the last message, its date and an unread marker. The activity passes the list in through addAll.
 * Tapping a row opens ChatActivity for a result with the conversation attached. Tapping the name
 * is forwarded to the OnConversationClickListener supplied by the activity.
 */
package com.app.gydoapp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydo.databinding.ListItemConversationBinding;
import com.app.gydoapp.activities.ChatActivity;
import com.app.gydoapp.model.ConversationInfo;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
    private List<ConversationInfo> list;
    private Activity mActivity;
    private OnConversationClickListener listener;

    public ConversationAdapter(Activity activity, OnConversationClickListener listener) {
        this.mActivity = activity;
        this.listener = listener;
        list = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list, so changes made through it alter the rows without notifying
     * the RecyclerView.
     */
    public List<ConversationInfo> getAll() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ListItemConversationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.list_item_conversation, viewGroup, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ConversationInfo info = list.get(position);
        viewHolder.binding.tvUsername.setText(info.getFriend_name());
        // This preview is replaced by the media-type branch at the end of the method. For text
        // messages, that branch writes the same value again.
        viewHolder.binding.tvLastMessage.setText(info.getMessage() == null ? "" : StringEscapeUtils.unescapeJava(info.getMessage().getMessage()));

        // Uses the last message's time when there is one, and the conversation's creation time
        // otherwise.
        viewHolder.binding.tvDate.setText(AppUtils.getFormattedDate(info.getMessage() == null ? info.getCreated_at() : info.getMessage().getCreated_at()));
        // An unread count of zero or less shows gray text and hides the dot. Any positive count
        // shows black text and the dot.
        viewHolder.binding.tvLastMessage.setTextColor(ContextCompat.getColor(mActivity, info.getUnread() <= 0 ? R.color.text_gray : R.color.black));
        viewHolder.binding.ivDot.setVisibility(info.getUnread() <= 0 ? View.GONE : View.VISIBLE);

        // The row's progress bar is hidden whether the friend's image loads or fails. Returning
        // false lets Glide still set the result or error image.
        Glide.with(mActivity)
                .load(info.getFriend_image())
                .apply(AppUtils.noImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        viewHolder.binding.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        viewHolder.binding.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(viewHolder.binding.ivUser);

        viewHolder.binding.container.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, ChatActivity.class);
            intent.putExtra("conversationInfo", info);
            // Started for a result, so ChatActivity's reply with CHAT_REQUEST_CODE comes back to
            // the hosting activity's onActivityResult.
            mActivity.startActivityForResult(intent, ChatActivity.CHAT_REQUEST_CODE);
        });
        viewHolder.binding.tvUsername.setOnClickListener(view -> {
            listener.onProfileClick(info);
        });

        // Video and image messages show an icon and a fixed word in place of their content, which
        // is a URL. A row with no last message hides the icon and shows empty text.
        if (info.getMessage() != null && info.getMessage().getMsg_type().equals(Constants.MSG_TYPE.VIDEO.name())) {
            viewHolder.binding.ivMediaType.setVisibility(View.VISIBLE);
            viewHolder.binding.ivMediaType.setImageResource(R.drawable.ic_upload_video);
            viewHolder.binding.tvLastMessage.setText("Video");
        } else if (info.getMessage() != null && info.getMessage().getMsg_type().equals(Constants.MSG_TYPE.IMAGE.name())) {
            viewHolder.binding.ivMediaType.setVisibility(View.VISIBLE);
            viewHolder.binding.ivMediaType.setImageResource(R.drawable.ic_upload_image);
            viewHolder.binding.tvLastMessage.setText("Image");
        } else {
            viewHolder.binding.ivMediaType.setVisibility(View.GONE);
            viewHolder.binding.tvLastMessage.setText(info.getMessage() == null ? "" : StringEscapeUtils.unescapeJava(info.getMessage().getMessage()));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ListItemConversationBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * A null argument is ignored and leaves the current rows in place. Otherwise the whole list is
     * replaced.
     */
    public void addAll(List<ConversationInfo> conversationInfoList) {
        if (conversationInfoList != null) {
            list.clear();
            list.addAll(conversationInfoList);
            notifyDataSetChanged();
        }
    }

    public interface OnConversationClickListener {
        void onProfileClick(ConversationInfo info);
    }
}
