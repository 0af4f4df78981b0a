/*
 * Holds a region tree three levels deep: areas lists second-level entries, each sub list holds
 * third-level entries, and their sub lists hold id and name leaves.
 */
package com.admin.alaxiaoyoubtwob.Login.entiBean

class CityBean {
    var areas: List<CitySecondtBean>? = null

    inner class CitySecondtBean {
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var sub: List<CityThirdBean>? = null
    }

    inner class CityThirdBean {
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var sub: List<CityFouthBean>? = null
    }

    inner class CityFouthBean {
        var id: String? = null
        var name: String? = null
    }
}
