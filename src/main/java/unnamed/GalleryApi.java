/*
 * Serves the gallery listing, media bytes, thumbnails and deletion over HTTP, mapping each route
 * to a GalleryRepository call. register installs the five handlers, and each handler builds its
 * response with ApiRouter.json or ApiRouter.error. media and thumbnail take the bytes from
 * repository.openMedia and look up the capture record in the data store's history through find. An
 * invalid page or size value, or a missing ids list, makes the handler throw
 * IllegalArgumentException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import com.squareup.moshi.JsonAdapter;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.streaming.model.BatchDeleteRequest;
import com.zenrevan.lenscast.streaming.model.BatchDeleteResponse;
import com.zenrevan.lenscast.streaming.model.SuccessResponse;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The gallery over the web API, from the GalleryRepository: GET /api/gallery (?page, ?size, ?type
 * PHOTO|VIDEO, ?q), GET /api/media/{id} (?download=1 as an attachment), GET
 * /api/media/{id}/thumbnail (a small JPEG), DELETE /api/media/{id} and POST
 * /api/media/batch-delete {ids}.
 */
public final class GalleryApi implements ApiRoutes {
    /**
     * The long-side limit for thumbnails, in pixels. It is also where decodeScaled stops sampling
     * down.
     */
    static final int THUMBNAIL_EDGE = 320;
    /**
     * JPEG quality, on Bitmap.compress's 0 to 100 scale.
     */
    static final int THUMBNAIL_QUALITY = 80;

    public final GalleryRepository repository;

    public GalleryApi(GalleryRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void register(ApiRouter router) {
        // page and size are parsed by intParam. type and q go to the repository as given, and are
        // null when absent.
        router.add(HttpMethod.GET, "/api/gallery", (session, params, body) -> list(session.getParms()));
        router.add(HttpMethod.POST, "/api/media/batch-delete", (session, params, body) -> batchDelete(body));
        // Before /api/media/{id}, which would take "<id>/thumbnail" as an id of several segments.
        router.add(HttpMethod.GET, "/api/media/{id}/thumbnail", (session, params, body) -> thumbnail(params.get("id")));
        // Only the exact value "1" asks for an attachment; download=true is served inline.
        router.add(HttpMethod.GET, "/api/media/{id}", (session, params, body) -> media(params.get("id"), "1".equals(session.getParms().get("download"))));
        router.add(HttpMethod.DELETE, "/api/media/{id}", (session, params, body) -> delete(params.get("id")));
    }

    public final NanoHTTPD.Response list(Map<String, String> query) {
        int page = intParam(query, "page", 0);
        // An absent or empty value falls back to page 0 and size 50.
        int size = intParam(query, "size", 50);
        return ApiRouter.json(NanoHTTPD.Response.Status.OK, repository.listGallery(query.get("type"), query.get("q"), page, size));
    }

    public final NanoHTTPD.Response media(String id, boolean download) {
        MediaResponse media = repository.openMedia(id);
        if (media == null) {
            return ApiRouter.error(NanoHTTPD.Response.Status.NOT_FOUND, "Media not found");
        }
        // The length comes from media.length, so the body is sent with a fixed Content-Length.
        NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, media.mimeType, media.stream, media.length);
        response.addHeader("Cache-Control", "private, max-age=3600");
        if (download) {
            // The file name comes from the history record. An id with no record falls back to the
            // id itself.
            CaptureHistory capture = find(id);
            String name = capture != null && capture.fileName != null ? capture.fileName : id;
            // Double quotes are stripped so the name cannot close the quoted filename early:
            // a"b.jpg is sent as ab.jpg.
            response.addHeader("Content-Disposition", "attachment; filename=\"" + name.replace("\"", "") + "\"");
        }
        return response;
    }

