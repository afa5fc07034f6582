package d.b.b.a.h.g;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Stand-in for the billing library's unmodifiable iterator over an {@link s}. */
public class q<E> implements Iterator<E> {
    public final List<E> list;
    public int index;

    public q(List<E> list) {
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
