/*
 * Builds, once at class load, a fixed catalog for triggers, actions and conditions. Each catalog
 * pairs vector icons with description string resources, and each kind has a group list that sorts
 * its definitions into labelled sections. The static block runs top to bottom: it builds each
 * inline icon only when its holder field is still empty, fills the item maps, then reads
 * TriggerCatalog.triggers, FeatureRegistry.features and ConditionRegistry.CONDITIONS to produce
 * the section lists through buildSections. Those three sources must therefore be populated before
 * this class initialises. findItem maps a trigger string to its icon-and-text item through
 * TriggerCatalog and falls back to unknownAction.
 */
package unnamed;

import com.zenrevan.lenscast.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every field declared here is static and final and gets its value in the static block below, so
 * nothing in this class is reassigned after initialisation.
 */
public final class AutomationCatalog {

    /**
     * Static initialisers run in textual order, so this runs before the static block. The default
     * constructor does no work, so creating the instance does not depend on the block having run.
     */
    public static final AutomationCatalog INSTANCE = new AutomationCatalog();

    /**
     * Resolves s in two steps: TriggerCatalog.findTrigger yields a definition, and that
     * definition's icon string is the key into triggerItems. If either step yields null, the
     * shared unknownAction is returned, so a caller never gets null back from this method. A
     * triggerItems value that is not a LookupResult throws ClassCastException at the cast. Only
     * triggerItems is consulted, so icon names that appear only among action or condition pairs
     * resolve to unknownAction.
     */
    public static LookupResult findItem(String s) {
        TriggerDefinition definition = TriggerCatalog.findTrigger(s);

        if (definition != null) {
            LookupResult item = (LookupResult) triggerItems.get(definition.icon);
            if (item != null) return item;
        }

        return unknownAction;
    }

    /**
     * Fallback item returned by findItem on every miss. It is built in the static block before any
     * other item, from the adjust icon and the unknown-action string.
     */
    public static final LookupResult unknownAction;
    /**
     * Each group list holds pairs of a group key and a label resource id. The list order is the
     * order of the sections built from it.
     */
    public static final List triggerGroups;
    public static final List actionGroups;
    public static final List conditionGroups;
    /**
     * The item maps come from pairs of an icon name and a LookupResult passed to bu3.v0. Each kind
     * has its own map, so the same name can appear in more than one.
     */
    public static final Map triggerItems;
    /**
     * Section lists hold one CatalogSection per group that received at least one definition, in
     * group order. Each section lists definition keys in the order of the source iterable.
     */
    public static final ArrayList triggerSections;
    public static final Map actionItems;
    public static final ArrayList actionSections;
    public static final Map conditionItems;
    public static final ArrayList conditionSections;

    // Collects the item keys of each group in group order; groups without items are left out.
    public static ArrayList buildSections(ArrayList items, List groups) {
        // groups and items are cast unchecked. Any element that is not an mn4 throws
        // ClassCastException. Every group rescans the whole items list, so the cost is groups
        // times items. Example, if l83.m matches equal strings: items (a, power), (b, schedule),
        // (c, power) with triggerGroups give [schedule: b] then [power: a, c]; device_events and
        // stream_app produce no section.
        ArrayList sections = new ArrayList<>();
        for (mn4 group : (List<mn4>) groups) {
            String groupKey = (String) group.i;
            // group.n must be a Number holding the label resource id. It is read here so each
            // section carries its group's label, whatever matches turn up.
            int labelRes = ((Number) group.n).intValue();
            ArrayList matching = new ArrayList<>();
            int size = items.size();
            // keyIndex is only used by the second loop, after all matches for this group are
            // gathered.
            int keyIndex = 0;
            int itemIndex = 0;
            // Items are scanned in list order, so keys inside a section keep the order in which
            // the source iterable produced them.
            while (itemIndex < size) {
                Object item = items.get(itemIndex);
                itemIndex++;
                // An item joins a group only when its second component matches the group key under
                // l83.m. The callers put the definition's group field in that slot, so the group
                // must hold a group key. An item matching no group lands in no section. An item
                // matching several groups with the same key lands in each of them.
                if (l83.m(((mn4) item).n, groupKey)) {
                    matching.add(item);
                }
            }

            // The key list is pre-sized from u01.s0 over matching; only its initial capacity
            // depends on that call.
            ArrayList keys = new ArrayList<>(u01.s0(matching, 10));
            int matchCount = matching.size();
            while (keyIndex < matchCount) {
                Object item = matching.get(keyIndex);
                keyIndex++;
                // Only the first component, the definition key, is kept. It must be a String or
                // this cast throws.
                keys.add((String) ((mn4) item).i);
            }

            // A group with no matching items yields no section, so empty groups never reach the
            // result.
            CatalogSection section = keys.isEmpty() ? null : new CatalogSection(labelRes, keys);
            if (section != null) {
                sections.add(section);
            }
        }

        // A new list is returned on each call. An empty items list or an empty groups list gives
        // an empty result.
        return sections;
    }

