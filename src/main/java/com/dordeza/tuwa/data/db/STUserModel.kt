/*
 * Maps a user row through LitePal, which stores each var as a table column; toString prints every
 * field except icon.
 */
package com.dordeza.tuwa.data.db

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

class STUserModel : LitePalSupport() {

    /**
     * The unique constraint makes the database reject a second row carrying an existing userId.
     */
    @Column(unique = true)
    var userId: String = ""
    var username: String = ""
    var phone: String = ""
    var icon: String = ""
    var bindCode: String = ""
    var token: String = ""

    override fun toString(): String {
        return "User{" +
                "userId='" + userId + '\''.toString() +
                ", username=" + username +
                ", phone=" + phone +
                ", bindCode=" + bindCode +
                ", token=" + token +
                '}'.toString()
    }
}
