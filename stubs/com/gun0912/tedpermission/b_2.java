package com.gun0912.tedpermission;

import java.util.ArrayList;

/** Replacement for TedPermission 2.x's listener: a() when all are granted, a(denied) otherwise. */
public interface b_2 {
    void a();

    void a(ArrayList<String> deniedPermissions);
}
