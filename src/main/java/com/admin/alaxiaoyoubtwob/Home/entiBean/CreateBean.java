package com.admin.alaxiaoyoubtwob.Home.entiBean;

/**
 * The answer of a cart delete and of creating an order: message.type "success", "warn" or
 * "error", with message.content to show. An order's answer also names the orders made.
 */
public class CreateBean {
    private MessageBean message;
    private String sn;

    public MessageBean getMessage() {
        return message;
    }

    public String getSn() {
        return sn;
    }

    public static class MessageBean {
        private String type;
        private String content;

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
