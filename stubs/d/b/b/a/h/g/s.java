package d.b.b.a.h.g;

import java.util.AbstractList;
import java.util.Collection;

/** Stand-in for the billing library's immutable list. */
public final class s<E> extends AbstractList<E> {
    public final Object[] items;

    public s(Object[] items) {
        this.items = items;
    }

    /** An immutable copy of the collection. */
    public static <E> s<E> p(Collection<? extends E> collection) {
        return new s<>(collection.toArray());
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
    public q<E> iterator() {
        return new q<>(this);
    }
}
