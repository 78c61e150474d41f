/*
 * Holds one path string; it has no setter, so it is only filled directly.
 */
package com.renralix.huoxun.model;

public class FaceSetBean {

    private String path;

    public String getPath() {
        return path;
    }
}
