/*
 * Prepares HTML and WebViews so page content fits the screen width. addStyle rewrites img tags by
 * plain string replacement, getNewContent sets width and height on img elements through a Jsoup
 * parse, and initWebView turns on JavaScript, wide viewport and storage and cache settings.
 */
package com.admin.alaxiaoyoubtwob.NormalUtils

import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView

import java.util.regex.Matcher
import java.util.regex.Pattern

import org.jsoup.Jsoup

object WebUtils {

    /**
     *  处理  style=\"width= 100%\"
     */
     fun addStyle(htmlCode:String):String{
        var s = htmlCode

        // The matcher scans the original htmlCode, so replacing text in s never shifts the
        // positions it searches.
        val p: Pattern = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE)
        val m: Matcher = p.matcher(htmlCode)

        while (m.find()) {
            var newStr: String

            val tag: String = m.group(0) //获取<img></img>标签
            // A tag containing "style" has each "style" substring replaced by width = "100%"; tags
            // without it leave newStr empty and are skipped.
            if (tag.contains("style") && tag.contains("shequ")) {
                newStr = tag.replace("style", "width = \"100%\"") //替换style
            } else if (tag.contains("style")) {
                newStr = tag.replace("style", "width = \"100%\"") //替换style
            } else {
                newStr = ""
            }
            if (!TextUtils.isEmpty(newStr)){
                // replace changes every identical copy of the tag in s, so repeated img tags are
                // all rewritten at their first match.
                s = s.replace(tag, newStr)
            }
        }
        return  s
    }


    /**
     * 初始化webview
     */
    fun initWebView(webView: WebView?) {
        // A null WebView is ignored, so callers may pass a view that has not been found.
        if (webView == null){
            return
        }
        //声明WebSettings子类
        val webSettings = webView.getSettings()
        //设置窗口支持js脚本
        webSettings.setJavaScriptEnabled(true)
        //设置允许js弹出alert对话框
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        webSettings.setUseWideViewPort(true) //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true) // 缩放至屏幕的大小

        //设置启动缓存
        webSettings.setSaveFormData(true) //支持保存数据
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        webSettings.setDomStorageEnabled(true) //设置可以使用localStorage
        webSettings.setDatabaseEnabled(true) //应用可以有数据库
        webSettings.setAppCacheEnabled(true) //应用可以有缓存
    }

    fun getNewContent(htmltext: String): String {
        return try {
            // Jsoup.parse wraps fragments in html, head and body, so the result is a whole
            // document; any exception returns the input unchanged.
            val doc = Jsoup.parse(htmltext)
            val elements = doc.getElementsByTag("img");
            for (element in elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            doc.toString()
        } catch (e: Exception) {
            htmltext
        }
    }



}
