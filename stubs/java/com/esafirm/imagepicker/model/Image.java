package com.esafirm.imagepicker.model;

import android.net.Uri;

import java.io.Serializable;

/**
 * Stand-in for the picked-image model of the com.esafirm image picker (not served): one image by
 * id, name and path.
 */
public class Image implements Serializable {
    private final long id;
    private final String name;
    private final String path;

    public Image(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return Uri.parse(path);
    }
}
