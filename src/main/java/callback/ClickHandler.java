package callback;

import com.lanvafen.core.view.recyclerview.OnScrolledListener;

/**
 * Page-load callback that a binding hands to its list's scroll-load listener: each page the list
 * asks for goes to the binding that made it, which loads it through its view model. sourceId
 * tells one binding's callbacks apart.
 */
public final class ClickHandler implements OnScrolledListener {

    /** The binding side: called with the page the list asks for. */
    public interface Listener {
        void onItemClick(int page);
    }

    public final Listener mListener;
    public final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onScrolled(int page) {
        mListener.onItemClick(page);
    }
}
