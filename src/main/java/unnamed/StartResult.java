package unnamed;

/** The outcome of starting a push output: StartResultOk or RefusedResult(reason). */
public abstract class StartResult {
}
