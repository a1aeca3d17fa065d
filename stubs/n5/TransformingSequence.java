// Stand-in for Kotlin's TransformingSequence (internal to the standard library; what map makes):
// each element of a sequence through a transform, lazily.
package n5;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class TransformingSequence<T, R> implements Sequence<R> {
    private final Sequence<T> sequence;
    private final Function1<? super T, ? extends R> transformer;

    public TransformingSequence(Sequence<T> sequence, Function1<? super T, ? extends R> transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public Iterator<R> iterator() {
        Iterator<T> source = sequence.iterator();
        return new Iterator<R>() {
            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public R next() {
                return transformer.invoke(source.next());
            }
        };
    }
}
