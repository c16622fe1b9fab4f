/*
 * Binds the views of the activity_profile_layout layout to typed, final fields so callers can
 * reach each widget without calling findViewById themselves. Callers start with one of the inflate
 * overloads, which inflate the layout and hand the resulting root to bind, or call bind directly
 * on a view that is already inflated. bind looks up every required child by id, in a fixed order,
 * and stops at the first one it cannot find, throwing with that id's resource name. A binding is
 * only built when every lookup succeeds, so no field of a returned binding is ever null. After
 * that, getRoot hands back the top-level RelativeLayout.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.practice.studymaterial.R;

/**
 * Holds one reference per required view of the profile layout, all set once through the private
 * constructor and never reassigned.
 */
public final class ActivityProfileLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts the
   * view it receives to RelativeLayout, so a layout whose root is another type fails at that cast
   * rather than here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView appVersionTxt;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout container;

  /**
   * Each public field is final and set only after bind has confirmed the view exists, so callers
   * can use it without a null check as long as the binding came from bind or inflate.
   */
  @NonNull
  public final SwitchCompat darkThemeSwitch;

  @NonNull
  public final AppCompatTextView darkThemeTv;

  @NonNull
  public final View dividerSubsc;

  @NonNull
  public final ImageView editProImg;

  @NonNull
  public final ImageView iconAppVersion;

  @NonNull
  public final ImageView iconDarkTheme;

  @NonNull
  public final ImageView iconLogout;

  @NonNull
  public final ImageView iconNot;

  @NonNull
  public final ImageView iconPrivacy;

  @NonNull
  public final ImageView iconRate;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconSubs;

  @NonNull
  public final ImageView iconTnC;

  /**
   * Typed as RoundedImageView from the makeramen library, so the id it is looked up with must
   * belong to a view of that class in the layout, or assigning the found view to this type fails.
   */
  @NonNull
  public final RoundedImageView imgProfilePicImageView;

  @NonNull
  public final RelativeLayout linDarkTheme;

  @NonNull
  public final RelativeLayout linLogout;

  @NonNull
  public final RelativeLayout linNotification;

  @NonNull
  public final RelativeLayout linPrivacy;

  @NonNull
  public final RelativeLayout linRate;

  @NonNull
  public final RelativeLayout linShare;

  @NonNull
  public final RelativeLayout linSubsHistory;

  @NonNull
  public final RelativeLayout linTnC;

  @NonNull
  public final AppCompatTextView loginRegisterTxt;

  @NonNull
  public final ScrollView mainScrollview;

  @NonNull
  public final RelativeLayout nameLay;

  @NonNull
  public final ProgressBar progressBarPro;

  @NonNull
  public final RelativeLayout relProfileLayout;

  @NonNull
  public final CardView topTool;

  @NonNull
  public final AppCompatTextView txtUserName;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument was found before the call.
   */
  private ActivityProfileLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView appVersionTxt, @NonNull ImageView backImg,
      @NonNull LinearLayout container, @NonNull SwitchCompat darkThemeSwitch,
      @NonNull AppCompatTextView darkThemeTv, @NonNull View dividerSubsc,
      @NonNull ImageView editProImg, @NonNull ImageView iconAppVersion,
      @NonNull ImageView iconDarkTheme, @NonNull ImageView iconLogout, @NonNull ImageView iconNot,
      @NonNull ImageView iconPrivacy, @NonNull ImageView iconRate, @NonNull ImageView iconShare,
      @NonNull ImageView iconSubs, @NonNull ImageView iconTnC,
      @NonNull RoundedImageView imgProfilePicImageView, @NonNull RelativeLayout linDarkTheme,
      @NonNull RelativeLayout linLogout, @NonNull RelativeLayout linNotification,
      @NonNull RelativeLayout linPrivacy, @NonNull RelativeLayout linRate,
      @NonNull RelativeLayout linShare, @NonNull RelativeLayout linSubsHistory,
      @NonNull RelativeLayout linTnC, @NonNull AppCompatTextView loginRegisterTxt,
      @NonNull ScrollView mainScrollview, @NonNull RelativeLayout nameLay,
      @NonNull ProgressBar progressBarPro, @NonNull RelativeLayout relProfileLayout,
      @NonNull CardView topTool, @NonNull AppCompatTextView txtUserName) {
    // Plain field assignments in parameter order; the constructor performs no checks of its own
    // and relies on bind having already rejected missing views.
    this.rootView = rootView;
    this.appVersionTxt = appVersionTxt;
    this.backImg = backImg;
    this.container = container;
    this.darkThemeSwitch = darkThemeSwitch;
    this.darkThemeTv = darkThemeTv;
    this.dividerSubsc = dividerSubsc;
    this.editProImg = editProImg;
    this.iconAppVersion = iconAppVersion;
    this.iconDarkTheme = iconDarkTheme;
    this.iconLogout = iconLogout;
    this.iconNot = iconNot;
    this.iconPrivacy = iconPrivacy;
    this.iconRate = iconRate;
    this.iconShare = iconShare;
    this.iconSubs = iconSubs;
    this.iconTnC = iconTnC;
    this.imgProfilePicImageView = imgProfilePicImageView;
    this.linDarkTheme = linDarkTheme;
    this.linLogout = linLogout;
    this.linNotification = linNotification;
    this.linPrivacy = linPrivacy;
    this.linRate = linRate;
    this.linShare = linShare;
    this.linSubsHistory = linSubsHistory;
    this.linTnC = linTnC;
    this.loginRegisterTxt = loginRegisterTxt;
    this.mainScrollview = mainScrollview;
    this.nameLay = nameLay;
    this.progressBarPro = progressBarPro;
    this.relProfileLayout = relProfileLayout;
    this.topTool = topTool;
    this.txtUserName = txtUserName;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which is what an activity typically
   * hands to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the view is inflated without parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false keeps the two-argument form from ever
    // reaching parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it
   * directly without a check.
   */
  @NonNull
  public static ActivityProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here: LayoutInflater returns the parent instead of
    // the new view when asked to attach, and bind needs the layout's own root. The parent is still
    // passed so the inflated root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_profile_layout, parent, false);
    // Attaching is done by hand after inflation so that root still refers to the inflated layout
    // root and not to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces from bind as a NullPointerException, so inflate either returns a
    // complete binding or throws.
    return bind(root);
  }

  /**
   * Accepts any view, but the view must be a RelativeLayout whose descendants include every
   * required id; otherwise this throws rather than returning a partial binding.
   */
  @NonNull
  public static ActivityProfileLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still names the view that
    // could not be found.
    int id;
    // A labeled block acts as a single exit for every missing view: each failed check breaks out
    // to the error path below, and only the success path returns from inside.
    missingId: {
      // Lookups run in the alphabetical order of the field names, so when several views are
      // missing, the first one in that order is the one reported.
      id = R.id.appVersionTxt;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view has
      // this id; the result is assigned to the declared type without a runtime type check at this
      // point.
      AppCompatTextView appVersionTxt = ViewBindings.findChildViewById(rootView, id);
      // Stopping at the first null means later views are never looked up; for example, if
      // darkThemeSwitch is missing, id stays at R.id.darkThemeSwitch and the lookups from
      // darkThemeTv onward are skipped.
      if (appVersionTxt == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.darkThemeSwitch;
      SwitchCompat darkThemeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeSwitch == null) {
        break missingId;
      }

      id = R.id.darkThemeTv;
      AppCompatTextView darkThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeTv == null) {
        break missingId;
      }

      id = R.id.dividerSubsc;
      View dividerSubsc = ViewBindings.findChildViewById(rootView, id);
      if (dividerSubsc == null) {
        break missingId;
      }

      id = R.id.editProImg;
      ImageView editProImg = ViewBindings.findChildViewById(rootView, id);
      if (editProImg == null) {
        break missingId;
      }

      id = R.id.iconAppVersion;
      ImageView iconAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (iconAppVersion == null) {
        break missingId;
      }

      id = R.id.iconDarkTheme;
      ImageView iconDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (iconDarkTheme == null) {
        break missingId;
      }

      id = R.id.iconLogout;
      ImageView iconLogout = ViewBindings.findChildViewById(rootView, id);
      if (iconLogout == null) {
        break missingId;
      }

      id = R.id.iconNot;
      ImageView iconNot = ViewBindings.findChildViewById(rootView, id);
      if (iconNot == null) {
        break missingId;
      }

      id = R.id.iconPrivacy;
      ImageView iconPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (iconPrivacy == null) {
        break missingId;
      }

      id = R.id.iconRate;
      ImageView iconRate = ViewBindings.findChildViewById(rootView, id);
      if (iconRate == null) {
        break missingId;
      }

      id = R.id.iconShare;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.iconSubs;
      ImageView iconSubs = ViewBindings.findChildViewById(rootView, id);
      if (iconSubs == null) {
        break missingId;
      }

      id = R.id.iconTnC;
      ImageView iconTnC = ViewBindings.findChildViewById(rootView, id);
      if (iconTnC == null) {
        break missingId;
      }

      // The same find-and-check step repeats for every remaining view; adding a field to this
      // class needs a matching lookup here and a matching constructor argument, in the same
      // position.
      id = R.id.imgProfilePicImageView;
      RoundedImageView imgProfilePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePicImageView == null) {
        break missingId;
      }

      id = R.id.linDarkTheme;
      RelativeLayout linDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (linDarkTheme == null) {
        break missingId;
      }

      id = R.id.linLogout;
      RelativeLayout linLogout = ViewBindings.findChildViewById(rootView, id);
      if (linLogout == null) {
        break missingId;
      }

      id = R.id.linNotification;
      RelativeLayout linNotification = ViewBindings.findChildViewById(rootView, id);
      if (linNotification == null) {
        break missingId;
      }

      id = R.id.linPrivacy;
      RelativeLayout linPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linPrivacy == null) {
        break missingId;
      }

      id = R.id.linRate;
      RelativeLayout linRate = ViewBindings.findChildViewById(rootView, id);
      if (linRate == null) {
        break missingId;
      }

      id = R.id.linShare;
      RelativeLayout linShare = ViewBindings.findChildViewById(rootView, id);
      if (linShare == null) {
        break missingId;
      }

      id = R.id.linSubsHistory;
      RelativeLayout linSubsHistory = ViewBindings.findChildViewById(rootView, id);
      if (linSubsHistory == null) {
        break missingId;
      }

      id = R.id.linTnC;
      RelativeLayout linTnC = ViewBindings.findChildViewById(rootView, id);
      if (linTnC == null) {
        break missingId;
      }

      id = R.id.loginRegisterTxt;
      AppCompatTextView loginRegisterTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterTxt == null) {
        break missingId;
      }

      id = R.id.mainScrollview;
      ScrollView mainScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.nameLay;
      RelativeLayout nameLay = ViewBindings.findChildViewById(rootView, id);
      if (nameLay == null) {
        break missingId;
      }

      id = R.id.progressBarPro;
      ProgressBar progressBarPro = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPro == null) {
        break missingId;
      }

      id = R.id.relProfileLayout;
      RelativeLayout relProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (relProfileLayout == null) {
        break missingId;
      }

      id = R.id.topTool;
      CardView topTool = ViewBindings.findChildViewById(rootView, id);
      if (topTool == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      AppCompatTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast to RelativeLayout throws
      // ClassCastException if the bound root is some other kind of view.
      return new ActivityProfileLayoutBinding((RelativeLayout) rootView, appVersionTxt, backImg,
          container, darkThemeSwitch, darkThemeTv, dividerSubsc, editProImg, iconAppVersion,
          iconDarkTheme, iconLogout, iconNot, iconPrivacy, iconRate, iconShare, iconSubs, iconTnC,
          imgProfilePicImageView, linDarkTheme, linLogout, linNotification, linPrivacy, linRate,
          linShare, linSubsHistory, linTnC, loginRegisterTxt, mainScrollview, nameLay,
          progressBarPro, relProfileLayout, topTool, txtUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is missing instead of a bare integer; it needs the id to exist in the app's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose, so callers see a missing view at bind time
    // instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
