package com.google.android.gms.internal.play_billing;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Stand-in for the billing library's unmodifiable iterator over an {@link ImmutableList}. */
public class ImmutableListIterator<E> implements Iterator<E> {
    public final List<E> list;
    public int index;

    public ImmutableListIterator(List<E> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
