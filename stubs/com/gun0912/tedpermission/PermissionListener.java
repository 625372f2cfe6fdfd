package com.gun0912.tedpermission;

import java.util.ArrayList;

/** Replacement for TedPermission 2.x's listener: told when all are granted, or which were denied. */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
