// Written by hand in the form the view binding generator produces.
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import free.vpn.secure.turbo.proxy.hotspot.omanvpn.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Holds one reference per view of the fragment_home layout. Instances come only from bind, which
 * checks that each view exists, so every public field is non-null and fixed for the binding's
 * life.
 */
public final class FragmentHomeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnStartVpn;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ProgressBar progressRing;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final ImageView ripple;

  @NonNull
  public final ImageView ripple2;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final LinearLayout serverSelector;

  @NonNull
  public final TextView statusText;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnStartVpn, @NonNull ImageView flagImage,
      @NonNull ProgressBar progressRing, @NonNull TextView promoText, @NonNull ImageView ripple,
      @NonNull ImageView ripple2, @NonNull TextView serverName,
      @NonNull LinearLayout serverSelector, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnStartVpn = btnStartVpn;
    this.flagImage = flagImage;
    this.progressRing = progressRing;
    this.promoText = promoText;
    this.ripple = ripple;
    this.ripple2 = ripple2;
    this.serverName = serverName;
    this.serverSelector = serverSelector;
    this.statusText = statusText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. With true, inflate would
    // return parent, and bind would search the wrong view. parent is still used for the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Adding the view here keeps the attach behaviour while bind still receives the inflated
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control breaks out of the block, id
    // still names the missing view.
    int id;
    // Each failed lookup jumps past the return to the throw below. Lookups run in this order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.btnClose;
      // findViewById searches rootView and all of its descendants, not only its direct children.
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnStartVpn;
      ImageView btnStartVpn = rootView.findViewById(id);
      if (btnStartVpn == null) {
        break missingId;
      }

      id = R.id.flagImage;
      ImageView flagImage = rootView.findViewById(id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.progressRing;
      ProgressBar progressRing = rootView.findViewById(id);
      if (progressRing == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = rootView.findViewById(id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.ripple;
      ImageView ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.ripple2;
      ImageView ripple2 = rootView.findViewById(id);
      if (ripple2 == null) {
        break missingId;
      }

      id = R.id.serverName;
      TextView serverName = rootView.findViewById(id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.serverSelector;
      LinearLayout serverSelector = rootView.findViewById(id);
      if (serverSelector == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnClose, btnStartVpn, flagImage,
          progressRing, promoText, ripple, ripple2, serverName, serverSelector, statusText);
    }
    // getResourceName turns the int id into its full resource name, ending in id/btnClose for
    // example, so the message points at the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
