/*
 * Binds the question_list_adapter layout, whose root must be a LinearLayout, to its one TextView
 * child, txtAns. inflate creates the view detached, optionally adds it to the parent and passes it
 * to bind. bind finds the text view by id, or throws naming the missing id.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.gydo.R;

public final class QuestionListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAns;

  private QuestionListAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAns) {
    this.rootView = rootView;
    this.txtAns = txtAns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_list_adapter, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionListAdapterBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means R.id.txt_ans was not found under the root.
    missingId: {
      id = R.id.txt_ans;
      TextView txtAns = rootView.findViewById(id);
      if (txtAns == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new QuestionListAdapterBinding((LinearLayout) rootView, txtAns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
