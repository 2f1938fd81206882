/*
 * Maps a g85 to a q85 category by testing it in a fixed order; the first matching test wins, and
 * anything unmatched becomes UNDEFINED.
 */
package unnamed;

public final class UseCaseClassifier {
    public static q85 classifyUseCase(g85 useCase) {
        useCase.getClass();
        if (useCase instanceof hj3) {
            return q85.PREVIEW;
        }
        if (useCase instanceof ex1) {
            return q85.IMAGE_CAPTURE;
        }
        // Video capture is detected through e80.D instead of an instanceof test, after preview and
        // image capture have been ruled out.
        if (e80.D(useCase)) {
            return q85.VIDEO_CAPTURE;
        }
        if (useCase instanceof nl4) {
            return q85.STREAM_SHARING;
        }
        return q85.UNDEFINED;
    }
}
