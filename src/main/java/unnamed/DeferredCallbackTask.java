package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.net.nsd.NsdServiceInfo;
import android.os.Parcelable;
import android.view.Surface;

import java.util.LinkedHashMap;

// Runs either a lost-capture-buffer callback (variant 0) or the end of an NSD service resolve (variant 1).
public final class DeferredCallbackTask implements Runnable {
    public final long token;
    public final Object owner;
    public final Object firstArg;
    public final Parcelable secondArg;
    public final Object thirdArg;
    public final byte variant;

    public DeferredCallbackTask(CaptureCallbackHolder holder, CameraCaptureSession session, CaptureRequest request, Surface surface, long token) {
        this.variant = 0;
        this.owner = holder;
        this.firstArg = session;
        this.secondArg = request;
        this.thirdArg = surface;
        this.token = token;
    }

    public DeferredCallbackTask(NsdDiscoveryClient client, long token, String host, NsdServiceInfo info, LinkedHashMap attributes) {
        this.variant = 1;
        this.owner = client;
        this.token = token;
        this.firstArg = host;
        this.secondArg = info;
        this.thirdArg = attributes;
    }

    @Override
    public final void run() {
        // Any variant other than 0 takes the resolve branch, so only the values set by the two
        // constructors are expected.
        switch (this.variant) {
            case 0: {
                CaptureCallbackHolder holder = (CaptureCallbackHolder) this.owner;
                CameraCaptureSession session = (CameraCaptureSession) this.firstArg;
                CaptureRequest request = (CaptureRequest) this.secondArg;
                Surface surface = (Surface) this.thirdArg;
                long token = this.token;
                holder.callback.onCaptureBufferLost(session, request, surface, token);
                return;
            }
            default: {
                NsdDiscoveryClient client = (NsdDiscoveryClient) this.owner;
                long token = this.token;
                String host = (String) this.firstArg;
                NsdServiceInfo info = (NsdServiceInfo) this.secondArg;
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.thirdArg;
                // The flag reset, the freshness check and resolveNext all run under client.lock,
                // so they never interleave with other holders of that lock.
                synchronized (client.lock) {
                    // Cleared even for a stale or null-host result, so a finished resolve never
                    // leaves the flag set.
                    client.resolving = false;
                    // Only the latest resolve request may add a service
                    if (token == client.resolveId && host != null) {
                        String serviceName = info.getServiceName();
                        if (MediaHelper.isLensCastEnabled(serviceName, linkedHashMap) && !MediaHelper.isHostInList(host, SplitKt.toSet(RectConverter.getHosts()))) {
                            client.addService(info, host, linkedHashMap);
                        }
                    }
                    // Called whether or not the service was added, so a stale, host-less or
                    // filtered result still lets the next resolve proceed.
                    client.resolveNext(token);
                }
                return;
            }
        }
    }
}
