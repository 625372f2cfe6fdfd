/*
 * Pairs the label shown for a share target with its package name. Both are final and set only in
 * the constructor, so an instance never changes once made.
 */
package com.evrorex.aquariumphotoframes.model;

/**
 * An app that the photo can be sent to: its name as shown, and its package.
 */
public class ShareTarget {

    private final String name;
    private final String packageName;

    public ShareTarget(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
