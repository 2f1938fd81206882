/*
 * Builds lists of stream extractors from integer type codes. addExtractors appends the extractors
 * for one code to a list the caller supplies, and codes without a case, 13 included, add nothing.
 * Codes 6, 8, 11 and 16 hand the factory's own parserFlags to what they build. The output list is
 * created lazily on the first use of code 11. EXTRACTOR_ORDER holds every code from 0 to 21 except
 * 13.
 */
package unnamed;

import java.util.ArrayList;

public final class ExtractorFactory {
    public static final int[] EXTRACTOR_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};
    public static final Factory fallbackFactory = new Factory(new VideoRenderTaskConverter((byte) 14));
    public static final Factory primaryFactory = new Factory(new VideoRenderTaskConverter((byte) 13));
    public SharedList output;
    /**
     * The same instance is passed to each extractor that takes flags, so all of them see one
     * object.
     */
    public ParserFlags parserFlags = new ParserFlags((byte) 15);
    /**
     * Chooses the ImageExtractor mode for code 14: 1 when set, 0 otherwise.
     */
    public boolean useHeaderless;

    public final void addExtractors(int type, ArrayList list) {
        switch (type) {
            case 0:
                list.add(new ModeExtractor((byte) 0));
                return;
            case 1:
                list.add(new ModeExtractor((byte) 1));
                return;
            case 2:
                list.add(new AdtsStreamExtractor());
                return;
            case 3:
                list.add(new AuxExtractor());
                return;
            case 4: {
                // Tries the primary factory with argument 0 first and falls back to
                // FallbackExtractor when it yields null, so code 4 always adds exactly one
                // extractor.
                StreamExtractor extractor = primaryFactory.create(new Object[]{0});
                if (extractor != null) {
                    list.add(extractor);
                    return;
                }
                list.add(new FallbackExtractor());
                return;
            }
            case 5:
                list.add(new SniffExtractor());
                return;
            case 6:
                list.add(new ChunkExtractor(this.parserFlags, 0));
                return;
            case 7:
                list.add(new TrackExtractor());
                return;
            case 8:
                list.add(new HeaderExtractor(this.parserFlags, 0));
                // Code 8 is the only one that adds two extractors, the header extractor before the
                // footer extractor.
                list.add(new FooterExtractor(this.parserFlags, 0));
                return;
            case 9:
                list.add(new ModeExtractor((byte) 2));
                return;
            case 10:
                list.add(new MatroskaStreamExtractor());
                return;
            case 11:
                // Filled once with SharedList.EMPTY, then reused by every later code-11 extractor
                // from this factory.
                if (this.output == null) {
                    ListTemplate template = ListFactory.DEFAULT;
                    this.output = SharedList.EMPTY;
                }
                list.add(new SeekingExtractor(0, this.parserFlags, new TrackOutputGroup(0L), new SectionFactory(this.output, (byte) 1)));
                return;
            case 12: {
                SeekState seekState = new SeekState();
                // Code 12 adds a SeekState whose positions and count start at -1 and whose mode
                // starts at 0.
                seekState.mode = 0;
                seekState.firstPosition = -1L;
                seekState.count = -1;
                seekState.lastPosition = -1L;
                list.add(seekState);
                return;
            }
            case 14:
                list.add(new ImageExtractor(this.useHeaderless ? 1 : 0));
                return;
            case 15: {
                // Unlike code 4, a null from the fallback factory leaves the list unchanged.
                StreamExtractor extractor = fallbackFactory.create();
                if (extractor != null) {
                    list.add(extractor);
                }
                break;
            }
            case 16:
                list.add(new RawExtractor(0, this.parserFlags));
                return;
            case 17:
                list.add(new ImageExtractor((byte) 1));
                return;
            case 18:
                list.add(new TypedExtractor((byte) 2));
                return;
            case 19:
                list.add(new ImageExtractor((byte) 0));
                return;
            case 20:
                list.add(new TypedExtractor((byte) 1));
                return;
            case 21:
                list.add(new TypedExtractor((byte) 0));
                return;
            default:
                break;
        }
    }
}
