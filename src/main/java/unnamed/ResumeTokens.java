package unnamed;

public abstract class ResumeTokens {

    /**
     * Single shared marker instance; code that needs the resume token should refer to this field.
     */
    public static final TaggedSymbol resumeToken = new TaggedSymbol("RESUME_TOKEN", (byte) 6, false);
}
