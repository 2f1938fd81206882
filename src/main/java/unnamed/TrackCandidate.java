/*
 * Scores one track of a group against selection parameters and languages, and ranks candidates
 * against each other. The constructor computes every score once, and compareCandidates walks those
 * scores in a fixed priority order, where each step decides only when all earlier steps tie.
 */
package unnamed;

public final class TrackCandidate extends TrackEntry implements Comparable {
    public final boolean supported;
    public final boolean isDefault;
    public final boolean isForced;
    public final int languageIndex;
    public final int languageScore;
    public final int roleFlagsScore;
    public final boolean hasCaptionRoles;
    public final int preferenceScore;
    public final int audioLanguageScore;
    public final boolean eligible;

    public TrackCandidate(int groupIndex, TrackGroupData trackGroup, int trackIndex, TrackParameters parameters, int support, String selectedLanguage, String requestedLanguage) {
        super(groupIndex, trackGroup, trackIndex);
        int score;
        int roleMask;
        this.supported = CoreUtils.isSupported(support, false);
        EmptyBundleHolder preferredLanguages = parameters.preferredLanguages;
        int selectionFlags = this.format.e;
        int ignoredFlags = parameters.ignoredSelectionFlags;
        // Flags that the parameters ignore are masked out before the 1 bit marks default and the 2
        // bit marks forced.
        int activeFlags = selectionFlags & (~ignoredFlags);
        this.isDefault = (activeFlags & 1) != 0;
        this.isForced = (activeFlags & 2) != 0;
        // Languages to try: the requested language alone if one is given, else the preferred list,
        // else a one-entry fallback from DefaultTracks.of.
        EmptyBundleHolder languages = requestedLanguage != null ? DefaultTracks.of(requestedLanguage) : preferredLanguages.isEmpty() ? DefaultTracks.of("") : preferredLanguages;
        int index = 0;
        // Stops at the first language with a positive score. With no match, index becomes
        // Integer.MAX_VALUE and score becomes 0. E.g. scores 0 then 3 give index 1 and score 3.
        while (true) {
            if (index >= languages.size) {
                score = 0;
                index = Integer.MAX_VALUE;
                break;
            }
            score = TrackScoring.languageScore(this.format, (String) languages.get(index), false);
            if (score > 0) {
                break;
            }
            index++;
        }
        this.languageIndex = index;
        this.languageScore = score;
        if (requestedLanguage != null) {
            roleMask = 1088;
        } else {
            roleMask = 0;
        }
        int roleFlags = this.format.f;
        ScoreOrdering ordering = TrackScoring.ordering;
        // Integer.MAX_VALUE when the role flags are nonzero and equal the mask exactly, otherwise
        // the count of shared bits; with no requested language the mask is 0, so the score is 0.
        this.roleFlagsScore = roleFlags != 0 && roleFlags == roleMask ? Integer.MAX_VALUE : Integer.bitCount(roleFlags & roleMask);
        androidx.media3.common.b format = this.format;
        this.hasCaptionRoles = (format.f & 1088) != 0;
        this.preferenceScore = TrackScoring.roleScore(format, parameters.preferredRoles);
        this.audioLanguageScore = TrackScoring.languageScore(this.format, selectedLanguage, TrackScoring.normalizeLanguage(selectedLanguage) == null);
        // A track matches if any of these holds: a positive language score; no preferred languages
        // together with a positive role score or a preference score other than Integer.MAX_VALUE;
        // the default flag; or the forced flag with a positive audio language score.
        int matched = this.languageScore <= 0 && (!preferredLanguages.isEmpty() || this.roleFlagsScore <= 0)
                && (!preferredLanguages.isEmpty() || this.preferenceScore == Integer.MAX_VALUE) && !this.isDefault
                && (!this.isForced || this.audioLanguageScore <= 0) ? 0 : 1;
        // Eligibility also needs support under allowExceeding, a separate check from the one
        // stored in supported.
        this.eligible = CoreUtils.isSupported(support, parameters.allowExceeding) && matched != 0;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareCandidates((TrackCandidate) obj);
    }

    @Override
    public final int eligibility() {
        return this.eligible ? 1 : 0;
    }

    @Override
    public final boolean isCompatibleWith(TrackEntry other) {
        TrackCandidate trackCandidate = (TrackCandidate) other;
        // Returns false for any candidate once the cast succeeds.
        return false;
    }

    /**
     * Checks in order: supported, language index (reversed ordering), language score, role score,
     * preference score (reversed), default flag, forced flag, audio language score, then an
     * optional caption-role step.
     */
    public final int compareCandidates(TrackCandidate other) {
        ChainComparison chain = ChainComparison.START.compareFalseFirst(this.supported, other.supported);
        Orderings natural = Orderings.natural;
        Orderings reversed = Orderings.reversed;
        ChainComparison byIndex = chain.compareWith(Integer.valueOf(this.languageIndex), Integer.valueOf(other.languageIndex), reversed);
        int ownLanguageScore = this.languageScore;
        ChainComparison byLanguage = byIndex.compareInts(ownLanguageScore, other.languageScore);
        int ownRoleFlagsScore = this.roleFlagsScore;
        ChainComparison combined = byLanguage.compareInts(ownRoleFlagsScore, other.roleFlagsScore)
                .compareWith(Integer.valueOf(this.preferenceScore), Integer.valueOf(other.preferenceScore), reversed)
                .compareFalseFirst(this.isDefault, other.isDefault)
                .compareWith(Boolean.valueOf(this.isForced), Boolean.valueOf(other.isForced), ownLanguageScore != 0 ? reversed : natural)
                .compareInts(this.audioLanguageScore, other.audioLanguageScore);
        // The caption-role tie-break is added only when this candidate's own role score is 0.
        return (ownRoleFlagsScore == 0 ? combined.compareTrueFirst(this.hasCaptionRoles, other.hasCaptionRoles) : combined).result();
    }
}
