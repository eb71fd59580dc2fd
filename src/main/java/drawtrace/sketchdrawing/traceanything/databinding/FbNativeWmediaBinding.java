/*
 * Wraps the fb_native_wmedia layout, a shorter native ad layout than fb_native_media with a title,
 * body, icon, media, call-to-action button and ad choices container. Both inflate overloads end in
 * bind, which performs seven id lookups in order. bind builds the object only if every lookup
 * finds its view and otherwise throws an exception naming the first missing one. The root must be
 * a ConstraintLayout and is stored both as the root and as adUnit.
 */
package drawtrace.sketchdrawing.traceanything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;

import drawtrace.sketchdrawing.traceanything.R;

public final class FbNativeWmediaBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as adUnit.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  /**
   * Filled from the root view by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout adUnit;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final AppCompatButton nativeAdCallToAction;

  @NonNull
  public final MediaView nativeAdIcon;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * Private, so instances are only made by bind after all of its lookups return non-null views.
   */
  private FbNativeWmediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull ConstraintLayout adUnit,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView nativeAdBody,
      @NonNull AppCompatButton nativeAdCallToAction, @NonNull MediaView nativeAdIcon,
      @NonNull MediaView nativeAdMedia, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.adUnit = adUnit;
    this.constraintLayout = constraintLayout;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root view gets no container layout params.
   */
  @NonNull
  public static FbNativeWmediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbNativeWmediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root and the parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.fb_native_wmedia, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbNativeWmediaBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just attempted, so the error path can name the view
    // that failed.
    int id;
    missingId: {
      id = R.id.ad_choices_container;
      // findChildViewById returns null when no view under rootView carries this id.
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout the cast throws ClassCastException, which happens
      // only after the ad choices container has been found.
      ConstraintLayout adUnit = (ConstraintLayout) rootView;

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      AppCompatButton nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      MediaView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // The root is passed both as the root and as adUnit, so the two fields refer to one view.
      return new FbNativeWmediaBinding((ConstraintLayout) rootView, adChoicesContainer, adUnit,
          constraintLayout, nativeAdBody, nativeAdCallToAction, nativeAdIcon, nativeAdMedia,
          nativeAdTitle);
    }
    // Turns the failing id into a full resource name, for example package:id/native_ad_media when
    // the media view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning a partly filled object, so every public field is non-null
    // once construction succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
