// Stand-in for Kotlin's filterNotNull on sequences (its result type is internal to the standard
// library): the elements that are not null.
package n5;

import kotlin.sequences.Sequence;

public final class SequenceOps {
    public static <T> Sequence<T> flatten(Sequence<T> sequence) {
        return new FlatteningSequence<>(sequence);
    }
}
