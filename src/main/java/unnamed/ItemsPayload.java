/*
 * Payload wrapping the ArrayList passed in, held by reference without a copy.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemsPayload implements Payload {
    public final ArrayList items;
    
    public ItemsPayload(ArrayList items) { this.items = items; }     
}
