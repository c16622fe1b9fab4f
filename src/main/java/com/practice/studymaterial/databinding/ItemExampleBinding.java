/*
 * Gives typed access to the item_example layout: a CardView root with two ImageViews, two
 * RelativeLayouts, four AppCompatTextViews and a plain View. Both inflate overloads end in bind,
 * which looks up all nine children by ID in a fixed order. It builds the instance only when every
 * lookup succeeds, so a binding never holds a null field. Callers get the card through getRoot and
 * each child through its public final field.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class ItemExampleBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as the CardView that bind casts the root to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView drawbleImage;

  @NonNull
  public final RelativeLayout drawbleLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatTextView txtChapterIndex;

  @NonNull
  public final AppCompatTextView txtChapterName;

  @NonNull
  public final AppCompatTextView txtPro;

  @NonNull
  public final AppCompatTextView txtSolution;

  /**
   * Bound as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private ItemExampleBinding(@NonNull CardView rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView drawbleImage, @NonNull RelativeLayout drawbleLayout,
      @NonNull RelativeLayout headerLayout, @NonNull AppCompatTextView txtChapterIndex,
      @NonNull AppCompatTextView txtChapterName, @NonNull AppCompatTextView txtPro,
      @NonNull AppCompatTextView txtSolution, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.drawbleImage = drawbleImage;
    this.drawbleLayout = drawbleLayout;
    this.headerLayout = headerLayout;
    this.txtChapterIndex = txtChapterIndex;
    this.txtChapterName = txtChapterName;
    this.txtPro = txtPro;
    this.txtSolution = txtSolution;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any of the nine lookups exit to one shared error path. id is set
    // before each lookup so it names whichever view is absent; e.g. if arrowImage and drawbleImage
    // resolve but drawbleLayout does not, the exception names R.id.drawbleLayout.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.drawbleImage;
      ImageView drawbleImage = ViewBindings.findChildViewById(rootView, id);
      if (drawbleImage == null) {
        break missingId;
      }

      id = R.id.drawbleLayout;
      RelativeLayout drawbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawbleLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.txtChapterIndex;
      AppCompatTextView txtChapterIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterIndex == null) {
        break missingId;
      }

      id = R.id.txtChapterName;
      AppCompatTextView txtChapterName = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterName == null) {
        break missingId;
      }

      id = R.id.txtPro;
      AppCompatTextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      id = R.id.txtSolution;
      AppCompatTextView txtSolution = ViewBindings.findChildViewById(rootView, id);
      if (txtSolution == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemExampleBinding((CardView) rootView, arrowImage, drawbleImage, drawbleLayout,
          headerLayout, txtChapterIndex, txtChapterName, txtPro, txtSolution, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
