package unnamed

/** HTTP methods of [CompanionApiClient.execute]. */
enum class ApiMethod { GET, POST, PUT, DELETE }
