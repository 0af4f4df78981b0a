/*
 * Holds a nullable list of ad entries, each with an id, paths, URLs and image height and width
 * kept as strings.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean

class Adverbean {

    var ads: List<AdverItemBean>? = null//多张广告

    inner class AdverItemBean {
        var id: String? = null
        var mobilePath: String? = null//移动端
        var mobileUrl: String? = null
        var path: String? = null
        var url: String? = null
        var height: String? = null//图片的高
        var width: String? = null//图片的宽
    }
}
