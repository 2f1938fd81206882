/*
 * Bundles the web server's route groups, their shared router, two audit logs, a capture owner and
 * a dashboard-client callback into one value. registerRoutes installs the route groups into the
 * router. Equality checks most members by reference, hashing combines all eighteen fields in the
 * same order, and toString lists every field.
 */
package unnamed;

import com.zenrevan.lenscast.streaming.web.AuditLog;
import com.zenrevan.lenscast.streaming.web.AuthWebHandler;
import com.zenrevan.lenscast.streaming.web.DeterrenceWebHandler;
import com.zenrevan.lenscast.streaming.web.PushWebHandler;

import kotlin.jvm.functions.Function1;

public final class WebApiStack {
    /**
     * This is the only member the constructor checks for null, and the only one that equals
     * compares through Equality.areEqual instead of by reference. registerRoutes does not use it.
     */
    public final MediaSaveOwner capture;
    public final AuditLog audit;
    /**
     * A second, separate AuditLog. It is registered and compared on its own, apart from audit.
     */
    public final AuditLog auditLog;
    public final ApiRoutes automationTest;
    public final AuthWebHandler auth;
    public final DeterrenceWebHandler deterrence;
    public final ApiRoutes detectionTest;
    public final EventApi detectionEvents;
    /**
     * Used here only by equals, hashCode and toString. registerRoutes does not call it.
     */
    public final Function1 onDashboardClientsChanged;
    public final GalleryApi gallery;
    public final SystemApi system;
    public final ApiRoutes uiLayout;
    public final ApiRoutes automation;
    /**
     * The single target that every route group registers on, and the value that registerRoutes
     * returns.
     */
    public final ApiRouter router;
    public final ApiRoutes unifiedPush;
    public final StatusApi status;
    public final ApiRoutes stream;
    public final PushWebHandler push;

    public WebApiStack(ApiRouter router, StatusApi status, ApiRoutes stream, GalleryApi gallery, MediaSaveOwner capture, DeterrenceWebHandler deterrence, AuthWebHandler auth, EventApi detectionEvents, AuditLog audit, AuditLog auditLog, ApiRoutes detectionTest, SystemApi system, PushWebHandler push, ApiRoutes unifiedPush, ApiRoutes automation, ApiRoutes uiLayout, ApiRoutes automationTest, Function1 onDashboardClientsChanged) {
        // Calling getClass() on a null capture throws NullPointerException before any field is
        // set. No other argument is checked here.
        capture.getClass();
        this.router = router;
        this.status = status;
        this.stream = stream;
        this.gallery = gallery;
        this.capture = capture;
        this.deterrence = deterrence;
        this.auth = auth;
        this.detectionEvents = detectionEvents;
        this.audit = audit;
        this.auditLog = auditLog;
        this.detectionTest = detectionTest;
        this.system = system;
        this.push = push;
        this.unifiedPush = unifiedPush;
        this.automation = automation;
        this.uiLayout = uiLayout;
        this.automationTest = automationTest;
        this.onDashboardClientsChanged = onDashboardClientsChanged;
    }

