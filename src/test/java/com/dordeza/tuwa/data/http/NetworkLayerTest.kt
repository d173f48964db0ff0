/*
 * Starts one backend server for the whole class and points RetrofitClient at it through a system
 * property, then calls the app's real API interface, obtained from a repository, to check how
 * answers are unwrapped. Before each test the stored user is cleared, so every test begins without
 * a token. logIn asks for an SMS code, reads the issued code back from the server, logs in and
 * stores the user, so later calls carry that user's token. apiError runs a suspend call that must
 * throw and returns its ApiException, so a test can compare the code and message.
 */
package com.dordeza.tuwa.data.http

import backend.BackendServer
import com.dordeza.tuwa.basic.utils.STUserUtil
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AiCardRepository

/**
 * The app's network layer (RetrofitClient, Api, BaseBean, a repository) against the stand-in
 * server: a success, a non-200 answer raising ApiException, a 401.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    companion object {
        /**
         * Set in startServer before any test runs and shared by every test in the class.
         */
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer(0).start()
            // Set before any test runs, so every api a test builds talks to this server's address.
            System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /**
     * A getter, so each use builds a new repository and asks it for the service again.
     */
    private val api get() = AiCardRepository().apiService()

    @Before
    fun signOut() {
        // With no stored user there is no token, which the first 401 assertion relies on.
        STUserUtil.setUser(null)
    }

    private fun <T> apiError(block: suspend () -> T): ApiException = runBlocking {
        try {
            block()
        } catch (e: ApiException) {
            return@runBlocking e
        }
        fail("no ApiException")
        // fail is a void Java call, so Kotlin cannot tell that it never returns; this throw gives
        // the block the type ApiException.
        throw IllegalStateException()
    }

    private fun logIn(phone: String) = runBlocking {
        // The code has to be requested first, because smsCode(phone) reads the code the server
        // issued for that number.
        assertEquals(200, api.requestMsgAuthCode(phone).code())
        val user = api.requestLoginBySms(phone, server.smsCode(phone)).data()
        assertTrue(STUserUtil.setUser(user))
        user
    }

    @Test
    fun loginWithTheSmsCodeThenAChildIsStoredAndReadBack() = runBlocking {
        val user = logIn("13800000001")
        assertEquals("13800000001", user.phone)
        assertTrue(user.token.isNotEmpty())

        // code() raises ApiException on a non-200 answer, as the 404 case below shows, so a
        // refused add fails this test here.
        api.requestAddBabyInfo(3, 1, 2016, 5, "小明", "").code()
        val babies = api.requestMyBabyList().data()
        assertEquals(listOf("小明"), babies.map { it.nickname })
        assertEquals(3, babies[0].grade)
    }

    @Test
    fun aWrongCodeOrAnUnknownChildIsANon200Answer() {
        runBlocking { api.requestMsgAuthCode("13800000002").code() }
        val wrongCode = apiError { api.requestLoginBySms("13800000002", "000000x").data() }
        assertEquals(400, wrongCode.code)
        assertEquals("验证码错误", wrongCode.message)

        logIn("13800000002")
        assertEquals(404, apiError { api.requestDeleteBabyInfo(424242).code() }.code)
    }

    @Test
    fun withoutATokenTheAnswerIs401() {
        assertEquals(401, apiError { api.requestMyBabyList().data() }.code)
        val user = logIn("13800000003")
        // The call reads the token from the stored user object, so changing it signs the request
        // with an unknown token and the answer is 401 even while logged in.
        user.token = "not-a-token"
        assertEquals(401, apiError { api.requestNotifyMsg(1).data() }.code)
    }
}
