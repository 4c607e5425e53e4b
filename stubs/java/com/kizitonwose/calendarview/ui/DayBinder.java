package com.kizitonwose.calendarview.ui;

import android.view.View;

import com.kizitonwose.calendarview.model.CalendarDay;

/**
 * Stand-in for kizitonwose CalendarView 1.x (not served): makes a container for each day cell
 * view, then binds a day to it.
 */
public interface DayBinder<T extends ViewContainer> {
    T create(View view);

    void bind(T container, CalendarDay day);
}
