package unnamed;

/** Edge-to-edge on API 26 and 27: no display-cutout mode to set. */
public final class OreoSystemBarsImpl extends EdgeToEdgeStrategy {
}
