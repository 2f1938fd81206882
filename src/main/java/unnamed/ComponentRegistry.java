/*
 * Holds five plain lists of image-loading components and turns them into coil3's own registry.
 * toCoil walks the lists in a fixed order and adds every element to a coil3 builder, unpacking
 * Pair entries into the component and its data class, then builds the result.
 */
package unnamed;

import java.util.List;

import coil3.decode.Decoder;
import coil3.fetch.Fetcher;
import coil3.intercept.Interceptor;
import coil3.key.Keyer;
import coil3.map.Mapper;
import kotlin.Pair;
import kotlin.reflect.KClass;

/**
 * coil3's ComponentRegistry as the image loader builder is given it: interceptors, mappers,
 * keyers, fetcher factories and decoder factories, each list in the order it is consulted.
 * Mappers, keyers and fetcher factories are Pairs of the component and the data class it handles.
 */
public final class ComponentRegistry {
    /**
     * These are raw lists, so each element is cast only inside toCoil; an element of the wrong
     * type throws ClassCastException there, not here.
     */
    public final List interceptors;
    public final List mappers;
    public final List keyers;
    public final List fetcherFactories;
    public final List decoderFactories;

    /**
     * The lists are kept by reference as given. A change made to one of them afterwards shows up
     * in the next toCoil call.
     */
    public ComponentRegistry(List interceptors, List mappers, List keyers, List fetcherFactories, List decoderFactories) {
        this.interceptors = interceptors;
        this.mappers = mappers;
        this.keyers = keyers;
        this.fetcherFactories = fetcherFactories;
        this.decoderFactories = decoderFactories;
    }

    /** The coil3 registry holding these components. */
    @SuppressWarnings("unchecked")
    public final coil3.ComponentRegistry toCoil() {
        // Elements are added one at a time in each list's iteration order, so that order is kept.
        // An empty list adds nothing.
        coil3.ComponentRegistry.Builder builder = new coil3.ComponentRegistry.Builder();
        for (Object interceptor : interceptors) {
            builder.add((Interceptor) interceptor);
        }
        for (Object entry : mappers) {
            // The Pair's first value is the component and its second is the KClass it handles; an
            // element that is not a Pair fails this cast.
            Pair pair = (Pair) entry;
            builder.add((Mapper) pair.getFirst(), (KClass) pair.getSecond());
        }
        for (Object entry : keyers) {
            Pair pair = (Pair) entry;
            builder.add((Keyer) pair.getFirst(), (KClass) pair.getSecond());
        }
        for (Object entry : fetcherFactories) {
            Pair pair = (Pair) entry;
            builder.add((Fetcher.Factory) pair.getFirst(), (KClass) pair.getSecond());
        }
        for (Object factory : decoderFactories) {
            builder.add((Decoder.Factory) factory);
        }
        return builder.build();
    }
}
