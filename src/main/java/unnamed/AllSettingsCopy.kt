package unnamed

import com.zenrevan.lenscast.companion.client.dto.AllSettings
import com.zenrevan.lenscast.companion.client.dto.RemoteCameraSettings
import com.zenrevan.lenscast.companion.client.dto.StreamingSettings

/** AllSettings with the given sections replaced (the Kotlin copy form of AllSettings.copyWithDefaults). */
fun AllSettings.copy(camera: RemoteCameraSettings = this.camera, streaming: StreamingSettings = this.streaming): AllSettings =
    AllSettings(camera, streaming)
