/*
 * Wraps one article's title, SEO title, author and content under article.
 */
package com.admin.alaxiaoyoubtwob.Mine.entiBean

class ArtBean {
    var article: ArtdetailBean? = null

    inner class ArtdetailBean{
        var seoTitle: String? = null
        var author: String? = null
        var id: String? = null
        var title: String? = null
        var content: String? = null
    }
}
