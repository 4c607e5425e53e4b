package com.esafirm.imagepicker.features.camera;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Stand-in for the camera module of the com.esafirm image picker (not served; a camera is a
 * device): the intent that asks the device's camera app for a picture.
 */
public class DefaultCameraModule {
    public Intent getCameraIntent(Context context) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }
}