    static {
        // Each icon is built on first use and cached in its shared holder field.
        VectorIcon adjustIcon = di0.K0;
        if (adjustIcon == null) {
            // Inline icon build: the recorded path nodes (path.n) and fill are handed to f23.a,
            // and builder.b() returns the VectorIcon. The same pattern repeats for each icon
            // below.
            f23 builder = new f23("Filled.Adjust", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = cb7.a;
            long color = a11.b;
            i86 fill = new i86(color);
            ni0 path = ac1.g(12.0F, 2.0F);
            path.k(6.49F, 2.0F, 2.0F, 6.49F, 2.0F, 12.0F);
            path.u(4.49F, 10.0F, 10.0F, 10.0F);
            path.u(10.0F, -4.49F, 10.0F, -10.0F);
            path.t(17.51F, 2.0F, 12.0F, 2.0F);
            path.j();
            path.s(12.0F, 20.0F);
            path.l(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
            path.u(3.59F, -8.0F, 8.0F, -8.0F);
            path.u(8.0F, 3.59F, 8.0F, 8.0F);
            path.u(-3.59F, 8.0F, -8.0F, 8.0F);
            path.j();
            path.s(15.0F, 12.0F);
            path.l(0.0F, 1.66F, -1.34F, 3.0F, -3.0F, 3.0F);
            path.u(-3.0F, -1.34F, -3.0F, -3.0F);
            path.u(1.34F, -3.0F, 3.0F, -3.0F);
            path.u(3.0F, 1.34F, 3.0F, 3.0F);
            path.j();
            f23.a(builder, path.n, fill);
            adjustIcon = builder.b();
            // Writing the result back to di0.K0 lets any later reader of that field reuse this
            // icon instead of rebuilding it.
            di0.K0 = adjustIcon;
        }
        // The adjust icon here is either the one just built or the one already held in di0.K0.
        unknownAction = new LookupResult(adjustIcon, R.string.automation_action_unknown);
        // TriggerDefinition.group values must equal one of these four keys to appear in
        // triggerSections. Their order makes schedule the first section and stream_app the last.
        triggerGroups = im5.V(new mn4[]{new mn4("schedule", R.string.automation_group_schedule), new mn4("device_events", R.string.automation_group_device_events), new mn4("power", R.string.automation_group_power), new mn4("stream_app", R.string.automation_group_stream_app)});
        actionGroups = im5.V(new mn4[]{new mn4("camera", R.string.automation_group_camera), new mn4("light_sound", R.string.automation_group_light_sound), new mn4("stream_capture", R.string.automation_group_stream_capture), new mn4("detection", R.string.automation_group_detection)});
        // "power" is also a trigger group key. The lists are independent, so a trigger and a
        // condition can each land in their own power section.
        conditionGroups = im5.V(new mn4[]{new mn4("time", R.string.automation_group_time), new mn4("power", R.string.automation_group_power), new mn4("connectivity", R.string.automation_group_connectivity), new mn4("device_state", R.string.automation_group_device_state)});

        // Each trigger item pairs an icon with its description resource. The mn4 that follows tags
        // it with the icon name that findItem must look up to reach it.
        LookupResult timeOfDayItem = new LookupResult(wu3.q(), R.string.automation_trigger_desc_time_of_day);
        mn4 timeOfDayTrigger = new mn4("schedule", timeOfDayItem);
        VectorIcon sensorsIcon = rv3.a;
        // Same build-or-reuse step, with rv3.a as the holder.
        if (sensorsIcon == null) {
            f23 builder = new f23("Filled.Sensors", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = cb7.a;
            long color = a11.b;
            i86 fill = new i86(color);
            ni0 path = ac1.g(7.76F, 16.24F);
            path.k(6.67F, 15.16F, 6.0F, 13.66F, 6.0F, 12.0F);
            path.u(0.67F, -3.16F, 1.76F, -4.24F);
            path.q(1.42F, 1.42F);
            path.k(8.45F, 9.9F, 8.0F, 10.9F, 8.0F, 12.0F);
            path.l(0.0F, 1.1F, 0.45F, 2.1F, 1.17F, 2.83F);
            path.p(7.76F, 16.24F);
            path.j();
            path.s(16.24F, 16.24F);
            path.k(17.33F, 15.16F, 18.0F, 13.66F, 18.0F, 12.0F);
            path.u(-0.67F, -3.16F, -1.76F, -4.24F);
            path.q(-1.42F, 1.42F);
            path.k(15.55F, 9.9F, 16.0F, 10.9F, 16.0F, 12.0F);
            path.l(0.0F, 1.1F, -0.45F, 2.1F, -1.17F, 2.83F);
            path.p(16.24F, 16.24F);
            path.j();
            path.s(12.0F, 10.0F);
            path.l(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.u(0.9F, 2.0F, 2.0F, 2.0F);
            path.u(2.0F, -0.9F, 2.0F, -2.0F);
            path.t(13.1F, 10.0F, 12.0F, 10.0F);
            path.j();
            path.s(20.0F, 12.0F);
            path.l(0.0F, 2.21F, -0.9F, 4.21F, -2.35F, 5.65F);
            path.q(1.42F, 1.42F);
            path.k(20.88F, 17.26F, 22.0F, 14.76F, 22.0F, 12.0F);
            path.u(-1.12F, -5.26F, -2.93F, -7.07F);
            path.q(-1.42F, 1.42F);
            path.k(19.1F, 7.79F, 20.0F, 9.79F, 20.0F, 12.0F);
            path.j();
            path.s(6.35F, 6.35F);
            path.p(4.93F, 4.93F);
            path.k(3.12F, 6.74F, 2.0F, 9.24F, 2.0F, 12.0F);
            path.u(1.12F, 5.26F, 2.93F, 7.07F);
            path.q(1.42F, -1.42F);
            path.k(4.9F, 16.21F, 4.0F, 14.21F, 4.0F, 12.0F);
            path.t(4.9F, 7.79F, 6.35F, 6.35F);
            path.j();
            f23.a(builder, path.n, fill);
            sensorsIcon = builder.b();
            // The icon is cached in rv3.a before it is wrapped in the motion item, so later loads
            // take the shortcut.
            rv3.a = sensorsIcon;
        }
        LookupResult motionItem = new LookupResult(sensorsIcon, R.string.automation_trigger_desc_motion);
        mn4 motionTrigger = new mn4("sensor", motionItem);
        VectorIcon graphicEqIcon = nr.y0;
        if (graphicEqIcon == null) {
            f23 builder = new f23("Filled.GraphicEq", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = cb7.a;
            long color = a11.b;
            i86 fill = new i86(color);
            ni0 path = new ni0((byte) 4);
            path.s(7.0F, 18.0F);
            path.o(2.0F);
            path.p(9.0F, 6.0F);
            path.p(7.0F, 6.0F);
            path.y(12.0F);
            path.j();
            path.s(11.0F, 22.0F);
            path.o(2.0F);
            path.p(13.0F, 2.0F);
            path.o(-2.0F);
            path.y(20.0F);
            path.j();
            path.s(3.0F, 14.0F);
            path.o(2.0F);
            path.y(-4.0F);
            path.p(3.0F, 10.0F);
            path.y(4.0F);
            path.j();
            path.s(15.0F, 18.0F);
            path.o(2.0F);
            path.p(17.0F, 6.0F);
            path.o(-2.0F);
            path.y(12.0F);
            path.j();
            path.s(19.0F, 10.0F);
            path.y(4.0F);
            path.o(2.0F);
            path.y(-4.0F);
            path.o(-2.0F);
            path.j();
            f23.a(builder, path.n, fill);
            graphicEqIcon = builder.b();
            nr.y0 = graphicEqIcon;
        }
        // The sound item is keyed "sound"; a TriggerDefinition needs that exact icon string for
        // findItem to return it.
        LookupResult soundItem = new LookupResult(graphicEqIcon, R.string.automation_trigger_desc_sound);
        mn4 soundTrigger = new mn4("sound", soundItem);
        VectorIcon securityIcon = x04.d;
        if (securityIcon == null) {
            f23 builder = new f23("Filled.Security", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = cb7.a;
            long color = a11.b;
            i86 fill = new i86(color);
            ni0 path = new ni0((byte) 4);
            path.s(12.0F, 1.0F);
            path.p(3.0F, 5.0F);
            path.y(6.0F);
            path.l(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F);
            path.l(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F);
            path.p(21.0F, 5.0F);
            path.q(-9.0F, -4.0F);
            path.j();
            path.s(12.0F, 11.99F);
            path.o(7.0F);
            path.l(-0.53F, 4.12F, -3.28F, 7.79F, -7.0F, 8.94F);
            path.p(12.0F, 12.0F);
            path.p(5.0F, 12.0F);
            path.p(5.0F, 6.3F);
            path.q(7.0F, -3.11F);
            path.y(8.8F);
            path.j();
            f23.a(builder, path.n, fill);
            securityIcon = builder.b();
            x04.d = securityIcon;
        }
        LookupResult suspiciousItem = new LookupResult(securityIcon, R.string.automation_trigger_desc_tamper);
        mn4 suspiciousTrigger = new mn4("shield", suspiciousItem);
        // l34.j() also supplies the icon of the "power" condition item, so the trigger and the
        // condition draw their icon from the same call.
        LookupResult triggerItem = new LookupResult(l34.j(), R.string.automation_trigger_desc_charging);
        mn4 triggerTrigger = new mn4("power", triggerItem);
        VectorIcon batteryAlertIcon = ob.n;
        if (batteryAlertIcon == null) {
            f23 builder = new f23("Filled.BatteryAlert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = cb7.a;
            long color = a11.b;
            i86 fill = new i86(color);
            ni0 path = new ni0((byte) 4);
            path.s(15.67F, 4.0F);
            path.p(14.0F, 4.0F);
            path.p(14.0F, 2.0F);
            path.o(-4.0F);
            path.y(2.0F);
            path.p(8.33F, 4.0F);
            path.k(7.6F, 4.0F, 7.0F, 4.6F, 7.0F, 5.33F);
            path.y(15.33F);
            path.k(7.0F, 21.4F, 7.6F, 22.0F, 8.33F, 22.0F);
            path.o(7.33F);
            path.l(0.74F, 0.0F, 1.34F, -0.6F, 1.34F, -1.33F);
            path.p(17.0F, 5.33F);
            path.k(17.0F, 4.6F, 16.4F, 4.0F, 15.67F, 4.0F);
            path.j();
            path.s(13.0F, 18.0F);
            path.o(-2.0F);
            path.y(-2.0F);
            path.o(2.0F);
            path.y(2.0F);
            path.j();
            path.s(13.0F, 14.0F);
            path.o(-2.0F);
            path.p(11.0F, 9.0F);
            path.o(2.0F);
            path.y(5.0F);
            path.j();
            f23.a(builder, path.n, fill);
            batteryAlertIcon = builder.b();
            ob.n = batteryAlertIcon;
        }
        LookupResult triggerItem2 = new LookupResult(batteryAlertIcon, R.string.automation_trigger_desc_battery);
        mn4 triggerTrigger2 = new mn4("battery_alert", triggerItem2);
        // um5.H() likewise backs the "light_sensor" condition item further down.
        LookupResult triggerItem3 = new LookupResult(um5.H(), R.string.automation_trigger_desc_illuminance);
        mn4 triggerTrigger3 = new mn4("light_sensor", triggerItem3);
        VectorIcon castIcon = sa6.y;
        if (castIcon == null) {
            f23 builder = new f23("Filled.Cast", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = cb7.a;
            long color = a11.b;
            i86 fill = new i86(color);
            ni0 path = new ni0((byte) 4);
            path.s(21.0F, 3.0F);
            path.p(3.0F, 3.0F);
            path.l(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.y(3.0F);
            path.o(2.0F);
            path.p(3.0F, 5.0F);
            path.o(18.0F);
            path.y(14.0F);
            path.o(-7.0F);
            path.y(2.0F);
            path.o(7.0F);
            path.l(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.p(23.0F, 5.0F);
            path.l(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.j();
            path.s(1.0F, 18.0F);
            path.y(3.0F);
            path.o(3.0F);
            path.l(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
            path.j();
            path.s(1.0F, 14.0F);
            path.y(2.0F);
            path.l(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
            path.o(2.0F);
            path.l(0.0F, -3.87F, -3.13F, -7.0F, -7.0F, -7.0F);
            path.j();
            path.s(1.0F, 10.0F);
            path.y(2.0F);
            path.l(4.97F, 0.0F, 9.0F, 4.03F, 9.0F, 9.0F);
            path.o(2.0F);
            path.l(0.0F, -6.08F, -4.93F, -11.0F, -11.0F, -11.0F);
            path.j();
            f23.a(builder, path.n, fill);
            castIcon = builder.b();
            sa6.y = castIcon;
        }
        LookupResult triggerItem4 = new LookupResult(castIcon, R.string.automation_trigger_desc_streaming);
        mn4 triggerTrigger4 = new mn4("cast", triggerItem4);
        LookupResult triggerItem5 = new LookupResult(tu3.J(), R.string.automation_trigger_desc_viewers);
        mn4 triggerTrigger5 = new mn4("eye", triggerItem5);
        VectorIcon rocketLaunchIcon = wu3.b;
        if (rocketLaunchIcon == null) {
            f23 builder = new f23("Filled.RocketLaunch", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = cb7.a;
            long color = a11.b;
            i86 fill = new i86(color);
            ni0 path = ac1.g(9.19F, 6.35F);
            path.l(-2.04F, 2.29F, -3.44F, 5.58F, -3.57F, 5.89F);
            path.p(2.0F, 10.69F);
            path.q(4.05F, -4.05F);
            path.l(0.47F, -0.47F, 1.15F, -0.68F, 1.81F, -0.55F);
            path.p(9.19F, 6.35F);
            path.p(9.19F, 6.35F);
            path.j();
            path.s(11.17F, 17.0F);
            path.l(0.0F, 0.0F, 3.74F, -1.55F, 5.89F, -3.7F);
            path.l(5.4F, -5.4F, 4.5F, -9.62F, 4.21F, -10.57F);
            path.l(-0.95F, -0.3F, -5.17F, -1.19F, -10.57F, 4.21F);
            path.k(8.55F, 9.09F, 7.0F, 12.83F, 7.0F, 12.83F);
            path.p(11.17F, 17.0F);
            path.j();
            path.s(17.65F, 14.81F);
            path.l(-2.29F, 2.04F, -5.58F, 3.44F, -5.89F, 3.57F);
            path.p(13.31F, 22.0F);
            path.q(4.05F, -4.05F);
            path.l(0.47F, -0.47F, 0.68F, -1.15F, 0.55F, -1.81F);
            path.p(17.65F, 14.81F);
            path.p(17.65F, 14.81F);
            path.j();
            path.s(9.0F, 18.0F);
            path.l(0.0F, 0.83F, -0.34F, 1.58F, -0.88F, 2.12F);
            path.k(6.94F, 21.3F, 2.0F, 22.0F, 2.0F, 22.0F);
            path.u(0.7F, -4.94F, 1.88F, -6.12F);
            path.k(4.42F, 15.34F, 5.17F, 15.0F, 6.0F, 15.0F);
            path.k(7.66F, 15.0F, 9.0F, 16.34F, 9.0F, 18.0F);
            path.j();
            path.s(13.0F, 9.0F);
            path.l(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
            path.u(2.0F, 0.9F, 2.0F, 2.0F);
            path.u(-0.9F, 2.0F, -2.0F, 2.0F);
            path.t(13.0F, 10.1F, 13.0F, 9.0F);
            path.j();
            f23.a(builder, path.n, fill);
            rocketLaunchIcon = builder.b();
            wu3.b = rocketLaunchIcon;
        }
        LookupResult triggerItem6 = new LookupResult(rocketLaunchIcon, R.string.automation_trigger_desc_app_started);
        mn4 triggerTrigger6 = new mn4("rocket", triggerItem6);
        // Ten trigger pairs. A TriggerDefinition whose icon matches none of these names resolves
        // to unknownAction in findItem.
        triggerItems = bu3.v0(timeOfDayTrigger, motionTrigger, soundTrigger, suspiciousTrigger, triggerTrigger, triggerTrigger2, triggerTrigger3, triggerTrigger4, triggerTrigger5, triggerTrigger6);
        // TriggerCatalog.triggers must already be populated and must hold only TriggerDefinition
        // elements. Any other element makes the loop cast throw during class initialisation.
        Iterable triggers = TriggerCatalog.triggers;
        // One pair is added per trigger, so the list length equals the number of triggers,
        // duplicates included.
        ArrayList triggerKeys = new ArrayList<>(u01.s0(triggers, 10));
        for (TriggerDefinition trigger : (Iterable<TriggerDefinition>) triggers) {
            // The group goes in the second slot because buildSections groups by it. The key goes
            // in the first slot because that is what the sections list.
            triggerKeys.add(new mn4(trigger.key, trigger.group));
        }

        // Trigger sections depend only on TriggerCatalog.triggers and triggerGroups, not on
        // triggerItems. A trigger with no item still appears in its section, while findItem
        // resolves it to unknownAction.
        triggerSections = buildSections(triggerKeys, triggerGroups);

        // Action items use their own icon names. "camera" is both an icon name here and a key in
        // actionGroups, but the two live in different structures with no link between them.
        LookupResult actionItem = new LookupResult(im5.J(), R.string.automation_action_desc_camera_exposure);
        mn4 actionTrigger = new mn4("exposure", actionItem);
        VectorIcon tonalityIcon = j14.c;
        if (tonalityIcon == null) {
            f23 builder = new f23("Filled.Tonality", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = cb7.a;
            long color = a11.b;
            i86 fill = new i86(color);
            ni0 path = ac1.g(12.0F, 2.0F);
            path.k(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
            path.u(4.48F, 10.0F, 10.0F, 10.0F);
            path.u(10.0F, -4.48F, 10.0F, -10.0F);
            path.t(17.52F, 2.0F, 12.0F, 2.0F);
            path.j();
            path.s(11.0F, 19.93F);
            path.l(-3.94F, -0.49F, -7.0F, -3.85F, -7.0F, -7.93F);
            path.u(3.05F, -7.44F, 7.0F, -7.93F);
            path.y(15.86F);
            path.j();
            path.s(13.0F, 4.07F);
            path.l(1.03F, 0.13F, 2.0F, 0.45F, 2.87F, 0.93F);
            path.p(13.0F, 5.0F);
            path.y(-0.93F);
            path.j();
            path.s(13.0F, 7.0F);
            path.o(5.24F);
            path.l(0.25F, 0.31F, 0.48F, 0.65F, 0.68F, 1.0F);
            path.p(13.0F, 8.0F);
            path.p(13.0F, 7.0F);
            path.j();
            path.s(13.0F, 10.0F);
            path.o(6.74F);
            path.l(0.08F, 0.33F, 0.15F, 0.66F, 0.19F, 1.0F);
            path.p(13.0F, 11.0F);
            path.y(-1.0F);
            path.j();
            path.s(13.0F, 19.93F);
            path.p(13.0F, 19.0F);
            path.o(2.87F);
            path.l(-0.87F, 0.48F, -1.84F, 0.8F, -2.87F, 0.93F);
            path.j();
            path.s(18.24F, 17.0F);
            path.p(13.0F, 17.0F);
            path.y(-1.0F);
            path.o(5.92F);
            path.l(-0.2F, 0.35F, -0.43F, 0.69F, -0.68F, 1.0F);
            path.j();
            path.s(19.74F, 14.0F);
            path.p(13.0F, 14.0F);
            path.y(-1.0F);
            path.o(6.93F);
            path.l(-0.04F, 0.34F, -0.11F, 0.67F, -0.19F, 1.0F);
            path.j();
            f23.a(builder, path.n, fill);
            tonalityIcon = builder.b();
            j14.c = tonalityIcon;
        }
        LookupResult actionItem2 = new LookupResult(tonalityIcon, R.string.automation_action_desc_camera_ev);
        mn4 actionTrigger2 = new mn4("tonality", actionItem2);
        LookupResult actionItem3 = new LookupResult(v14.r(), R.string.automation_action_desc_camera_zoom);
        mn4 actionTrigger3 = new mn4("zoom", actionItem3);
        LookupResult actionItem4 = new LookupResult(j14.p(), R.string.automation_action_desc_camera_fps);
        mn4 actionTrigger4 = new mn4("speed", actionItem4);
        VectorIcon lensIcon = su3.s;
        if (lensIcon == null) {
            f23 builder = new f23("Filled.Lens", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = cb7.a;
            long color = a11.b;
            i86 fill = new i86(color);
            // The node list is built directly rather than through ni0, with an initial capacity of
            // 32. The static node so4.c is appended last, and f23.a takes the list just as it
            // takes path.n.
            ArrayList nodes = new ArrayList<>(32);
            nodes.add(new wo4(12.0F, 2.0F));
            nodes.add(new to4(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F));
            nodes.add(new gp4(4.48F, 10.0F, 10.0F, 10.0F));
            nodes.add(new gp4(10.0F, -4.48F, 10.0F, -10.0F));
            nodes.add(new yo4(17.52F, 2.0F, 12.0F, 2.0F));
            nodes.add(so4.c);
            f23.a(builder, nodes, fill);
            lensIcon = builder.b();
            su3.s = lensIcon;
        }
        LookupResult actionItem5 = new LookupResult(lensIcon, R.string.automation_action_desc_camera_lens);
        mn4 actionTrigger5 = new mn4("lens", actionItem5);
        VectorIcon nightlightIcon = nx3.b;
        if (nightlightIcon == null) {
            f23 builder = new f23("Filled.Nightlight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = cb7.a;
            long color = a11.b;
            i86 fill = new i86(color);
            // Same direct node-list construction as for the lens icon, also ending with so4.c.
            ArrayList nodes = new ArrayList<>(32);
            nodes.add(new wo4(14.0F, 2.0F));
            nodes.add(new bp4(1.82F, 0.0F, 3.53F, 0.5F, 5.0F, 1.35F));
            nodes.add(new to4(16.01F, 5.08F, 14.0F, 8.3F, 14.0F, 12.0F));
            nodes.add(new gp4(2.01F, 6.92F, 5.0F, 8.65F));
            nodes.add(new to4(17.53F, 21.5F, 15.82F, 22.0F, 14.0F, 22.0F));
            nodes.add(new to4(8.48F, 22.0F, 4.0F, 17.52F, 4.0F, 12.0F));
            nodes.add(new yo4(8.48F, 2.0F, 14.0F, 2.0F));
            nodes.add(so4.c);
            f23.a(builder, nodes, fill);
            nightlightIcon = builder.b();
            // nx3.b holds the cached nightlight icon, separate from the nx3.C() call used for the
            // photo item below.
            nx3.b = nightlightIcon;
        }
        LookupResult actionItem6 = new LookupResult(nightlightIcon, R.string.automation_action_desc_night_vision);
        mn4 actionTrigger6 = new mn4("nightlight", actionItem6);
        LookupResult actionItem7 = new LookupResult(su3.z(), R.string.automation_action_desc_torch);
        mn4 actionTrigger7 = new mn4("torch", actionItem7);
        LookupResult actionItem8 = new LookupResult(a34.o(), R.string.automation_action_desc_stream);
        mn4 actionTrigger8 = new mn4("broadcast", actionItem8);
        LookupResult actionItem9 = new LookupResult(nx3.C(), R.string.automation_action_desc_capture_photo);
        mn4 actionTrigger9 = new mn4("camera", actionItem9);
        LookupResult actionItem10 = new LookupResult(j14.q(), R.string.automation_action_desc_recording);
        mn4 actionTrigger10 = new mn4("videocam", actionItem10);
        VectorIcon notificationsActiveIcon = x04.a;
        if (notificationsActiveIcon == null) {
            f23 builder = new f23("Filled.NotificationsActive", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = cb7.a;
            long color = a11.b;
            i86 fill = new i86(color);
            ni0 path = new ni0((byte) 4);
            path.s(7.58F, 4.08F);
            path.p(6.15F, 2.65F);
            path.k(3.75F, 4.48F, 2.17F, 7.3F, 2.03F, 10.5F);
            path.o(2.0F);
            path.l(0.15F, -2.65F, 1.51F, -4.97F, 3.55F, -6.42F);
            path.j();
            path.s(19.97F, 10.5F);
            path.o(2.0F);
            path.l(-0.15F, -3.2F, -1.73F, -6.02F, -4.12F, -7.85F);
            path.q(-1.42F, 1.43F);
            path.l(2.02F, 1.45F, 3.39F, 3.77F, 3.54F, 6.42F);
            path.j();
            path.s(18.0F, 11.0F);
            path.l(0.0F, -3.07F, -1.64F, -5.64F, -4.5F, -6.32F);
            path.p(13.5F, 4.0F);
            path.l(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
            path.u(-1.5F, 0.67F, -1.5F, 1.5F);
            path.y(0.68F);
            path.k(7.63F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
            path.y(5.0F);
            path.q(-2.0F, 2.0F);
            path.y(1.0F);
            path.o(16.0F);
            path.y(-1.0F);
            path.q(-2.0F, -2.0F);
            path.y(-5.0F);
            path.j();
            path.s(12.0F, 22.0F);
            path.l(0.14F, 0.0F, 0.27F, -0.01F, 0.4F, -0.04F);
            path.l(0.65F, -0.14F, 1.18F, -0.58F, 1.44F, -1.18F);
            path.l(0.1F, -0.24F, 0.15F, -0.5F, 0.15F, -0.78F);
            path.o(-4.0F);
            path.l(0.01F, 1.1F, 0.9F, 2.0F, 2.01F, 2.0F);
            path.j();
            f23.a(builder, path.n, fill);
            notificationsActiveIcon = builder.b();
            x04.a = notificationsActiveIcon;
        }
        LookupResult actionItem11 = new LookupResult(notificationsActiveIcon, R.string.automation_action_desc_siren);
        mn4 actionTrigger11 = new mn4("siren", actionItem11);
        // tu3.G() also supplies the icon of the "radar" condition item, so the action and the
        // condition share that icon source.
        LookupResult actionItem12 = new LookupResult(tu3.G(), R.string.automation_action_desc_detection);
        mn4 actionTrigger12 = new mn4("radar", actionItem12);
        // Twelve action pairs. findItem never reads this map; it only consults triggerItems.
        actionItems = bu3.v0(actionTrigger, actionTrigger2, actionTrigger3, actionTrigger4, actionTrigger5, actionTrigger6, actionTrigger7, actionTrigger8, actionTrigger9, actionTrigger10, actionTrigger11, actionTrigger12);
        // FeatureRegistry.features must already be populated and hold only ActionDefinition
        // elements, or the loop cast throws during class initialisation.
        Iterable features = FeatureRegistry.features;
        ArrayList actionKeys = new ArrayList<>(u01.s0(features, 10));
        for (ActionDefinition action : (Iterable<ActionDefinition>) features) {
            // Actions are listed by their name field, conditions also by name, and triggers by
            // key. The group field always goes second for buildSections.
            actionKeys.add(new mn4(action.name, action.group));
        }

        // An action shows up in a section only if its group equals one of "camera", "light_sound",
        // "stream_capture" or "detection".
        actionSections = buildSections(actionKeys, actionGroups);

        // Condition items are built in full before ConditionRegistry.CONDITIONS is read, so a
        // failure in any icon call stops initialisation before the sections exist.
        LookupResult conditionItem = new LookupResult(e57.w(), R.string.automation_condition_desc_time_window);
        mn4 conditionTrigger = new mn4("time_window", conditionItem);
        LookupResult conditionItem2 = new LookupResult(l34.j(), R.string.automation_condition_desc_charging);
        mn4 conditionTrigger2 = new mn4("power", conditionItem2);
        LookupResult conditionItem3 = new LookupResult(nr.K(), R.string.automation_condition_desc_battery);
        mn4 conditionTrigger3 = new mn4("battery", conditionItem3);
        LookupResult conditionItem4 = new LookupResult(um5.H(), R.string.automation_condition_desc_illuminance);
        mn4 conditionTrigger4 = new mn4("light_sensor", conditionItem4);
        LookupResult conditionItem5 = new LookupResult(oo.w(), R.string.automation_condition_desc_power_save);
        mn4 conditionTrigger5 = new mn4("battery_saver", conditionItem5);
        LookupResult conditionItem6 = new LookupResult(e24.p(), R.string.automation_condition_desc_wifi);
        mn4 conditionTrigger6 = new mn4("wifi", conditionItem6);
        LookupResult conditionItem7 = new LookupResult(vu3.s(), R.string.automation_condition_desc_streaming);
        mn4 conditionTrigger7 = new mn4("stream", conditionItem7);
        LookupResult conditionItem8 = new LookupResult(ot0.x(), R.string.automation_condition_desc_viewers);
        mn4 conditionTrigger8 = new mn4("people", conditionItem8);
        LookupResult conditionItem9 = new LookupResult(e57.y(), R.string.automation_condition_desc_torch);
        mn4 conditionTrigger9 = new mn4("lightbulb", conditionItem9);
        LookupResult conditionItem10 = new LookupResult(ob.y(), R.string.automation_condition_desc_recording);
        mn4 conditionTrigger10 = new mn4("record", conditionItem10);
        LookupResult conditionItem11 = new LookupResult(j94.G(), R.string.automation_condition_desc_thermal);
        mn4 conditionTrigger11 = new mn4("thermostat", conditionItem11);
        LookupResult conditionItem12 = new LookupResult(tu3.G(), R.string.automation_condition_desc_motion_detection);
        mn4 conditionTrigger12 = new mn4("radar", conditionItem12);
        // Twelve condition pairs, built separately from the trigger and action maps even where
        // names such as "power" and "light_sensor" repeat.
        conditionItems = bu3.v0(conditionTrigger, conditionTrigger2, conditionTrigger3, conditionTrigger4, conditionTrigger5, conditionTrigger6, conditionTrigger7, conditionTrigger8, conditionTrigger9, conditionTrigger10, conditionTrigger11, conditionTrigger12);
        // ConditionRegistry.CONDITIONS must hold only ParsedCameraAction elements. Conditions are
        // grouped by their group against "time", "power", "connectivity" and "device_state".
        Iterable conditions = ConditionRegistry.CONDITIONS;
        // Pre-sized like the other key lists; each condition contributes one (name, group) pair.
        ArrayList conditionKeys = new ArrayList<>(u01.s0(conditions, 10));
        for (ParsedCameraAction condition : (Iterable<ParsedCameraAction>) conditions) {
            conditionKeys.add(new mn4(condition.name, condition.group));
        }

        // Last assignment in the block. After it, every static final field of this class holds its
        // value and findItem can be served.
        conditionSections = buildSections(conditionKeys, conditionGroups);
    }
}
