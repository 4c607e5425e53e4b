package com.kizitonwose.calendarview.ui;

import android.view.View;

/**
 * Stand-in for kizitonwose CalendarView 1.x (not served): holds one day cell's view.
 */
public abstract class ViewContainer {
    private final View view;

    public ViewContainer(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
