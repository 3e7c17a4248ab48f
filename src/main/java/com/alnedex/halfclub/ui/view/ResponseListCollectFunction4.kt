/*
 * Binds ListFragment.collectByKey to one fragment as a function that takes only the key.
 */
package com.alnedex.halfclub.ui.view

class ResponseListCollectFunction4(
    private val receiver: ListFragment
) : Function1<String, Any> {
    override fun invoke(p0: String): Any {
    return ListFragment.collectByKey(receiver, p0)
}
}
