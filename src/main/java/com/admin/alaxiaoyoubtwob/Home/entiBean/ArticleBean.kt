/*
 * Holds a nullable list of article records; every field, including dates, counts and flags such as
 * hits or isTop, is a nullable string, so callers must parse and null-check values themselves.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean

class ArticleBean {

    var articles: List<articleItemBean>? = null

    inner class articleItemBean {

        var articleCategoryId: String? = null
        var author: String? = null
        var content: String? = null
        var createDate: String? = null
        var hits: String? = null
        var id: String? = null
        var isPublication: String? = null
        var isTop: String? = null
        var modifyDate: String? = null
        var pageNumber: String? = null
        var seoDescription: String? = null
        var seoKeywords: String? = null
        var seoTitle: String? = null
        var title: String? = null
    }


}
