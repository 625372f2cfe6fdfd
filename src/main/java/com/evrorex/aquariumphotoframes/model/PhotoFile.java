/*
 * Immutable holder for the absolute file path of one saved image.
 */
package com.evrorex.aquariumphotoframes.model;

public class PhotoFile {

    private String path;


    public PhotoFile(String path) {

        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
