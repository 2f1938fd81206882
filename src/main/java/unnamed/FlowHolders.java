/*
 * Holds two static objects built once when the class initializes: a SynchronizedLazy over a
 * DefaultSpec and a RequestQueue.
 */
package unnamed;

public abstract class FlowHolders {
    
    public static final SynchronizedLazy primaryFlow = new SynchronizedLazy(new DefaultSpec((byte) 5));
    public static final RequestQueue secondaryFlow = new RequestQueue(new ConfigurationBlock((byte) 11), AutomationRuleDecoder.decoder, (byte) 21);
}
