package com.evrorex.aquariumphotoframes.model;

/**
 * One app of a More Apps feed: its name, store link and icon address.
 */
public class AppEntry {

    private String name;
    private String url;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    // The exit dialog reads the same three values under these names.
    public String getAppName() {
        return name;
    }

    public String getLink() {
        return url;
    }

    public String getIconUrl() {
        return image;
    }
}
