/*
 * Keeps the given UnusedAppRestrictionsBackportService and, on construction, registers itself
 * through attachInterface under uv1.e.
 */
package unnamed;

import androidx.core.content.UnusedAppRestrictionsBackportService;

public final class UnusedAppRestrictionsStub extends tv1
{
    public final UnusedAppRestrictionsBackportService service;
    
    public UnusedAppRestrictionsStub(final UnusedAppRestrictionsBackportService service) {
        super();
        this.service = service;
        this.attachInterface(this, uv1.e);
    }
}
