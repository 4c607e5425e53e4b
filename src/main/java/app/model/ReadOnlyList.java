/*
 * Read-only List adapter. The constructor wraps the given list in Collections.unmodifiableList,
 * and each method forwards to that view, so reads reflect later changes made through the original
 * list while writes through this object throw. The Profile model uses it for every list-valued
 * property.
 */
package app.model;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * List view over an unmodifiable copy-free wrapper; mutation methods throw
 * {@link UnsupportedOperationException}.
 */
public final class ReadOnlyList<E> implements List<E>, RandomAccess {

    /**
     * Public but already unmodifiable, so code that reaches the field directly cannot mutate
     * through it either.
     */
    public final List<E> list;

    public ReadOnlyList(List<E> list) {
        // Collections.unmodifiableList throws NullPointerException for a null list, so a null
        // argument fails here.
        this.list = Collections.unmodifiableList(list);
    }

    /**
     * This and every other mutator in the class, including set, clear, both remove forms and the
     * bulk operations, throws UnsupportedOperationException from the view.
     */
    @Override
    public final boolean add(E t) {
        return list.add(t);
    }

    @Override
    public final boolean addAll(Collection<? extends E> c) {
        return list.addAll(c);
    }

    @Override
    public final void clear() {
        list.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public final boolean containsAll(Collection<?> c) {
        return list.containsAll(c);
    }

    @Override
    public final boolean equals(Object o) {
        // equals and hashCode follow the List contract of the view, so a ReadOnlyList equals any
        // List holding the same elements in the same order.
        return list.equals(o);
    }

    @Override
    public final E get(int index) {
        return list.get(index);
    }

    @Override
    public final int hashCode() {
        return list.hashCode();
    }

    @Override
    public final int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public final Iterator<E> iterator() {
        // Iterators come from the view and reject remove; list iterators also reject set and add.
        return list.iterator();
    }

    @Override
    public final int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    @Override
    public final ListIterator<E> listIterator() {
        return list.listIterator();
    }

    @Override
    public final boolean remove(Object o) {
        return list.remove(o);
    }

    @Override
    public final boolean removeAll(Collection<?> c) {
        return list.removeAll(c);
    }

    @Override
    public final boolean retainAll(Collection<?> c) {
        return list.retainAll(c);
    }

    @Override
    public final E set(int index, E element) {
        return list.set(index, element);
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final List<E> subList(int fromIndex, int toIndex) {
        // The sublist is another unmodifiable view over the same range.
        return list.subList(fromIndex, toIndex);
    }

    @Override
    public final Object[] toArray() {
        return list.toArray();
    }

    @Override
    public final void add(int index, E element) {
        list.add(index, element);
    }

    @Override
    public final boolean addAll(int index, Collection<? extends E> c) {
        return list.addAll(index, c);
    }

    @Override
    public final ListIterator<E> listIterator(int index) {
        return list.listIterator(index);
    }

    @Override
    public final E remove(int index) {
        return list.remove(index);
    }

    @Override
    public final <T> T[] toArray(T[] a) {
        return list.toArray(a);
    }
}
