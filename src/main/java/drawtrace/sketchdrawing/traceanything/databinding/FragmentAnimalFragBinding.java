/*
 * Wraps the fragment_animal_frag layout, a FrameLayout root containing a single RecyclerView. Both
 * inflate overloads end in bind, which returns a binding holding that list or throws an exception
 * naming the id it could not find.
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

public final class FragmentAnimalFragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerview;

  /**
   * Private, so the only way to obtain one is through bind, after the RecyclerView has been found.
   */
  private FragmentAnimalFragBinding(@NonNull FrameLayout rootView,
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
  public static FragmentAnimalFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the returned view is the layout root and not the parent;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_animal_frag, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mRecyclerview;
      // The search covers only the views below rootView; a null result means no descendant has
      // this id.
      RecyclerView mRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerview == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with ClassCastException.
      return new FragmentAnimalFragBinding((FrameLayout) rootView, mRecyclerview);
    }
    // The exception message names the missing view by its full resource name, in the form
    // package:id/mRecyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
