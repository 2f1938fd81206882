/*
 * Applies one captured string to a single argument, with the action picked by the kind byte fixed
 * at construction. Most kinds return an updated copy of an immutable value, such as a pairing form
 * or camera, auth or streaming settings, with one component replaced. Other kinds set fields on a
 * ConfigBuilder, filter a rule list, log an ICE state, match a discovered network service name or
 * run a one-parameter SQL query. The argument's runtime type must match the kind; otherwise the
 * cast throws ClassCastException.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.zenrevan.lenscast.automation.schedule.AutomationRule;
import com.zenrevan.lenscast.companion.client.dto.AuthConfigInfo;
import com.zenrevan.lenscast.companion.client.dto.StreamingSettings;
import com.zenrevan.lenscast.data.StreamAuthSettings;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.PeerConnection;

public final class StateUpdateFunction
implements ComposeFunction1 {
    /**
     * Selects the switch branch: 0 to 28 each have a case, and any other value, 29 included, takes
     * the final streaming-settings branch.
     */
    public final byte kind;
    /**
     * The one string every branch uses, whether as a field value, rule id, SQL parameter, log tag
     * or service name to match.
     */
    public final String text;

    public StateUpdateFunction(String string, byte by) {
        this.kind = by;
        this.text = string;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.kind) {
                case 0: {
                    PairingForm form = (PairingForm)object;
                    StringBuilder stringBuilder = new StringBuilder();
                    // Keeps the characters for which Character.isDigit is true, which includes
                    // digits from other scripts as well as 0-9.
                    int length = this.text.length();
                    for (int index = 0; index < length; index++) {
                        char c = this.text.charAt(index);
                        if (!Character.isDigit(c)) continue;
                        stringBuilder.append(c);
                    }
                    // takeLast keeps at most the last five digits, so "12-34-567" becomes
                    // "1234567" and then "34567". Mask 507 has all nine bits set except bit 2
                    // (value 4), so only the third component is replaced, and the others,
                    // including the false in the fourth slot, keep the form's values.
                    return PairingForm.copy$default(form, null, null, StringUtils.takeLast(5, stringBuilder.toString()), false, null, null, null, null, null, 507);
                }
                case 1: {
                    PairingForm form = (PairingForm)object;
                    // The pairing-form cases differ only in where this.text sits and in which mask
                    // bit is cleared. Here 383 clears only bit 7 (value 128), the eighth slot.
                    return PairingForm.copy$default(form, null, null, null, false, null, null, null, this.text, null, 383);
                }
                case 2: {
                    PairingForm form = (PairingForm)object;
                    // Mask 255 clears only bit 8 (value 256), the ninth slot.
                    return PairingForm.copy$default(form, null, null, null, false, null, null, null, null, this.text, 255);
                }
                case 3: {
                    PairingForm form = (PairingForm)object;
                    // Mask 509 clears only bit 1, the second slot.
                    return PairingForm.copy$default(form, null, this.text, null, false, null, null, null, null, null, 509);
                }
                case 4: {
                    PairingForm form = (PairingForm)object;
                    // Mask 510 clears only bit 0, the first slot.
                    return PairingForm.copy$default(form, this.text, null, null, false, null, null, null, null, null, 510);
                }
                case 5: {
                    PairingForm form = (PairingForm)object;
                    // Mask 495 clears only bit 4 (value 16), the fifth slot.
                    return PairingForm.copy$default(form, null, null, null, false, this.text, null, null, null, null, 495);
                }
                case 6: {
                    PairingForm form = (PairingForm)object;
                    // Mask 447 clears only bit 6 (value 64), the seventh slot.
                    return PairingForm.copy$default(form, null, null, null, false, null, null, this.text, null, null, 447);
                }
                case 7: {
                    // Changes the builder in place and returns Unit, as do kinds 9, 10, 11, 16 and
                    // 17.
                    FieldSetter.setName((ConfigBuilder)object, this.text);
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Builds a new list of the rules whose id differs from this.text, in their
                    // original order, and only reads the input list. Every matching rule is
                    // dropped, and with no match all rules are kept.
                    List<?> rules = (List<?>)object;
                    ArrayList<Object> remaining = new ArrayList<Object>();
                    for (Object rule : rules) {
                        if (!Equality.equal(((AutomationRule)rule).id, this.text)) {
                            remaining.add(rule);
                        }
                    }
                    return remaining;
                }
                case 9: {
                    ConfigBuilder builder = (ConfigBuilder)object;
                    // Sets the level to 1 and then the name, both on the same builder.
                    FieldSetter.setLevel(builder, 1);
                    FieldSetter.setName(builder, this.text);
                    return Unit.INSTANCE;
                }
                case 10: {
                    FieldSetter.setLabel((ConfigBuilder)object, this.text);
                    return Unit.INSTANCE;
                }
                case 11: {
                    ConfigBuilder builder = (ConfigBuilder)object;
                    FieldSetter.setName(builder, this.text);
                    // Besides setting the name, resets the float value to 0.0f through the keyed
                    // set call.
                    builder.set(ConfigKeys.floatValue, Float.valueOf(0.0f));
                    return Unit.INSTANCE;
                }
                case 12: {
                    SqlDatabase database = (SqlDatabase)object;
                    // COUNT(*)>0 yields 1 when at least one dependency row names this.text as its
                    // prerequisite and 0 otherwise, so the result is true only for a nonzero first
                    // column.
                    SqlStatement statement = database.compileStatement("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    boolean bl = false;
                    try {
                        statement.bindString(1, this.text);
                        if (statement.step() && (int)statement.getLong(0) != 0) {
                            bl = true;
                        }
                    }
                    finally {
                        // The statement is closed even when binding or stepping throws.
                        statement.close();
                    }
                    return bl;
                }
                case 13: {
                    SqlDatabase database = (SqlDatabase)object;
                    SqlStatement statement = database.compileStatement("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    ArrayList<String> arrayList;
                    try {
                        statement.bindString(1, this.text);
                        arrayList = new ArrayList<String>();
                        // Collects the work_spec_id of every matching row in query order; with no
                        // rows the list is empty, not null.
                        while (statement.step()) {
                            String string = statement.getString(0);
                            arrayList.add(string);
                        }
                    }
                    finally {
                        statement.close();
                    }
                    return arrayList;
                }
                case 14: {
                    SqlDatabase database = (SqlDatabase)object;
                    // The result is true only when the count is zero, meaning work spec this.text
                    // has no dependency whose prerequisite is a workspec with a state other than
                    // 2. A work spec with no dependency rows also gives true.
                    SqlStatement statement = database.compileStatement("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    boolean bl = false;
                    try {
                        statement.bindString(1, this.text);
                        if (statement.step() && (int)statement.getLong(0) != 0) {
                            bl = true;
                        }
                    }
                    finally {
                        statement.close();
                    }
                    return bl;
                }
                case 15: {
                    PeerConnection.IceConnectionState state = (PeerConnection.IceConnectionState)object;
                    // this.text serves as the log tag, and the state's text follows the fixed
                    // prefix.
                    Log.d((String)this.text, (String)("ICE state: " + state));
                    return Unit.INSTANCE;
                }
                case 16: {
                    ConfigBuilder builder = (ConfigBuilder)object;
                    FieldSetter.setLabel(builder, this.text);
                    FieldSetter.setPriority(builder, 5);
                    return Unit.INSTANCE;
                }
                // Does exactly what kind 16 does: sets the label, then sets priority 5.
                case 17: {
                    ConfigBuilder builder = (ConfigBuilder)object;
                    FieldSetter.setLabel(builder, this.text);
                    FieldSetter.setPriority(builder, 5);
                    return Unit.INSTANCE;
                }
                case 18: {
                    CameraSettings settings = (CameraSettings)object;
                    // Places the normalized string in the eleventh slot. Mask 261119 has all
                    // eighteen bits set except bit 10 (value 1024), the slot holding it. Kind 24
                    // is identical.
                    return CameraSettings.copy$default(settings, 0, null, null, null, null, null, null, 0.0f, 0, null, FlowUtils.normalize(this.text), false, null, null, false, 0, false, null, 261119);
                }
                case 19: {
                    StreamAuthSettings settings = (StreamAuthSettings)object;
                    String username = settings.username;
                    // When the username already equals this.text, the same instance is returned
                    // and no copy is made. Otherwise the username is set and the fourth component
                    // becomes an empty string, since mask 53 leaves bits 1 and 3 clear.
                    return !Equality.equal(username, this.text) ? StreamAuthSettings.copy$default(settings, false, this.text, null, "", 53) : settings;
                }
                case 20: {
                    String serviceName = ((NsdServiceInfo)object).getServiceName();
                    // Trims whitespace and the '.' character from the discovered service name
                    // before it is compared.
                    String string = StringUtils.trimChar(StringUtils.trimWhitespace(serviceName).toString(), '.');
                    // Removes a "._http._tcp" suffix when endsWith matches with its ignore-case
                    // flag set, then trims '.' and whitespace again and compares the result with
                    // this.text; for example, "Cam._http._tcp" leaves "Cam".
                    return Equality.equal(StringUtils.trimWhitespace(StringUtils.trimChar(StringPredicates.endsWith(string, "._http._tcp", true) ? StringUtils.removeSuffix(string, "._http._tcp") : string, '.')).toString(), this.text);
                }
                case 21: {
                    SqlDatabase database = (SqlDatabase)object;
                    SqlStatement statement = database.compileStatement("SELECT long_value FROM Preference where `key`=?");
                    try {
                        statement.bindString(1, this.text);
                        // Returns the stored long for key this.text, or null when no row matches
                        // or its long_value is NULL. The finally block closes the statement after
                        // this value is computed.
                        return statement.step() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 22: {
                    StreamingSettings settings = (StreamingSettings)object;
                    // The streaming-settings cases differ only in the slot holding this.text and
                    // in a single cleared bit in one of the four trailing mask words. Here the
                    // third word is -8388609, which is every bit except bit 23.
                    return StreamingSettings.copy$default(settings, 0, false, 0, false, 0, 0, false, false, false, 0, false,
                            null, false, null, false, null, null, null, false, null, false, false, false, 0, false,
                            0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0,
                            null, false, null, false, false, null, null, null, false, this.text, false, false, 0, 0,
                            false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false,
                            -1, -1, -8388609, 16777215);
                }
                case 23: {
                    AuthConfigInfo info = (AuthConfigInfo)object;
                    // Mask 125 has all seven bits set except bit 1 (value 2), so only the second
                    // slot takes this.text, and the false passed before it is not applied.
                    return AuthConfigInfo.copy$default(info, false, this.text, 125);
                }
                case 24: {
                    CameraSettings settings = (CameraSettings)object;
                    return CameraSettings.copy$default(settings, 0, null, null, null, null, null, null, 0.0f, 0, null, FlowUtils.normalize(this.text), false, null, null, false, 0, false, null, 261119);
                }
                case 25: {
                    StreamingSettings settings = (StreamingSettings)object;
                    // The first mask word, -524289, is every bit except bit 19.
                    return StreamingSettings.copy$default(settings, 0, false, 0, false, 0, 0, false, false, false, 0, false,
                            null, false, null, false, null, this.text, null, false, null, false, false, false, 0,
                            false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0,
                            false, 0, null, false, null, false, false, null, null, null, false, null, false, false,
                            0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0,
                            false, -524289, -1, -1, 16777215);
                }
                case 26: {
                    StreamingSettings settings = (StreamingSettings)object;
                    // The third mask word, -65537, is every bit except bit 16.
                    return StreamingSettings.copy$default(settings, 0, false, 0, false, 0, 0, false, false, false, 0, false,
                            null, false, null, false, null, null, null, false, null, false, false, false, 0, false,
                            0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0,
                            null, false, null, false, false, null, null, this.text, false, null, false, false, 0, 0,
                            false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false,
                            -1, -1, -65537, 16777215);
                }
                case 27: {
                    StreamingSettings settings = (StreamingSettings)object;
                    // The third mask word, -32769, is every bit except bit 15.
                    return StreamingSettings.copy$default(settings, 0, false, 0, false, 0, 0, false, false, false, 0, false,
                            null, false, null, false, null, null, null, false, null, false, false, false, 0, false,
                            0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0,
                            null, false, null, false, false, null, this.text, null, false, null, false, false, 0, 0,
                            false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false,
                            -1, -1, -32769, 16777215);
                }
                case 28: {
                    StreamingSettings settings = (StreamingSettings)object;
                    // The first mask word, -1048577, is every bit except bit 20.
                    return StreamingSettings.copy$default(settings, 0, false, 0, false, 0, 0, false, false, false, 0, false,
                            null, false, null, false, null, null, this.text, false, null, false, false, false, 0,
                            false, 0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0,
                            false, 0, null, false, null, false, false, null, null, null, false, null, false, false,
                            0, 0, false, false, false, false, 0, false, false, 0, false, false, false, false, 0,
                            false, -1048577, -1, -1, 16777215);
                }
                default: {
                    StreamingSettings settings = (StreamingSettings)object;
                    // The third mask word, -16385, is every bit except bit 14.
                    return StreamingSettings.copy$default(settings, 0, false, 0, false, 0, 0, false, false, false, 0, false,
                            null, false, null, false, null, null, null, false, null, false, false, false, 0, false,
                            0, 0, false, false, 0, false, 0, false, 0, 0, 0, false, 0, false, false, 0, 0, false, 0,
                            null, false, null, false, false, this.text, null, null, false, null, false, false, 0, 0,
                            false, false, false, false, 0, false, false, 0, false, false, false, false, 0, false,
                            -1, -1, -16385, 16777215);
                }
            }
        }
        catch (Throwable throwable) {
            // Unchecked exceptions and errors are rethrown as the same object, so callers see the
            // original type and stack trace.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the statements without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
