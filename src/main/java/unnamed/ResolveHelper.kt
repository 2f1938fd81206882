package unnamed

object ResolveHelper {
    /** Executes [obtainer] and wraps the result's image as a painter in a success or error state. */
    suspend fun resolve(value: qx1, obtainer: my1): Any? {
        val response = (value as io3).b(obtainer)
        if (response is mp4) return vj(ww3.i(response.a, obtainer.a), response)
        // An error result may carry no image, and the painter is then null.
        if (response is jb1) return tj(response.a?.let { buffer -> ww3.i(buffer, obtainer.a) }, response)
        CueBundleConverter.throwUnsupported()
        return null
    }
}
