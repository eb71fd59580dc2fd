/*
 * Wraps the fb_native_media layout, which holds a native ad's title, body, icon, media, social
 * context, sponsored label and call-to-action button. Both inflate overloads end in bind, which
 * checks the ten id lookups one after another and builds the object only when all succeed. If any
 * lookup fails, bind throws an exception naming the first absent view. The root must be a
 * ConstraintLayout, and it is stored both as the root and as adUnit. The two MediaView fields, for
 * the icon and for the main media, are separate views with separate ids.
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

public final class FbNativeMediaBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as adUnit because bind passes the cast root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  /**
   * Filled without an id lookup: bind casts the root view and stores it here.
   */
  @NonNull
  public final ConstraintLayout adUnit;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as a ConstraintLayout; the view found under this id is cast to that type when it is
   * assigned in bind.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final AppCompatButton nativeAdCallToAction;

  @NonNull
  public final MediaView nativeAdIcon;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * Private, so the only way to build one is through bind, which hands over views only after every
   * lookup has succeeded.
   */
  private FbNativeMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull ConstraintLayout adUnit,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout linearLayout2,
      @NonNull TextView nativeAdBody, @NonNull AppCompatButton nativeAdCallToAction,
      @NonNull MediaView nativeAdIcon, @NonNull MediaView nativeAdMedia,
      @NonNull TextView nativeAdSocialContext, @NonNull TextView nativeAdSponsoredLabel,
      @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.adUnit = adUnit;
    this.constraintLayout = constraintLayout;
    this.linearLayout2 = linearLayout2;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the new view has no container layout params.
   */
  @NonNull
  public static FbNativeMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbNativeMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is returned rather than the parent; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fb_native_media, parent, false);
    // addView runs before bind, so the view is already in the parent even if bind then throws for
    // a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbNativeMediaBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after an early exit from the block, it identifies
    // the view that could not be found.
    int id;
    missingId: {
      id = R.id.ad_choices_container;
      // The lookup searches the views under rootView, not rootView itself, which is why adUnit
      // below is taken by casting the root instead.
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        // Breaking out of the labelled block skips the remaining lookups and goes to the error
        // path below.
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, once the ad
      // choices lookup above has succeeded.
      ConstraintLayout adUnit = (ConstraintLayout) rootView;

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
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
      // The icon and media lookups use different ids, so each of the two MediaView fields gets its
      // own view.
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView nativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // The root is cast again here for the root field, so getRoot and adUnit return the same
      // view.
      return new FbNativeMediaBinding((ConstraintLayout) rootView, adChoicesContainer, adUnit,
          constraintLayout, linearLayout2, nativeAdBody, nativeAdCallToAction, nativeAdIcon,
          nativeAdMedia, nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle);
    }
    // Looks up the readable name of the id that failed; for example, a missing title gives a name
    // of the form package:id/native_ad_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing view, because the lookups stop at the first
    // failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
