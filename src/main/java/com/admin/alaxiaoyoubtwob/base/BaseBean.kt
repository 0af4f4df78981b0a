/*
 * Serializable open base type, so subclasses can travel in Bundles and Intents.
 */
package com.admin.alaxiaoyoubtwob.base

import java.io.Serializable

open class BaseBean :Serializable
