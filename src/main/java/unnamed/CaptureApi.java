/*
 * register maps POST /api/capture to capture, which asks MediaSaveOwner for a photo, looks up the
 * saved row's display name through the content resolver and answers JSON. An IllegalStateException
 * from takePhoto becomes a 409 carrying its message, while an IOException passes up to the router.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.streaming.model.CaptureResponse;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;

/**
 * POST /api/capture: takes a photo with the open camera into the encrypted gallery (MediaSaveOwner)
 * (which also puts it at the front of the capture history, so the gallery lists it at once). Answers
 * CaptureResponse with the photo's file name; 409 when capture is off or no camera is open.
 */
public final class CaptureApi implements ApiRoutes {
    public final MediaSaveOwner capture;
    public final CameraRepository2 history;

    public CaptureApi(MediaSaveOwner capture, CameraRepository2 history) {
        this.capture = capture;
        this.history = history;
    }

    @Override
    public final void register(ApiRouter router) {
        router.add(HttpMethod.POST, "/api/capture", (session, params, body) -> capture());
    }

    public final NanoHTTPD.Response capture() throws IOException {
        InsertResult photo;
        try {
            photo = capture.takePhoto();
        } catch (IllegalStateException e) {
            return ApiRouter.error(NanoHTTPD.Response.Status.CONFLICT, e.getMessage());
        }
        String name = displayName(photo.uri);
        return ApiRouter.json(CaptureResponse.class, new CaptureResponse(true, name, null));
    }

    /** The MediaStore display name of the row; its number when MediaStore gives none. */
    private String displayName(String uri) {
        Uri row = Uri.parse(uri);
        // try-with-resources accepts a null cursor, and the cursor is closed on every path out.
        try (Cursor cursor = capture.context.getContentResolver().query(row, new String[]{"_display_name"}, null, null, null)) {
            // A null cursor or a missing column gives -1, which skips straight to the fallback.
            int column = cursor == null ? -1 : cursor.getColumnIndex("_display_name");
            if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null) {
                return cursor.getString(column);
            }
        } catch (RuntimeException e) {
            Log.d("CaptureApi", "No display name for " + uri, e);
        }
        return row.getLastPathSegment();
    }
}
