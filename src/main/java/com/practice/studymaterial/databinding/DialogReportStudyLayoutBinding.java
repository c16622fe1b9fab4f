/*
 * Binds the report dialog layout, giving typed access to a header, a RecyclerView, an editable
 * text field, and cancel and submit text views under a LinearLayout root. inflate builds the tree
 * from R.layout.dialog_report_study_layout and passes it to bind; bind can also wrap an existing
 * tree. bind checks five children in a fixed order and returns a binding only when all are
 * present.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class DialogReportStudyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable view among these fields, typed as AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText othersEditText;

  @NonNull
  public final AppCompatTextView reportCancelTextView;

  @NonNull
  public final AppCompatTextView reportHeaderTextView;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final AppCompatTextView submittextView;

  private DialogReportStudyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText othersEditText, @NonNull AppCompatTextView reportCancelTextView,
      @NonNull AppCompatTextView reportHeaderTextView, @NonNull RecyclerView reportRecyclerView,
      @NonNull AppCompatTextView submittextView) {
    this.rootView = rootView;
    this.othersEditText = othersEditText;
    this.reportCancelTextView = reportCancelTextView;
    this.reportHeaderTextView = reportHeaderTextView;
    this.reportRecyclerView = reportRecyclerView;
    this.submittextView = submittextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportStudyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * parent.addView after inflating.
   */
  @NonNull
  public static DialogReportStudyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means parent only supplies layout params here; attaching is done on the next lines.
    View root = inflater.inflate(R.layout.dialog_report_study_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportStudyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is othersEditText, reportCancelTextView, reportHeaderTextView, reportRecyclerView,
    // submittextView, and the first miss breaks out with id unchanged. Example: if
    // reportRecyclerView is missing, id stays R.id.reportRecyclerView, submittextView is never
    // checked, and the message names reportRecyclerView.
    missingId: {
      id = R.id.othersEditText;
      AppCompatEditText othersEditText = ViewBindings.findChildViewById(rootView, id);
      if (othersEditText == null) {
        break missingId;
      }

      id = R.id.reportCancelTextView;
      AppCompatTextView reportCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportCancelTextView == null) {
        break missingId;
      }

      id = R.id.reportHeaderTextView;
      AppCompatTextView reportHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportHeaderTextView == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      RecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.submittextView;
      AppCompatTextView submittextView = ViewBindings.findChildViewById(rootView, id);
      if (submittextView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a LinearLayout root.
      return new DialogReportStudyLayoutBinding((LinearLayout) rootView, othersEditText,
          reportCancelTextView, reportHeaderTextView, reportRecyclerView, submittextView);
    }
    // getResourceName turns the id into its package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
