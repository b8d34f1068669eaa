/*
 * Binds the fragment_colors_items_list layout, a LinearLayout root holding actionTv, a
 * LinearLayout named colorList and six colours: black, brown, dark blue, green, pink and yellow.
 * Each colour has a RelativeLayout ending in View and an ImageView ending in CheckedOverlay,
 * giving twelve colour views. bind resolves all fourteen children by id in alphabetical order of
 * their names and builds the instance only when every one is found. The two inflate methods both
 * end in bind, and all fields are final, so one binding belongs to one inflated tree.
 */
package com.velbevel.swiftreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevel.swiftreceipt.R;

/**
 * Fifteen views in all: the root plus fourteen required children.
 */
public final class FragmentColorsItemsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTv;

  /**
   * For each colour the overlay ImageView and the RelativeLayout are separate required fields;
   * missing either one makes bind fail.
   */
  @NonNull
  public final ImageView blackCheckedOverlay;

  @NonNull
  public final RelativeLayout blackView;

  @NonNull
  public final ImageView brownCheckedOverlay;

  @NonNull
  public final RelativeLayout brownView;

  /**
   * Found by a lookup below the root, so it is always a different view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout colorList;

  @NonNull
  public final ImageView darkBlueCheckedOverlay;

  @NonNull
  public final RelativeLayout darkBlueView;

  @NonNull
  public final ImageView greenCheckedOverlay;

  @NonNull
  public final RelativeLayout greenView;

  @NonNull
  public final ImageView pinkCheckedOverlay;

  @NonNull
  public final RelativeLayout pinkView;

  @NonNull
  public final ImageView yellowCheckedOverlay;

  @NonNull
  public final RelativeLayout yellowView;

  /**
   * Takes the root and the fourteen children in the same alphabetical order that bind uses, and
   * performs no checks of its own.
   */
  private FragmentColorsItemsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTv, @NonNull ImageView blackCheckedOverlay,
      @NonNull RelativeLayout blackView, @NonNull ImageView brownCheckedOverlay,
      @NonNull RelativeLayout brownView, @NonNull LinearLayout colorList,
      @NonNull ImageView darkBlueCheckedOverlay, @NonNull RelativeLayout darkBlueView,
      @NonNull ImageView greenCheckedOverlay, @NonNull RelativeLayout greenView,
      @NonNull ImageView pinkCheckedOverlay, @NonNull RelativeLayout pinkView,
      @NonNull ImageView yellowCheckedOverlay, @NonNull RelativeLayout yellowView) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.blackCheckedOverlay = blackCheckedOverlay;
    this.blackView = blackView;
    this.brownCheckedOverlay = brownCheckedOverlay;
    this.brownView = brownView;
    this.colorList = colorList;
    this.darkBlueCheckedOverlay = darkBlueCheckedOverlay;
    this.darkBlueView = darkBlueView;
    this.greenCheckedOverlay = greenCheckedOverlay;
    this.greenView = greenView;
    this.pinkCheckedOverlay = pinkCheckedOverlay;
    this.pinkView = pinkView;
    this.yellowCheckedOverlay = yellowCheckedOverlay;
    this.yellowView = yellowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorsItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorsItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is what gets bound; with attachToParent true
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_colors_items_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorsItemsListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    // Lookups run in alphabetical order of id name, not layout order. For example, if both
    // blackView and greenView are absent, the loop breaks at blackView and only that id is
    // reported, since greenView is never reached.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.blackCheckedOverlay;
      ImageView blackCheckedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blackCheckedOverlay == null) {
        break missingId;
      }

      id = R.id.blackView;
      RelativeLayout blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.brownCheckedOverlay;
      ImageView brownCheckedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (brownCheckedOverlay == null) {
        break missingId;
      }

      id = R.id.brownView;
      RelativeLayout brownView = ViewBindings.findChildViewById(rootView, id);
      if (brownView == null) {
        break missingId;
      }

      id = R.id.colorList;
      // colorList must exist as its own descendant; the root is not searched, so the root's id
      // cannot satisfy this lookup.
      LinearLayout colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.darkBlueCheckedOverlay;
      ImageView darkBlueCheckedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (darkBlueCheckedOverlay == null) {
        break missingId;
      }

      id = R.id.darkBlueView;
      RelativeLayout darkBlueView = ViewBindings.findChildViewById(rootView, id);
      if (darkBlueView == null) {
        break missingId;
      }

      id = R.id.greenCheckedOverlay;
      ImageView greenCheckedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (greenCheckedOverlay == null) {
        break missingId;
      }

      id = R.id.greenView;
      RelativeLayout greenView = ViewBindings.findChildViewById(rootView, id);
      if (greenView == null) {
        break missingId;
      }

      id = R.id.pinkCheckedOverlay;
      ImageView pinkCheckedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pinkCheckedOverlay == null) {
        break missingId;
      }

      id = R.id.pinkView;
      RelativeLayout pinkView = ViewBindings.findChildViewById(rootView, id);
      if (pinkView == null) {
        break missingId;
      }

      id = R.id.yellowCheckedOverlay;
      ImageView yellowCheckedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (yellowCheckedOverlay == null) {
        break missingId;
      }

      id = R.id.yellowView;
      RelativeLayout yellowView = ViewBindings.findChildViewById(rootView, id);
      if (yellowView == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups pass; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentColorsItemsListBinding((LinearLayout) rootView, actionTv,
          blackCheckedOverlay, blackView, brownCheckedOverlay, brownView, colorList,
          darkBlueCheckedOverlay, darkBlueView, greenCheckedOverlay, greenView, pinkCheckedOverlay,
          pinkView, yellowCheckedOverlay, yellowView);
    }
    // Example message when only yellowView is absent: "Missing required view with ID:
    // com.velbevel.swiftreceipt:id/yellowView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
