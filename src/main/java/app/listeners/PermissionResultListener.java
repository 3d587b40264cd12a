package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.menu.adapters.ClickActionListener;
import app.result.ResultCallback;
import app.result.ResultData;

import j$.util.Map$_EL;

import java.util.Map;

/**
 * One callback for three results. Actions 0 and 1 take a ResultData; every other action takes the
 * permission-grant map.
 */
public final class PermissionResultListener implements ResultCallback {
  public final int action;
  public final LocationFetcher owner;

  public PermissionResultListener(LocationFetcher owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onResult(Object object) {
    int action = this.action;
    LocationFetcher owner = this.owner;

    switch (action) {
      case 0:
        ResultData addressResult = (ResultData) object;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // -1 is Activity.RESULT_OK. Any other code, cancel included, stops the location lookup.
        if (addressResult.resultCode == -1) {
          owner.requestLocation(owner, LookupType.ADDRESS);
        } else {
          owner.onLocationStopped();
        }
        return;

      case 1:
        ResultData cityResult = (ResultData) object;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (cityResult.resultCode == -1) {
          owner.requestLocation(owner, LookupType.CITY);
        } else {
          owner.onLocationStopped();
        }
        return;

      default:
        // A missing key reads as false, so an absent permission counts as denied.
        Map permissions = (Map) object;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // Fine location is checked before coarse; either grant resumes the pending lookup type.
        // With no pending type, nothing happens.
        if (((Boolean)
                Map$_EL.getOrDefault(permissions, "android.permission.ACCESS_FINE_LOCATION", false))
            .booleanValue()) {
          LookupType type = owner.locationType;
          if (type != null) {
            owner.requestLocation(owner, type);
          }
        } else if (((Boolean)
                Map$_EL.getOrDefault(
                    permissions, "android.permission.ACCESS_COARSE_LOCATION", false))
            .booleanValue()) {
          LookupType type = owner.locationType;
          if (type != null) {
            owner.requestLocation(owner, type);
          }
        } else if (Build.VERSION.SDK_INT >= 23) {
          // The outcome of this check chooses between two dialogs. One offers a button handled by
          // DialogClickListener2; the other offers a button carrying the app-settings URI.
          if (com.google.android.gms.internal.firebase_auth_api.a_2.t(owner)) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(owner);
            builder.setTitle(2131952169);
            builder.setMessage(2131951936);
            builder.setPositiveButton(2131952263, new DialogClickListener2(owner, 0));
            builder.setNegativeButton(2131951699, new DismissDialogListener(1));
            builder.create().show();
          } else {
            // Builds "package:br.com.ralsano.pedemenuapp", pointing at this app's own package.
            Uri uri = Uri.fromParts("package", "br.com.ralsano.pedemenuapp", null);
            Intrinsics.checkNotNullExpressionValue(uri, "fromParts(\n            \"\u2026CATION_ID, null\n        )");
            owner.getIntent().setData(uri);
            owner.getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(owner);
            builder.setTitle(2131952173);
            builder.setMessage(2131952287);
            builder.setNeutralButton(2131951699, new DismissDialogListener(0));
            builder.setPositiveButton(2131951713, new ClickActionListener(1, owner, uri));
            builder.create().show();
          }
        }
        return;
    }
  }
}
