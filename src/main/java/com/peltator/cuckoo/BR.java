package com.peltator.cuckoo;

/**
 * The app module's binding resource ids. The app's bindings observe only whole-binding changes of
 * their included bindings, so the one id they name is _all.
 */
public class BR {
  public static final int _all = 0;
}
