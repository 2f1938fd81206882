/*
 * Runs Startup.run once, when the class is first initialized.
 */
package unnamed;

public final class StartupInitializer implements Initializer {
    
    static { Startup.run(); }
}
