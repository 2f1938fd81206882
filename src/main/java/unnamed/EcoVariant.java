package unnamed;

/** What an eco idle tick asks for: EcoIdleDrop, EcoRestore or EcoKeep. */
public interface EcoVariant {
}
