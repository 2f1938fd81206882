package unnamed;

/** Edge-to-edge on APIs below 26: no display-cutout mode to set. */
public final class LegacySystemBarsImpl extends EdgeToEdgeStrategy {
}
