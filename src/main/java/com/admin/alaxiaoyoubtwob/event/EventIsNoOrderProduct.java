/*
 * Empty marker class; its type alone is the message.
 */
package com.admin.alaxiaoyoubtwob.event;

public class EventIsNoOrderProduct {}
