package unnamed;

/** stringResource as the rule editor's cards call it. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return FlowBuilder.stringResource(id, composer);
    }
}
