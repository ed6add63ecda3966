package com.velrozo.entity;

/**
 * An app event on EventBus: its type ("login", "login_out", "order_has_change", ...) and an
 * optional value.
 */
public class EventBusBean {
    private String type;
    private Object bean;

    /**
     * For events that carry no value; getBean then returns null. No setter changes either field.
     */
    public EventBusBean(String type) {
        this.type = type;
    }

    public EventBusBean(String type, Object bean) {
        this.type = type;
        this.bean = bean;
    }

    public String getType() {
        return type;
    }

    public Object getBean() {
        return bean;
    }
}
