/*
 * Gates the fragment's wallpaper action behind the external-storage write permission.
 * setAsDesktopBackgroundWithCheck runs the action at once when the permission is held and
 * otherwise asks for it. The fragment must forward its permission results to
 * onRequestPermissionsResult, which then runs the action or reports a lasting denial. The shared
 * request code ties the two calls together.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import permissions.dispatcher.PermissionUtils;

final class ImageViewerFragmentPermissionsDispatcher {

  private static final int REQUEST_SETASDESKTOPBACKGROUND = 0;

  private static final String[] PERMISSION_SETASDESKTOPBACKGROUND = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private ImageViewerFragmentPermissionsDispatcher() {
  }

  static void setAsDesktopBackgroundWithCheck(ImageViewerFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SETASDESKTOPBACKGROUND)) {
      target.setAsDesktopBackground();
    } else {
      target.requestPermissions(PERMISSION_SETASDESKTOPBACKGROUND, REQUEST_SETASDESKTOPBACKGROUND);
    }
  }

  static void onRequestPermissionsResult(ImageViewerFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SETASDESKTOPBACKGROUND:
        // When the app targets a level below 23 and the permission is still missing, the flow ends
        // here without running the action or showing the denial message.
        if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SETASDESKTOPBACKGROUND)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.setAsDesktopBackground();
        } else {
          // A denial with no rationale to show is taken as "never ask again", so the fragment
          // shows its storage message instead of asking once more.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_SETASDESKTOPBACKGROUND)) {
            target.showNeverAskForStorage();
          }
        }
        break;
      default:
        break;
    }
  }
}
