package com.admin.alaxiaoyoubtwob.Home.entiBean;

/**
 * The answer of a cart quantity change: the line's price and quantity as the server keeps them, and
 * message.type "success", or "warn" with message.content telling why nothing changed.
 */
public class EditBean {
    private CreateBean.MessageBean message;
    private Double price;
    private int quantity;

    public CreateBean.MessageBean getMessage() {
        return message;
    }

    public Double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
