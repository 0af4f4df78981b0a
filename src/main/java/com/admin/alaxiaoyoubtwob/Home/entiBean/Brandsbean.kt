/*
 * Holds a nullable list of brands, each with an id, name, introduction and mobile logo.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean

class Brandsbean {

    var brands: List<BrandItemBean>? = null

    inner class BrandItemBean {

        var id: String? = null
        var introduction: String? = null//简介
        var mobileLogo: String? = null//移动端 logo
        var name: String? = null//名称
    }
}
