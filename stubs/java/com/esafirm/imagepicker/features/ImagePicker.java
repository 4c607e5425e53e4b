package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;

/**
 * Stand-in for the image picker builder of the com.esafirm image picker (not served): the picker
 * screen is the system's content picker for images (several when multi()); the result reaches the
 * activity under the request code given to start(). Folder and title options are kept for the
 * caller but have no screen of their own here. Only the members this project calls.
 */
public class ImagePicker {
    private final Activity activity;
    private boolean returnAfterFirst = true;
    private boolean folderMode;
    private String folderTitle;
    private String imageTitle;
    private boolean multiple;
    private int limit = 1;
    private boolean showCamera = true;
    private String imageDirectory;
    private String imageFullDirectory;
    private ArrayList<Image> origin = new ArrayList<>();

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker returnAfterFirst(boolean returnAfterFirst) {
        this.returnAfterFirst = returnAfterFirst;
        return this;
    }

    public ImagePicker folderMode(boolean folderMode) {
        this.folderMode = folderMode;
        return this;
    }

    public ImagePicker folderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
        return this;
    }

    public ImagePicker imageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
        return this;
    }

    public ImagePicker multi() {
        this.multiple = true;
        return this;
    }

    public ImagePicker limit(int limit) {
        this.limit = limit;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker imageDirectory(String imageDirectory) {
        this.imageDirectory = imageDirectory;
        return this;
    }

    public ImagePicker imageFullDirectory(String imageFullDirectory) {
        this.imageFullDirectory = imageFullDirectory;
        return this;
    }

    public ImagePicker origin(ArrayList<Image> origin) {
        this.origin = origin != null ? origin : new ArrayList<>();
        return this;
    }

    public Intent getIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple && limit > 1 && !returnAfterFirst);
        return intent;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(getIntent(), requestCode);
    }
}
