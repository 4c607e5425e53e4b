package app.listener;

/**
 * Told when a list selection moves: the old item (null when nothing was selected) and position,
 * then the new position and item.
 */
public interface SelectionListener<T> {
    void onItemSelected(T oldItem, int oldPosition, int newPosition, T newItem);
}
