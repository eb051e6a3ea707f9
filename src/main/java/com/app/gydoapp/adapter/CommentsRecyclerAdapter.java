/*
 * Lists comments in rows built by BaseQuickAdapter, each with the author's name, unescaped text
 * and avatar, and optionally a delete action. The delete action asks for confirmation, then posts
 * a removal request to the API for the venue set through setVenue. The venue's flags pick the
 * endpoint and the key sent with it. When the server answers successfully, the comment is dropped
 * from the adapter's data and the server's message is shown.
 */
package com.app.gydoapp.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.gydo.R;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.TotalComments;
import com.app.gydoapp.model.Venue_data;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppListner;
import com.app.gydoapp.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.apache.commons.text.StringEscapeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bound to the list_item_comments layout. BaseQuickAdapter calls convert for each TotalComments
 * item.
 */
public class CommentsRecyclerAdapter extends BaseQuickAdapter<TotalComments, BaseViewHolder> {


    Activity mActivity;
    Venue_data.VenueData item;
    /**
     * Fixed at construction. It decides whether every row shows its delete button.
     */
    boolean isDelete;
    /**
     * Replaced on each deleteComment call. The callback dismisses whichever instance was created
     * last.
     */
    ProgressHelper progressHelper;

    public CommentsRecyclerAdapter(Activity mContext, boolean isDelete) {
        super(R.layout.list_item_comments);
        this.mActivity = mContext;
        this.isDelete = isDelete;
    }

    /**
     * Must be called before any delete is confirmed, because deleteComment reads its fields
     * directly.
     */
    public void setVenue(Venue_data.VenueData item) {
        this.item = item;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TotalComments totalComments) {

        CircleImageView proImag = baseViewHolder.itemView.findViewById(R.id.crowd_profile_img1);
        TextView uName = baseViewHolder.itemView.findViewById(R.id.c_user_name1);
        TextView tvComment = baseViewHolder.itemView.findViewById(R.id.tvComment1);
        TextView tvDelete = baseViewHolder.itemView.findViewById(R.id.tvDelete);
        ProgressBar progressBar = baseViewHolder.itemView.findViewById(R.id.progress_bar);

        // The adapter position taken here is later captured by the delete click handler and used
        // to index getData().
        setComments(proImag, uName, tvComment, tvDelete, totalComments, baseViewHolder.getAdapterPosition(),progressBar);

    }

    public void setComments(CircleImageView proImage, TextView uName, TextView tvComment, TextView tvDelete, TotalComments comment, final int pos, ProgressBar progressBar) {

        uName.setText(comment.getUsername());
        tvComment.setText(StringEscapeUtils.unescapeJava(comment.getComments()));
        // The row's progress bar is hidden on both success and failure. Each listener returns
        // false so Glide still places the image or error drawable into proImage.
        Glide.with(mActivity)
                .load(AppUtils.getUserImage(comment.getUserImg()))
                .apply(RequestOptions.circleCropTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(proImage);

        tvDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        tvDelete.setOnClickListener(view -> {
            AppDialog.showAlertDialog(mActivity, mContext.getString(com.hbb20.R.string.app_name), "Are you sure, want to delete this Comment?", "Delete", "Cancel", new AppListner.DialogCallback() {
                @Override
                public void onClickPositiveButton() {
                    deleteComment(pos);
                }

                @Override
                public void onClickNegativeButton() {

                }
            });
        });
    }

    /**
     * Example: a venue with is_checkin 0 and is_crowdfund 1 sends crowd_id to
     * crowdfundCommentRemove. Any venue with neither flag set to 1 falls through to
     * buyDrinkCommentRemove with drink_code. The is_checkin check comes first, so it wins when
     * both flags are 1.
     */
    public void deleteComment(final int pos) {

        progressHelper = new ProgressHelper(mActivity);
        progressHelper.show();
        Venue_data.VenueData venue = this.item;
        HashMap<String, String> map = new HashMap<>();

        Call<ErrorData> call;
        if (venue.getIs_checkin() == 1) {
            map.put("checkdin_id", venue.getCheckdin_id());
            call = RetrofitClient.getInstance().getApi().checkinCommentRemove(map);
        } else if (venue.getIs_crowdfund() == 1) {
            map.put("crowd_id", venue.getCrowdId());
            call = RetrofitClient.getInstance().getApi().crowdfundCommentRemove(map);
        } else {
            map.put("drink_code", venue.getDrink_code());
            call = RetrofitClient.getInstance().getApi().buyDrinkCommentRemove(map);
        }

        // The same map object was already handed to the chosen API call, and comment_id is added
        // to it here, after that call was created.
        map.put("comment_id", getData().get(pos).getId());

        call.enqueue(new Callback<ErrorData>() {
            @Override
            public void onResponse(Call<ErrorData> call, Response<ErrorData> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    // The item is removed only after the server reports success, so a failed
                    // request leaves the list unchanged.
                    getData().remove(pos);
                    notifyDataSetChanged();
                    AppDialog.showAlertDialog(mActivity, mContext.getString(com.hbb20.R.string.app_name), response.body().getMessage(), null);
                    Log.e("Crowd", response.body().toString());
                } else {
                    AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ErrorData> call, Throwable t) {
                // Network failures only dismiss the progress dialog. The user gets no message and
                // the comment stays in the list.
                t.printStackTrace();
                progressHelper.dismiss();
            }
        });
    }
}
