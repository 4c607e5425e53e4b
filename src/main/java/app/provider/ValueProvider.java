/*
 * Declares a generic source that hands out a value of type T through get().
 */
package app.provider;

public interface ValueProvider<T> {
    T get();
}
