/*
 * Wraps the fragment_cartoons_frag layout, a FrameLayout root containing one RecyclerView. Both
 * inflate overloads end in bind, which either returns a binding holding that list or throws an
 * exception naming the absent id.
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

public final class FragmentCartoonsFragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerview;

  /**
   * Private, so instances come only from bind, which calls it only after the RecyclerView has been
   * found.
   */
  private FragmentCartoonsFragBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCartoonsFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartoonsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_cartoons_frag, parent, false);
    // attachToParent true with a null parent makes the addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartoonsFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mRecyclerview;
      // Only descendants of rootView are searched, so a null result means none of them has this
      // id.
      RecyclerView mRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerview == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentCartoonsFragBinding((FrameLayout) rootView, mRecyclerview);
    }
    // Builds the message from the full resource name of the missing id, in the form
    // package:id/mRecyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
