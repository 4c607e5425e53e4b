/*
 * Immutable value object for one menu entry: text fields, an icon address, two link strings, a
 * badge, a category and an integer priority. Every value is set once in the constructor and read
 * straight from the public final fields.
 */
package app.logging;

import androidx.annotation.NonNull;

import g5.e0_2;
import g5.f0_2;

public final class MenuItem {

    @NonNull
    public final String title;
    @NonNull
    public final String subtitle;
    @NonNull
    public final String summary;
    @NonNull
    public final String iconUrl;
    @NonNull
    public final f0_2 category;
    @NonNull
    public final String badge;
    @NonNull
    public final String link;
    @NonNull
    public final String deepLink;
    public final int priority;

    public MenuItem(
            @NonNull final String title,
            @NonNull final String subtitle,
            @NonNull final String summary,
            @NonNull final String iconUrl,
            @NonNull final e0_2 category,
            @NonNull final String badge,
            @NonNull final String link,
            @NonNull final String deepLink,
            final int priority) {
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.iconUrl = iconUrl;
        this.category = category;
        this.badge = badge;
        this.link = link;
        this.deepLink = deepLink;
        this.priority = priority;
    }
}
