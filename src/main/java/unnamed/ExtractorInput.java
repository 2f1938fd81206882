package unnamed;

/** Media3's extractor input under this tree's name. */
public interface ExtractorInput extends androidx.media3.extractor.ExtractorInput {
}
