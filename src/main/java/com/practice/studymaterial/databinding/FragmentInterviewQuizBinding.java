/*
 * Binds the fragment_interview_quiz layout, exposing its RelativeLayout root plus a RecyclerView,
 * an ImageView and a TextView. inflate creates the tree, and bind locates the three children. bind
 * either returns a fully populated binding or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class FragmentInterviewQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView interviewQuiz;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final TextView testError;

  private FragmentInterviewQuizBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView interviewQuiz, @NonNull ImageView noDataImg,
      @NonNull TextView testError) {
    this.rootView = rootView;
    this.interviewQuiz = interviewQuiz;
    this.noDataImg = noDataImg;
    this.testError = testError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attachment happens through addView, so
    // a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_interview_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewQuizBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. id is
    // left at the ID whose lookup returned null, for example R.id.noDataImg if that view is
    // absent.
    missingId: {
      id = R.id.interviewQuiz;
      RecyclerView interviewQuiz = ViewBindings.findChildViewById(rootView, id);
      if (interviewQuiz == null) {
        break missingId;
      }

      id = R.id.noDataImg;
      ImageView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

      id = R.id.testError;
      TextView testError = ViewBindings.findChildViewById(rootView, id);
      if (testError == null) {
        break missingId;
      }

      // All three children were found. The cast assumes the layout's root is a RelativeLayout.
      return new FragmentInterviewQuizBinding((RelativeLayout) rootView, interviewQuiz, noDataImg,
          testError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
