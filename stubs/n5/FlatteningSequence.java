// Stand-in for Kotlin's FilteringSequence as filterNotNull makes it (internal to the standard
// library): the elements of a sequence that are not null, lazily.
package n5;

import java.util.NoSuchElementException;

import kotlin.sequences.Sequence;

public final class FlatteningSequence<T> implements Sequence<T> {
    private final Sequence<T> sequence;

    public FlatteningSequence(Sequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public java.util.Iterator<T> iterator() {
        return new Iterator<>(this);
    }

    public static final class Iterator<T> implements java.util.Iterator<T> {
        private final java.util.Iterator<T> source;
        private T next;

        public Iterator(FlatteningSequence<T> sequence) {
            source = sequence.sequence.iterator();
        }

        @Override
        public boolean hasNext() {
            while (next == null && source.hasNext()) {
                next = source.next();
            }
            return next != null;
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            T element = next;
            next = null;
            return element;
        }
    }
}
