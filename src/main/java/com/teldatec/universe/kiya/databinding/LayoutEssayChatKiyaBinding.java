/*
 * Looks up the essay chat layout's child views from an inflated root and wraps them in a binding
 * that exposes the root and its two buttons. bind checks each required id in turn, stops at the
 * first one it cannot find, and throws NullPointerException naming that id's resource. The root
 * itself must be a ConstraintLayout, or the casts throw ClassCastException.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatec.universe.kiya.R;

public final class LayoutEssayChatKiyaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btn1Essay;

  @NonNull
  public final Button btn2Essay;

  public LayoutEssayChatKiyaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btn1Essay, @NonNull Button btn2Essay, @NonNull ConstraintLayout clEssayRoot,
      @NonNull ImageView ivEssayPr, @NonNull LinearLayout llEssayTu,
      @NonNull ConstraintLayout clEssayA7x) {
    this.rootView = rootView;
    this.btn1Essay = btn1Essay;
    this.btn2Essay = btn2Essay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEssayChatKiyaBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.h5;
      Button btn1Essay = rootView.findViewById(id);
      if (btn1Essay == null) {
        break missingId;
      }

      id = R.id.h6;
      Button btn2Essay = rootView.findViewById(id);
      if (btn2Essay == null) {
        break missingId;
      }

      // The root serves as clEssayRoot without any lookup, so it can never be the view reported
      // missing.
      ConstraintLayout clEssayRoot = (ConstraintLayout) rootView;

      id = R.id.pr;
      ImageView ivEssayPr = rootView.findViewById(id);
      if (ivEssayPr == null) {
        break missingId;
      }

      id = R.id.tu;
      LinearLayout llEssayTu = rootView.findViewById(id);
      if (llEssayTu == null) {
        break missingId;
      }

      id = R.id.a7x;
      ConstraintLayout clEssayA7x = rootView.findViewById(id);
      if (clEssayA7x == null) {
        break missingId;
      }

      return new LayoutEssayChatKiyaBinding((ConstraintLayout) rootView, btn1Essay, btn2Essay,
          clEssayRoot, ivEssayPr, llEssayTu, clEssayA7x);
    }
    // Reached only through break missingId; getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
