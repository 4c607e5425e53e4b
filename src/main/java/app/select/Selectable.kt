package app.select

/**
 * Both this and its Selection can be called as functions from T to V.
 */
interface Selectable<T, V> : SelectableBase<V>, (T) -> V {

    val selection: Selection<T, V>

    interface Selection<T, V> : SelectionBase<V>, (T) -> V
}
