/*
 * Wraps a video line layout rooted in a FrameLayout. It resolves the child views once and exposes
 * the overlay view and the MultiVideoPlayerKiyaView as fields. bind looks up each required child
 * by id and stops at the first one that is absent, reporting it by resource name. Otherwise it
 * returns a new binding around the same root.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.views.MultiVideoPlayerKiyaView;

public final class LayoutVideoLineKiyaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View vLayerVideo;

  @NonNull
  public final MultiVideoPlayerKiyaView videoVirtual;

  public LayoutVideoLineKiyaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flItemRootVirtual, @NonNull ImageView imgPreview,
      @NonNull View vLayerVideo, @NonNull MultiVideoPlayerKiyaView videoVirtual) {
    this.rootView = rootView;
    this.vLayerVideo = vLayerVideo;
    this.videoVirtual = videoVirtual;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoLineKiyaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the id that failed. For
    // example, if the second lookup returns null, the message names R.id.a88.
    missingId: {
      // This cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout flItemRootVirtual = (FrameLayout) rootView;

      id = R.id.t7;
      ImageView imgPreview = rootView.findViewById(R.id.t7);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.a88;
      View vLayerVideo = rootView.findViewById(R.id.a88);
      if (vLayerVideo == null) {
        break missingId;
      }

      id = R.id.a8j;
      MultiVideoPlayerKiyaView videoVirtual = rootView.findViewById(R.id.a8j);
      if (videoVirtual == null) {
        break missingId;
      }

      return new LayoutVideoLineKiyaBinding((FrameLayout) rootView, flItemRootVirtual, imgPreview,
          vLayerVideo, videoVirtual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
