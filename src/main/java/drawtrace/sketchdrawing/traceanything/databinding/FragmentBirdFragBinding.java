/*
 * Wraps the fragment_bird_frag layout, whose FrameLayout root holds one RecyclerView. Both inflate
 * overloads end in bind, which returns a binding with that list or throws an exception naming the
 * missing id.
 */
package drawtrace.sketchdrawing.traceanything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drawtrace.sketchdrawing.traceanything.R;

public final class FragmentBirdFragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerview;

  /**
   * Private, so instances come only from bind once the RecyclerView lookup has returned non-null.
   */
  private FragmentBirdFragBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mRecyclerview) {
    this.rootView = rootView;
    this.mRecyclerview = mRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirdFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirdFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's own root; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_bird_frag, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirdFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mRecyclerview;
      // Looks among the views under rootView only, so a null result means no child carries this
      // id.
      RecyclerView mRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException here.
      return new FragmentBirdFragBinding((FrameLayout) rootView, mRecyclerview);
    }
    // The message carries the resource name of the failing id, in the form
    // package:id/mRecyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
