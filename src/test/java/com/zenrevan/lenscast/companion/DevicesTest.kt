package com.zenrevan.lenscast.companion

import android.app.Application
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zenrevan.lenscast.companion.model.CompanionDevice
import com.zenrevan.lenscast.companion.model.StoredCredentials
import com.zenrevan.lenscast.companion.ui.DevicesViewModel
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CompanionRoster
import unnamed.TokenType
import unnamed.DeviceClientFactory
import unnamed.DeviceState
import unnamed.KeyedEntryPool
import unnamed.ReadyState

/** The companion devices list and a device's live connection, against a device API on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DevicesTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val dir = Files.createTempDirectory("companion").toFile()
    private val roster = CompanionRoster(dir)
    private val factory = DeviceClientFactory(dir)

    init {
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/api/status") { reply(it, STATUS_JSON) }
        server.start()
        roster.saveDevice(
            CompanionDevice("cam1", "Cam", "127.0.0.1", server.address.port, false, null, TokenType.TOKEN, null, 0L, null),
        )
        factory.save("cam1", StoredCredentials(TokenType.TOKEN, null, null, "s3cret"))
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop(0)
        dir.deleteRecursively()
    }

    private fun reply(exchange: HttpExchange, body: String) {
        val ok = exchange.requestHeaders.getFirst("Authorization") == "Bearer s3cret"
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(if (ok) 200 else 401, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Test
    fun pairedDeviceIsListedOnline() = runBlocking {
        val model = DevicesViewModel(roster, factory, KeyedEntryPool(roster, factory, scope), factory::create, scope)
        val ready = withTimeout(10_000L) {
            model.state.first { it is ReadyState && it.rows.single().state != DeviceState.PROBING } as ReadyState
        }
        assertEquals(DeviceState.ONLINE, ready.rows.single().state)
    }

    @Test
    fun detectionEventsArriveOverTheStream() = runBlocking {
        server.createContext("/api/events") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { out -> out.flush(); Thread.sleep(5_000L) }
        }
        server.createContext("/api/detection/events/stream") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { out ->
                out.write("data: {\"id\":\"e1\",\"type\":\"motion\",\"source\":\"camera\",\"timestampMs\":1}\n\n".toByteArray())
                out.flush()
                Thread.sleep(5_000L)
            }
        }
        val pool = KeyedEntryPool(roster, factory, scope)
        val connection = pool.acquire("cam1")
        connection.start()
        val events = withTimeout(10_000L) { connection.events.first { it.isNotEmpty() } }
        assertEquals("e1", events.single().id)
        pool.release("cam1")
    }
}
