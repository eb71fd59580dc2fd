/*
 * Wraps the admob_native_wmedia layout so callers get each of its ad views as a typed, non-null
 * field instead of calling findViewById themselves. Both inflate overloads end in bind, which
 * looks up every required child by id in a fixed order. It either builds the object or throws an
 * exception naming the first child it could not find. The root view must itself be a NativeAdView,
 * and it is stored twice, as the root and as nativeAdView, and all fields are final once built.
 */
package drawtrace.sketchdrawing.traceanything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import drawtrace.sketchdrawing.traceanything.R;

public final class AdmobNativeWmediaBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root view here and to nativeAdView, so both
   * refer to one object.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ShapeableImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final MaterialButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, never by searching among
   * its children.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private AdmobNativeWmediaBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull ShapeableImageView adAppIcon,
      @NonNull TextView adBody, @NonNull MaterialButton adCallToAction,
      @NonNull TextView adHeadline, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout7, @NonNull NativeAdView nativeAdView,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout7 = constraintLayout7;
    this.nativeAdView = nativeAdView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static AdmobNativeWmediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeWmediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root; the
    // parent, if given, only supplies layout params, and adding it is left to the next step.
    View root = inflater.inflate(R.layout.admob_native_wmedia, parent, false);
    // With attachToParent true the parent must be non-null, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNativeWmediaBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left early it still
    // holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      // findChildViewById searches the views below rootView; it returns null when no view with
      // that id exists there.
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        // Leaving the labelled block skips every remaining lookup and jumps to the error path, so
        // only the first missing view is reported.
        break missingId;
      }

      id = R.id.ad_app_icon;
      ShapeableImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      MaterialButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, and that is reached only after
      // the seven lookups above have succeeded.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new AdmobNativeWmediaBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, constraintLayout3, constraintLayout7, nativeAdView,
          ratingBar);
    }
    // Converts the failing id into its full resource name for the message; for example, a missing
    // rating bar gives a name of the form package:id/rating_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown from bind, so a layout missing a view fails when it is bound, not
    // later when the null field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
