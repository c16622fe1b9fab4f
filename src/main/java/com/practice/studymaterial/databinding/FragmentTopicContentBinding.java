/*
 * Holds typed references to the views of the fragment_topic_content layout, so callers need no
 * lookups of their own. An instance comes only from bind, which finds every required id under a
 * RelativeLayout root, or from inflate, which inflates the layout and then calls bind. Every
 * lookup must succeed before the private constructor runs, so every public field of a returned
 * object is non-null. The first id that is not found ends binding with a NullPointerException that
 * names it. The quizInstructionLayout child is wrapped in its own QuizInstructionLayoutBinding
 * instead of being kept as a plain view.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.practice.studymaterial.R;

import io.github.kbiakov.codeview.CodeView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Every field is
 * final and set once in the constructor, so an instance always points at the tree it was bound to.
 */
public final class FragmentTopicContentBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached through getRoot, whose return type is
   * narrowed to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView aboutTitle;

  @NonNull
  public final AppCompatTextView codeLblTxt;

  /**
   * Bound from R.id.code_view, the only id in this class whose spelling differs from its field
   * name, so searching the layout for codeView will not find it.
   */
  @NonNull
  public final CodeView codeView;

  @NonNull
  public final TextView contentOutputView;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final HtmlTextView contentView;

  @NonNull
  public final TextView contentViewTxt;

  @NonNull
  public final TextView explainationLblTxt;

  @NonNull
  public final TextView explainationTxt;

  @NonNull
  public final HtmlTextView lblExpLink;

  @NonNull
  public final TextView lblExpLinkLbl;

  @NonNull
  public final TextView lblSolution;

  @NonNull
  public final LinearLayout linVideoDetails;

  @NonNull
  public final AppCompatTextView nameCourse;

  @NonNull
  public final NestedScrollView nsVideoDetails;

  @NonNull
  public final LinearLayout outputLinLay;

  @NonNull
  public final AppCompatTextView outputTxt;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView questionAsk;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView questionTitle;

  /**
   * Holds a nested binding rather than a view: the included layout's root is found by id and
   * passed to QuizInstructionLayoutBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final QuizInstructionLayoutBinding quizInstructionLayout;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final ScrollView scrollViewContent;

  @NonNull
  public final HtmlTextView solutionLayoutQuiz;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final AppCompatTextView txtAbout;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a non-null view; the references are stored as given, with no second check.
   */
  private FragmentTopicContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView aboutTitle, @NonNull AppCompatTextView codeLblTxt,
      @NonNull CodeView codeView, @NonNull TextView contentOutputView,
      @NonNull AppCompatTextView contentTitle, @NonNull HtmlTextView contentView,
      @NonNull TextView contentViewTxt, @NonNull TextView explainationLblTxt,
      @NonNull TextView explainationTxt, @NonNull HtmlTextView lblExpLink,
      @NonNull TextView lblExpLinkLbl, @NonNull TextView lblSolution,
      @NonNull LinearLayout linVideoDetails, @NonNull AppCompatTextView nameCourse,
      @NonNull NestedScrollView nsVideoDetails, @NonNull LinearLayout outputLinLay,
      @NonNull AppCompatTextView outputTxt, @NonNull ImageView playImage,
      @NonNull TextView questionAsk, @NonNull LinearLayout questionLayout,
      @NonNull TextView questionTitle, @NonNull QuizInstructionLayoutBinding quizInstructionLayout,
      @NonNull RecyclerView rvOptions, @NonNull ScrollView scrollViewContent,
      @NonNull HtmlTextView solutionLayoutQuiz, @NonNull ImageView thumbImage,
      @NonNull AppCompatTextView txtAbout, @NonNull AppCompatTextView txtTime,
      @NonNull LinearLayout videoLayout, @NonNull WebView webView,
      @NonNull YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    this.aboutTitle = aboutTitle;
    this.codeLblTxt = codeLblTxt;
    this.codeView = codeView;
    this.contentOutputView = contentOutputView;
    this.contentTitle = contentTitle;
    this.contentView = contentView;
    this.contentViewTxt = contentViewTxt;
    this.explainationLblTxt = explainationLblTxt;
    this.explainationTxt = explainationTxt;
    this.lblExpLink = lblExpLink;
    this.lblExpLinkLbl = lblExpLinkLbl;
    this.lblSolution = lblSolution;
    this.linVideoDetails = linVideoDetails;
    this.nameCourse = nameCourse;
    this.nsVideoDetails = nsVideoDetails;
    this.outputLinLay = outputLinLay;
    this.outputTxt = outputTxt;
    this.playImage = playImage;
    this.questionAsk = questionAsk;
    this.questionLayout = questionLayout;
    this.questionTitle = questionTitle;
    this.quizInstructionLayout = quizInstructionLayout;
    this.rvOptions = rvOptions;
    this.scrollViewContent = scrollViewContent;
    this.solutionLayoutQuiz = solutionLayoutQuiz;
    this.thumbImage = thumbImage;
    this.txtAbout = txtAbout;
    this.txtTime = txtTime;
    this.videoLayout = videoLayout;
    this.webView = webView;
    this.youtubePlayer = youtubePlayer;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind; the covariant return type satisfies
   * ViewBinding and spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentTopicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // it, while attaching is left to the explicit addView below; this keeps root equal to the
    // layout's own root and not the parent, which inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.fragment_topic_content, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing this method throws even though the root
    // may already have been added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding for an already inflated tree. rootView must be a RelativeLayout holding every
   * id looked up below, or this method throws instead of returning.
   */
  @NonNull
  public static FragmentTopicContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported after the block.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it names the view that was not found.
      // For example, if aboutTitle and codeLblTxt are present but code_view is absent, the third
      // break leaves id equal to R.id.code_view.
      id = R.id.aboutTitle;
      // findChildViewById yields null when no view with this id is found under rootView, and that
      // null is the only signal the checks here use.
      AppCompatTextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.codeLblTxt;
      AppCompatTextView codeLblTxt = ViewBindings.findChildViewById(rootView, id);
      if (codeLblTxt == null) {
        break missingId;
      }

      id = R.id.code_view;
      CodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.contentOutputView;
      TextView contentOutputView = ViewBindings.findChildViewById(rootView, id);
      if (contentOutputView == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.contentView;
      HtmlTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.contentViewTxt;
      TextView contentViewTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentViewTxt == null) {
        break missingId;
      }

      id = R.id.explainationLblTxt;
      TextView explainationLblTxt = ViewBindings.findChildViewById(rootView, id);
      if (explainationLblTxt == null) {
        break missingId;
      }

      id = R.id.explainationTxt;
      TextView explainationTxt = ViewBindings.findChildViewById(rootView, id);
      if (explainationTxt == null) {
        break missingId;
      }

      id = R.id.lblExpLink;
      HtmlTextView lblExpLink = ViewBindings.findChildViewById(rootView, id);
      if (lblExpLink == null) {
        break missingId;
      }

      id = R.id.lblExpLinkLbl;
      TextView lblExpLinkLbl = ViewBindings.findChildViewById(rootView, id);
      if (lblExpLinkLbl == null) {
        break missingId;
      }

      id = R.id.lblSolution;
      TextView lblSolution = ViewBindings.findChildViewById(rootView, id);
      if (lblSolution == null) {
        break missingId;
      }

      id = R.id.linVideoDetails;
      LinearLayout linVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (linVideoDetails == null) {
        break missingId;
      }

      id = R.id.nameCourse;
      AppCompatTextView nameCourse = ViewBindings.findChildViewById(rootView, id);
      if (nameCourse == null) {
        break missingId;
      }

      id = R.id.nsVideoDetails;
      NestedScrollView nsVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsVideoDetails == null) {
        break missingId;
      }

      id = R.id.outputLinLay;
      LinearLayout outputLinLay = ViewBindings.findChildViewById(rootView, id);
      if (outputLinLay == null) {
        break missingId;
      }

      id = R.id.outputTxt;
      AppCompatTextView outputTxt = ViewBindings.findChildViewById(rootView, id);
      if (outputTxt == null) {
        break missingId;
      }

      id = R.id.playImage;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.questionAsk;
      TextView questionAsk = ViewBindings.findChildViewById(rootView, id);
      if (questionAsk == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      // Found as a plain View because only its presence is checked here; its own children are
      // bound on the next step.
      id = R.id.quizInstructionLayout;
      View quizInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizInstructionLayout == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception from the nested bind leaves this
      // method unchanged.
      QuizInstructionLayoutBinding binding_quizInstructionLayout = QuizInstructionLayoutBinding.bind(quizInstructionLayout);

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.scrollViewContent;
      ScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.solutionLayoutQuiz;
      HtmlTextView solutionLayoutQuiz = ViewBindings.findChildViewById(rootView, id);
      if (solutionLayoutQuiz == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.txtAbout;
      AppCompatTextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txtTime;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.youtubePlayer;
      YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all 31 lookups, so a root of another type
      // fails with ClassCastException and not with a missing-id error. The argument order must
      // match the constructor's parameters exactly, because neighbours such as contentOutputView
      // and contentViewTxt share a type and a swap would still compile.
      return new FragmentTopicContentBinding((RelativeLayout) rootView, aboutTitle, codeLblTxt,
          codeView, contentOutputView, contentTitle, contentView, contentViewTxt, explainationLblTxt,
          explainationTxt, lblExpLink, lblExpLinkLbl, lblSolution, linVideoDetails, nameCourse,
          nsVideoDetails, outputLinLay, outputTxt, playImage, questionAsk, questionLayout,
          questionTitle, binding_quizInstructionLayout, rvOptions, scrollViewContent,
          solutionLayoutQuiz, thumbImage, txtAbout, txtTime, videoLayout, webView, youtubePlayer);
    }
    // getResourceName gives the full package:type/entry form, so in the code_view example the
    // message reads Missing required view with ID: followed by the package name and id/code_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
