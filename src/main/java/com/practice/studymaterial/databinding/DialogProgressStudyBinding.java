/*
 * Binds the study progress dialog layout: a LinearLayout root holding one ProgressWheel child.
 * inflate builds the tree from R.layout.dialog_progress_study and calls bind, which returns the
 * binding or throws, naming the missing id.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;
import com.practice.studymaterial.view.ProgressWheel;

public final class DialogProgressStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final LinearLayout linParentProgress;

  @NonNull
  public final ProgressWheel progressWheel;

  private DialogProgressStudyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linParentProgress, @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.linParentProgress = linParentProgress;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent only supply layout params; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_progress_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressStudyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout linParentProgress = (LinearLayout) rootView;

      // The only lookup. The view under this id must be a ProgressWheel, or the assignment throws
      // ClassCastException; if it is absent, id holds R.id.progressWheel for the message.
      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new DialogProgressStudyBinding((LinearLayout) rootView, linParentProgress, progressWheel);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
