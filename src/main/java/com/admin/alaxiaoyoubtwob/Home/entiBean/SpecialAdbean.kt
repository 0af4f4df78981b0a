/*
 * Holds a nullable list of ad records; the id is a nullable Int, while the sizes, paths and URLs
 * are nullable strings.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean

class SpecialAdbean {
    var ads:List<SpecialAdItemBean>?=null

    inner class SpecialAdItemBean{
       var height: String?=null
       var id: Int?=null
       var mobilePath: String?=null
       var mobileUrl: String?=null
       var path: String?=null
       var url: String?=null
        var width: String?=null
    }
}
