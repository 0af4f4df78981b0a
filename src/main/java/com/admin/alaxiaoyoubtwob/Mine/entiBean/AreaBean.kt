package com.admin.alaxiaoyoubtwob.Mine.entiBean

/**
 * The area tree of the area picker: provinces, each with its cities, each with its counties. Every
 * level is an Areas; the wheels show an Areas by its name.
 */
class AreaBean {
    var areas: List<Areas>? = null

    class Areas {
        var id: String? = null
        var name: String? = null
        var sub: List<Areas>? = null

        override fun toString(): String = name ?: ""
    }
}
