/*
 * Holds hot cities plus common groups, each group pairing a type with its own sub list of id-name
 * entries; every class implements Serializable.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean

import java.io.Serializable
import java.util.ArrayList

class CityBean : Serializable {

    var hot: ArrayList<CityCItemBean>? = null
    var common: List<CityComonBean>? = null

    inner class CityComonBean : Serializable {
        var type: String? = null
        var sub: List<CityCItemBean>? = null
    }

    inner class CityCItemBean : Serializable {
        var id: String? = null
        var name: String? = null
    }
}