    /**
     * Adds every member's routes to the router, in constructor order; a member not given yet (null)
     * adds none. Returns the router for the server.
     */
    public final ApiRouter registerRoutes() {
        // Fifteen members are listed. The router, capture and onDashboardClientsChanged are left
        // out, so registering adds no routes for them.
        ApiRoutes[] members = {status, stream, gallery, deterrence, auth, detectionEvents, audit, auditLog, detectionTest, system, push,
                unifiedPush, automation, uiLayout, automationTest};
        for (ApiRoutes member : members) {
            if (member != null) {
                member.register(router);
            }
        }
        return router;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebApiStack)) {
            return false;
        }
        WebApiStack webApiStack = (WebApiStack) obj;
        // The router and most members are compared with !=, so two stacks are equal only when they
        // share the same instances.
        if (this.router != webApiStack.router) {
            return false;
        }
        if (this.status != webApiStack.status) {
            return false;
        }
        if (this.stream != webApiStack.stream) {
            return false;
        }
        if (this.gallery != webApiStack.gallery) {
            return false;
        }
        // capture alone is compared through Equality.areEqual instead of by reference.
        if (!Equality.areEqual(this.capture, webApiStack.capture)) {
            return false;
        }
        if (this.deterrence != webApiStack.deterrence) {
            return false;
        }
        if (this.auth != webApiStack.auth) {
            return false;
        }
        if (this.detectionEvents != webApiStack.detectionEvents) {
            return false;
        }
        if (this.audit != webApiStack.audit) {
            return false;
        }
        if (this.auditLog != webApiStack.auditLog) {
            return false;
        }
        if (this.detectionTest != webApiStack.detectionTest) {
            return false;
        }
        if (this.system != webApiStack.system) {
            return false;
        }
        if (this.push != webApiStack.push) {
            return false;
        }
        if (this.unifiedPush != webApiStack.unifiedPush) {
            return false;
        }
        if (this.automation != webApiStack.automation) {
            return false;
        }
        if (this.uiLayout != webApiStack.uiLayout) {
            return false;
        }
        if (this.automationTest != webApiStack.automationTest) {
            return false;
        }
        // The callback is compared by reference, so two stacks built with separate callback
        // objects are unequal even when those callbacks behave the same.
        return this.onDashboardClientsChanged == webApiStack.onDashboardClientsChanged;
    }

    @Override
    public final int hashCode() {
        // Every field must be non-null here. A null member that registerRoutes would skip throws
        // NullPointerException in this method instead.
        int hashCode = this.router.hashCode() * 31;
        int hashCode2 = (this.status.hashCode() + hashCode) * 31;
        int hashCode3 = (this.stream.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.gallery.hashCode() + hashCode3) * 31;
        int hashCode5 = (this.capture.hashCode() + hashCode4) * 31;
        int hashCode6 = (this.deterrence.hashCode() + hashCode5) * 31;
        int hashCode7 = (this.auth.hashCode() + hashCode6) * 31;
        int hashCode8 = (this.detectionEvents.hashCode() + hashCode7) * 31;
        int hashCode9 = (this.audit.hashCode() + hashCode8) * 31;
        int hashCode10 = (this.auditLog.hashCode() + hashCode9) * 31;
        int hashCode11 = (this.detectionTest.hashCode() + hashCode10) * 31;
        int hashCode12 = (this.system.hashCode() + hashCode11) * 31;
        int hashCode13 = (this.push.hashCode() + hashCode12) * 31;
        int hashCode14 = (this.unifiedPush.hashCode() + hashCode13) * 31;
        int hashCode15 = (this.automation.hashCode() + hashCode14) * 31;
        int hashCode16 = (this.uiLayout.hashCode() + hashCode15) * 31;
        int hashCode17 = (this.automationTest.hashCode() + hashCode16) * 31;
        // Each step multiplies the running total by 31 and adds the next field's hash, in the same
        // field order as equals. Any int overflow simply wraps.
        return this.onDashboardClientsChanged.hashCode() + hashCode17;
    }

    @Override
    public final String toString() {
        // Concatenating a null member prints it as "null", so toString works even when some
        // members are null.
        return "WebApiStack(router=" + this.router + ", status=" + this.status + ", stream=" + this.stream + ", gallery=" + this.gallery + ", capture=" + this.capture + ", deterrence=" + this.deterrence + ", auth=" + this.auth + ", detectionEvents=" + this.detectionEvents + ", audit=" + this.audit + ", auditLog=" + this.auditLog + ", detectionTest=" + this.detectionTest + ", system=" + this.system + ", push=" + this.push + ", unifiedPush=" + this.unifiedPush + ", automation=" + this.automation + ", uiLayout=" + this.uiLayout + ", automationTest=" + this.automationTest + ", onDashboardClientsChanged=" + this.onDashboardClientsChanged + ")";
    }
}
