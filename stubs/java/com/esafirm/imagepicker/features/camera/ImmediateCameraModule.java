package com.esafirm.imagepicker.features.camera;

/**
 * Stand-in for the com.esafirm image picker's camera module that hands the picture back at once
 * (not served): the same camera intent as DefaultCameraModule.
 */
public class ImmediateCameraModule extends DefaultCameraModule {
}
