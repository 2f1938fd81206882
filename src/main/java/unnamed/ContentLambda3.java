/*
 * Holds a kind byte and two captured objects, and when m is called with a yj0 and an Integer it
 * runs the body picked by kind. Kind 8 reads a WebServerState and an optional message and passes a
 * title, the server url or an offline text, the message and a live, ready or offline status line
 * to vx4.b inside one node. Kind 17 reads a DetectionEvent and a SimpleDateFormat and opens two
 * nested nodes. The outer node holds the decoded snapshot image or a placeholder, and the inner
 * node holds the event type, its time, and its zones, labels, actions and clip name when present.
 * Both bodies return x65.a, and any other kind throws.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.zenrevan.lenscast.capture.DetectionEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * kind chooses which body m runs and fixes the runtime types of first and second (kind 0, the
 * capture screen's quick actions, stands in CaptureQuickActions). A kind paired
 * with other types fails with ClassCastException at the cast. Every kind outside 0 to 28,
 * negatives included, runs the default body. Kinds 8 (the server status header) and 17 (a
 * detection event card's body) are built here; the others stand in ContentLambda32.
 */
public final class ContentLambda3 implements yn1 {
    public final byte kind;
    /**
     * For kind 8 this must be a WebServerState and for kind 17 a DetectionEvent; the cast happens
     * on each m call, not at construction, so a wrong type only surfaces when m runs.
     */
    public final Object first;
    /**
     * For kind 8 a String that may be null, which skips the message block; for kind 17 the
     * SimpleDateFormat used for every timestamp this instance shows.
     */
    public final Object second;

