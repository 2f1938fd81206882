/*
 * Carries one string argument and a kind byte, and invoke uses the kind to pick one operation on
 * that argument and the object passed in. Kinds 0 to 3 return a StreamingSettings copy carrying
 * the argument, and 4 and 6 wrap the trimmed argument. 5 and 10 to 15 write it into a
 * PropertyReceiver, 16 to 18 return a QueryFilter copy, and 8 merges a text chunk. 7 runs a work
 * spec query through a WorkDatabase. Kinds 9 and 19 to 28, and every kind without its own case,
 * run one SQL statement with the argument bound as its only parameter.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import com.zenrevan.lenscast.companion.client.dto.StreamingSettings;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class WorkDbOperation
        implements ComposeFunction1
{
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value,
     * negative ones included, falls to the default query of prerequisite outputs.
     */
    public final byte kind;
    /**
     * Used as a settings value, text, work spec id or unique work name, depending on kind.
     */
    public final String argument;

    /**
     * The string comes first and the kind second, the reverse of the field order.
     */
    public WorkDbOperation(String argument, byte kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object object) {
        // The try spans every branch, so a failing cast of object, a parse error or a database
        // error all leave through sneakyThrow without being wrapped.
        try {
            byte kind = this.kind;
            // Branches that only cause side effects return this shared Unit value rather than
            // null.
            Unit unit = Unit.INSTANCE;
            String argument = this.argument;
            switch (kind) {
                case 0: {
                    StreamingSettings streamingSettings = (StreamingSettings) object;
                    // Returns a new settings object from copy, with this.argument in one String
                    // slot and 0, false or null everywhere else. Among kinds 0 to 3, only the slot
                    // carrying the string and the first trailing int differ; the last three
                    // trailing ints are always -1, -1 and 16777215.
                    return StreamingSettings.copy(streamingSettings, 0, false, 0, false, 0, 0, false, false, false, 0, false,
                            null, false, this.argument, false, null, null, null, false, null, false, false, false, 0,
                            false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0,
                            false, 0, null, false, null, false, false, null, null, null, false, null, false, false,
                            0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0,
                            false, -65537, -1, -1, 16777215);
                }
                case 1: {
                    StreamingSettings streamingSettings = (StreamingSettings) object;
                    // AUTO is the result whenever argument does not name a constant exactly.
                    Enum fallback = ResolutionModeEnum.AUTO;
                    Object parsed;
                    try {
                        // valueOf throws on an unknown or null name; the catch turns any such
                        // throwable into a Failure instead of letting it escape.
                        parsed = ResolutionModeEnum.valueOf(argument);
                    } catch (Throwable t) {
                        parsed = new Failure(t);
                    }
                    // A Failure maps to null here, and null then selects the AUTO fallback, so the
                    // copy always receives the name of an existing constant.
                    Enum resolutionMode = (Enum) (!(parsed instanceof Failure) ? parsed : null);
                    return StreamingSettings.copy(streamingSettings, 0, false, 0, false, 0, 0, false, false, false, 0, false,
                            ((ResolutionModeEnum) (resolutionMode != null ? resolutionMode : fallback)).name(), false, null, false, null, null, null, false, null,
                            false, false, false, 0, false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false,
                            0, false, false, 0, 0, false, 0, null, false, null, false, false, null, null, null,
                            false, null, false, false, 0, 0, false, false, false, false, 0, false, false, 0, false,
                            false, false, false, 0, false, -4097, -1, -1, 16777215);
                }
                case 2: {
                    StreamingSettings streamingSettings = (StreamingSettings) object;
                    // Same copy call, with the argument in a later String slot and its own first
                    // trailing int.
                    return StreamingSettings.copy(streamingSettings, 0, false, 0, false, 0, 0, false, false, false, 0, false,
                            null, false, null, false, null, null, null, false, this.argument, false, false, false, 0,
                            false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0,
                            false, 0, null, false, null, false, false, null, null, null, false, null, false, false,
                            0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0,
                            false, -4194305, -1, -1, 16777215);
                }
                case 3: {
                    StreamingSettings streamingSettings = (StreamingSettings) object;
                    // The argument goes into yet another String slot; see kind 0.
                    return StreamingSettings.copy(streamingSettings, 0, false, 0, false, 0, 0, false, false, false, 0, false,
                            null, false, null, false, this.argument, null, null, false, null, false, false, false, 0,
                            false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0,
                            false, 0, null, false, null, false, false, null, null, null, false, null, false, false,
                            0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0,
                            false, -262145, -1, -1, 16777215);
                }
                case 4: {
                    // object is not read. Only the argument, trimmed by StringUtils.trim and
                    // turned back into a String, goes into the new TextInput.
                    String trimmed = StringUtils.trim(argument).toString();
                    return new TextInput(trimmed);
                }
                case 5:
                    // Same as kind 13: the argument goes straight to setText with no trimming.
                    PropertySetters.setText((PropertyReceiver) object, argument);
                    return unit;
                case 6: {
                    // Like kind 4, but yields a TextEntry.
                    String trimmed = StringUtils.trim(argument).toString();
                    return new TextEntry(trimmed);
                }
                case 7: {
                    WorkDatabase workDatabase = (WorkDatabase) object;
                    MappingFunction mappingFunction = ComposeEvent.LIST_MAPPER;
                    // The cast requires workSpecDao to return a WorkSpecDaoImpl; otherwise a
                    // ClassCastException results.
                    WorkSpecDaoImpl dao = (WorkSpecDaoImpl) workDatabase.workSpecDao();
                    // A DaoCallback built with this argument and code 28 runs through
                    // DbUtils.performBlocking on the DAO's own db. Its List result passes through
                    // LIST_MAPPER before being returned.
                    Object mapped = mappingFunction.apply((List) DbUtils.performBlocking(dao.db, true, true, new DaoCallback(argument, dao, (byte) 28)));
                    return (List) mapped;
                }
                case 8: {
                    // Merges a streamed text chunk with the stored argument and returns the
                    // result. The field itself never changes, so every call merges against the
                    // same base string.
                    String chunk = (String) object;
                    if (StringUtils.isComplete(chunk)) {
                        // A complete chunk replaces the base only if it is at least as long. With
                        // base "ab", complete "xyz" gives "xyz", and complete "x" gives "ab".
                        if (chunk.length() >= argument.length()) {
                            argument = chunk;
                        }
                    } else {
                        // An incomplete chunk is appended: base "ab" and chunk "c" give "abc".
                        argument = argument.concat(chunk);
                    }
                    return argument;
                }
                case 9: {
                    DbConnection connection = (DbConnection) object;
                    // Removes the SystemIdInfo rows of the work spec whose id is the argument. The
                    // result of step is not used, and Unit is returned.
                    DbStatement statement = connection.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                    try {
                        // Parameter indexes are 1-based, so 1 binds the single ? in the statement.
                        statement.bindText(1, argument);
                        statement.step();
                    } finally {
                        // Closing in finally releases the statement even when bindText or step
                        // throws; every SQL branch below follows the same pattern.
                        statement.close();
                    }
                    return unit;
                }
                case 10: {
                    PropertyReceiver receiver = (PropertyReceiver) object;
                    PropertyRef[] propertyRefs = PropertySetters.properties;
                    // Writes the argument under textKey directly, rather than through
                    // PropertySetters.setText.
                    receiver.set(PropertyKeys.textKey, argument);
                    return unit;
                }
                case 11: {
                    PropertyReceiver receiver = (PropertyReceiver) object;
                    // The marker is applied before the text is set.
                    PropertySetters.applyMarker(receiver);
                    PropertySetters.setText(receiver, argument);
                    return unit;
                }
                case 12: {
                    PropertyReceiver receiver = (PropertyReceiver) object;
                    // Role 3 is set before the text.
                    PropertySetters.setRole(receiver, 3);
                    PropertySetters.setText(receiver, argument);
                    return unit;
                }
                case 13:
                    PropertySetters.setText((PropertyReceiver) object, argument);
                    return unit;
                case 14: {
                    PropertyReceiver receiver = (PropertyReceiver) object;
                    PropertySetters.setText(receiver, argument);
                    PropertyKey propertyKey = PropertyKeys.numberKey;
                    PropertyRef propertyRef = PropertySetters.properties[29];
                    Integer value = 2;
                    // After the text, numberKey is set to the boxed Integer 2.
                    receiver.set(propertyKey, value);
                    return unit;
                }
                case 15: {
                    PropertyReceiver receiver = (PropertyReceiver) object;
                    // Kind 1 is set first, then the argument goes in as state text rather than
                    // plain text.
                    PropertySetters.setKind(receiver, 1);
                    PropertySetters.setStateText(receiver, argument);
                    return unit;
                }
                case 16: {
                    QueryFilter queryFilter = (QueryFilter) object;
                    // Kinds 16, 17 and 18 each put the trimmed argument into a different one of
                    // copy's three String slots and pass null for the other two. The trailing int
                    // differs per kind: 6, 3 and 5.
                    return QueryFilter.copy(queryFilter, StringUtils.trim(argument).toString(), null, null, 6);
                }
                case 17: {
                    QueryFilter queryFilter = (QueryFilter) object;
                    return QueryFilter.copy(queryFilter, null, null, StringUtils.trim(argument).toString(), 3);
                }
                case 18: {
                    QueryFilter queryFilter = (QueryFilter) object;
                    return QueryFilter.copy(queryFilter, null, StringUtils.trim(argument).toString(), null, 5);
                }
                case 19: {
                    DbConnection connection = (DbConnection) object;
                    // Collects every name row for the work spec id, in the order the rows come
                    // back. No row gives an empty list, never null.
                    DbStatement statement = connection.prepare("SELECT name FROM workname WHERE work_spec_id=?");
                    ArrayList arrayList;
                    try {
                        statement.bindText(1, argument);
                        arrayList = new ArrayList<>();
                        // step returns true while a row is available, so the loop reads column 0
                        // of each row until the result ends.
                        while (statement.step()) {
                            arrayList.add(statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList;
                }
                case 20: {
                    DbConnection connection = (DbConnection) object;
                    // Deletes the WorkProgress rows for this work spec id.
                    DbStatement statement = connection.prepare("DELETE from WorkProgress where work_spec_id=?");
                    try {
                        statement.bindText(1, argument);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 21: {
                    DbConnection connection = (DbConnection) object;
                    // Loads one work spec row by id into a ComposeEvent, or returns null when no
                    // row matches.
                    DbStatement statement = connection.prepare("SELECT * FROM workspec WHERE id=?");
                    ComposeEvent workSpec;
                    try {
                        statement.bindText(1, argument);
                        // Every column index is looked up by name before the first step, so SELECT
                        // * may return columns in any order. A missing column makes
                        // getColumnIndexOrThrow throw before any row is read.
                        int idColumn = WhipUtils.getColumnIndexOrThrow(statement, "id");
                        int stateColumn = WhipUtils.getColumnIndexOrThrow(statement, "state");
                        int workerClassNameColumn = WhipUtils.getColumnIndexOrThrow(statement, "worker_class_name");
                        int inputMergerClassNameColumn = WhipUtils.getColumnIndexOrThrow(statement, "input_merger_class_name");
                        int inputColumn = WhipUtils.getColumnIndexOrThrow(statement, "input");
                        int outputColumn = WhipUtils.getColumnIndexOrThrow(statement, "output");
                        int initialDelayColumn = WhipUtils.getColumnIndexOrThrow(statement, "initial_delay");
                        int intervalDurationColumn = WhipUtils.getColumnIndexOrThrow(statement, "interval_duration");
                        int flexDurationColumn = WhipUtils.getColumnIndexOrThrow(statement, "flex_duration");
                        int runAttemptCountColumn = WhipUtils.getColumnIndexOrThrow(statement, "run_attempt_count");
                        int backoffPolicyColumn = WhipUtils.getColumnIndexOrThrow(statement, "backoff_policy");
                        int backoffDelayDurationColumn = WhipUtils.getColumnIndexOrThrow(statement, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = WhipUtils.getColumnIndexOrThrow(statement, "last_enqueue_time");
                        int minimumRetentionDurationColumn = WhipUtils.getColumnIndexOrThrow(statement, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = WhipUtils.getColumnIndexOrThrow(statement, "schedule_requested_at");
                        int runInForegroundColumn = WhipUtils.getColumnIndexOrThrow(statement, "run_in_foreground");
                        int outOfQuotaPolicyColumn = WhipUtils.getColumnIndexOrThrow(statement, "out_of_quota_policy");
                        int periodCountColumn = WhipUtils.getColumnIndexOrThrow(statement, "period_count");
                        int generationColumn = WhipUtils.getColumnIndexOrThrow(statement, "generation");
                        int nextScheduleTimeOverrideColumn = WhipUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = WhipUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
                        int stopReasonColumn = WhipUtils.getColumnIndexOrThrow(statement, "stop_reason");
                        int traceTagColumn = WhipUtils.getColumnIndexOrThrow(statement, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = WhipUtils.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = WhipUtils.getColumnIndexOrThrow(statement, "required_network_type");
                        int requiredNetworkRequestColumn = WhipUtils.getColumnIndexOrThrow(statement, "required_network_request");
                        int requiresChargingColumn = WhipUtils.getColumnIndexOrThrow(statement, "requires_charging");
                        int requiresDeviceIdleColumn = WhipUtils.getColumnIndexOrThrow(statement, "requires_device_idle");
                        int requiresBatteryNotLowColumn = WhipUtils.getColumnIndexOrThrow(statement, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = WhipUtils.getColumnIndexOrThrow(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = WhipUtils.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = WhipUtils.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
                        int contentUriTriggersColumn = WhipUtils.getColumnIndexOrThrow(statement, "content_uri_triggers");
                        // Only the first row is read; any further row with the same id would be
                        // ignored.
                        if (statement.step()) {
                            String id = statement.getText(idColumn);
                            // State, backoff policy, out-of-quota policy and network type are
                            // stored as integers and converted back into their types by
                            // StreamingUtils.
                            WorkState workState = StreamingUtils.toWorkState((int) statement.getLong(stateColumn));
                            String workerClassName = statement.getText(workerClassNameColumn);
                            String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                            byte[] inputBytes = statement.getBlob(inputColumn);
                            WorkData defaultData = WorkData.DEFAULT;
                            // The input and output blobs are decoded separately by
                            // WorkDataCodec.fromBytes.
                            WorkData input = WorkDataCodec.fromBytes(inputBytes);
                            WorkData output = WorkDataCodec.fromBytes(statement.getBlob(outputColumn));
                            long initialDelay = statement.getLong(initialDelayColumn);
                            long intervalDuration = statement.getLong(intervalDurationColumn);
                            long flexDuration = statement.getLong(flexDurationColumn);
                            // Integer columns are read as long and narrowed with an int cast,
                            // which keeps only the low 32 bits of a larger stored value.
                            int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                            BackoffPolicy backoffPolicy = StreamingUtils.toBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                            long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                            // Flags are stored as integers: any nonzero value reads as true, and 0
                            // reads as false.
                            boolean runInForeground = (int) statement.getLong(runInForegroundColumn) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = StreamingUtils.toOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                            int periodCount = (int) statement.getLong(periodCountColumn);
                            int generation = (int) statement.getLong(generationColumn);
                            long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                            int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int stopReason = (int) statement.getLong(stopReasonColumn);
                            // trace_tag may be NULL. isNull is checked first, so a NULL column
                            // yields null instead of being read as text.
                            String traceTag = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                            Number backoffOnSystemInterruptionsValue;
                            // This is the only nullable boolean: NULL stays null, 0 becomes FALSE,
                            // and any other value, such as 1, becomes TRUE.
                            if (statement.isNull(backoffOnSystemInterruptionsColumn)) {
                                backoffOnSystemInterruptionsValue = null;
                            } else {
                                backoffOnSystemInterruptionsValue = (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                            }
                            Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                            NetworkType networkType = StreamingUtils.toNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                            // The network request and content URI trigger columns are blobs
                            // decoded by StreamingUtils helpers.
                            NetworkRequestData networkRequest = StreamingUtils.deserializeIntPairs(statement.getBlob(requiredNetworkRequestColumn));
                            boolean requiresCharging = (int) statement.getLong(requiresChargingColumn) != 0;
                            boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleColumn) != 0;
                            boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowColumn) != 0;
                            boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowColumn) != 0;
                            long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                            long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                            LinkedHashSet contentUriTriggers = StreamingUtils.deserializeUriSet(statement.getBlob(contentUriTriggersColumn));
                            // The nine constraint values are gathered into WorkConstraints first,
                            // and that object is passed to ComposeEvent as one argument.
                            WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            workSpec = new ComposeEvent(id, workState, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount,
                                    generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                        } else {
                            // No matching row leaves workSpec null, and invoke returns that null.
                            workSpec = null;
                        }
                    } finally {
                        statement.close();
                    }
                    // The statement is already closed here; the returned object holds only values
                    // read from it before close.
                    return workSpec;
                }
                case 22: {
                    DbConnection connection = (DbConnection) object;
                    // Deletes only the workspec row itself; rows in other tables that refer to
                    // this id are not touched by this statement.
                    DbStatement statement = connection.prepare("DELETE FROM workspec WHERE id=?");
                    try {
                        statement.bindText(1, argument);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 23: {
                    DbConnection connection = (DbConnection) object;
                    // Finds every work spec attached to the given unique name; here argument is a
                    // name, not an id.
                    DbStatement statement = connection.prepare("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    ArrayList arrayList;
                    try {
                        statement.bindText(1, argument);
                        arrayList = new ArrayList<>();
                        while (statement.step()) {
                            String id = statement.getText(0);
                            WorkState workState = StreamingUtils.toWorkState((int) statement.getLong(1));
                            // One IdAndState per row, filled through its fields after
                            // construction, with column 1's integer state converted by
                            // toWorkState.
                            IdAndState idAndState = new IdAndState();
                            idAndState.id = id;
                            idAndState.state = workState;
                            arrayList.add(idAndState);
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList;
                }
                case 24: {
                    DbConnection connection = (DbConnection) object;
                    // Returns the WorkState for the id, or null both when no row matches and when
                    // the state column is NULL.
                    DbStatement statement = connection.prepare("SELECT state FROM workspec WHERE id=?");
                    try {
                        statement.bindText(1, argument);
                        if (statement.step()) {
                            Integer stateValue;
                            if (statement.isNull(0)) {
                                stateValue = null;
                            } else {
                                stateValue = (int) statement.getLong(0);
                            }
                            if (stateValue != null) {
                                // Returning inside try still runs the finally block, so the
                                // statement is closed on every path.
                                return StreamingUtils.toWorkState(stateValue);
                            }
                        }
                        return null;
                    } finally {
                        statement.close();
                    }
                }
                case 25: {
                    DbConnection connection = (DbConnection) object;
                    // Like kind 23, but returns only ids and leaves out rows whose state integer
                    // is 2, 3 or 5.
                    DbStatement statement = connection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    ArrayList arrayList;
                    try {
                        statement.bindText(1, argument);
                        arrayList = new ArrayList<>();
                        while (statement.step()) {
                            arrayList.add(statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList;
                }
                case 26: {
                    DbConnection connection = (DbConnection) object;
                    // SQL evaluates every SET expression against the row as it was before the
                    // update, so the CASE sees the old state even though state is assigned in the
                    // same statement. A row with state 1 gets stop_reason 1, any other row gets
                    // -256, and both end with state 5.
                    DbStatement statement = connection.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
                    int changes;
                    try {
                        statement.bindText(1, argument);
                        statement.step();
                        // The count is read right after step on the same connection, so it belongs
                        // to this update; it is returned as a boxed Integer.
                        changes = GalleryMapper.getChangeCount(connection);
                    } finally {
                        statement.close();
                    }
                    return changes;
                }
                case 27: {
                    DbConnection connection = (DbConnection) object;
                    // Resets the attempt counter of one work spec and returns the change count the
                    // same way as kind 26.
                    DbStatement statement = connection.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
                    int changes;
                    try {
                        statement.bindText(1, argument);
                        statement.step();
                        changes = GalleryMapper.getChangeCount(connection);
                    } finally {
                        statement.close();
                    }
                    return changes;
                }
                case 28: {
                    DbConnection connection = (DbConnection) object;
                    // Increments period_count inside SQL, so the read and write happen in one
                    // statement. Unlike kinds 26 and 27, no change count is returned.
                    DbStatement statement = connection.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
                    try {
                        statement.bindText(1, argument);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                default: {
                    DbConnection connection = (DbConnection) object;
                    // Every kind without its own case lands here. It decodes the output blob of
                    // each prerequisite listed in dependency for this id. The line break and
                    // spaces inside the SQL string are ordinary whitespace to the parser.
                    DbStatement statement = connection.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");
                    ArrayList arrayList;
                    try {
                        statement.bindText(1, argument);
                        arrayList = new ArrayList<>();
                        while (statement.step()) {
                            // Each row's blob is decoded separately, so the list holds one
                            // WorkData per prerequisite row, in row order.
                            byte[] byArray = statement.getBlob(0);
                            WorkData defaultData = WorkData.DEFAULT;
                            arrayList.add(WorkDataCodec.fromBytes(byArray));
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns normally; writing throw lets this line end the method
            // without a return value.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions from the statement calls without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing at run time and the original Throwable is
        // thrown unchanged. At the call site T is inferred as RuntimeException, so invoke needs no
        // throws clause.
        throw (T) thrown;
    }
}