    /** A JPEG at most THUMBNAIL_EDGE pixels on its long side: the photo scaled, or a video's first frame. */
    public final NanoHTTPD.Response thumbnail(String id) throws IOException {
        // The capture must be in history and its media must open; if either is missing, the
        // response is 404.
        CaptureHistory capture = find(id);
        MediaResponse media = capture == null ? null : repository.openMedia(id);
        if (media == null) {
            return ApiRouter.error(NanoHTTPD.Response.Status.NOT_FOUND, "Media not found");
        }
        Bitmap bitmap;
        // The stream is closed when this block ends. For a video it is opened only to prove the
        // media is there and is closed unread, since the frame is taken from filePath.
        try (InputStream in = media.stream) {
            // Any type other than PHOTO goes down the video path.
            bitmap = capture.type == MediaKind.PHOTO ? decodeScaled(in) : videoFrame(capture.filePath);
        }
        if (bitmap == null) {
            return ApiRouter.error(NanoHTTPD.Response.Status.NOT_FOUND, "No thumbnail");
        }
        // decodeScaled only samples down by powers of two, so the image can still be up to just
        // under twice THUMBNAIL_EDGE here. The exact scale below finishes the job: 4000x3000
        // decodes at sample 8 to 500x375, then scales to 320x240.
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > THUMBNAIL_EDGE) {
            // The integer arithmetic keeps the aspect ratio. max(1, …) keeps a very thin image at
            // least one pixel wide.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * THUMBNAIL_EDGE / longSide),
                    Math.max(1, bitmap.getHeight() * THUMBNAIL_EDGE / longSide), true);
            // The original is recycled as soon as the scaled copy exists, which frees its pixel
            // memory early.
            bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The JPEG is compressed into memory first, so the response can carry its exact length.
        bitmap.compress(Bitmap.CompressFormat.JPEG, THUMBNAIL_QUALITY, out);
        bitmap.recycle();
        byte[] jpeg = out.toByteArray();
        NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "image/jpeg", new ByteArrayInputStream(jpeg), jpeg.length);
        response.addHeader("Cache-Control", "private, max-age=3600");
        return response;
    }

    public final NanoHTTPD.Response delete(String id) {
        // A false result from the repository is reported as 404, whatever caused it.
        if (!repository.delete(id)) {
            return ApiRouter.error(NanoHTTPD.Response.Status.NOT_FOUND, "Media not found");
        }
        return ApiRouter.json(SuccessResponse.class, new SuccessResponse(true, null));
    }

    /** Deletes each id it can; success only when every one went. */
    public final NanoHTTPD.Response batchDelete(String body) throws IOException {
        JsonAdapter<BatchDeleteRequest> adapter = MoshiHolder.moshi.adapter(BatchDeleteRequest.class);
        // An empty or missing body counts as no request. Malformed JSON throws out of fromJson.
        BatchDeleteRequest request = body == null || body.isEmpty() ? null : adapter.fromJson(body);
        // An empty ids list is rejected the same way as a missing one.
        if (request == null || request.ids.isEmpty()) {
            throw new IllegalArgumentException("ids is required");
        }
        List<String> deleted = new ArrayList<>();
        // Null ids are skipped but still count in request.ids.size(), so any null makes success
        // false. For ids [a, b, c] where b fails, deleted is [a, c] and success is false.
        for (Object id : request.ids) {
            if (id != null && repository.delete(id.toString())) {
                deleted.add(id.toString());
            }
        }
        return ApiRouter.json(BatchDeleteResponse.class, new BatchDeleteResponse(deleted.size() == request.ids.size(), deleted));
    }

    private CaptureHistory find(String id) {
        // Scans the current history snapshot in order, and the first match wins.
        for (Object item : (List) repository.dataStore.history.getValue()) {
            CaptureHistory capture = (CaptureHistory) item;
            // An id of photo.jpg also matches a record whose filePath is /x/photo.jpg, so a bare
            // file name works as an id.
            if (capture.id.equals(id) || (capture.filePath != null && capture.filePath.endsWith("/" + id))) {
                return capture;
            }
        }
        return null;
    }

    public static Bitmap decodeScaled(InputStream in) throws IOException {
        // The whole image is loaded into memory so it can be decoded twice.
        byte[] bytes = in.readAllBytes();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This first pass reads only the size; no pixels are allocated.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // inSampleSize doubles while the halved result would still be at least THUMBNAIL_EDGE. A
        // 1000 px image stops at sample 2 (500 px), because 1000 / 4 = 250 is below 320. An
        // undecodable image leaves the bounds at -1, so the loop never runs and the final decode
        // returns null, which thumbnail turns into 404.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= THUMBNAIL_EDGE) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /** A video's frame near its start; null when the file cannot be read as a video (e.g. encrypted). */
    private Bitmap videoFrame(String location) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A content URI needs the setDataSource that takes a context. Any other location is
            // first turned into a file path.
            if (EncryptedMediaIo.resolveScheme(location) == LocationKind.CONTENT_URI) {
                retriever.setDataSource(repository.context, Uri.parse(location));
            } else {
                retriever.setDataSource(EncryptedMediaIo.toFile(location).getPath());
            }
            // Asks for the sync frame closest to time 0. A null result becomes "No thumbnail" in
            // the caller.
            return retriever.getFrameAtTime(0L);
        } catch (RuntimeException e) {
            Log.d("GalleryApi", "No video frame for " + location, e);
            return null;
        } finally {
            try {
                // Errors from release are ignored, so they cannot replace the frame or the null
                // being returned.
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        String value = query.get(name);
        // Absent and empty values both mean fallback. Whitespace is trimmed before parsing, so " 2
        // " gives 2.
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // The message names the parameter, for example "Invalid size" for size=ten. Negative
            // numbers parse and are passed on.
            throw new IllegalArgumentException("Invalid " + name);
        }
    }
}