    public ContentLambda3(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }
    public ContentLambda3(Object obj, Object obj2, int i, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    // Runs the lambda body selected by kind.
    @Override
    public final Object m(Object obj, Object obj2) {
        // obj must be a yj0 and obj2 an Integer, and a null obj2 throws NullPointerException on
        // unboxing. Both bodies share one gate: composer.O gets intValue & 1 and whether intValue
        // & 3 differs from 2, so 3 gives (1, true) and 2 gives (0, false); when O returns false
        // only composer.R() runs and x65.a is still returned.
        switch (this.kind) {
            case 8: {
                WebServerState serverState = (WebServerState) this.first;
                String statusMessage = (String) this.second;
                yj0 composer = (yj0) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    ig0 measurePolicy = gg0.a(oi.c, g5.n0, composer, 0);
                    long compositeKey = composer.T;
                    // Folds the long key into an int by xoring its high word into its low word,
                    // e.g. 0x1_00000002 gives 2 ^ 1 = 3.
                    int compositeKeyHash = (int) (compositeKey ^ (compositeKey >>> 32));
                    ub3 currentCompositionLocalMap = composer.l();
                    tr2 materializedModifier = rm3.P(composer, qr2.b);
                    pj0.j.getClass();
                    sk0 nodeFactory = oj0.b;
                    // The order is a0, then k with the node factory when composer.S is true or j0
                    // otherwise, then the five c63 calls on the oj0 keys; the p(true) at the end
                    // of this body closes the node, so every call in between belongs inside it.
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    c63.r(composer, oj0.e, measurePolicy);
                    c63.r(composer, oj0.d, currentCompositionLocalMap);
                    c63.k(composer, compositeKeyHash, oj0.f);
                    c63.n(composer, oj0.g);
                    c63.r(composer, oj0.c, materializedModifier);
                    vx4.b(t53.v(com.zenrevan.lenscast.R.string.camera_web_server_title, composer), null, 0L, 0L, vl1.Q, null, 0L, null, 0L, 0, false, 0, 0, cj.H(composer).m, composer, 1572864, 0, 131006);
                    s53.a(composer, tc4.c(qr2.b, 4.0f));
                    // When bo4.W(url) returns false the url itself is the text, limited by the 1
                    // passed in the max-lines position; otherwise the offline string is shown with
                    // color q passed through pf0.b with 0.5f.
                    if (!bo4.W(serverState.url)) {
                        composer.X(-867075268);
                        vx4.b(serverState.url, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, ny4.a(cj.H(composer).l, 0L, 0L, null, ts4.c, 0L, 0L, null, 16777183), composer, 0, 24576, 114686);
                        composer.p(false);
                    } else {
                        composer.X(-866700230);
                        String offlineText = t53.v(com.zenrevan.lenscast.R.string.camera_server_offline, composer);
                        ny4 offlineStyle = cj.H(composer).l;
                        vx4.b(offlineText, null, pf0.b(cj.D(composer).q, 0.5f), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, offlineStyle, composer, 0, 0, 131066);
                        composer.p(false);
                    }
                    s53.a(composer, tc4.c(qr2.b, 2.0f));
                    // A null message skips both the text and its 2.0f spacer, but each branch
                    // still calls X, so the p(false) after them always has a group to close.
                    if (statusMessage != null) {
                        composer.X(-866241430);
                        ny4 messageStyle = cj.H(composer).o;
                        vx4.b(statusMessage, null, cj.D(composer).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 131066);
                        s53.a(composer, tc4.c(qr2.b, 2.0f));
                    } else {
                        composer.X(-939680399);
                    }
                    composer.p(false);
                    composer.X(-27928929);
                    int viewerCount = serverState.viewerCount;
                    // isStreaming wins over isRunning: streaming gives LIVE whatever isRunning is,
                    // running without streaming gives READY, and neither gives OFFLINE.
                    ServerState liveStatus = serverState.isStreaming ? ServerState.LIVE : serverState.isRunning ? ServerState.READY : ServerState.OFFLINE;
                    liveStatus.getClass();
                    String statusText;
                    switch (liveStatus) {
                        case LIVE:
                            composer.X(419187112);
                            // The count is both the plural quantity and the format argument, so 3
                            // picks the form for 3 and fills in 3; a count of 0 or below uses the
                            // plain live string instead.
                            if (viewerCount > 0) {
                                composer.X(109921030);
                                statusText = t53.p(com.zenrevan.lenscast.R.plurals.camera_server_status_viewers, viewerCount, new Object[]{Integer.valueOf(viewerCount)}, composer);
                                composer.p(false);
                            } else {
                                statusText = bz.n(composer, 110203223, com.zenrevan.lenscast.R.string.camera_server_status_live, composer, false);
                            }
                            composer.p(false);
                            break;
                        case READY:
                            statusText = bz.n(composer, 419203988, com.zenrevan.lenscast.R.string.camera_server_status_ready, composer, false);
                            break;
                        case OFFLINE:
                            statusText = bz.n(composer, 419208406, com.zenrevan.lenscast.R.string.camera_server_status_offline, composer, false);
                            break;
                        default:
                            composer.X(419182958);
                            composer.p(false);
                            // All three ServerState values are handled above. This is the only path
                            // in m that returns null instead of x65.a.
                            on0.f();
                            return null;
                    }
                    composer.p(false);
                    ny4 statusStyle = cj.H(composer).o;
                    // The status line uses the same color q as the offline text but passes 0.6f to
                    // pf0.b instead of 0.5f.
                    vx4.b(statusText, null, pf0.b(cj.D(composer).q, 0.6f), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return x65.a;
            }
            case 17: {
                DetectionEvent detectionEvent = (DetectionEvent) this.first;
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) this.second;
                yj0 composer = (yj0) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    tr2 rowModifier = cj.Q(qr2.b, 10.0f);
                    dw3 rowMeasurePolicy = cw3.a(new mi(10.0f, true, new ii0((byte) 2)), g5.k0, composer, 6);
                    long rowKey = composer.T;
                    int rowKeyHash = (int) (rowKey ^ (rowKey >>> 32));
                    ub3 rowLocalMap = composer.l();
                    tr2 rowMaterializedModifier = rm3.P(composer, rowModifier);
                    pj0.j.getClass();
                    sk0 rowNodeFactory = oj0.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(rowNodeFactory);
                    } else {
                        composer.j0();
                    }
                    c63.r(composer, oj0.e, rowMeasurePolicy);
                    c63.r(composer, oj0.d, rowLocalMap);
                    c63.k(composer, rowKeyHash, oj0.f);
                    c63.n(composer, oj0.g);
                    c63.r(composer, oj0.c, rowMaterializedModifier);
                    String eventId = detectionEvent.id;
                    String label = detectionEvent.type;
                    String snapshot = detectionEvent.snapshotJpegBase64;
                    // | is used instead of || so both f calls run on every pass, even when the id
                    // check alone already reports a change.
                    boolean changed = composer.f(eventId) | composer.f(snapshot);
                    Object remembered = composer.L();
                    // The bitmap is rebuilt only when either key is reported changed or nothing is
                    // stored yet, marked by tj0.a; otherwise the value from L is reused, so the
                    // Base64 and image decoding are not redone on every pass.
                    if (changed || remembered == tj0.a) {
                        // A snapshot that fails to decode is shown as an empty placeholder.
                        Bitmap decoded;
                        if (snapshot != null) {
                            Object result;
                            try {
                                // Flag 0 is Base64.DEFAULT. A malformed string throws
                                // IllegalArgumentException, which is wrapped in eu3 and mapped to
                                // null. Bytes that are not an image make decodeByteArray return
                                // null directly.
                                byte[] bytes = Base64.decode(snapshot, 0);
                                result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            } catch (Throwable error) {
                                result = new eu3(error);
                            }
                            decoded = (Bitmap) (result instanceof eu3 ? null : result);
                        } else {
                            decoded = null;
                        }
                        // null is passed to g0 as well, so a snapshot that failed to decode is
                        // handed to the composer just like a bitmap.
                        composer.g0(decoded);
                        remembered = decoded;
                    }
                    Bitmap bitmap = (Bitmap) remembered;
                    // Image and placeholder both take tc4.g(qr2.b, 84.0f, 64.0f) and zv3.a(8.0f),
                    // so the node keeps the same footprint whether or not the snapshot decoded.
                    if (bitmap != null) {
                        composer.X(1258750552);
                        rm3.j(new z9(bitmap), t53.w(com.zenrevan.lenscast.R.string.detection_snapshot_cd, new Object[]{label}, composer), z62.y(tc4.g(qr2.b, 84.0f, 64.0f), zv3.a(8.0f)), composer, 24576, 232);
                        composer.p(false);
                    } else {
                        composer.X(1259169951);
                        // The placeholder color is field p of the wf0 read from zf0.a.
                        long placeholderColor = ((wf0) composer.j(zf0.a)).p;
                        yv3 placeholderShape = zv3.a(8.0f);
                        cr4.a(tc4.g(qr2.b, 84.0f, 64.0f), placeholderShape, placeholderColor, 0L, 0.0f, 0.0f, null, rm3.j, composer, 12582918, 120);
                        composer.p(false);
                    }
                    i92 weightModifier = new i92(1.0f, true);
                    ig0 columnMeasurePolicy = gg0.a(oi.c, g5.n0, composer, 0);
                    long columnKey = composer.T;
                    int columnKeyHash = (int) (columnKey ^ (columnKey >>> 32));
                    ub3 columnLocalMap = composer.l();
                    tr2 columnMaterializedModifier = rm3.P(composer, weightModifier);
                    pj0.j.getClass();
                    sk0 columnNodeFactory = oj0.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(columnNodeFactory);
                    } else {
                        composer.j0();
                    }
                    c63.r(composer, oj0.e, columnMeasurePolicy);
                    c63.r(composer, oj0.d, columnLocalMap);
                    c63.k(composer, columnKeyHash, oj0.f);
                    c63.n(composer, oj0.g);
                    c63.r(composer, oj0.c, columnMaterializedModifier);
                    // An empty label is skipped so charAt(0) never throws; otherwise "person"
                    // becomes cj.c0('p', default locale) followed by "erson".
                    if (label.length() > 0) {
                        char firstChar = label.charAt(0);
                        Locale locale = Locale.getDefault();
                        locale.getClass();
                        label = cj.c0(firstChar, locale) + label.substring(1);
                    }
                    vx4.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, cj.H(composer).i, composer, 0, 0, 131070);
                    // timestampMs is read as milliseconds since the epoch and formatted with the
                    // captured SimpleDateFormat, so the output follows that format's pattern and
                    // time zone.
                    String strFormat = simpleDateFormat.format(new Date(detectionEvent.timestampMs));
                    strFormat.getClass();
                    ny4 timeStyle = cj.H(composer).l;
                    vx4.b(strFormat, null, cj.D(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, timeStyle, composer, 0, 0, 131066);
                    // The zones, labels and actions blocks each run only for a non-empty list. The
                    // list is handed to if0.L0 with ", " and the result fills a string resource,
                    // drawn in color s. The empty branches all share key 980753812, while each
                    // non-empty branch has its own key.
                    if (!detectionEvent.zones.isEmpty()) {
                        composer.X(989616216);
                        String zonesText = t53.w(com.zenrevan.lenscast.R.string.detection_zones, new Object[]{if0.L0(detectionEvent.zones, ", ", null, null, null, 62)}, composer);
                        ny4 zonesStyle = cj.H(composer).l;
                        vx4.b(zonesText, null, cj.D(composer).s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, zonesStyle, composer, 0, 24960, 110586);
                    } else {
                        composer.X(980753812);
                    }
                    composer.p(false);
                    if (!detectionEvent.labels.isEmpty()) {
                        composer.X(990072691);
                        String labelsText = t53.w(com.zenrevan.lenscast.R.string.detection_ml_labels, new Object[]{if0.L0(detectionEvent.labels, ", ", null, null, null, 62)}, composer);
                        ny4 labelsStyle = cj.H(composer).l;
                        vx4.b(labelsText, null, cj.D(composer).s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, labelsStyle, composer, 0, 24960, 110586);
                    } else {
                        composer.X(980753812);
                    }
                    composer.p(false);
                    if (!detectionEvent.dispatchedActions.isEmpty()) {
                        composer.X(990545162);
                        String actionsText = t53.w(com.zenrevan.lenscast.R.string.detection_actions, new Object[]{if0.L0(detectionEvent.dispatchedActions, ", ", null, null, null, 62)}, composer);
                        ny4 actionsStyle = cj.H(composer).l;
                        vx4.b(actionsText, null, cj.D(composer).s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, actionsStyle, composer, 0, 24960, 110586);
                    } else {
                        composer.X(980753812);
                    }
                    composer.p(false);
                    // A null clip name skips the clip text; the two branches use keys that differ
                    // by one, and the clip text uses color a instead of s.
                    String clip = detectionEvent.clipFileName;
                    if (clip == null) {
                        composer.X(991003279);
                    } else {
                        composer.X(991003280);
                        String clipText = t53.w(com.zenrevan.lenscast.R.string.detection_clip, new Object[]{clip}, composer);
                        ny4 clipStyle = cj.H(composer).l;
                        vx4.b(clipText, null, cj.D(composer).a, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, clipStyle, composer, 0, 24960, 110586);
                    }
                    composer.p(false);
                    // The first p(true) closes the inner node opened after the image, and the
                    // second closes the outer node opened at the start of this body.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return x65.a;
            }
            // The message carries the kind, so kind 5 gives "ContentLambda3 kind 5"; kind 0 also
            // reaches this throw.
            default:
                // The other kinds stand in ContentLambda32.
                throw new IllegalStateException("ContentLambda3 kind " + this.kind);
        }
    }
}
