package com.peltator.cuckoo

import com.peltator.cuckoo.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {
    @Test
    fun preLoginThenLoginOpensHomeAsTheUser() {
        signIn()
        assertEquals(ALICE, AppComponent.userDataStore.getUserData()!!.username)
    }
}
