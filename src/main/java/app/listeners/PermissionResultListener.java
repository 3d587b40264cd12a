/*
 * Routes results that drive LocationFetcher's location lookup. An OK activity result resumes an
 * address or city lookup, and any other result code calls onLocationStopped. For a permission map,
 * a fine or coarse grant resumes the lookup with owner.locationType, if one is set. With neither
 * granted on API 23 or later, it shows a rationale dialog when the system advises one. Otherwise
 * it shows a dialog whose positive button passes a package URI to ClickActionListener.
 */
package app.listeners;

import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.menu.adapters.ClickActionListener;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

import java.util.Map;

/**
 * One callback for three results. Actions 0 and 1 take an ActivityResult; every other action takes the
 * permission-grant map.
 */
public final class PermissionResultListener implements ActivityResultCallback {
  public final int action;
  /**
   * The owner serves as the Activity for the rationale check and as the context for both dialogs.
   */
  public final LocationFetcher owner;

  public PermissionResultListener(LocationFetcher owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onActivityResult(Object object) {
    int action = this.action;
    LocationFetcher owner = this.owner;

    switch (action) {
      case 0:
        ActivityResult addressResult = (ActivityResult) object;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // -1 is Activity.RESULT_OK. Any other code, including a cancel (0), stops the lookup.
        if (addressResult.getResultCode() == -1) {
          owner.requestLocation(owner, LookupType.ADDRESS);
        } else {
          owner.onLocationStopped();
        }
        return;

      case 1:
        ActivityResult cityResult = (ActivityResult) object;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (cityResult.getResultCode() == -1) {
          owner.requestLocation(owner, LookupType.CITY);
        } else {
          owner.onLocationStopped();
        }
        return;

      default:
        Map permissions = (Map) object;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // getOrDefault treats a missing permission key as not granted.
        if (((Boolean)
                permissions.getOrDefault("android.permission.ACCESS_FINE_LOCATION", false))
            .booleanValue()) {
          LookupType type = owner.locationType;
          // If no lookup type was recorded, a grant resumes nothing and onLocationStopped is not
          // called.
          if (type != null) {
            owner.requestLocation(owner, type);
          }
        } else if (((Boolean)
                permissions.getOrDefault(
                    "android.permission.ACCESS_COARSE_LOCATION", false))
            .booleanValue()) {
          LookupType type = owner.locationType;
          if (type != null) {
            owner.requestLocation(owner, type);
          }
        } else if (Build.VERSION.SDK_INT >= 23) {
          // The system returns false here in several cases, such as after the user chose not to be
          // asked again. That sends the flow to the settings dialog below.
          if (ActivityCompat.shouldShowRequestPermissionRationale(owner, "android.permission.ACCESS_FINE_LOCATION")) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(owner);
            builder.setTitle(2131952169);
            builder.setMessage(2131951936);
            builder.setPositiveButton(2131952263, new DialogClickListener2(owner, 0));
            // DismissDialogListener code 1 closes the dialog.
            builder.setNegativeButton(2131951699, new DismissDialogListener(1));
            builder.create().show();
          } else {
            // Builds "package:br.com.ralsano.pedemenuapp", pointing at this app's own package.
            Uri uri = Uri.fromParts("package", "br.com.ralsano.pedemenuapp", null);
            Intrinsics.checkNotNullExpressionValue(uri, "fromParts(\n            \"\u2026CATION_ID, null\n        )");

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(owner);
            builder.setTitle(2131952173);
            builder.setMessage(2131952287);
            // The neutral button only dismisses (code 0). The positive button hands the package
            // URI to ClickActionListener with action 1.
            builder.setNeutralButton(2131951699, new DismissDialogListener(0));
            builder.setPositiveButton(2131951713, new ClickActionListener(1, owner, uri));
            builder.create().show();
          }
        }
        return;
    }
  }
}
