/*
 * Binds the activity_main layout, giving typed references to fourteen child views plus the
 * ConstraintLayout root. These cover the app bar and toolbar, avatar views, back button, bubble
 * tab bar, fragment frame container, two guidelines, header texts, search icon and search view,
 * and a PresentationViewPager. Callers create the binding with inflate or bind. bind looks up each
 * child by ID in order and returns only when all are present, otherwise it throws with the first
 * missing resource name.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.mauker.materialsearchview.MaterialSearchView;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torronix.mindricapp.R;
import com.torronix.mindricapp.utils.PresentationViewPager;

import io.ak1.BubbleTabBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView avatar;

  /**
   * Typed as a plain View, so callers needing a specific subclass must cast it themselves.
   */
  @NonNull
  public final View avatarView;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final BubbleTabBar bubbleTabBar;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Guidelines are included as fields and must exist in the layout, even though they only serve as
   * positioning anchors.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView homeMainText;

  @NonNull
  public final Toolbar moviesToolbar;

  @NonNull
  public final RoundedImageView searchIcon;

  /**
   * Must be found by ID like every other field here. A layout variant that omits the search view
   * makes bind throw rather than leaving this field null.
   */
  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final TextView subText;

  @NonNull
  public final PresentationViewPager viewPager;

  /**
   * Every field is final and assigned once here, so the binding is immutable after bind returns.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView avatar, @NonNull View avatarView, @NonNull AppCompatImageButton backBtn,
      @NonNull BubbleTabBar bubbleTabBar, @NonNull FrameLayout frameContainer,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull TextView homeMainText,
      @NonNull Toolbar moviesToolbar, @NonNull RoundedImageView searchIcon,
      @NonNull MaterialSearchView searchView, @NonNull TextView subText,
      @NonNull PresentationViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.backBtn = backBtn;
    this.bubbleTabBar = bubbleTabBar;
    this.frameContainer = frameContainer;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.homeMainText = homeMainText;
    this.moviesToolbar = moviesToolbar;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.subText = subText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent is handled afterwards so that
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order. For example, if search_icon is missing, the ten preceding
    // lookups succeed, id is set to R.id.search_icon, the null check breaks out, and the exception
    // names that resource. The remaining search_view, sub_text and view_pager lookups never run.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      TextView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      // findChildViewById searches the root's descendants for the ID, so these views need not be
      // direct children of the root.
      View avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bubbleTabBar;
      BubbleTabBar bubbleTabBar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTabBar == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.home_main_text;
      TextView homeMainText = ViewBindings.findChildViewById(rootView, id);
      if (homeMainText == null) {
        break missingId;
      }

      id = R.id.moviesToolbar;
      Toolbar moviesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (moviesToolbar == null) {
        break missingId;
      }

      id = R.id.search_icon;
      RoundedImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_view;
      MaterialSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The last lookup. Reaching the return means all fourteen references are non-null.
      PresentationViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments are positional and must stay in the same order as the constructor parameters,
      // since several share a type. This includes the two Guideline values and three TextView
      // values, so a swap would compile but bind the wrong views.
      return new ActivityMainBinding((ConstraintLayout) rootView, appBar, avatar, avatarView,
          backBtn, bubbleTabBar, frameContainer, guideline, guideline2, homeMainText, moviesToolbar,
          searchIcon, searchView, subText, viewPager);
    }
    // Only reachable after a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
