/*
 * addAll replaces the rows and resets the folded state. onBindViewHolder builds one spannable per
 * row from the question and, unless the row is folded, its non-blank answers. A row tap flips that
 * row's folded state and rebinds only that row. All state lives in the two lists, so a recycled
 * row rebinds exactly as before.
 */
package com.app.gydoapp.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.databinding.QuestionListAdapterBinding;
import com.app.gydoapp.model.FAQs.FAQsDataResponce;

import java.util.ArrayList;
import java.util.List;

/**
 * FAQ rows: the question in bold, then each of its answers as a bullet line. Tapping a row folds
 * its answers away or shows them again.
 */
public class FAQsAdapter extends RecyclerView.Adapter<FAQsAdapter.ViewHolder> {
    private final Activity mActivity;
    private final List<FAQsDataResponce> list = new ArrayList<>();
    /**
     * Rows whose answers are folded away, by position in the current list.
     */
    private final List<Integer> collapsed = new ArrayList<>();

    public FAQsAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Replaces the rows; a null list clears them.
     */
    public void addAll(List<FAQsDataResponce> data) {
        list.clear();
        // Folded positions belong to the old rows, so they are cleared with them; without this, a
        // new row at a folded index would open folded.
        collapsed.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        QuestionListAdapterBinding binding = QuestionListAdapterBinding.inflate(LayoutInflater.from(mActivity), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FAQsDataResponce item = list.get(position);
        boolean isCollapsed = collapsed.contains(position);

        SpannableStringBuilder text = new SpannableStringBuilder();
        String question = item.getQuestion() != null ? item.getQuestion() : "";
        text.append(question);
        // The bold span covers only the question's length, so the answers appended after it stay
        // regular. A null question gives an empty span.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, question.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!isCollapsed && item.getAnswer() != null) {
            for (String answer : item.getAnswer()) {
                if (answer != null && !answer.trim().isEmpty()) {
                    // Each answer is trimmed and placed on its own bullet line. For example,
                    // answers [" Yes ", "", "No"] give the question followed by "• Yes" and "•
                    // No".
                    text.append("\n\u2022 ").append(answer.trim());
                }
            }
        }
        holder.binding.txtAns.setText(text);

        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read at click time because the bound position can go stale.
            // NO_POSITION means the row is being removed.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (collapsed.contains(pos)) {
                // Integer.valueOf forces remove(Object); remove with an int argument would remove
                // by index instead.
                collapsed.remove(Integer.valueOf(pos));
            } else {
                collapsed.add(pos);
            }
            notifyItemChanged(pos);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final QuestionListAdapterBinding binding;

        public ViewHolder(QuestionListAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
