// Stand-in for the image loader's component registry (Coil-like; not served): its mappers and
// fetchers, each paired with the class of data it takes, and its decoders, in the order they are tried.
package q1;

import java.util.List;

import kotlin.Pair;

import t1.Decoder;
import u1.Fetcher;
import w1.Mapper;

public final class ComponentRegistry {
    public final List<Pair<Mapper<?, ?>, Class<?>>> mappers;
    public final List<Pair<Fetcher<?>, Class<?>>> fetchers;
    public final List<Decoder> decoders;

    public ComponentRegistry(List<Pair<Mapper<?, ?>, Class<?>>> mappers, List<Pair<Fetcher<?>, Class<?>>> fetchers,
            List<Decoder> decoders) {
        this.mappers = mappers;
        this.fetchers = fetchers;
        this.decoders = decoders;
    }
}
