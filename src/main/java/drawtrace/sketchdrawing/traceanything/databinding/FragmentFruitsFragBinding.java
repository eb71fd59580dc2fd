/*
 * Wraps the fragment_fruits_frag layout, a FrameLayout root holding a single RecyclerView. Both
 * inflate overloads end in bind, which returns a binding with that list or throws an exception
 * naming the missing id.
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

public final class FragmentFruitsFragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerview;

  /**
   * Private, so instances are built only by bind, once the RecyclerView has been found.
   */
  private FragmentFruitsFragBinding(@NonNull FrameLayout rootView,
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
  public static FragmentFruitsFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFruitsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_fruits_frag, parent, false);
    // With attachToParent true a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFruitsFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mRecyclerview;
      // Only views below rootView are searched, so a null result means no child has this id.
      RecyclerView mRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerview == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw ClassCastException.
      return new FragmentFruitsFragBinding((FrameLayout) rootView, mRecyclerview);
    }
    // The message names the missing view by its resource name, in the form
    // package:id/mRecyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
