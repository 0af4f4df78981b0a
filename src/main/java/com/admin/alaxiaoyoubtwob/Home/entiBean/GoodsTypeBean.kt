/*
 * Plain holder for a nullable list of category records; every field is a nullable string that
 * starts as null.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean

/**
 * @description: 产品分类
 */
class GoodsTypeBean {
    var   categories:List<categItemBean>?=null
    /**
     * Inner, so each item can only be created through an instance of the outer class.
     */
    inner class categItemBean{
        var children: String?=null
        var createDate: String?=null
        var grade: String?=null
        var icon: String?=null
        var id: String?=null
        var modifyDate: String?=null
        var name: String?=null
        var order: String?=null
        var parentId: String?=null
        var seoDescription: String?=null
        var seoKeywords: String?=null
        var seoTitle: String?=null
        var treePath: String?=null
    }
}
