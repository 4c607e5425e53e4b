/*
 * Combines a Kotlin property with a function from T to V, plus a matching getter-style selection.
 */
package app.select

import kotlin.reflect.KProperty

interface Selectable<T, V> : KProperty<V>, (T) -> V {

    val selection: Selection<T, V>

    interface Selection<T, V> : KProperty.Getter<V>, (T) -> V
}
