/*
 * Holds one More Apps entry as three mutable strings filled in through the setters. Nothing is
 * checked, so a field stays null until it is set, and the share test builds an entry this way by
 * hand.
 */
package com.evrorex.aquariumphotoframes.model;

/**
 * One app of a More Apps feed: its name, store link and icon address.
 */
public class AppEntry {

    private String appName;
    private String link;
    private String iconUrl;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
