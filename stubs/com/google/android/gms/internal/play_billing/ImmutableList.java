package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

/** Stand-in for the billing library's immutable list. */
public final class ImmutableList<E> extends AbstractList<E> {
    public final Object[] items;

    public ImmutableList(Object[] items) {
        this.items = items;
    }

    /** An immutable copy of the collection. */
    public static <E> ImmutableList<E> copyOf(Collection<? extends E> collection) {
        // Null elements are accepted in this stub, unlike Guava's ImmutableList.copyOf, which
        // throws NullPointerException.
        return new ImmutableList<>(collection.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public ImmutableListIterator<E> iterator() {
        return new ImmutableListIterator<>(this);
    }
}
