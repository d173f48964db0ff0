/*
 * Signs in before each test and reads the backend's children through the app's own list request.
 * Every dialog tap is followed by settle, so that requests it starts finish before assertions.
 */
package com.dordeza.tuwa.baby

import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.data.http.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Before

/** A signed-in user; children stored on the backend the way the app's own requests store them. */
abstract class BabyTestBase : AppTestBase() {

    @Before
    fun signIn() = login()

    fun storedBabies(): List<STBabyModel> = runBlocking { RetrofitClient.apiService.requestMyBabyList().data() }

    /**
     * Taps run no extra rounds here. Callers settle where they need to.
     */
    override val tapRounds = 0

    override fun tapInDialog(text: String) {
        super.tapInDialog(text)
        settle()
    }

}
