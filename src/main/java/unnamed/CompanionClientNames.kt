/*
 * All three aliases name one type, so their values are interchangeable.
 */
package unnamed

// Other names the companion files use for the one companion API client.

typealias CompanionClient = CompanionApiClient

typealias AutomationWriteHandler = CompanionApiClient

typealias RemoteAutomationClient = CompanionApiClient
