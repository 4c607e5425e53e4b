/*
 * Gives a view a click listener whose handler has an empty body.
 */
package app.cuckoo.inject;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The click does nothing.
    }

}
