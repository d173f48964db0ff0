/*
 * Carries the server's status code and message when a reply's code is not 200.
 */
package com.dordeza.tuwa.data.http

class ApiException(
    var code: Int,
    override var message: String
) : RuntimeException()
