/*
 * Runs an image request and wraps the result as a success or error response, converting any image
 * using the request's context.
 */
package unnamed

object ResponseWrapper {
  internal suspend fun load(loader: ImageLoader, request: ImageRequest): Any =
    when (val result = loader.execute(request)) {
      is SuccessResult -> SuccessResponse(convertImage(result.image, request.context), result)
      is ErrorResult -> ErrorResponse(result.image?.let { convertImage(it, request.context) }, result)
    }
}
