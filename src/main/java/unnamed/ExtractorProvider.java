/*
 * Creates an extractor for an asset source, given a map and options.
 */
package unnamed;

import java.util.Map;

public interface ExtractorProvider {
    ExtractedAsset createExtractor(AssetSource source, Map map, ExtractorOptions options);
}
